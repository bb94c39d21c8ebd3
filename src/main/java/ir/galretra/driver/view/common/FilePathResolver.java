package ir.galretra.driver.view.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FilePathResolver {

    /**
     * Gives the file system path of a picked file: a file: Uri carries it, a content: Uri (the
     * gallery) is asked for its data column. Returns null when no path can be found.
     */
    public static String resolvePath(Context context, Uri uri) {
        if (uri == null)
            return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column >= 0 && cursor.moveToFirst())
                        return cursor.getString(column);
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
