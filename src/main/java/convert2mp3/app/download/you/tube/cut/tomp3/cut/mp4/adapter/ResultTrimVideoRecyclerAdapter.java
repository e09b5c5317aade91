/*
 * Lists the trimmed videos on their result page. Each row is a VideoItemHolderResult that holds
 * the page.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.viewholder.VideoItemHolderResult;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultTrimVideo;

import java.util.List;

/**
 * The trimmed videos; a row's action icon goes to the page's onImgClick.
 */
public class ResultTrimVideoRecyclerAdapter extends ListItemAdapter {
    private final ResultTrimVideo trimVideo;

    /**
     * The caller's list is kept itself, so addAdRow appends to it.
     */
    public ResultTrimVideoRecyclerAdapter(Context context, List<ListItem> videos, ResultTrimVideo trimVideo) {
        super(context, videos);
        this.trimVideo = trimVideo;
    }

    @Override
    RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // Every holder shares the one page and uses the item_video_popup layout.
        return new VideoItemHolderResult(inflate(R.layout.item_video_popup, parent), trimVideo);
    }

    @Override
    void bindContent(RecyclerView.ViewHolder holder, ListItem item, int position) {
        ((VideoItemHolderResult) holder).onBind(item, position);
    }
}
