/*
 * Keeps ExtractAudio's conversionService in step with the binding. On connect, it takes the
 * interface from JithinUtils.sService, not from the passed binder. On disconnect, it clears the
 * field, so beginExtraction's null check skips the start.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.JithinUtils;

/**
 * Keeps the screen's service s in step with the binding.
 */
final class ExtractAudioServiceConnection implements ServiceConnection {
	final ExtractAudio extractAudio;

	ExtractAudioServiceConnection(ExtractAudio audio) {
		extractAudio = audio;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		extractAudio.conversionService = JithinUtils.sService;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		extractAudio.conversionService = null;
	}
}
