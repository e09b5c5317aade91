/*
 * Lists the files of the app folder's "converted audio" subfolder. Two parallel lists of names and
 * paths from FileUtils are wrapped into SongItems for a new adapter, and an ad row is added only
 * when a network is connected. Tapping a row opens a popup menu whose listener passes the row
 * position to handleMenuItem. The menu opens the editor or the converter with a "url" extra,
 * shares, shows info, asks before deleting, or sets a ringtone.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import java.util.ArrayList;

/**
 * Lists the audio files in the "converted audio" folder under the app folder, with the row actions
 * of ResultExAudio.
 */
public class ResultConvAudio extends Fragment {
    RecyclerView recyclerView;
    String folderPath;
    private ResultSonglistRecyclerAdapter adapter;
    /**
     * Parallel lists: index i of fileNames and of filePaths must describe the same file, because
     * populateList pairs them by index.
     */
    ArrayList<String> fileNames = new ArrayList<String>();
    ArrayList<String> filePaths = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        folderPath = FileUtils.getAppFolder(getContext()) + "/converted audio";
        View view = inflater.inflate(R.layout.fragment_result_audio, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.result_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both lists are read separately from the same folder; populateList sizes its loop by
        // fileNames alone.
        fileNames = FileUtils.getFileList(folderPath);
        filePaths = FileUtils.getFilePathList(folderPath);
        populateList();
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                onContextPopupMenu(v, position);
            }
        });
        return view;
    }

    /**
     * Rebuilds the rows from fileNames and filePaths, also when the folder has become empty.
     */
    final void populateList() {
        ArrayList<ListItem> data = new ArrayList<ListItem>();
        for (int i = 0; i < fileNames.size(); i++) {
            data.add(new SongItem(fileNames.get(i), filePaths.get(i)));
        }
        // A new adapter replaces the old one on every call, so adapter always matches the current
        // lists.
        adapter = new ResultSonglistRecyclerAdapter(this, getActivity(), data);
        recyclerView.setAdapter(adapter);
        NetworkInfo network = ((ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null network info, as when there is no active network, means no ad row.
        if (network != null && network.isConnected())
            adapter.addAdRow();
    }

    public void onContextPopupMenu(View selectedView, int pos) {
        PopupMenu popup = new PopupMenu(getActivity(), selectedView);
        popup.getMenuInflater().inflate(R.menu.context_menu_songlist_result, popup.getMenu());
        // The position is fixed when the popup opens and later passed to handleMenuItem.
        popup.setOnMenuItemClickListener(new ConvAudioMenuListener(this, pos));
        popup.show();
    }

    public void multiActionItemSelected(String path) {
        ResultExAudio.openInPlayer(this, path);
    }

    boolean handleMenuItem(MenuItem item, int pos) {
        // The path comes from the adapter item at pos rather than from filePaths, and is cast to
        // SongItem.
        String url = ((SongItem) adapter.getItem(pos)).getPath();
        File file = new File(url);
        switch (item.getItemId()) {
            case R.id.trim_from_result_songlist:
                // AudioEditor reads this "url" extra and closes at once if it is missing.
                startActivity(new Intent(getActivity(), AudioEditor.class).putExtra("url", url));
                return true;
            case R.id.convert_from_result_songlist:
                startActivity(new Intent(getActivity(), AudioConverter.class).putExtra("url", url));
                return true;
            case R.id.share_to_others_result_songlist:
                Intent share = new Intent(Intent.ACTION_SEND).setType("audio/*")
                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(share, getString(R.string.send_to)));
                return true;
            case R.id.file_info_result_songlist:
                new AlertDialog.Builder(getActivity()).setTitle(R.string.file_info)
                        .setMessage(file.getName()).setCancelable(false)
                        .setNegativeButton(android.R.string.cancel, new ConvAudioDialogCancelListener(this))
                        .show();
                return true;
            case R.id.delete_from_result_songlist:
                // Deletion runs only from the OK button, through ConvAudioDeleteListener with the
                // row's path.
                new AlertDialog.Builder(getActivity()).setTitle(R.string.delete_file)
                        .setMessage(R.string.delete_dialog).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new ConvAudioDeleteListener(this, url))
                        .setNegativeButton(android.R.string.cancel, new ConvAudioCancelListener(this))
                        .show();
                return true;
            case R.id.ring_from_result_audio_list:
                setAsRingtone(file);
                return true;
            default:
                return false;
        }
    }

    /**
     * Adds the file to the media store as a ringtone and makes it the default phone ringtone.
     */
    private void setAsRingtone(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // dot > 0 keeps a name that starts with its only dot, such as ".mp3", whole: "track.mp3"
        // gives the title "track".
        values.put(MediaStore.MediaColumns.TITLE, dot > 0 ? name.substring(0, dot) : name);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // The MIME type is "audio/" plus the text after the last dot, so "track.mp3" gives
        // "audio/mp3"; a name with no dot gives "audio/" plus the whole name.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/" + name.substring(dot + 1));
        values.put(MediaStore.Audio.AudioColumns.ARTIST, getString(R.string.artist_name));
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        // getContentUriForPath chooses the media store table that fits the file's path.
        Uri uri = getActivity().getContentResolver().insert(
                MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);
        // The URI returned by the insert becomes the default phone ringtone.
        RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_RINGTONE, uri);
        // The success toast is shown without checking the insert result.
        Toast.makeText(getActivity(), getString(R.string.set_ringtone_success), Toast.LENGTH_SHORT).show();
    }

    public static void deleteFileFromMediaStore(FragmentActivity a, ContentResolver cr, File file) {
        // Delegates to ResultTrimAudio, so both lists remove files from the media store in the
        // same way.
        ResultTrimAudio.deleteFileFromMediaStore(a, cr, file);
    }
}
