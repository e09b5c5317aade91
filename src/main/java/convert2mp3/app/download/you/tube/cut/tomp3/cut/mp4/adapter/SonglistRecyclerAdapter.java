/*
 * Lists music files for the audio converter page or the audio cutter page. loadSongs builds the
 * list with one media store query, and the caller passes that list to a constructor. The
 * constructor used sets one of the two fragment fields, and createContentHolder gives that
 * fragment to each SongItemHolder.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;
import com.alretra.nativeaddemo.viewholder.SongItemHolder;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.AudioConverterFragment;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.AudioCutterFragment;

import java.util.ArrayList;

/**
 * The device's songs for the converter or the cutter page; the fragment given decides what a
 * row's action icon does.
 */
public class SonglistRecyclerAdapter extends ListItemAdapter {
    /**
     * Each adapter has only one of these two fields set, depending on the constructor that created
     * it.
     */
    private AudioConverterFragment converterFragment;
    private AudioCutterFragment cutterFragment;

    public SonglistRecyclerAdapter(Context context, ArrayList<ListItem> songs, AudioConverterFragment fragment) {
        super(context, songs);
        converterFragment = fragment;
    }

    public SonglistRecyclerAdapter(Context context, ArrayList<ListItem> songs, AudioCutterFragment fragment) {
        super(context, songs);
        cutterFragment = fragment;
    }

    /**
     * The device's music from the media store, by title.
     */
    public static ArrayList<ListItem> loadSongs(Context context) {
        ArrayList<ListItem> songs = new ArrayList<ListItem>();
        // Only TITLE and DATA are read, at columns 0 and 1 in this projection's order. IS_MUSIC !=
        // 0 leaves out audio not flagged as music, and the rows come sorted by title.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        // A null cursor from the query gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new SongItem(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return songs;
    }

    @Override
    RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // the holder takes its song's path on each bind
        if (converterFragment != null) {
            return new SongItemHolder(inflate(R.layout.item_song, parent), null, converterFragment);
        }
        // The cutter fragment is used when no converter fragment was given.
        return new SongItemHolder(inflate(R.layout.item_song, parent), null, cutterFragment);
    }

    @Override
    void bindContent(RecyclerView.ViewHolder holder, ListItem item, int position) {
        ((SongItemHolder) holder).onBind(item, position);
    }
}
