/*
 * Shows one song row on a result screen and routes a tap on its action icon to the result handler
 * the holder was created with, passing the song's path to multiActionItemSelected. Each bind
 * stores the position, takes the title and path from the SongItem and installs a new click
 * listener that replaces the old one. The listener reads the path field when tapped, so it sees
 * the path of the most recent bind.
 */
package com.alretra.nativeaddemo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultConvAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultExAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultTrimAudio;

public class SongItemHolderResult extends RecyclerView.ViewHolder {

    private TextView titleView;
    int position;
    String path;
    private ImageView actionView;
     ResultConvAudio convAudio;
    ResultExAudio exAudio;
    ResultTrimAudio trimAudio;

    /**
     * Each constructor sets only one of convAudio, exAudio and trimAudio; the other two stay null.
     * path is replaced by the bound item's on every bind.
     */
    public SongItemHolderResult(View view,String path, ResultConvAudio convAudio) {
        super(view);
        this.path = path;
        this.convAudio = convAudio;
        titleView = (TextView) view.findViewById(R.id.songTitle);
        actionView = (ImageView) view.findViewById(R.id.songAction);
    }

    public SongItemHolderResult(View view,String path, ResultExAudio exAudio) {
        super(view);
        this.path = path;
        this.exAudio = exAudio;
        titleView = (TextView) view.findViewById(R.id.songTitle);
        actionView = (ImageView) view.findViewById(R.id.songAction);
    }

    public SongItemHolderResult(View view,String path, ResultTrimAudio trimAudio) {
        super(view);
        this.path = path;
        this.trimAudio = trimAudio;
        titleView = (TextView) view.findViewById(R.id.songTitle);
        actionView = (ImageView) view.findViewById(R.id.songAction);
    }



    public void onBind(ListItem item, int position) {
        this.position = position;

        // Any ListItem other than a SongItem makes this cast throw ClassCastException.
        SongItem song = (SongItem) item;
        String title = song.getTitle();
        path = song.getPath();

        titleView.setText(title);


        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handlers are checked in the order convAudio, exAudio, trimAudio. The first
                // non-null one gets the path and the rest are skipped, so when a constructor sets
                // only one handler, only that one is called. If none is set, the tap is ignored.
                if(convAudio!=null){

                    convAudio.multiActionItemSelected(path);

                }else if(exAudio!=null){

                    exAudio.multiActionItemSelected(path);

                }else if(trimAudio!=null){

                    trimAudio.multiActionItemSelected(path);

                }
            }
        });

    }
}
