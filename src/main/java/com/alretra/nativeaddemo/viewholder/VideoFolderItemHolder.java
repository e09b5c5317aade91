/*
 * Holds the views of one video-folder row and fills in the folder name and file count from a
 * GalleryPhotoAlbum item.
 */
package com.alretra.nativeaddemo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretra.nativeaddemo.data.ListItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model.GalleryPhotoAlbum;

public class VideoFolderItemHolder extends RecyclerView.ViewHolder {

    private TextView nameView;
    private TextView countView;
    private ImageView thumbView;

    public VideoFolderItemHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.folderName);
        countView = (TextView) view.findViewById(R.id.fileCount);
        thumbView = (ImageView) view.findViewById(R.id.icon);
    }



    public void onBind(ListItem item) {
        // Items of any other type make this cast throw ClassCastException.
        GalleryPhotoAlbum gpAlbum = (GalleryPhotoAlbum) item;
        nameView.setText(gpAlbum.getBucketName() );
        // The count is turned into a String because TextView.setText(int) would treat it as a
        // string resource id rather than as text.
        countView.setText(String.valueOf(gpAlbum.getTotalCount()));
    }
}
