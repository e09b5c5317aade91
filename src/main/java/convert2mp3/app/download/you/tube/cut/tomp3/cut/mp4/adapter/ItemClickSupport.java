/*
 * Adds item clicks to a RecyclerView. It registers as the child-attach listener in its constructor
 * and sets itself as the click listener of each row as that row attaches. A click is turned into
 * the row's adapter position for the registered OnItemClickListener.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives a RecyclerView item clicks: each row view that the list adds gets this as its click
 * listener, and a click reports the row's adapter position.
 */
public class ItemClickSupport implements View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    /**
     * The constructor is private, so addTo is the only way in. Once registered, this object lives
     * as long as the RecyclerView's listener list holds it.
     */
    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    /**
     * It returns this, so addTo(view).setOnItemClickListener(l) can be chained.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION comes back for a row that is being removed or is not yet bound. Such clicks
        // are dropped, as are clicks that come before any listener is set.
        int position = recyclerView.getChildAdapterPosition(v);
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClicked(recyclerView, position, v);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Setting the listener on every attach also covers recycled rows. It replaces any click
        // listener the row's holder had set.
        view.setOnClickListener(this);
    }

    /**
     * There is nothing to undo here, because the row keeps the listener while it is detached.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
