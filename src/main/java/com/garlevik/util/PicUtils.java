/*
 * Turns a picture Uri into a filesystem path string: a file Uri gives its path directly, any other
 * Uri is looked up through the content resolver's MediaStore data column.
 */
package com.garlevik.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picture helpers.
 */
public class PicUtils {
    /**
     * The file path behind a picture Uri: a file: Uri's path, or the data column of a content:
     * Uri; null when it has none.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A null Uri returns null before any lookup is made.
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Any scheme other than file, content included, goes to the resolver; it may return a null
        // cursor, and then the method returns null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A cursor without the data column gives index -1, which becomes null here instead
                // of an exception from getString.
                path = index < 0 ? null : cursor.getString(index);
            }
            // Closed whether or not a row was found, so no cursor stays open.
            cursor.close();
        }
        return path;
    }
}
