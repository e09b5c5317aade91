/*
 * A MediaPlayer that records when asynchronous preparation has finished and sends prepared, error
 * and completion callbacks to a MusicPlayer. attach must run before prepareSource, because the
 * attached player serves as the Context for setDataSource and receives onPrepared.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

final class PreparedMediaPlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener {
    boolean prepared;
    MusicPlayer player;

    PreparedMediaPlayer() {
        super();
        prepared = false;
    }

    public void prepareSource(Uri uri) throws IOException {
        setDataSource(player, uri);
        prepareAsync();
    }

    public void attach(MusicPlayer player) {
        this.player = player;
        setOnPreparedListener(this);
        setOnErrorListener(this.player);
        setOnCompletionListener(this.player);
    }

    boolean isPrepared() {
        return prepared;
    }

    public void onPrepared(MediaPlayer mp) {
        // The flag is set before the call is forwarded, so MusicPlayer.onPrepared already sees
        // isPrepared() as true.
        prepared = true;
        player.onPrepared(mp);
    }
}
