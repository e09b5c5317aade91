/*
 * Mutable record of one media item: id, path, MediaType, taken-date in milliseconds and an
 * optional duration string. Comparison orders objects by taken date with the newest first, so
 * sorting a list puts the most recent item at the front.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model;

import android.net.Uri;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.MediaType;

public class MediaObject implements Comparable<MediaObject> {

    public MediaObject(int id2, String s, MediaType mediaType2, long l) {
        id = id2;
        path = s;
        mediaType = mediaType2;
        mediaTakenDateMillis = l;
    }

    @Override
    public int compareTo(MediaObject mediaObject) {
        // Compares the argument's date against this one's, reversing natural order: with this at
        // 2000 and the argument at 1000 the result is negative, so the 2000 item sorts first.
        return mediaObject.mediaTakenDateMillis.compareTo(mediaTakenDateMillis);
    }

    public String getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public Long getMediaTakenDateMillis() {
        return mediaTakenDateMillis;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public Uri getMediaUri() {
        return Uri.parse(path);
    }

    public String getPath() {
        return path;
    }

    public void setDuration(String s) {
        duration = s;
    }

    public void setId(int id2) {
        id = id2;
    }

    public void setMediaTakenDateMillis(long l) {
        mediaTakenDateMillis = l;
    }

    public void setMediaType(MediaType mediaType2) {
        mediaType = mediaType2;
    }

    public void setPath(String s) {
        path = s;
    }

    private int id;
    private String duration;
    private MediaType mediaType;
    private String path;
    /**
     * Stored as a boxed Long so compareTo can call Long.compareTo; the constructor and setter
     * autobox their primitive argument.
     */
    private Long mediaTakenDateMillis;
}
