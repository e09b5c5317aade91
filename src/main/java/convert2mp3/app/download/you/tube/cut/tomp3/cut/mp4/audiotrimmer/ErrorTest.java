package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Whether the player lands where it is sent: a two second silent wav is prepared and sought to
 * its middle. The answer is kept in the preferences given, so the test runs once.
 */
public class ErrorTest {
    static final String SEEK_TEST_KEY = "seek_test_result";
    private static final int TARGET_MS = 1000;
    private static final int TOLERANCE_MS = 100;

    static boolean runSeekTest(SharedPreferences prefs) {
        if (prefs.contains(SEEK_TEST_KEY)) {
            return prefs.getBoolean(SEEK_TEST_KEY, false);
        }
        boolean result = false;
        File file = null;
        MediaPlayer player = null;
        try {
            file = File.createTempFile("seektest", ".wav");
            writeSilence(file, 8000, 2);
            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            player.seekTo(TARGET_MS);
            // the seek completes on the player's event thread; poll for up to two seconds
            for (int i = 0; i < 40 && !result; i++) {
                Thread.sleep(50);
                result = Math.abs(player.getCurrentPosition() - TARGET_MS) <= TOLERANCE_MS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (player != null) {
                player.release();
            }
            if (file != null) {
                file.delete();
            }
        }
        prefs.edit().putBoolean(SEEK_TEST_KEY, result).apply();
        return result;
    }

    /**
     * 8 bit mono PCM silence (value 128).
     */
    private static void writeSilence(File file, int rate, int seconds) throws Exception {
        int n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes("US-ASCII")).putInt(36 + n).put("WAVEfmt ".getBytes("US-ASCII")).putInt(16);
        b.putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes("US-ASCII")).putInt(n);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(b.array());
        } finally {
            out.close();
        }
    }
}
