/*
 * Opens a tapped video row in PlayVideoActivity. The adapter is cast to GalleryVideoAdapter. Only
 * items of type 0 are handled: they are cast to VideoItem, and their path is passed as the
 * video_path extra.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.VideoItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.GalleryVideoAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;

final class TrimVideoItemClickListener
    implements ItemClickSupport.OnItemClickListener {

  final ResultTrimVideo video;

  TrimVideoItemClickListener(ResultTrimVideo video) {
    this.video = video;
  }

  @Override
  public void onItemClicked(RecyclerView recyclerView, int position, View v) {
    GalleryVideoAdapter adapter = (GalleryVideoAdapter) recyclerView.getAdapter();
    ListItem item = adapter.getItem(position);

    // Rows of any other type do nothing when tapped.
    if (item.getType() == 0) {
      VideoItem vidItem = ((VideoItem) item);
      Intent intent = new Intent(this.video.getContext(), PlayVideoActivity.class);
      // This key must match the one PlayVideoActivity reads its path from.
      intent.putExtra("video_path", vidItem.getPath());
      video.startActivity(intent);
    }
  }
}
