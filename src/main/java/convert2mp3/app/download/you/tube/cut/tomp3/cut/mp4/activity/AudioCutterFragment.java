/*
 * Song list for the trimmer. onCreateView inflates the shared song_list_screen layout, fills a
 * SonglistRecyclerAdapter from loadSongs, and adds AudioCutterSongClickListener through
 * ItemClickSupport. That listener calls extractCutAudio with the tapped song's path, which starts
 * AudioEditor with the path as the "url" extra. Unlike the converter page, rows have no long-press
 * menu.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.SonglistRecyclerAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer.AudioEditor;

/**
 * The audio cutter page: the device's songs by title; a tapped song opens the editor.
 */
public class AudioCutterFragment extends Fragment {

    SonglistRecyclerAdapter adapter;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.song_list_screen, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSongs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is read once per view creation; songs added later appear only when the view is
        // rebuilt.
        adapter = new SonglistRecyclerAdapter(getActivity(), SonglistRecyclerAdapter.loadSongs(getActivity()), this);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new AudioCutterSongClickListener(this));
        return view;
    }

    /**
     * The "url" key must match what AudioEditor reads, the same key AudioConverterFragment uses
     * for the trim choice.
     */
    public void extractCutAudio(String path) {
        Intent intent = new Intent(getActivity(), AudioEditor.class);
        intent.putExtra("url", path);
        startActivity(intent);
    }
}
