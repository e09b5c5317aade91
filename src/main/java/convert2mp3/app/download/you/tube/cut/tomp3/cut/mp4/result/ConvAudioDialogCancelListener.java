/*
 * Button handler that closes its dialog through cancel(), so any cancel listener on the dialog
 * also runs.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.DialogInterface;

final class ConvAudioDialogCancelListener
    implements DialogInterface.OnClickListener {

  final ResultConvAudio audio;

  ConvAudioDialogCancelListener(ResultConvAudio audio) {
    this.audio = audio;
  }

  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}
