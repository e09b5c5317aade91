package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.SonglistRecyclerAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer.AudioEditor;

import java.util.ArrayList;

/**
 * The audio converter page: the device's songs by title. A tap or the row's icon converts the
 * song; a long press offers convert or trim.
 */
public class AudioConverterFragment extends Fragment {

    ArrayList<ListItem> songs = new ArrayList<ListItem>();
    SonglistRecyclerAdapter adapter;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.song_list_screen, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSongs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        songs.clear();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"title", "_data"}, "is_music != 0", null, "title");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new SongItem(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        adapter = new SonglistRecyclerAdapter(getActivity(), songs, this);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new AudioConverterSongClickListener(this));
        recyclerView.addOnChildAttachStateChangeListener(new AudioConverterSongLongClickListener(this));
        return view;
    }

    public void convertToMP3(String path) {
        startActivity(new Intent(getActivity(), AudioConverter.class).putExtra("url", path));
    }

    /** The popup choice for row index: convert the song or open it in the audio editor. */
    static boolean access$300(AudioConverterFragment fragment, MenuItem item, int index) {
        String path = ((SongItem) fragment.adapter.getItem(index)).getPath();
        if (item.getItemId() == R.id.convert_songlist) {
            fragment.convertToMP3(path);
            return true;
        }
        if (item.getItemId() == R.id.trim_songlist) {
            fragment.startActivity(new Intent(fragment.getActivity(), AudioEditor.class).putExtra("url", path));
            return true;
        }
        return false;
    }
}
