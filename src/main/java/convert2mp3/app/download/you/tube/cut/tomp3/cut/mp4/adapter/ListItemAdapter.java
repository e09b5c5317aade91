/*
 * Base of the list adapters. Rows are ListItems, and each item's getType gives its view type. The
 * ad type gets a NativeExpressAdHolder, and every other type goes to the subclass's
 * createContentHolder and bindContent.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.viewholder.NativeExpressAdHolder;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: content rows come from the subclass, the ad row that addAdRow
 * appends is bound by NativeExpressAdHolder.
 */
abstract class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the view type of the ad row. A content item whose getType returns 1 would be built
     * as an ad row.
     */
    static final int AD_ROW = 1;
    /**
     * One shared item stands for every ad row, and addAdRow may add it more than once.
     */
    private static final ListItem AD_ITEM = new ListItem() {
        @Override
        public int getType() {
            return AD_ROW;
        }
    };

    final Context context;
    /**
     * The field is not final because GalleryAlbumAdapter swaps it. The list must support add for
     * addAdRow.
     */
    List<ListItem> items;

    ListItemAdapter(Context context, List<ListItem> items) {
        this.context = context;
        this.items = items;
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * The ad row is appended at the end only, and the RecyclerView shows it only once the adapter
     * is notified.
     */
    public void addAdRow() {
        items.add(AD_ITEM);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    abstract RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType);

    abstract void bindContent(RecyclerView.ViewHolder holder, ListItem item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types other than AD_ROW reach the subclass unchanged.
        if (viewType == AD_ROW) {
            return new NativeExpressAdHolder(inflate(R.layout.item_native_ad, parent));
        }
        return createContentHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by the holder's class rather than its view type, so ad rows bind
        // without their item.
        if (holder instanceof NativeExpressAdHolder) {
            ((NativeExpressAdHolder) holder).onBind();
        } else {
            bindContent(holder, getItem(position), position);
        }
    }
}
