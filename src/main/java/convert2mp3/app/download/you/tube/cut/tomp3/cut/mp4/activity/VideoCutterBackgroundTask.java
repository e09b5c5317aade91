package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.os.AsyncTask;

/**
 * Runs access$800 on a worker thread, then access$900 on the main thread once that returns.
 */
final class VideoCutterBackgroundTask extends AsyncTask {

    final VideoCutterFragment fragment;

    private VideoCutterBackgroundTask(VideoCutterFragment videocutterfragment) {
        fragment = videocutterfragment;
    }

    /**
     * The byte argument is ignored.
     */
    VideoCutterBackgroundTask(VideoCutterFragment videocutterfragment, byte byte0) {
        this(videocutterfragment);
    }

    protected final Object doInBackground(Object aobj[]) {
        VideoCutterFragment.access$800(fragment);
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        VideoCutterFragment.access$900(fragment);
    }
}
