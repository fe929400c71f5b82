package com.garlevik.saomiao.zxing.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the camera (a device): the preview frame is the picture whose path the system
 * property {@code camera.frame} names, or none while it is unset or unreadable.
 */
public class CameraFrames {

    public static Bitmap next() {
        String path = System.getProperty("camera.frame");
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
