package com.alretra.nativeaddemo.data;

/**
 * A video row: duration is already formatted, itemImage is the thumbnail's URI.
 */
public class VideoItem implements ListItem {
    private String title;
    private String duration;
    private String itemImage;
    private String path;

    public VideoItem(String title, String duration, String itemImage, String path) {
        this.title = title;
        this.duration = duration;
        this.itemImage = itemImage;
        this.path = path;
    }

    @Override
    public int getType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getPath() {
        return path;
    }
}
