/*
 * Receives the "test_broadcast" action, sets progressBar to 100 and shows the finish toast, then
 * asks conversionService for the output path through a remote call. A usable path goes through
 * ExtractAudio.scanMedia and is passed, with this process id, to ShowDialogueAudio before the
 * extract activity finishes. A null intent or any other action does nothing.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.RemoteException;
import android.widget.Toast;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.File;

final class ConversionCompleteReceiver extends BroadcastReceiver {
	final ExtractAudio extractAudio;

	ConversionCompleteReceiver(ExtractAudio audio) {
		extractAudio = audio;
	}

	@Override
	public final void onReceive(final Context ignored, final Intent received) {

		if (received != null) {
			String action = received.getAction();

			if (action.equals("test_broadcast")) {
				extractAudio.progressBar.setProgress(100);
				Toast.makeText(extractAudio, extractAudio.getString(R.string.finish_conversion), Toast.LENGTH_SHORT).show();
				String absolutePath = null;

				// A RemoteException is only logged and leaves absolutePath null, so nothing
				// further happens.
				try {
					absolutePath = extractAudio.conversionService.getOutputPath();
				} catch (RemoteException e) {
					e.printStackTrace();
				}

				if (absolutePath != null) {
					// The literal "try again" counts as failure: only a toast is shown, and the
					// activity stays open.
					if (!"try again".equals(absolutePath)) {
						ExtractAudio.scanMedia(extractAudio, new File(absolutePath));
						int pid = Process.myPid();
						Intent intent = new Intent(extractAudio, ShowDialogueAudio.class);
						intent.putExtra("file_path", absolutePath);
						intent.putExtra("pid", pid);
						extractAudio.startActivity(intent);
						extractAudio.finish();
					} else {
						Toast.makeText(extractAudio, extractAudio.getString(R.string.conversion_failed), Toast.LENGTH_SHORT).show();
					}

				}
			}
		}
	}
}
