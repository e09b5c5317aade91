/*
 * Handles taps on song rows in the AudioConverterFragment list and passes the tapped song's file
 * path to the fragment.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.SonglistRecyclerAdapter;

final class AudioConverterSongClickListener implements ItemClickSupport.OnItemClickListener {

    final AudioConverterFragment fragment;

    AudioConverterSongClickListener(AudioConverterFragment audioconverterfragment) {
        fragment = audioconverterfragment;
    }

    /**
     * Sends the path of a tapped song row to convertToMP3.
     */
    public final void onItemClicked(RecyclerView recyclerview, int position, View view) {
        // The list must be backed by a SonglistRecyclerAdapter, or this cast throws
        // ClassCastException.
        SonglistRecyclerAdapter songlistrecycleradapter = (SonglistRecyclerAdapter) recyclerview.getAdapter();
        ListItem item = songlistrecycleradapter.getItem(position);
        // Type 0 marks a song row. Other row types are ignored, which also keeps the SongItem cast
        // below from throwing.
        if (item.getType() == 0) {
            String path = ((SongItem) item).getPath();
            fragment.convertToMP3(path);
        }
    }
}
