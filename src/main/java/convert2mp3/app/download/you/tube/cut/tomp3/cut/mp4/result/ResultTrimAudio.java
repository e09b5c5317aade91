/*
 * Lists the audio files of the "trimmed audio" folder in a RecyclerView and offers actions on them
 * through a popup menu. onCreateView builds the path, reads a name list and a path list from that
 * folder, and calls populateList, which zips the two lists by index into SongItems. A row tap
 * opens the popup, whose choice handleMenuItem applies to the item at that same adapter position.
 * Deletion is confirmed in a dialog and carried out by TrimAudioDeleteListener. Playback from the
 * row icon goes through ResultExAudio.openInPlayer.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.AudioConverter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ResultSonglistRecyclerAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer.AudioEditor;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ResultTrimAudio extends Fragment {
    RecyclerView recyclerView;
    String folderPath;
    private ResultSonglistRecyclerAdapter adapter;

    /**
     * Parallel lists set in onCreateView; the name at index i must belong to the path at index i.
     */
    ArrayList<String> fileNames = new ArrayList<String>();
    ArrayList<String> filePaths = new ArrayList<String>();

    /**
     * Lives from onCreateView to onDestroyView, where it is released.
     */
    MediaPlayer mediaPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // For a storage root of /sdcard and a folder_name of Music, this yields
        // /sdcard/Music/trimmed audio.
        folderPath = Environment.getExternalStorageDirectory().toString()
                +"/"+getContext().getResources().getString(R.string.folder_name)+"/trimmed audio";
        View view = inflater.inflate(R.layout.fragment_result_audio, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.result_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The two reads are separate calls on the same folder, and only their index order pairs a
        // name with its path.
        fileNames = FileUtils.getFileList(folderPath);
        filePaths = FileUtils.getFilePathList(folderPath);
        // A new player is made for every view; the previous one was released in onDestroyView.
        mediaPlayer = new MediaPlayer();
        populateList();

        // Tapping a row opens its popup menu for that adapter position.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                onContextPopupMenu(v, position);
            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        // The player is released while the view is still attached, before the superclass tears it
        // down.
        mediaPlayer.release();
        super.onDestroyView();
    }

    /**
     * Builds one SongItem per file. An empty folder empties the list, so a deleted last file leaves
     * no row behind. Any exception, such as filePaths being shorter than fileNames, is
     * printed and leaves the list without an adapter.
     */
    final void populateList() {
        ArrayList<ListItem> data = new ArrayList<ListItem>();
        try {
            if (fileNames.size() > 0) {
                int count = fileNames.size();
                for (int i = 0; i < count; i++) {
                    String fileName = fileNames.get(i);
                    String filePath =filePaths.get(i);
                    data.add(new SongItem(fileName , filePath));
                }
                adapter = new ResultSonglistRecyclerAdapter(this ,getActivity(), data);
                recyclerView.setAdapter(adapter);
                // addAdRow is called only if a WIFI or MOBILE network is connected when the list is
                // built.
                if(isNetworkAvailable())
                    adapter.addAdRow();
            } else {
                recyclerView.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/*
* open popup menu
* */
    @SuppressLint("NewApi")
    public void onContextPopupMenu(View selectedView, final int pos) {
        // The popup is anchored to the row that was tapped.
        PopupMenu popup = new PopupMenu(getActivity(), selectedView);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.context_menu_songlist_result, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // pos is fixed when the menu opens, so the chosen action always applies to that
                // row.
                return handleMenuItem(item, pos);
            }
        });

        popup.show();
    }

    /**
     * The row's action icon plays the file in this app's own player, through the shared static
     * helper.
     */
    public void multiActionItemSelected(String path) {
        ResultExAudio.openInPlayer(this, path);
    }

    boolean handleMenuItem(MenuItem item, int pos) {
        // The item comes from the adapter at the captured position, and its path is used by every
        // case.
        SongItem songItem = (SongItem) adapter.getItem(pos);
        final String url = songItem.getPath();

        switch (item.getItemId()) {
            case R.id.trim_from_result_songlist:{
                try{
                    // The editor receives the path as the "url" extra. An exception while starting
                    // it is swallowed, and true is still returned.
                    Intent intent = new Intent(getActivity(), AudioEditor.class);
                    Bundle extras = new Bundle();
                    extras.putString("url", url);
                    intent.putExtras(extras);
                    startActivity(intent);
                }catch (Exception e){

                }

                return true;
            }
            case R.id.convert_from_result_songlist:{
                try{
                    // The converter gets the path under the same "url" key, and a failed start is
                    // ignored in the same way.
                    Intent intent = new Intent(getActivity(), AudioConverter.class);
                    Bundle extras = new Bundle();
                    extras.putString("url", url);
                    intent.putExtras(extras);
                    startActivity(intent);
                }catch (Exception e){

                }

                return true;
            }
            case R.id.share_to_others_result_songlist:{
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(url)));
                shareIntent.setType("audio/*");
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.send_to)));
                return true;
            }
            case R.id.file_info_result_songlist :{
                File info = new File(url);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle(getString(R.string.file_info));
                // Only the file name is shown. Because the dialog is not cancelable, the button is
                // the only way out.
                dialogBuilder.setMessage(info.getName()).setCancelable(false)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alertDialog1 = dialogBuilder.create();
                alertDialog1.show();
                return true;
            }
            case R.id.delete_from_result_songlist:{
                AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(getActivity());
                dialogBuilder1.setTitle(getString(R.string.delete_file));
                // The actual delete happens in TrimAudioDeleteListener on OK;
                // TrimAudioCancelListener handles the cancel button.
                dialogBuilder1.setMessage(getString(R.string.delete_dialog)).setCancelable(false).setPositiveButton(android.R.string.ok, new TrimAudioDeleteListener(this , url ))
                        .setNegativeButton(android.R.string.cancel, new TrimAudioCancelListener(this));
                AlertDialog alertDialog2 = dialogBuilder1.create();
                alertDialog2.show();
                return true;
            }
            case R.id.ring_from_result_audio_list:{
                File sdFile = new File(url);
                long size = sdFile.length();
                String fileName = sdFile.getName();
                // Drops the extension, so "clip.m4a" becomes "clip". Without a dot, lastIndexOf
                // gives -1 and substring(0, -1) throws.
                String title = fileName.substring(0, fileName.lastIndexOf("."));
                String mimeType;
                
                // Suffixes are matched case-sensitively: "a.wav" gives audio/wav, while an
                // upper-case or unlisted suffix ends as audio/mpeg.
                if (url.endsWith(".m4a"))
                    mimeType = "audio/mp4a-latm";
                else if (url.endsWith(".wav"))
                    mimeType = "audio/wav";
                else if (url.endsWith(".mp3"))
                    mimeType =  "audio/mp3";
                else if (url.endsWith(".aac"))
                    mimeType = "audio/aac";
                else
                    mimeType = "audio/mpeg";
                String artist = getResources().getText(R.string.artist_name)+"";
                File uriFile = new File(url);
                // The keys are MediaStore column names; the entry is flagged as ringtone and music
                // only.
                ContentValues values = new ContentValues();
                values.put("_data", url);
                values.put("title", title);
                values.put("_size", Long.valueOf(size));
                values.put("mime_type", mimeType);
                values.put("artist", artist);
                // A constant 230 is stored as the duration; the file's real length is not
                // measured.
                int duration = 230;
                values.put("duration", Integer.valueOf(duration));
                values.put("is_ringtone", Boolean.valueOf(true));
                values.put("is_notification", Boolean.valueOf(false));
                values.put("is_alarm", Boolean.valueOf(false));
                values.put("is_music", Boolean.valueOf(true));
                // The path decides whether the internal or the external audio table is targeted.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(uriFile.getAbsolutePath());
                Uri ringtoneUri
                        = getActivity().getContentResolver().insert(uri, values);
                // The inserted row becomes the default
                // phone ringtone.
                RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                // Shown without checking whether the insert returned a row.
                Toast.makeText(getActivity(), getString(R.string.set_ringtone_success), Toast.LENGTH_SHORT).show();
                return true;
            }
            default:
                // Any other item id is reported as unhandled.
                return false;
        }
    }

    /**
     * Deletes MediaStore rows whose _data equals the file's canonical path. If none matched and
     * the absolute path is different, it deletes by the absolute path too. For example,
     * /sdcard/b.mp3 may canonicalise to /storage/emulated/0/b.mp3. If getCanonicalPath throws an
     * IOException, the absolute path is used instead. Nothing happens below API 11.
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
     * True when at least one connected network has the type name WIFI or MOBILE, in any letter
     * case; all other network types are ignored.
     */
    private boolean isNetworkAvailable() {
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

}
