/*
 * Opens an album from the VideoToAudioFragment album list by asking the fragment to load that
 * album's videos by bucket name.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alretra.nativeaddemo.data.ListItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.GalleryAlbumAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model.GalleryPhotoAlbum;

final class VideoToAudioAlbumClickListener implements ItemClickSupport.OnItemClickListener {

    final VideoToAudioFragment fragment;

    VideoToAudioAlbumClickListener(VideoToAudioFragment videotoaudiofragment) {
        fragment = videotoaudiofragment;
    }

    public final void onItemClicked(RecyclerView recyclerview, int position, View view) {
        // The list must be backed by a GalleryAlbumAdapter, or this cast throws
        // ClassCastException.
        GalleryAlbumAdapter adapter = (GalleryAlbumAdapter) recyclerview.getAdapter();
        ListItem item = adapter.getItem(position);
        // Only type 0 rows are treated as albums. Other row types are ignored, which keeps the
        // GalleryPhotoAlbum cast below from throwing.
        if (item.getType() == 0) {
            GalleryPhotoAlbum album = (GalleryPhotoAlbum) item;
            fragment.call_loadVideo_list(album.getBucketName());
        }
    }
}
