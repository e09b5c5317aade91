package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.os.AsyncTask;

/**
 * Calls loadAlbums on a worker thread, then showAlbums on the main thread after it completes.
 */
final class VideoToAudioBackgroundTask extends AsyncTask {

    final VideoToAudioFragment fragment;

    private VideoToAudioBackgroundTask(VideoToAudioFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused.
     */
    VideoToAudioBackgroundTask(VideoToAudioFragment fragment, byte byte0) {
        this(fragment);
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        VideoToAudioFragment.loadAlbums(fragment);
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        VideoToAudioFragment.showAlbums(fragment);
    }
}
