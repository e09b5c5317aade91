package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * The device's media store for tests: one SQLite table of files, seen through
 * content://media/external/{video,audio}/media[/id] (rows of that kind) and .../file (all rows).
 */
public class TestMediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _data TEXT,"
                + " title TEXT, _display_name TEXT, duration INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER, mime_type TEXT,"
                + " _size INTEGER, artist TEXT, is_music INTEGER DEFAULT 1, is_ringtone INTEGER,"
                + " is_alarm INTEGER, is_notification INTEGER)");
        return true;
    }

    private static String kind(Uri uri) {
        String first = uri.getPathSegments().get(1);
        return first.equals("video") || first.equals("audio") ? first : null;
    }

    private SQLiteQueryBuilder builder(Uri uri) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        if (kind(uri) != null) {
            builder.appendWhere("kind = ");
            builder.appendWhereEscapeString(kind(uri));
        }
        if (uri.getPathSegments().size() > 3) {
            builder.appendWhere(" AND _id = ");
            builder.appendWhereEscapeString(String.valueOf(ContentUris.parseId(uri)));
        }
        return builder;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return builder(uri).query(db, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("kind", kind(uri));
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return builder(uri).delete(db, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return builder(uri).update(db, values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
