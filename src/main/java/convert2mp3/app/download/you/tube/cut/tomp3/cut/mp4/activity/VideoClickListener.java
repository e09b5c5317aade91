/*
 * Handles taps in the video list. A tapped video entry opens TrimVideo with that video's path in
 * the "videofilename" extra.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.VideoItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.GalleryVideoAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;

final class VideoClickListener implements ItemClickSupport.OnItemClickListener {

	VideoCutterFragment fragment;
	
	VideoClickListener (VideoCutterFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClicked(RecyclerView recyclerView, int position, View v) {
		GalleryVideoAdapter adapter = (GalleryVideoAdapter) recyclerView.getAdapter();
		ListItem item = adapter.getItem(position);

		// Only type 0 items are video entries that can be cast to VideoItem; a tap on any other
		// item type does nothing.
		if(item.getType() == 0) {
			VideoItem videoItem = (VideoItem)item;
			Intent intent = new Intent(fragment.getActivity(), TrimVideo.class);
			intent.putExtra("videofilename", videoItem.getPath());
			fragment.startActivity(intent);
		}
	}

}
