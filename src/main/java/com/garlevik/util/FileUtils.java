/*
 * Builds the app-private "photos" folder inside the app's files directory, and creates it on
 * demand; nothing else here touches the disk.
 */
package com.garlevik.util;

import com.garlevik.base.MyApplication;

import java.io.File;

/**
 * The app's own folder for photos taken with the camera (shared through the FileProvider).
 */
public class FileUtils {
    /** Makes the folder when it is missing. */
    public static void init() {
        // getFileDir only builds the path, so init has to run before anything writes into the
        // folder.
        File dir = getFileDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static File getFileDir() {
        return new File(MyApplication.getContext().getFilesDir(), "photos");
    }
}
