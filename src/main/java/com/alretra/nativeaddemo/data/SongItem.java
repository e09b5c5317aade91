/*
 * Song row holding a display title and a file path, both fixed by the constructor; getType returns
 * 0, so lists treat it as content.
 */
package com.alretra.nativeaddemo.data;

public class SongItem implements ListItem {
    private String title;
    private String path;

    public SongItem(String title, String path) {
        this.title = title;
        this.path = path;
    }

    @Override
    public int getType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
