/*
 * Handles taps in the album grid. The adapter's item at the tapped position is checked, and for
 * album entries the fragment loads the videos of that album's bucket name.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alretra.nativeaddemo.data.ListItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.GalleryAlbumAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model.GalleryPhotoAlbum;

final class AlbumClickListener implements ItemClickSupport.OnItemClickListener {

	VideoCutterFragment fragment;
	
	AlbumClickListener (VideoCutterFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClicked(RecyclerView recyclerView, int position, View v) {
		GalleryAlbumAdapter adapter = (GalleryAlbumAdapter)recyclerView.getAdapter();
        ListItem item = adapter.getItem(position);
        // Only items of type 0 are albums and can be cast to GalleryPhotoAlbum; a tap on any other
        // item type is ignored.
        if(item.getType() == 0) {
            GalleryPhotoAlbum album = (GalleryPhotoAlbum)item;
            //Load VideoList
            fragment.call_loadVideo_list(album.getBucketName());
        }	
	}

}
