/*
 * Loads the videos of one media store bucket into the ResultTrimVideo list in two phases.
 * doInBackground queries MediaStore off the main thread, leaves the cursor in the shared
 * video.cursor field and returns nothing. onPostExecute then runs on the main thread: it copies
 * that cursor into VideoItem rows, closes it, and installs a new ResultTrimVideoRecyclerAdapter on
 * video.recyclerView. When video.isNetworkAvailable() is true, an ad row is added afterwards.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.ContentUris;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.VideoItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ResultTrimVideoRecyclerAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

final class LoadVideosTask extends AsyncTask<String, Void, Object> {

    final ResultTrimVideo video;

    LoadVideosTask(ResultTrimVideo video) {
        this.video = video;
    }

    @Override
    protected Object doInBackground(String... params) {
        // The result passed on is always null, so the cursor reaches onPostExecute only through
        // video.cursor.
        return queryVideos(params);
    
    }

    
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        List<ListItem> videoList = new ArrayList<>();

        // An empty result, or a failed query, still installs an adapter, with an empty list.
        if (video.cursor != null && video.cursor.getCount() > 0) {
            if (video.cursor.moveToFirst()) {
                do {
                    // Get the field values
                    String title = video.cursor.getString(
                            video.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    String path = video.cursor.getString(
                            video.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String duration =
                            video.cursor.getString(video.cursor.getColumnIndexOrThrow(
                                    MediaStore.Video.Media.DURATION));

                    int id = video.cursor.getInt(
                            video.cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));

                    // A row with no duration shows 00:00. Otherwise the duration string, in
                    // milliseconds, is parsed as an int and formatted by TimeUtils.
                    String time = "00:00";
                    if (duration != null) {
                        time = TimeUtils.toFormattedTime(Integer.parseInt(duration));
                    }

                    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    String fullPath = uri.toString();

                    videoList.add(new VideoItem(title, time, fullPath,path));
                } while (video.cursor.moveToNext());
            }
        }
        // The cursor is closed once every row has been copied out, so nothing after this point may
        // read video.cursor again.
        if (video.cursor != null) {
            video.cursor.close();
        }
        video.adapter =
                new ResultTrimVideoRecyclerAdapter(video.getActivity(), videoList, video);
        video.recyclerView.setAdapter(video.adapter);

        if (video.isNetworkAvailable()) {

            video.adapter.addAdRow();
            // notifyDataSetChanged is needed so that the ad row, added after setAdapter, is drawn.
            video.adapter.notifyDataSetChanged();
        }
    }

    private Void queryVideos(String... folderNames) {
        // Only the first argument is used, and it is read before the try block, so executing the
        // task with no arguments throws instead of leaving a null cursor.
        String folderName = folderNames[0];
        try {
            // folderName is matched against BUCKET_DISPLAY_NAME, and rows come back sorted by
            // title, ascending.
            String bucketSelection =
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
            // The null projection returns every column, which the getColumnIndexOrThrow calls in
            // onPostExecute depend on.
            video.cursor = video.getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, bucketSelection, new String[] {folderName},MediaStore.Video.Media.TITLE+" ASC");


        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the field ensures onPostExecute never reads a cursor left over from an
            // earlier query.
            video.cursor = null;
        }
        return null;
    }
    
    
    
}
