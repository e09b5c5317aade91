/*
 * Lists the video folders, one row per folder bound by VideoFolderItemHolder, on top of
 * ListItemAdapter's row and ad handling.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.viewholder.VideoFolderItemHolder;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.util.ArrayList;

/**
 * The video folders of the media store, one row each with its name and count.
 */
public class GalleryAlbumAdapter extends ListItemAdapter {

    /**
     * The adapter starts empty, and setData replaces the whole list.
     */
    public GalleryAlbumAdapter(Context context) {
        super(context, new ArrayList<ListItem>());
    }

    /**
     * This takes the caller's list itself, so a later addAdRow adds to that list. The rows change
     * on screen only when the adapter is notified, which this method does not do.
     */
    public void setData(ArrayList<ListItem> albums) {
        items = albums;
    }

    @Override
    RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new VideoFolderItemHolder(inflate(R.layout.item_folder, parent));
    }

    @Override
    void bindContent(RecyclerView.ViewHolder holder, ListItem item, int position) {
        ((VideoFolderItemHolder) holder).onBind(item);
    }
}
