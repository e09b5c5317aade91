/*
 * Background thread that first runs ErrorTest.runSeekTest on the editor's private preferences and
 * stores the result in editor.seekTestResult. It then prepares a MediaPlayer on the audio file for
 * the music stream. The player is published to editor.mediaPlayer only after prepare succeeds; an
 * IOException releases it and posts ShowIoErrorTask.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

final class MediaPlayerInitThread extends Thread {
    MediaPlayerInitThread(AudioEditor audioEditor) {
        this.editor = audioEditor;
    }

    final AudioEditor editor;

    @Override
    public final void run() {
        editor.seekTestResult = ErrorTest.runSeekTest(editor.getPreferences(Context.MODE_PRIVATE));
        System.out.println("Seek test done, creating media player.");
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(editor.audioFile.getAbsolutePath());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            editor.mediaPlayer = mediaPlayer;
        } catch (IOException e) {
            mediaPlayer.release();
            editor.handler.post(new ShowIoErrorTask(this, e));
        }
    }
}
