/*
 * Shows video folders from MediaStore buckets in one RecyclerView and the videos of a picked
 * folder in another, switching between them with a ViewFlipper. onCreateView wires both lists, and
 * onViewCreated launches VideoToAudioBackgroundTask. call_loadVideo_list launches
 * VideoToAudioVideosTask for one path. Static helpers receive the fragment and act on its albums,
 * albumAdapter and rowExpanded fields. The home button checks rowExpanded, and goBack ends in
 * either a rating dialog or finishing the activity.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.ViewFlipper;

import com.alretra.nativeaddemo.data.ListItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.GalleryAlbumAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.GalleryVideoAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model.GalleryPhotoAlbum;

import java.util.ArrayList;

public class VideoToAudioFragment extends Fragment {

    /**
     * A fresh empty list is made in each onCreateView; loadAlbums only adds to it.
     */
    ArrayList<ListItem> albums;
    boolean rowExpanded = false;
    GalleryAlbumAdapter albumAdapter;
    GalleryVideoAdapter videoAdapter;
    private RecyclerView albumRecyclerView;
    ViewFlipper viewFlipper;
    RecyclerView videoRecyclerView = null;
    Cursor cursor = null;
    /**
     * Each reference lets an unfinished load be cancelled when a new one starts or the fragment is
     * destroyed.
     */
    private VideoToAudioBackgroundTask folderLoadTask;
    private VideoToAudioVideosTask videoLoadTask;
    /**
     * Once the rating dialog has appeared for this instance, goBack finishes directly.
     */
    private boolean ratingShown = false;

    /**
     * Compares display names, not bucket ids, so same-named buckets are counted together. Any
     * exception, including one from a null cursor, is caught, and 0 is returned.
     */
    private int countVideosInBucket(String name) {
        try {

            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME +
                    " = ?";

            Cursor cursor = getActivity().getContentResolver().
                    query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            null, selection, new String[]{name}, "datetaken DESC");

            int count = cursor.getCount();
            cursor.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    static void markRowExpanded(VideoToAudioFragment fragment) {
        fragment.rowExpanded = true;
    }

    /**
     * One grouped row per bucket comes back, sorted by each bucket's latest date taken, newest
     * first. Each row with a usable name becomes a GalleryPhotoAlbum, plus one count query. For
     * two named buckets, albums gains two entries and three queries run.
     */
    static void loadAlbums(VideoToAudioFragment fragment) {
        String[] projection = {"bucket_id", "bucket_display_name", "datetaken", "_data"};
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // the selection closes the WHERE clause early so the rows are grouped by bucket
        Cursor cursor = fragment.getActivity().getContentResolver()
                .query(uri, projection, "1) GROUP BY 1,(2", null, "MAX(datetaken) DESC");

        if (cursor.moveToFirst()) {
            int nameColumn = cursor.getColumnIndex("bucket_display_name");
            int dateColumn = cursor.getColumnIndex("datetaken");
            int dataColumn = cursor.getColumnIndex("_data");
            int bucketIdColumn = cursor.getColumnIndex("bucket_id");
            do {
                String bucketName = cursor.getString(nameColumn);
                String dateTaken = cursor.getString(dateColumn);
                String data = cursor.getString(dataColumn);
                long bucketId = cursor.getInt(bucketIdColumn);

                // A null or empty bucket name drops the row before any count query.
                if (bucketName != null && bucketName.length() > 0) {
                    GalleryPhotoAlbum album = new GalleryPhotoAlbum();
                    album.setBucketId(bucketId);
                    album.setBucketName(bucketName);
                    album.setDateTaken(dateTaken);
                    album.setData(data);
                    album.setTotalCount(fragment.countVideosInBucket(bucketName));
                    fragment.albums.add(album);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Does nothing for an empty list, so the adapter shows whatever it held before.
     */
    static void showAlbums(VideoToAudioFragment fragment) {
        if (fragment.albums.size() > 0) {
            fragment.albumAdapter.setData(fragment.albums);
            fragment.albumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any network whose type name is WIFI or MOBILE, ignoring case, makes this true if connected;
     * other network types are ignored.
     */
    final boolean hasNetworkConnection() {
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();

        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected())
                    wifiConnected = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected())
                    mobileConnected = true;
            }
        }
        return wifiConnected || mobileConnected;
    }

    /**
     * An unfinished previous task is cancelled, with interruption, before the new task for path
     * starts. A cancelled AsyncTask reports through onCancelled, not onPostExecute.
     */
    public void call_loadVideo_list(String path) {

        if (videoLoadTask != null && videoLoadTask.getStatus() != AsyncTask.Status.FINISHED)
            videoLoadTask.cancel(true);

        videoLoadTask = new VideoToAudioVideosTask(this, (byte) 0);
        videoLoadTask.execute(path);
    }

    /**
     * The same cancel-then-start rule for the folder load, which takes no arguments.
     */
    public void call_load_folder() {
        if (folderLoadTask != null && folderLoadTask.getStatus() != AsyncTask.Status.FINISHED)
            folderLoadTask.cancel(true);

        folderLoadTask = new VideoToAudioBackgroundTask(this, (byte) 0);
        folderLoadTask.execute();

    }

    /**
     * ViewFlipper's showPrevious wraps from child 0 to the last child; the home handler calls this
     * only while rowExpanded is true.
     */
    public void collapseRows() {
        rowExpanded = false;

        viewFlipper.showPrevious();

    }

    protected void goBack() {
        final SharedPreferences pref = getActivity().getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        boolean rate = pref.getBoolean("app_rated", false);

        // All three conditions must hold. ratingShown is flipped before the dialog is built, so
        // the next back press finishes instead.
        if (!rate && hasNetworkConnection() && !ratingShown) {
            ratingShown = true;
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_dialogue);
            Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel);
            Button rateAndReview = (Button) dialog.findViewById(R.id.dialog_rate_exit);
            RatingBar ratings = (RatingBar) dialog.findViewById(R.id.dialog_ratingBar);

            rateAndReview.setOnClickListener(new VideoToAudioRatingSubmitListener(this, editor, ratings, dialog));
            cancel.setOnClickListener(new VideoToAudioDialogOkListener(this, dialog, editor, pref));

            dialog.show();
        } else {
            editor.putBoolean("ad_shown", false);
            // The synchronous commit stores the flag before the activity finishes.
            editor.commit();
            String ad_shown = "" + pref.getBoolean("ad_shown", false);

            getActivity().finish();
        }
    }

    public boolean hasRowExpanded() {
        return rowExpanded;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * albums is recreated on every view creation, and the flipper is reset to child 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.video_cutter_screen, container, false);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
        albumRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerAlbum);
        albumRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        albumAdapter = new GalleryAlbumAdapter(getActivity());
        albumRecyclerView.setAdapter(albumAdapter);
        ItemClickSupport.addTo(albumRecyclerView).setOnItemClickListener(new VideoToAudioAlbumClickListener(this));
        viewFlipper.setDisplayedChild(0);
        videoRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerVideo);
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        albums = new ArrayList<>();

        ItemClickSupport.addTo(videoRecyclerView).setOnItemClickListener(new VideoToAudioVideoClickListener(this));

        return view;
    }

    @Override
    public void onDestroy() {

        // Unfinished loads are cancelled and their references cleared; finished tasks are left
        // alone.
        if (folderLoadTask != null && folderLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            folderLoadTask.cancel(true);
            folderLoadTask = null;
        }
        if (videoLoadTask != null && videoLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            videoLoadTask.cancel(true);
            videoLoadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Home with rowExpanded set flips back and returns the superclass result. Home without it
     * returns true and does nothing. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            if (hasRowExpanded())
                collapseRows();
            else return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus in touch mode lets the root view receive key events, so VideoToAudioKeyListener is
        // attached again on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new VideoToAudioKeyListener(this));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The folder load starts only once onCreateView has set albums and albumAdapter.
        super.onViewCreated(view, savedInstanceState);
        call_load_folder();
    }
}
