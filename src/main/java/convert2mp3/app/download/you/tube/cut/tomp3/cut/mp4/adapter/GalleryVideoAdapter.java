/*
 * Lists the videos of one folder. Each row shows the title, the duration text and a thumbnail
 * loaded through Universal Image Loader.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.VideoItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.util.ArrayList;

/**
 * The videos of one folder: title, formatted duration and thumbnail.
 */
public class GalleryVideoAdapter extends ListItemAdapter {

    public GalleryVideoAdapter(Context context, ArrayList<ListItem> videos) {
        // The given list is copied, so addAdRow appends to this adapter's copy and the caller's
        // list stays as it was.
        super(context, new ArrayList<ListItem>(videos));
    }

    @Override
    RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed. Its views
        // are looked up again on each bind.
        return new RecyclerView.ViewHolder(inflate(R.layout.item_video, parent)) {
        };
    }

    @Override
    void bindContent(RecyclerView.ViewHolder holder, ListItem item, int position) {
        VideoItem video = (VideoItem) item;
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.itemTitle)).setText(video.getTitle());
        ((TextView) view.findViewById(R.id.itemTime)).setText(video.getDuration());
        // The ImageLoader singleton must be initialised before the first bind. It loads the
        // thumbnail asynchronously into the row's image view.
        ImageLoader.getInstance().displayImage(video.getThumbnailUri(), (ImageView) view.findViewById(R.id.thumbImage));
    }
}
