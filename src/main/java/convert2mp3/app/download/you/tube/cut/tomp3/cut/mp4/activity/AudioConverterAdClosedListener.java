/*
 * Holds a reference to the AudioConverter screen, but closing an ad does nothing here because the
 * close callback is empty.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import com.google.android.gms.ads.AdListener;

final class AudioConverterAdClosedListener extends AdListener {

    final AudioConverter converter;

    AudioConverterAdClosedListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onAdClosed() {
    }
}
