/*
 * Loads the videos of one media album for VideoToAudioFragment. doInBackground queries the
 * MediaStore for videos in the bucket named by the first argument and stores the cursor on the
 * fragment. onPostExecute converts each row into a VideoItem, closes the cursor, installs a fresh
 * GalleryVideoAdapter and adds an ad row when the device is online. Last, it advances the
 * ViewFlipper and calls markRowExpanded.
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
 * Takes a bucket name as input, reports no progress and returns null; the query result is carried
 * through fragment.cursor.
 */
final class VideoToAudioVideosTask extends AsyncTask<String, Void, Object> {

    final VideoToAudioFragment fragment;

    private VideoToAudioVideosTask(VideoToAudioFragment videotoaudiofragment) {
        fragment = videotoaudiofragment;
    }

    /**
     * The byte argument is ignored; it only tells this package-visible constructor apart from the
     * private one.
     */
    VideoToAudioVideosTask(VideoToAudioFragment videotoaudiofragment, byte byte0) {
        this(videotoaudiofragment);
    }

    /**
     * Leaves its result in fragment.cursor. A failed query is printed, and the cursor field is set
     * to null. Results are ordered by title, ascending.
     */
    private Void queryBucketVideos(String[] bucketNames) {
        // Only the first argument is read. An execute call with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        String bucketName = bucketNames[0];
        // The bucket name is bound through the ? placeholder rather than joined into the text, so
        // quotes need no escaping.
        String selection = "bucket_display_name = ?";
        try {
            // A null projection returns every column, which the title, data, duration and id
            // lookups below rely on.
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
        // With a null or empty cursor the list stays empty, yet a new adapter is still set. The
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

                    // A null duration keeps the 00:00 default; otherwise the text is parsed. For
                    // example, "61000" is passed to toFormattedTime as 61000.
                    if (duration != null) {
                        timee = TimeUtils.toFormattedTime(Integer.parseInt(duration));
                    }

                    // The thumbnail is the video's content URI, made by appending the row id to
                    // the external video URI; id 7 appends /7.
                    String thumb = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();

                    VideoItem item = new VideoItem(name, timee, thumb, path);
                    arraylist.add(item);
                } while (fragment.cursor.moveToNext());
            }
        }
        // The cursor is closed only after every row has been read.
        if (fragment.cursor != null) {
            fragment.cursor.close();
        }
        // The adapter is replaced even when the list is empty, so videos from an earlier album are
        // cleared.
        fragment.videoAdapter = new GalleryVideoAdapter(fragment.getActivity(), arraylist);
        fragment.videoRecyclerView.setAdapter(fragment.videoAdapter);

        // The ad row is added after the adapter is attached, and notifyDataSetChanged then
        // refreshes the list to show that row.
        if (fragment.hasNetworkConnection()) {
            fragment.videoAdapter.addAdRow();
            fragment.videoAdapter.notifyDataSetChanged();
        }
        // The ViewFlipper advances whether or not any videos were found.
        fragment.viewFlipper.showNext();
        VideoToAudioFragment.markRowExpanded(fragment);
    }
}
