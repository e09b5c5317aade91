package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.IOException;

/**
 * Posted to the editor's handler so the failure from MediaPlayerInitThread is reported on the UI
 * thread, through showError.
 */
final class ShowIoErrorTask implements Runnable {
    ShowIoErrorTask(MediaPlayerInitThread mediaplayerinitthread, IOException ioexception) {
        editor = mediaplayerinitthread;
        fIoException = ioexception;
    }

    final MediaPlayerInitThread editor;
    private final IOException fIoException;

    @Override
    public final void run() {
        AudioEditor audioeditor = editor.editor;
        String fIoException = editor.editor.getString(R.string.read_error);
        final IOException fIoException_ = this.fIoException;
        AudioEditor.showError(fIoException);
    }

}
