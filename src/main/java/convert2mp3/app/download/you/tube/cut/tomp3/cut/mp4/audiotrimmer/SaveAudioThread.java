/*
 * Background thread that writes the selected range of the editor's analyzed audio to a new file,
 * then reopens that file with AudioAnalizer.create as a check. On success it dismisses the saving
 * dialog and posts VerifyAndPlayTask with the name, title and duration. Any exception instead
 * posts ShowSaveErrorTask and leaves the saving dialog open.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiomanager.AudioAnalizer;

import java.io.File;

final class SaveAudioThread extends Thread {
    SaveAudioThread(AudioEditor audioEditor, String filename, int startPos, int endPos, CharSequence title, int duration) {
        editor = audioEditor;
        this.filename = filename;
        this.startPos = startPos;
        this.endPos = endPos;
        this.title = title;
        this.duration = duration;
    }

    final AudioEditor editor;

    private final CharSequence title;
    private final int duration;
    private final int startPos;
    private final int endPos;
    private final String filename;

    @Override
    public final void run() {
        File file = new File(filename);
        try {
            // The third argument is a length, not an end: startPos 100 and endPos 350 write 250
            // units starting at 100.
            editor.audioAnalizer.writeFile(file, startPos, endPos - startPos);
            AudioAnalizer.create(filename, new AnalizerProgressListener(this));
        } catch (Exception exception) {
            String s;
            Exception exception1;
            // An exception whose message equals the no_unique_filename text is shown with that
            // text and no exception attached; any other failure gets write_error plus the
            // exception.
            if (editor.getString(R.string.no_unique_filename).equals(exception.getMessage())) {
                s = editor.getString(R.string.no_unique_filename);
                exception1 = null;
            } else {
                s = editor.getString(R.string.write_error);
                exception1 = exception;
            }
            editor.handler.post(new ShowSaveErrorTask(this, s, exception1));
            return;
        }
        editor.savingDialog.dismiss();
        editor.handler.post(new VerifyAndPlayTask(this, filename, title, duration));
    }
}
