/*
 * Row click handler for a ResultTrimAudio list that opens the tapped song for playback. It asks
 * the RecyclerView's ResultSonglistRecyclerAdapter for the item at the clicked position and acts
 * only on type 0 entries. For those it builds a view intent for the song's file path and starts it
 * from the screen; other item types do nothing.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.data.SongItem;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ItemClickSupport;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ResultSonglistRecyclerAdapter;

import java.io.File;

final class OpenAudioItemClickListener implements ItemClickSupport.OnItemClickListener
{

    final ResultTrimAudio audio;

    OpenAudioItemClickListener(ResultTrimAudio audio)
    {
        this.audio = audio;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int position, View v)
    {

        // The cast assumes the list is backed by ResultSonglistRecyclerAdapter; any other adapter
        // makes this line throw ClassCastException.
        ResultSonglistRecyclerAdapter songlistRecyclerAdapter = (ResultSonglistRecyclerAdapter)
                recyclerView.getAdapter();
        ListItem item = songlistRecyclerAdapter.getItem(position);

        // Type 0 is a song entry
        if (item.getType() == 0)
        {
            SongItem songItem = ((SongItem) item);
            String path = songItem.getPath();
            Uri fileUri = Uri.fromFile(new File(path));

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage(audio.getActivity().getPackageName());
            intent.setDataAndType(fileUri, "audio/*");
            audio.startActivity(intent);
        }
    }
}
