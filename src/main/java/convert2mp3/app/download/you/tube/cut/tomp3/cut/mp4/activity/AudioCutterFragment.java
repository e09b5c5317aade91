package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.SonglistRecyclerAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer.AudioEditor;

import java.util.ArrayList;

/**
 * The audio cutter page: the device's songs by title; a tapped song opens the editor.
 */
public class AudioCutterFragment extends Fragment {

    ArrayList<ListItem> songs = new ArrayList<ListItem>();
    SonglistRecyclerAdapter adapter;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.song_list_screen, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSongs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadSongs();
        adapter = new SonglistRecyclerAdapter(getActivity(), songs, this);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new AudioCutterSongClickListener(this));
        return view;
    }

    /**
     * Replaces songs with the media store's audio rows; a missing store leaves the list empty.
     */
    void loadSongs() {
        songs.clear();
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            songs.add(new SongItem(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
    }

    public void extractCutAudio(String path) {
        Intent intent = new Intent(getActivity(), AudioEditor.class);
        intent.putExtra("url", path);
        startActivity(intent);
    }
}
