/*
 * Progress callback that SaveAudioThread hands to AudioAnalizer.create when it reopens a written
 * file.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiomanager.AudioAnalizer;

final class AnalizerProgressListener implements AudioAnalizer.ProgressListener {
    AnalizerProgressListener(SaveAudioThread saveaudiothread) {
        thread = saveaudiothread;
    }

    final SaveAudioThread thread;

    @Override
    public final boolean reportProgress(double d) {
        return true;
    }
}
