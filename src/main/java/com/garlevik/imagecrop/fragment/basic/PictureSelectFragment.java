package com.garlevik.imagecrop.fragment.basic;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Holds the callback type the picture-choosing screens use for a chosen picture.
 */
public class PictureSelectFragment {
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }
}
