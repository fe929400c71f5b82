/*
 * downloadId links the two halves. downloadApk stores it on enqueue, and completeReceiver compares
 * each completion broadcast against it before calling installApk. The receiver is registered only
 * between resume() and onPause(), so a download that finishes while the screen is paused is not
 * acted on.
 */
package com.garlevik.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.garlevik.ui.activity.AndroidOPermissionActivity;

/**
 * Downloads the update APK with the platform's DownloadManager and, once it is complete, opens
 * the installer. On Android 8+ without the install permission, AndroidOPermissionActivity asks
 * for it first. resume()/onPause() follow the screen that owns it.
 */
public class AppDownloadManager {
    private final Activity activity;
    private final DownloadManager downloadManager;
    /**
     * Holds -1 until downloadApk runs. Completions of other downloads carry other ids and are
     * ignored.
     */
    private long downloadId = -1;
    /**
     * Keeps registration and unregistration paired. Repeated resume() calls register once, and
     * onPause() without an earlier resume() does nothing, which avoids the exception
     * unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean listening;

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the latest enqueued id is tracked, so a second downloadApk call replaces it and
            // the earlier download's completion is ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                installApk();
            }
        }
    };

    public AppDownloadManager(Activity activity) {
        this.activity = activity;
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void downloadApk(String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        downloadId = downloadManager.enqueue(request);
    }

    public void resume() {
        if (!listening) {
            activity.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            listening = true;
        }
    }

    public void onPause() {
        if (listening) {
            activity.unregisterReceiver(completeReceiver);
            listening = false;
        }
    }

    private void installApk() {
        // Null when the download did not succeed; then nothing is installed and no message is
        // shown.
        final Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
        if (apk == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            // Stored in a static field, so the listener outlives this call and holds apk and
            // activity for as long as the field keeps it.
            AndroidOPermissionActivity.sListener = new AndroidOInstallPermissionListener() {
                @Override
                public void permissionSuccess() {
                    startInstaller(apk);
                }

                @Override
                public void permissionFail() {
                    AppUtils.showToast(activity, "未获得安装权限，无法更新");
                }
            };
            activity.startActivity(new Intent(activity, AndroidOPermissionActivity.class));
        } else {
            startInstaller(apk);
        }
    }

    private void startInstaller(Uri apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task, and READ_URI_PERMISSION lets it open
        // the content URI returned for the download.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public interface AndroidOInstallPermissionListener {
        void permissionSuccess();

        void permissionFail();
    }
}
