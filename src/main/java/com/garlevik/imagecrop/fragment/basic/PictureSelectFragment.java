package com.garlevik.imagecrop.fragment.basic;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Holds the callback through which the picture screens hand on a picked or taken picture.
 */
public class PictureSelectFragment {

    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }
}
