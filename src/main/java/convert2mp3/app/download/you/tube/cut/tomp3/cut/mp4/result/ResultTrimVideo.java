/*
 * Shows trimmed videos in a RecyclerView that a background LoadVideosTask fills, started from
 * onCreateView with the video_folder string. Tapping a row, or its action icon through onImgClick,
 * opens a popup menu. handleMenuItem answers the menu by looking up the VideoItem at the same
 * position, then plays it, extracts its audio, shows info, shares it or asks to delete it.
 * call_loadVideo_list cancels an unfinished load before starting the next one. removeFile removes
 * a file from disk, and deleteFileFromMediaStore removes its MediaStore rows.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alretra.nativeaddemo.data.VideoItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.ExtractAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ResultTrimVideoRecyclerAdapter;

import java.io.File;
import java.io.IOException;

public class ResultTrimVideo extends Fragment {
    Cursor cursor=null;
    RecyclerView recyclerView;
    /**
     * Holds the most recent load, so the next call can cancel it if it is still running.
     */
    private LoadVideosTask loadTask;
    ResultTrimVideoRecyclerAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_result_video, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.result_recyclerview_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                onContextPopupMenu(v, position);
            }
        });
        // The first load starts as soon as the view exists, for the folder named by video_folder.
        call_loadVideo_list(getResources().getString(R.string.video_folder));
        return view;
    }

    public void call_loadVideo_list(String folderName) {
        // a still running load is cancelled before a new one starts
        if (loadTask != null
                && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(true) may interrupt the worker thread; a cancelled AsyncTask delivers
            // onCancelled instead of onPostExecute.
            loadTask.cancel(true);
        }
        // An AsyncTask can be executed only once, so each call creates a new one.
        loadTask = new LoadVideosTask(this);
        loadTask.execute(folderName);

    }

    public void onContextPopupMenu(View selectedView, final int pos) {
        PopupMenu popup = new PopupMenu(getActivity(), selectedView);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.context_menu_videolist_result, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                return handleMenuItem(item, pos);
            }
        });
        popup.show();
    }

    /**
     * The row's action icon opens the row's own popup menu.
     */
    public void onImgClick(int position, View v) {
        onContextPopupMenu(v, position);
    }

    boolean handleMenuItem(MenuItem item, int pos) {
        // The row is read from adapter at the captured position, so adapter must already be set
        // when a menu item is chosen.
        VideoItem videoItem = (VideoItem) adapter.getItem(pos);

        final String url = videoItem.getPath();

        switch (item.getItemId()) {

            case R.id.play_from_result_videolist:{
                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                // The player activity reads the path from the "video_path" extra.
                intent.putExtra("video_path", url);
                startActivity(intent);
                return true;
            }

            case R.id.open_split_audio_xml:{
                Intent intent = new Intent(getActivity(), ExtractAudio.class);
                // The path reaches ExtractAudio under the "videofilename" key.
                intent.putExtra("videofilename", url);
                startActivity(intent);
                return true;
            }

            // The info, share and delete cases reuse the song list's item ids inside the video
            // menu.
            case R.id.file_info_result_songlist :{
                File info = new File(url);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle(getString(R.string.file_info));
                dialogBuilder.setMessage(info.getName()).setCancelable(false)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alertDialog1 = dialogBuilder.create();
                alertDialog1.show();
                return true;
            }
            case R.id.share_to_others_result_songlist:{
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // plain paths get a file scheme, URIs are passed on as they are
                String shareUri = !url.startsWith("file") && !url.startsWith("content")
                        && !url.startsWith("FILE") && !url.startsWith("CONTENT") ? "file://" + url : url;
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareUri));
                shareIntent.setType("video/*");
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.send_to)));
                return true;
            }

            case R.id.delete_from_result_songlist:{
                AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(getActivity());
                dialogBuilder1.setTitle(getString(R.string.delete_file));
                // On OK, TrimVideoDeleteListener receives this fragment and the path. Cancel only
                // closes the dialog, which setCancelable(false) otherwise keeps open.
                dialogBuilder1.setMessage(getString(R.string.delete_dialog)).setCancelable(false).setPositiveButton(android.R.string.ok, new TrimVideoDeleteListener(this, url))
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                AlertDialog alertDialog2 = dialogBuilder1.create();
                alertDialog2.show();
                return true;
            }

            default:
                return false;
        }
    }

    /**
     * True if any connected network's type name is WIFI or MOBILE, ignoring case; other types do
     * not count.
     */
    boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        boolean isMobile=false,isWifi=false;
        for (int i = 0; i < info.length; i++) {
            if (info[i].getTypeName().equalsIgnoreCase("WIFI") && info[i].isConnected()) {
                isWifi =true;
            }if (info[i].getTypeName().equalsIgnoreCase("MOBILE") && info[i].isConnected()) {
                isMobile = true;
            }
        }
        if(isWifi || isMobile)
            return true;
        else
            return false;
    }

    /**
     * Deletes MediaStore rows by canonical path and, if none matched and the paths differ, by
     * absolute path. If canonicalisation fails, the absolute path is used for both. Only runs on
     * API 11 and above.
     */
    public static void deleteFileFromMediaStore(FragmentActivity a, ContentResolver cr, File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        if (Build.VERSION.SDK_INT >= 11) {
            Uri uri = MediaStore.Files.getContentUri("external");
            if (cr.delete(uri, "_data=?", new String[] { canonicalPath }) == 0) {
                String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    cr.delete(uri, "_data=?", new String[] { absolutePath });
                }
            }
        }
    }
    /**
     * Deletes only the file on disk and reports the outcome in a toast. File.delete returns false
     * for a missing file or one it cannot remove. The MediaStore and the list are not updated
     * here.
     */
    public void removeFile(String path) {
        File file = new File(path);
        if(file.delete())
            Toast.makeText(getActivity(), getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getActivity(), getString(R.string.deletion_failed), Toast.LENGTH_SHORT).show();
    }
}
