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

final class ConvAudioItemClickListener
    implements ItemClickSupport.OnItemClickListener {

  final ResultConvAudio audio;

  ConvAudioItemClickListener(ResultConvAudio audio) {
    this.audio = audio;
  }

  @Override
  public void onItemClicked(RecyclerView recyclerView, int position, View v) {
    ResultSonglistRecyclerAdapter adapter = (ResultSonglistRecyclerAdapter) recyclerView.getAdapter();
    ListItem item = adapter.getItem(position);
    // Rows of any other type do nothing when tapped.
    if (item.getType() == 0) {
      SongItem songItem = ((SongItem) item);
      String filename = songItem.getPath();
      File file = new File(filename);
      Uri uri = Uri.fromFile(file);
      Intent intent = new Intent();
      intent.setAction(android.content.Intent.ACTION_VIEW);
      // Limiting the intent to this app's own package means only an activity of this app can
      // receive it, so no outside player is offered.
      intent.setPackage(audio.getActivity().getPackageName());
      intent.setDataAndType(uri, "audio/*");
      this.audio.startActivity(intent);
    }
  }
}
