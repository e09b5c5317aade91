/*
 * Formats a millisecond count as zero-padded minutes and seconds, adding an hour field only from
 * one hour up.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util;

import java.util.Locale;

public class TimeUtils {

    /**
     * 75000 ms gives "01:15", 3725000 ms gives "1:02:05".
     */
    public static String toFormattedTime(int ms) {
        // Integer division drops the remainder, so 75999 ms still shows as "01:15".
        int seconds = ms / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
