/*
 * Confirm-button handler that deletes one audio file from disk and, on success, removes it from
 * the media store and refreshes the ResultExAudio list. It rereads the screen's folderPath,
 * reassigns its fileNames and filePaths fields, and then calls populateList, so the refresh runs
 * only after both fields hold the new folder contents. A failed delete only shows an error toast
 * and leaves the list and the media store untouched.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.widget.Toast;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

import java.io.File;

final class DeleteFileClickListener implements DialogInterface.OnClickListener
{

    final ResultExAudio audio;

    private final String filePath;

    DeleteFileClickListener(ResultExAudio audio, String filePath)
    {
        this.audio = audio;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        File file = new File(filePath);

        // File.delete returns false rather than throwing when the file is missing or cannot be
        // removed, which sends control to the error toast.
        if (file.delete())
        {
            Toast.makeText(audio.getActivity(), audio.getString(R.string.file_delete_success),
                    Toast.LENGTH_SHORT).show();

            ContentResolver contentResolver = audio.getActivity().getApplicationContext()
                    .getContentResolver();
            // The media store entry is only removed here, once the file itself is gone.
            ResultExAudio.deleteFileFromMediaStore(audio.getActivity(), contentResolver, file);

            // Update the list of files
            audio.fileNames = FileUtils.getFileList(audio.folderPath);
            // Both fields are reassigned before populateList is called, so the refresh happens
            // after the folder is reread.
            audio.filePaths = FileUtils.getFilePathList(audio.folderPath);
            audio.populateList();
        }
        else
        {
            Toast.makeText(audio.getActivity(), audio.getString(R.string.delete_file_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
