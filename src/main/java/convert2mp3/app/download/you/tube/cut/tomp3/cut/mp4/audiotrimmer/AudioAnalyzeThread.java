/*
 * Background thread that builds the editor's AudioAnalizer from its audio file and reports the
 * outcome through Runnables posted to the editor's handler. A null analyzer leads to a
 * ShowMessageTask that names the file's extension. A thrown exception leads to a
 * ShowExceptionTask. A successful load posts AnalysisDoneTask only while editor.keepLoading is
 * set; otherwise the editor is finished.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiomanager.AudioAnalizer;

final class AudioAnalyzeThread extends Thread {
    AudioAnalyzeThread(AudioEditor audioEditor, AudioAnalizer.ProgressListener progressListener) {
        editor = audioEditor;
        listener = progressListener;
    }

    final AudioEditor editor;
    private final AudioAnalizer.ProgressListener listener;

    @Override
    public final void run() {
        try {
            try {
                editor.audioAnalizer = AudioAnalizer.create(editor.audioFile.getAbsolutePath(), listener);
                if (editor.audioAnalizer == null) {
                    editor.loadingDialog.dismiss();
                    String name = editor.audioFile.getName().toLowerCase();
                    // The split is on a literal dot: "Song.MP3" is lowered to "song.mp3", giving
                    // ["song","mp3"], so the message ends in " mp3". A name with no dot gives
                    // fewer than two parts and the no-extension text.
                    String[] parts = name.split("\\.");
                    String message;
                    if (parts.length < 2) {
                        message = editor.getString(R.string.no_extension_error);
                    } else {
                        message = editor.getString(R.string.bad_extension_error) + " " + parts[parts.length - 1];
                    }
                    editor.handler.post(new ShowMessageTask(this, message));
                    return;
                }
            } catch (Exception exception) {
                editor.loadingDialog.dismiss();
                exception.printStackTrace();
                editor.handler.post(new ShowExceptionTask(this, exception));
                return;
            }
            editor.loadingDialog.dismiss();
            // With keepLoading cleared, the editor is finished instead of being given the loaded
            // file.
            if (editor.keepLoading) {
                editor.handler.post(new AnalysisDoneTask(this));
            } else {
                editor.finish();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
