/*
 * Builds an ffmpeg argument list from the service's current job and runs it once on a background
 * thread through the service's converter. onPreExecute raises the static processing flag.
 * onPostExecute deletes a failed or empty output, lowers the flag, clears the "v2a_converting"
 * preference, leaves the foreground and broadcasts. The service's job fields are read on the
 * worker thread, so they must be set before execute.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import mp3.converter.video.converter.natives.VideoToMp3;

/**
 * Runs one conversion of the service's current job through ffmpeg, then reports through
 * "test_broadcast". Bitrate "<N>k" is constant, "q<N>" variable quality (0 best .. 9 worst).
 */
final class ConversionTask extends AsyncTask<Void, Void, Boolean> {

    final VideoToAudioService service;
    final int duration;

    ConversionTask(VideoToAudioService service, int duration) {
        this.service = service;
        this.duration = duration;
    }

    /**
     * Any format not listed, including null and "mp3", falls through to libmp3lame.
     */
    static String codec(String format) {
        if ("aac".equals(format)) return "aac";
        if ("wma".equals(format)) return "wmav2";
        if ("ac3".equals(format)) return "ac3";
        if ("wav".equals(format)) return "pcm_s16le";
        if ("flac".equals(format)) return "flac";
        return "libmp3lame";
    }

    /** The ffmpeg arguments for the service's input, output, format, bitrate and start. */
    static String[] arguments(VideoToAudioService s) {
        ArrayList<String> args = new ArrayList<String>();
        // A null or "0" start adds no seek; placed before -i, -ss makes ffmpeg seek in the input
        // rather than the output.
        if (s.startTime != null && !"0".equals(s.startTime)) {
            args.add("-ss");
            args.add(s.startTime);
        }
        args.add("-i");
        args.add(s.inputPath);
        args.add("-vn");
        args.add("-c:a");
        String codec = codec(s.format);
        args.add(codec);
        String rate = s.bitrate;
        // The lossless encoders take no bitrate, so wav and flac ignore it; a null bitrate leaves
        // each encoder's default.
        if (rate != null && !codec.equals("pcm_s16le") && !codec.equals("flac")) {
            if (rate.startsWith("q") && codec.equals("libmp3lame")) {
                args.add("-q:a");
                args.add(rate.substring(1));
            } else {
                // For example "q4" on aac gives (10 - 4) * 32 = "192k", while "128k" passes
                // unchanged.
                args.add("-b:a");
                // Other lossy codecs take a mean bitrate for the quality step: q0 320k .. q9 32k.
                args.add(rate.startsWith("q") ? (10 - Integer.parseInt(rate.substring(1))) * 32 + "k" : rate);
            }
        }
        args.add(s.outputPath);
        return args.toArray(new String[args.size()]);
    }

    @Override
    protected void onPreExecute() {
        VideoToAudioService.processing = true;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (service.converter == null) {
            service.converter = new VideoToMp3();
        }
        try {
            return service.converter.run(arguments(service));
        } catch (RuntimeException e) {
            // A malformed step such as "qx" throws NumberFormatException from arguments and lands
            // here, so onPostExecute still cleans up.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        File out = new File(service.outputPath);
        // A missing file also has length 0, so a run that reports success but writes nothing
        // counts as failed.
        if (!ok || out.length() == 0) {
            out.delete();
            VideoToAudioService.currentOutputPath = null;
        }
        VideoToAudioService.processing = false;
        service.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE).edit()
                .putBoolean("v2a_converting", false).commit();
        service.stopForeground(true);
        service.sendBroadcast(new Intent("test_broadcast"));
    }

    @Override
    protected void onCancelled() {
        // A cancelled task gets no onPostExecute, so only the flag is reset here.
        VideoToAudioService.processing = false;
    }
}
