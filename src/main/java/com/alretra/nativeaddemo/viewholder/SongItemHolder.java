/*
 * Shows one song row: a title and an action icon whose tap hands the song's path to the fragment
 * the holder was built with. The click listener reads the path field at tap time. Before the first
 * bind that field still holds the constructor's path, and after that it holds the path of the last
 * bound item. Each bind installs a new listener, which replaces the previous one.
 */
package com.alretra.nativeaddemo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.AudioConverterFragment;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.AudioCutterFragment;

public class SongItemHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    int position;
    String path;
    private ImageView actionView;
     AudioConverterFragment converterFragment;
    AudioCutterFragment cutterFragment;

    /**
     * Each constructor sets exactly one fragment and leaves the other null. path is replaced by the
     * bound item's on every bind.
     */
    public SongItemHolder(View view,String path, AudioConverterFragment converterFragment) {
        super(view);
        this.path = path;
        this.converterFragment = converterFragment;
        titleView = (TextView) view.findViewById(R.id.songTitle);
        actionView = (ImageView) view.findViewById(R.id.songAction);
    }
    public SongItemHolder(View view,String path, AudioCutterFragment cutterFragment) {
        super(view);
        this.path = path;
        this.cutterFragment = cutterFragment;
        titleView = (TextView) view.findViewById(R.id.songTitle);
        actionView = (ImageView) view.findViewById(R.id.songAction);
    }



    public void onBind(ListItem item, int position) {
        this.position = position;

        // If the adapter binds any ListItem that is not a SongItem, this cast throws
        // ClassCastException.
        SongItem song = (SongItem) item;
        String title = song.getTitle();
        path = song.getPath();

        titleView.setText(title);


        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The converter fragment wins when it is set, and the cutter fragment is asked
                // only when the converter is null. With both null, a tap does nothing.
                if(converterFragment!=null){

                    converterFragment.convertToMP3(path);

                }
                else if(cutterFragment!=null){
                    cutterFragment.extractCutAudio(path);
                }
            }
        });

    }
}
