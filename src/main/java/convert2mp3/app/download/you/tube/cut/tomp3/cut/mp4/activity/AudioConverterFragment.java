/*
 * Lists the device's songs from SonglistRecyclerAdapter.loadSongs and routes row actions to other
 * screens. onCreateView builds the list and adds a tap listener via ItemClickSupport. It also adds
 * a child attach listener that gives each row a long-press popup. Both listeners hold this
 * fragment and use its adapter and recyclerView fields. convertToMP3 opens AudioConverter with the
 * path as "url". onSongMenuItemClick maps popup choices to convertToMP3 or to AudioEditor, which
 * also receives "url".
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.SonglistRecyclerAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer.AudioEditor;

/**
 * The audio converter page: the device's songs by title. A tap or the row's icon converts the
 * song; a long press offers convert or trim.
 */
public class AudioConverterFragment extends Fragment {

    /**
     * Package-visible so the listeners built with this fragment can reach them; both are null
     * until onCreateView runs.
     */
    SonglistRecyclerAdapter adapter;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.song_list_screen, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSongs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Songs are loaded when the view is created, so each recreated view reloads the list.
        adapter = new SonglistRecyclerAdapter(getActivity(), SonglistRecyclerAdapter.loadSongs(getActivity()), this);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new AudioConverterSongClickListener(this));
        recyclerView.addOnChildAttachStateChangeListener(new AudioConverterSongLongClickListener(this));
        return view;
    }

    public void convertToMP3(String path) {
        startActivity(new Intent(getActivity(), AudioConverter.class).putExtra("url", path));
    }

    /** The popup choice for row index: convert the song or open it in the audio editor. */
    static boolean onSongMenuItemClick(AudioConverterFragment fragment, MenuItem item, int index) {
        // The cast relies on the long-press listener opening this menu only for type 0 rows.
        String path = ((SongItem) fragment.adapter.getItem(index)).getPath();
        if (item.getItemId() == R.id.convert_songlist) {
            fragment.convertToMP3(path);
            return true;
        }
        if (item.getItemId() == R.id.trim_songlist) {
            fragment.startActivity(new Intent(fragment.getActivity(), AudioEditor.class).putExtra("url", path));
            return true;
        }
        // Unknown menu ids return false, leaving the event unhandled.
        return false;
    }
}
