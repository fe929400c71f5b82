/*
 * Declares no superclass, so it is not an Android fragment; it only carries the nested listener
 * interface that the photo screens implement.
 */
package com.garlevik.imagecrop.fragment.basic;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Home of the picture-chosen callback the photo screens use.
 */
public class PictureSelectFragment {
    /** A picture was taken or picked: its Uri, and the decoded bitmap (null when not decoded). */
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }
}
