/*
 * Confirm handler for deleting one trimmed video. It asks ResultTrimVideo to remove the path,
 * removes the file's media store entry and reloads the list using the video_folder string
 * resource. No toast is shown, and the reload runs whatever removeFile does.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.ContentResolver;
import android.content.DialogInterface;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.File;

final class TrimVideoDeleteListener
    implements DialogInterface.OnClickListener {

  private final String filePath;
  final ResultTrimVideo video;

  TrimVideoDeleteListener(ResultTrimVideo video, String filePath) {
    this.video = video;
    this.filePath = filePath;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    File file = new File(this.filePath);
    video.removeFile(filePath);
    final ContentResolver mResolver = video.getActivity().getApplicationContext()
        .getContentResolver();
    ResultTrimVideo.deleteFileFromMediaStore(video.getActivity(), mResolver, file);
    video.call_loadVideo_list(video.getResources().getString(R.string.video_folder));
  }
}
