package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.IOException;

/**
 * Posted to the editor's handler so the failure from MediaPlayerInitThread is reported on the UI
 * thread, through showError.
 */
final class ShowIoErrorTask implements Runnable {
    ShowIoErrorTask(MediaPlayerInitThread mediaplayerinitthread, IOException ioexception) {
        thread = mediaplayerinitthread;
        exception = ioexception;
    }

    final MediaPlayerInitThread thread;
    private final IOException exception;

    @Override
    public final void run() {
        String message = thread.editor.getString(R.string.read_error);
        AudioEditor.showError(message);
    }

}
