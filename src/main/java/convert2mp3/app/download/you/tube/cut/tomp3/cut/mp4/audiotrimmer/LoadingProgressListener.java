/*
 * Ties the loading dialog to the editor's keepLoading flag. Cancelling the dialog clears the flag,
 * and every progress report gets the flag back as its answer, whatever fraction is reported.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.content.DialogInterface;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiomanager.AudioAnalizer;

/**
 * Keeps the file loading while keepLoading holds; cancelling the loading dialog clears it.
 */
final class LoadingProgressListener implements AudioAnalizer.ProgressListener, DialogInterface.OnCancelListener {
    LoadingProgressListener(AudioEditor audioEditor) {
        editor = audioEditor;
    }

    final AudioEditor editor;

    @Override
    public final boolean reportProgress(double fraction) {
        return editor.keepLoading;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        editor.keepLoading = false;
    }
}
