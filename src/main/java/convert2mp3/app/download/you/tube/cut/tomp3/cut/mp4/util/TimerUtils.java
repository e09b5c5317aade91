/*
 * Formats milliseconds as a clock string whose leading field is never padded, unlike TimeUtils.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util;

public class TimerUtils {

    /**
     * 75000 ms gives "1:15", 3725000 ms gives "1:02:05".
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        // Seconds below 10 gain a leading zero, so 65000 ms gives "1:05".
        String secondsText = (seconds % 60 < 10 ? "0" : "") + seconds % 60;
        if (hours > 0) {
            long minutes = seconds / 60 % 60;
            return hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + secondsText;
        }
        return seconds / 60 + ":" + secondsText;
    }
}
