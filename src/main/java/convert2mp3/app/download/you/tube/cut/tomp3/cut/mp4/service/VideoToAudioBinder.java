/*
 * Service-side implementation of VideoToAudioInterface: the status queries read
 * VideoToAudioService's static fields directly, and start hands a job to the service instance.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import java.lang.ref.WeakReference;

final class VideoToAudioBinder
        extends VideoToAudioInterface.Stub {

    /**
     * The weak reference keeps the binder from holding the service in memory; get() returns null
     * once the service has been collected.
     */
    WeakReference<VideoToAudioService> serviceRef;

    VideoToAudioBinder(VideoToAudioService serviceRef) {
        this.serviceRef = new WeakReference<VideoToAudioService>(serviceRef);
    }

    @Override
    public String getOutputPath() {
        // When no conversion has set an output path yet, callers receive the literal text instead
        // of null.
        if (VideoToAudioService.currentOutputPath != null) {
            return VideoToAudioService.currentOutputPath;
        } else
            return "try again";
    }

    @Override
    public boolean isProcessing() {
        return VideoToAudioService.processing;
    }

    @Override
    public void start(String inputPath, String outputPath, String format,
                      String bitrate, String songTitle, int startTime, int duration) {
        // startTime is turned into its decimal string for extract, while duration stays an int.
        serviceRef.get().extract(inputPath, outputPath, format, bitrate,
                songTitle, startTime + "", duration);
    }

    @Override
    public void stop() {
    }
}
