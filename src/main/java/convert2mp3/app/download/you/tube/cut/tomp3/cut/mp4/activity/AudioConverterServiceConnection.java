/*
 * Bridges the service binding to AudioConverter. On connect, it wraps the binder with
 * VideoToAudioInterface.Stub.asInterface and stores the result in conversionService. On
 * disconnect, it clears that field, so startConversion's null check follows the connection.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface;

/**
 * Keeps the converter's conversionService in step with the binding.
 */
final class AudioConverterServiceConnection implements ServiceConnection {

    final AudioConverter converter;

    AudioConverterServiceConnection(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        converter.conversionService = VideoToAudioInterface.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Null again when the service connection is lost; convert taps then do nothing until
        // onServiceConnected runs once more.
        converter.conversionService = null;
    }
}
