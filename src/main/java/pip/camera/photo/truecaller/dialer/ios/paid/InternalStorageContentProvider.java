/*
 * Serves a single private file, temp_photo.jpg in the app's files directory, through openFile so
 * another app can write a captured photo into it by content uri. The uri path is ignored, every
 * uri is reported as JPEG, and the row operations return empty results.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the camera app write its capture into the app's private temp_photo.jpg when no external
 * storage is mounted. Every uri of this provider stands for that one file.
 */
public class InternalStorageContentProvider extends ContentProvider {
    /**
     * Callers pass this uri to the capturing app; openFile resolves any uri under it to the same
     * file.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://pip.camera.photo.truecaller.dialer.ios.paid.internalstorage/");
    static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file is rebuilt from getFilesDir on each call, so every open points at the same
        // path.
        File file = new File(getContext().getFilesDir(), TEMP_PHOTO_FILE_NAME);
        // The file is opened read-write and created if absent, whatever mode string the caller
        // asked for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
