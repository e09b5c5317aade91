/*
 * Lists audio files on the extracted, trimmed or converted audio result page. Each constructor
 * stores one page and leaves the other two fields null. createContentHolder passes whichever page
 * is set to SongItemHolderResult, checking exAudio first, then trimAudio, then convAudio.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alretra.nativeaddemo.data.ListItem;
import com.alretra.nativeaddemo.viewholder.SongItemHolderResult;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultConvAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultExAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultTrimAudio;

import java.util.ArrayList;

/**
 * The audio files of one result page; the page given gets the rows' action icon.
 */
public class ResultSonglistRecyclerAdapter extends ListItemAdapter {
    private ResultExAudio exAudio;
    private ResultTrimAudio trimAudio;
    private ResultConvAudio convAudio;

    /**
     * The caller's list is used itself, not a copy, so addAdRow adds to it.
     */
    public ResultSonglistRecyclerAdapter(ResultExAudio fragment, Context context, ArrayList<ListItem> songs) {
        super(context, songs);
        exAudio = fragment;
    }

    public ResultSonglistRecyclerAdapter(ResultTrimAudio fragment, Context context, ArrayList<ListItem> songs) {
        super(context, songs);
        trimAudio = fragment;
    }

    public ResultSonglistRecyclerAdapter(ResultConvAudio fragment, Context context, ArrayList<ListItem> songs) {
        super(context, songs);
        convAudio = fragment;
    }

    @Override
    RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // All three pages use the same row layout.
        View view = inflate(R.layout.item_song, parent);
        // the holder takes its song's path on each bind
        if (exAudio != null) {
            return new SongItemHolderResult(view, null, exAudio);
        } else if (trimAudio != null) {
            return new SongItemHolderResult(view, null, trimAudio);
        }
        // This is reached when neither other field is set, meaning the adapter came from the
        // ResultConvAudio constructor.
        return new SongItemHolderResult(view, null, convAudio);
    }

    @Override
    void bindContent(RecyclerView.ViewHolder holder, ListItem item, int position) {
        ((SongItemHolderResult) holder).onBind(item, position);
    }
}
