/*
 * Stands in for the device's call-log provider (CallLog.Calls, authority call_log), which the
 * system owns on a phone and the host here lacks. It keeps the calls in memory and answers
 * query, insert, update and delete on calls and calls/#, newest first unless a sort order is
 * given, as the phone's provider does.
 */
package android_host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallLogProviderStandIn extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "number", "date", "duration", "type", "new", "name",
            "numbertype", "numberlabel", "is_read"};

    private final List<Map<String, Object>> calls = new ArrayList<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getType always gives null in this stub, while the phone's call-log provider returns the
        // directory and item MIME types of calls.
        return null;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<Map<String, Object>> rows = Rows.select(calls(uri), selection, selectionArgs);
        Rows.sort(rows, sortOrder != null ? sortOrder : CallLog.Calls.DEFAULT_SORT_ORDER);
        MatrixCursor cursor = Rows.cursor(rows, projection, COLUMNS);
        cursor.setNotificationUri(getContext().getContentResolver(), CallLog.CONTENT_URI);
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        calls(uri);
        Map<String, Object> row = Rows.row();
        for (String column : COLUMNS) row.put(column, null);
        Rows.put(row, values);
        long id = nextId++;
        row.put("_id", id);
        calls.add(row);
        changed();
        return ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<Map<String, Object>> rows = Rows.select(calls(uri), selection, selectionArgs);
        for (Map<String, Object> row : rows) Rows.put(row, values);
        if (!rows.isEmpty()) changed();
        return rows.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Map<String, Object>> rows = Rows.select(calls(uri), selection, selectionArgs);
        calls.removeAll(rows);
        if (!rows.isEmpty()) changed();
        return rows.size();
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
    }

    /** The calls that calls or calls/# names. */
    private List<Map<String, Object>> calls(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.isEmpty() || !path.get(0).equals("calls") || path.size() > 2) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : calls) {
            if (path.size() == 1 || row.get("_id").toString().equals(path.get(1))) rows.add(row);
        }
        return rows;
    }
}
