/*
 * Content row (getType returns 0) for a video. It holds four strings set once by the constructor
 * and read through getters: title, duration text, thumbnail URI and file path. With no setters, an
 * item never changes after construction.
 */
package com.alretra.nativeaddemo.data;

/**
 * A video row; its duration is already formatted.
 */
public class VideoItem implements ListItem {
    private String title;
    private String duration;
    private String thumbnailUri;
    private String path;

    public VideoItem(String title, String duration, String thumbnailUri, String path) {
        this.title = title;
        this.duration = duration;
        this.thumbnailUri = thumbnailUri;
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

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public String getPath() {
        return path;
    }
}
