/*
 * Loads the videos of one media album for VideoCutterFragment. doInBackground queries the
 * MediaStore for videos whose bucket display name equals the first argument and leaves the cursor
 * on the fragment. onPostExecute then turns each row into a VideoItem, closes the cursor, installs
 * a new GalleryVideoAdapter and adds an ad row when the device is online. Last, it flips the
 * ViewFlipper to its next page and calls markRowExpanded.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.ContentUris;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.VideoItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.GalleryVideoAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimeUtils;

import java.util.ArrayList;

/**
 * Takes a bucket name as input, reports no progress and returns null; the real output is carried
 * through fragment.cursor.
 */
final class VideoCutterAlbumVideosTask extends AsyncTask<String, Void, Object> {

    final VideoCutterFragment fragment;

    private VideoCutterAlbumVideosTask(VideoCutterFragment videocutterfragment) {
        fragment = videocutterfragment;
    }

    /**
     * The byte argument is ignored; it only tells this package-visible constructor apart from the
     * private one.
     */
    VideoCutterAlbumVideosTask(VideoCutterFragment videocutterfragment, byte byte0) {
        this(videocutterfragment);
    }

    /**
     * The cursor is stored on the fragment rather than returned. If the query throws, the
     * exception is printed and fragment.cursor is set to null. Rows are sorted by title,
     * ascending.
     */
    private Void queryBucketVideos(String[] bucketNames) {
        // Only the first argument is used. Calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        String bucketName = bucketNames[0];
        // The bucket name is bound through the ? placeholder, so quotes in album names need no
        // escaping.
        String selection = "bucket_display_name = ?";
        try {
            // A null projection returns every column, so the title, data, duration and id lookups
            // below can find their columns.
            fragment.cursor = fragment.getActivity().getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection,
                            new String[]{String.valueOf(bucketName)}, MediaStore.Video.Media.TITLE + " ASC");
        } catch (Exception e) {
            e.printStackTrace();
            fragment.cursor = null;
        }
        return null;
    }

    protected final Object doInBackground(String... bucketNames) {
        return queryBucketVideos(bucketNames);
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        ArrayList<ListItem> arraylist = new ArrayList<>();
        // A null or empty cursor gives an empty list, and the adapter is still replaced below. The
        // cursor is closed either way.
        if (fragment.cursor != null && fragment.cursor.getCount() > 0) {
            if (fragment.cursor.moveToFirst()) {
                do {
                    String name = fragment.cursor.getString(
                            fragment.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    String path = fragment.cursor.getString(
                            fragment.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String duration = fragment.cursor.getString(
                            fragment.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    int id = fragment.cursor.getInt(
                            fragment.cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String timee = "00:00";

                    // Duration is read as text and parsed, and a null duration shows as 00:00. For
                    // example, "95000" is passed to toFormattedTime as 95000.
                    if (duration != null) {
                        timee = TimeUtils.toFormattedTime(Integer.parseInt(duration));
                    }

                    // The thumbnail is the video's own content URI, built by appending the row id
                    // to the external video URI; id 42 appends /42.
                    String thumb = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();

                    VideoItem item = new VideoItem(name, timee, thumb, path);
                    arraylist.add(item);
                } while (fragment.cursor.moveToNext());
            }
        }
        // Closing happens after the loop, so each value is read while the cursor is still open.
        if (fragment.cursor != null) {
            fragment.cursor.close();
        }
        // A new adapter is installed even for an empty list, so the previous album's videos do not
        // stay on screen.
        fragment.videoAdapter = new GalleryVideoAdapter(fragment.getActivity(), arraylist);
        fragment.videoRecyclerView.setAdapter(fragment.videoAdapter);

        // The ad row is added after setAdapter, and notifyDataSetChanged then redraws the list
        // with that row included.
        if (fragment.hasNetworkConnection()) {
            fragment.videoAdapter.addAdRow();
            fragment.videoAdapter.notifyDataSetChanged();
        }

        // The ViewFlipper moves on whether or not any videos were found.
        fragment.viewFlipper.showNext();
        VideoCutterFragment.markRowExpanded(fragment);
    }
}
