/*
 * Drives the two-step album load for VideoCutterFragment. The slow loading runs off the main
 * thread, and the display step runs on it.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.os.AsyncTask;

/**
 * Runs loadAlbums on a worker thread, then showAlbums on the main thread once that returns.
 */
final class VideoCutterBackgroundTask extends AsyncTask {

    final VideoCutterFragment fragment;

    private VideoCutterBackgroundTask(VideoCutterFragment videocutterfragment) {
        fragment = videocutterfragment;
    }

    /**
     * The byte argument is ignored; it only tells this package-visible constructor apart from the
     * private one.
     */
    VideoCutterBackgroundTask(VideoCutterFragment videocutterfragment, byte byte0) {
        this(videocutterfragment);
    }

    protected final Object doInBackground(Object aobj[]) {
        VideoCutterFragment.loadAlbums(fragment);
        // No value reaches onPostExecute; both steps work only through the fragment.
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        VideoCutterFragment.showAlbums(fragment);
    }
}
