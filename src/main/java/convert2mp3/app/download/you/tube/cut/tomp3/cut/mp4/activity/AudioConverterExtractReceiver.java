/*
 * Listens for the conversion-finished broadcast on behalf of the AudioConverter screen. On receipt
 * it fills the progress bar, shows a finish toast and asks the bound conversion service for the
 * output path. A real path is scanned into the media library and passed, with this process id, to
 * the ShowDialogueAudio screen, and then the converter closes. The literal "try again" marks a
 * failed run and only shows an error toast.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.widget.Toast;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.File;

final class AudioConverterExtractReceiver extends BroadcastReceiver {

    final AudioConverter converter;

    AudioConverterExtractReceiver(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onReceive(Context context, Intent intent) {
        // Only the "test_broadcast" action is handled; any other intent is ignored.
        if (intent != null && intent.getAction().equals("test_broadcast")) {
            converter.progressBar.setProgress(100);
            Toast.makeText(converter, converter.getString(R.string.finish_conversion), Toast.LENGTH_SHORT).show();
            String status = null;
            try {
                // A RemoteException leaves status null, which ends the method after the finish
                // toast with no further change.
                status = converter.conversionService.getOutputPath();
            } catch (RemoteException remoteexception) {
                remoteexception.printStackTrace();
            }
            if (status != null) {
                if (!"try again".equals(status)) {
                    // The new file is scanned before the result screen opens.
                    AudioConverter.scanMedia(converter, new File(status));
                    int pid = android.os.Process.myPid();

                    Intent intent2 = new Intent(converter, ShowDialogueAudio.class);
                    intent2.putExtra("file_path", status);
                    intent2.putExtra("pid", pid);
                    // finish follows startActivity, so back from the result screen does not return
                    // to the converter.
                    converter.startActivity(intent2);
                    converter.finish();
                    return;
                } else {
                    Toast.makeText(converter, converter.getString(R.string.conversion_failed), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
}
