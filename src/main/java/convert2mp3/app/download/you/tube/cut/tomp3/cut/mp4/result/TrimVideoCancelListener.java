/*
 * Button handler that closes its dialog through cancel(), so the dialog's cancel listener, if any,
 * also runs.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.DialogInterface;

final class TrimVideoCancelListener
    implements DialogInterface.OnClickListener {

  final ResultTrimVideo video;

  TrimVideoCancelListener(ResultTrimVideo video) {
    this.video = video;
  }

  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}
