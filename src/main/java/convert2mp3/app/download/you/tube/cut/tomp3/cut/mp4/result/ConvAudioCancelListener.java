/*
 * Button handler that closes its dialog with cancel(), which also runs any cancel listener set on
 * the dialog.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.DialogInterface;

final class ConvAudioCancelListener
    implements DialogInterface.OnClickListener {

  final ResultConvAudio audio;

  ConvAudioCancelListener(ResultConvAudio audio) {
    this.audio = audio;
  }

  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}
