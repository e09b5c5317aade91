package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimeUtils;

/**
 * Binds MediaStore video rows to item_video. Flags 0 means no auto-requery and no content
 * observer.
 */
public class TodoCursorAdapter extends CursorAdapter {
    public TodoCursorAdapter(Context context, Cursor cursor, int flags) {
        // The flags argument is ignored; 0 is always passed.
        super(context, cursor, 0);
    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        ImageView thumbView = (ImageView) view.findViewById(R.id.thumbImage);
        TextView titleView = (TextView) view.findViewById(R.id.itemTitle);
        TextView durationView = (TextView) view.findViewById(R.id.itemTime);




        // Extract properties from cursor
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        // The cursor must have title, duration and _id columns, or getColumnIndexOrThrow throws
        // IllegalArgumentException.
        String duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        // Populate fields with extracted properties
        titleView.setText(title);

        // Duration is read as text and parsed as an int, so a non-numeric value throws
        // NumberFormatException. A null duration leaves the view's text unchanged.
        if(duration != null) {
            durationView.setText(TimeUtils.toFormattedTime(Integer.parseInt(duration)));
        }
        // The thumbnail is loaded from the video's content URI, not a file path. For example, id
        // 42 gives the external video URI ending in /42.
        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        ImageLoader.getInstance().displayImage(withAppendedId.toString(), thumbView);
    }
}
