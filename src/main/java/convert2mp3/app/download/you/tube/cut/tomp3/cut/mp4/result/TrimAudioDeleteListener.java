/*
 * Handles the confirm button of the delete dialog for one audio file shown by ResultTrimAudio.
 * When the delete succeeds, it shows a success toast and removes the file's media store entry. It
 * then reloads the file name and path lists from folderPath and redraws the list. When delete()
 * returns false, only an error toast appears and the lists stay as they were.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.widget.Toast;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

import java.io.File;

final class TrimAudioDeleteListener
    implements DialogInterface.OnClickListener {

  private final String filePath;
  final ResultTrimAudio audio;

  TrimAudioDeleteListener(ResultTrimAudio audio, String filePath) {
    this.audio = audio;
    this.filePath = filePath;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    File file = new File(this.filePath);
    if (file.delete()) {
      Toast.makeText(this.audio.getActivity(), this.audio.getString(R.string.file_delete_success),
          Toast.LENGTH_SHORT).show();
      final ContentResolver mResolver = this.audio.getActivity().getApplicationContext()
          .getContentResolver();
      ResultTrimAudio.deleteFileFromMediaStore(this.audio.getActivity(), mResolver, file);
      // Both lists are rebuilt before populateList runs, so it draws the folder's current contents
      // and not the list that still holds the deleted file.
      this.audio.fileNames = FileUtils.getFileList(this.audio.folderPath);
      this.audio.filePaths = FileUtils.getFilePathList(this.audio.folderPath);
      this.audio.populateList();

    } else {
      Toast.makeText(this.audio.getActivity(), this.audio.getString(R.string.delete_file_error), Toast.LENGTH_SHORT)
          .show();
    }
  }
}
