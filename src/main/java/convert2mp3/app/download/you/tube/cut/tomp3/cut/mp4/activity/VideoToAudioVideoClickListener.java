/*
 * Opens the ExtractAudio screen for a tapped video in the VideoToAudioFragment list. The video's
 * file path is passed in the "videofilename" extra.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.VideoItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.GalleryVideoAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;

final class VideoToAudioVideoClickListener implements ItemClickSupport.OnItemClickListener {

    final VideoToAudioFragment fragment;

    VideoToAudioVideoClickListener(VideoToAudioFragment videotoaudiofragment) {
        fragment = videotoaudiofragment;
    }

    public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
        // The list must be backed by a GalleryVideoAdapter, or this cast throws
        // ClassCastException.
        GalleryVideoAdapter adapter = (GalleryVideoAdapter) recyclerView.getAdapter();
        ListItem item = adapter.getItem(position);
        // Only type 0 rows are videos. Other row types are skipped, so the VideoItem cast runs
        // only on video rows.
        if (item.getType() == 0) {
            Intent intent = new Intent(fragment.getActivity(), ExtractAudio.class);
            intent.putExtra("videofilename", ((VideoItem) item).getPath());
            // The current activity is not finished, so pressing back returns to this list.
            fragment.startActivity(intent);
        }
    }
}
