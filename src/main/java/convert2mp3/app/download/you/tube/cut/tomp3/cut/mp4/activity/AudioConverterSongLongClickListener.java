/*
 * Registered as a child attach listener, it sets itself as the long-click listener on each row
 * view as RecyclerView attaches it. A long press on a song row opens a popup inflated from
 * context_menu_songlist. Choices go to AudioConverterPopupMenuListener together with the fragment
 * and the row's adapter position.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

/**
 * Gives each attached row a long press that offers convert or trim for song rows.
 */
final class AudioConverterSongLongClickListener
        implements View.OnLongClickListener, RecyclerView.OnChildAttachStateChangeListener {

    final AudioConverterFragment fragment;

    AudioConverterSongLongClickListener(AudioConverterFragment audioconverterfragment) {
        fragment = audioconverterfragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Recycled rows are attached again and simply get the same listener again, so detaching
        // needs no cleanup.
        view.setOnLongClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        int position = fragment.recyclerView.getChildAdapterPosition(view);
        // NO_POSITION occurs for rows being removed or not yet bound. Returning false leaves the
        // long press unhandled, and non-song rows get no menu.
        if (position == RecyclerView.NO_POSITION || fragment.adapter.getItem(position).getType() != 0) {
            return false;
        }
        PopupMenu popup = new PopupMenu(fragment.getActivity(), view);
        popup.inflate(R.menu.context_menu_songlist);
        popup.setOnMenuItemClickListener(new AudioConverterPopupMenuListener(fragment, position));
        popup.show();
        return true;
    }
}
