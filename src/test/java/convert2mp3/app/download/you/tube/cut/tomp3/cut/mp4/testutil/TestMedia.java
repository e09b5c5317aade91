package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Assert;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Media made and measured with Debian's ffmpeg and ffprobe, and its media-store rows.
 */
public final class TestMedia {
    private TestMedia() {
    }

    public static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new Scanner(process.getInputStream(), "UTF-8").findWithinHorizon("(?s).*", 0);
            if (process.waitFor() != 0) {
                throw new IllegalStateException(Arrays.toString(command) + ": " + out);
            }
            return out.trim();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File ffmpeg(File out, String... args) {
        out.getParentFile().mkdirs();
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        command.addAll(Arrays.asList(args));
        command.add(out.getAbsolutePath());
        run(command.toArray(new String[0]));
        return out;
    }

    /** A small video with a 440 Hz tone. */
    public static File video(File out, int seconds) {
        return ffmpeg(out, "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest",
                "-pix_fmt", "yuv420p");
    }

    /** A tone, in the format that the file's extension names. */
    public static File audio(File out, int seconds) {
        return ffmpeg(out, "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds);
    }

    public static double duration(File file) {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** The codec of the file's first audio stream, for example "mp3" or "aac". */
    public static String codec(File file) {
        return probe(file, "stream=codec_name", "-select_streams", "a:0");
    }

    private static String probe(File file, String entry, String... extra) {
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entry,
                "-of", "default=noprint_wrappers=1:nokey=1"));
        command.addAll(Arrays.asList(extra));
        command.add(file.getAbsolutePath());
        return run(command.toArray(new String[0])).split("\n")[0];
    }

    public static Uri addVideo(Context context, File file) {
        return add(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "video/mp4");
    }

    public static Uri addAudio(Context context, File file) {
        return add(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, "audio/mpeg");
    }

    private static Uri add(Context context, Uri table, File file, String mimeType) {
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("_display_name", name);
        values.put("duration", Math.round(duration(file) * 1000));
        values.put("bucket_id", file.getParentFile().getAbsolutePath().hashCode());
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("datetaken", file.lastModified());
        values.put("mime_type", mimeType);
        values.put("_size", file.length());
        return context.getContentResolver().insert(table, values);
    }

    /** Robolectric's networks have no type name, which the app's network checks read. */
    public static void nameNetworks(Context context) {
        for (NetworkInfo info : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** Lets the main looper and the background work (ffmpeg) run until condition holds, 20 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        Assert.assertTrue(condition.getAsBoolean());
    }
}
