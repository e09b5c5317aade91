/*
 * Dialog button handler for a ResultExAudio screen whose only action is cancelling the dialog,
 * closing it with no file or list change.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.DialogInterface;

final class AudioCancelDialogListener implements DialogInterface.OnClickListener
{

    final ResultExAudio audio;

    AudioCancelDialogListener(ResultExAudio audio)
    {
        this.audio = audio;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

}
