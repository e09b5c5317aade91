/*
 * Mutable state for one clip: file name, message text, current time, and a start and stop
 * position, with the duration derived as stop minus start.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model;

public class VideoPlayerState {

    public VideoPlayerState() {
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getDuration() {
        return stop - start;
    }

    public String getFilename() {
        return filename;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getStart() {
        return start;
    }

    public int getStop() {
        return stop;
    }

    public boolean isValid() {
        // A range is valid only when it spans at least 1000: start 2500 with stop 3500 passes,
        // stop 3499 fails, and after reset both are 0, so it fails.
        return stop - start >= 1000;

    }

    /**
     * Only the range is cleared; currentTime, filename and messageText keep their values.
     */
    public void reset() {
        start = 0;
        stop = 0;
    }

    public void setCurrentTime(int i) {
        currentTime = i;
    }

    public void setFilename(String s) {
        filename = s;
    }

    public void setMessageText(String s) {
        messageText = s;
    }

    public void setStart(int i) {
        start = i;
    }

    public void setStop(int i) {
        stop = i;
    }

    private String filename;
    private String messageText;
    private int start = 0;
    private int stop = 0;
    private int currentTime = 0;
}
