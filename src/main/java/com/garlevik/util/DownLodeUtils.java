/*
 * The constructor fixes url and type. downmap starts an asynchronous xUtils GET that writes
 * straight to adFile for that type. The result is only logged, so callers learn of success by
 * checking that file later through adFile.
 */
package com.garlevik.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Downloads the start ad named by Login/ad into the app's files: a picture (type 1) to ad.png,
 * a video (type 2) to ad.mp4.
 */
public class DownLodeUtils {
    /**
     * Any type other than 2 is saved as ad.png.
     */
    public static final int TYPE_VIDEO = 2;

    private final Context context;
    private final String url;
    private final int type;

    public DownLodeUtils(Context context, String url, int type) {
        // The application context is kept, so a pending download holds no activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.type = type;
    }

    /** The file the ad of this type is saved in. */
    public static File adFile(Context context, int type) {
        return new File(context.getFilesDir(), type == TYPE_VIDEO ? "ad.mp4" : "ad.png");
    }

    public void downmap() {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(adFile(context, type).getAbsolutePath());
        // With auto-rename off the fixed name is kept, so a new ad replaces the earlier file
        // rather than sitting beside it.
        params.setAutoRename(false);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Log.d("ad", "saved " + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("ad", "download failed: " + ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
