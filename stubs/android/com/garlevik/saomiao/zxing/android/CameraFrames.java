/*
 * Stand-in for the camera (a device): the preview frame is the picture whose path the system
 * property camera.frame names, or none while it is unset or unreadable.
 */
package com.garlevik.saomiao.zxing.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraFrames {

    public static Bitmap next() {
        String path = System.getProperty("camera.frame");
        if (path == null) {
            return null;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
