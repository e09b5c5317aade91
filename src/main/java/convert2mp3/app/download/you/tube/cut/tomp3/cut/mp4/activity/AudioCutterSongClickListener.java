/*
 * Handles ItemClickSupport taps for the cutter list. It looks the item up in the RecyclerView's
 * adapter, cast to SonglistRecyclerAdapter, and passes a song row's path to the fragment's
 * extractCutAudio.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.SonglistRecyclerAdapter;

/**
 * Opens the editor on a tapped song row; other row types are ignored.
 */
final class AudioCutterSongClickListener implements ItemClickSupport.OnItemClickListener {

    final AudioCutterFragment fragment;

    AudioCutterSongClickListener(AudioCutterFragment audioCutterFragment) {
        fragment = audioCutterFragment;
    }

    public final void onItemClicked(RecyclerView recyclerview, int position, View view) {
        ListItem item = ((SonglistRecyclerAdapter) recyclerview.getAdapter()).getItem(position);
        // The type check guards the SongItem cast below; rows of any other type never reach it.
        if (item.getType() == 0) {
            fragment.extractCutAudio(((SongItem) item).getPath());
        }
    }
}
