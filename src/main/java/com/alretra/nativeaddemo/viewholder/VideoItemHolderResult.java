/*
 * Shows one video row on a result screen: the title, the duration text as given and a thumbnail
 * loaded through the shared ImageLoader. It also has an action button that reports its tap to the
 * ResultTrimVideo handler given at construction.
 */
package com.alretra.nativeaddemo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.VideoItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultTrimVideo;

public class VideoItemHolderResult extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView durationView;
    private ImageView thumbView;
    private ImageView actionView;

    int position;
    ResultTrimVideo trimVideo;
     public VideoItemHolderResult(View view,ResultTrimVideo trimVideo) {
        super(view);
         this.trimVideo = trimVideo;
        titleView = (TextView) view.findViewById(R.id.itemTitle);
        durationView = (TextView) view.findViewById(R.id.itemTime);
        thumbView = (ImageView) view.findViewById(R.id.thumbImage);
        actionView = (ImageView) view.findViewById(R.id.actionButton);
    }



    public void onBind(ListItem item, int position) {
        this.position = position;

        VideoItem video = (VideoItem) item;
        String title = video.getTitle();
        String duration = video.getDuration();
        String imageUrl = video.getThumbnailUri();

        titleView.setText(title);
        durationView.setText(duration);

        // This needs the ImageLoader singleton to be initialised first, which
        // MyApplication.onCreate does before any activity is created.
        ImageLoader.getInstance().displayImage(imageUrl, thumbView);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The onBind parameter shadows the field here, so the handler receives the
                // position this row had when it was bound, together with the tapped button.
                trimVideo.onImgClick(position,v);
            }
        });

    }
}
