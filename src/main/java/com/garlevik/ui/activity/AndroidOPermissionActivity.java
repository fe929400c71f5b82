/*
 * On Android 8.0 (API 26) and later, asks for the install-unknown-apps permission and reports the
 * outcome to the static sListener. On older versions it finishes at once. A grant calls
 * permissionSuccess. A denial opens a dialog: its settings button opens the system screen for this
 * package, and its cancel button reports permissionFail. Returning from that screen checks
 * canRequestPackageInstalls. Callers must set sListener before each launch, since onDestroy clears
 * it.
 */
package com.garlevik.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.util.AppDownloadManager;

/**
 * Requests the permission to install packages from unknown sources on Android 8.0 and above.
 */
public class AndroidOPermissionActivity extends BaseActivity {
    //应用安装码
    public final static int INSTALL_PACKAGES_REQUESTCODE = 1;

    /*** 监听开启权限后回调  */
    public static AppDownloadManager.AndroidOInstallPermissionListener sListener;
    /**
     * Assigned in showDialog before the dialog is shown, so both button handlers can dismiss it.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Request code 1 is also used for the settings screen; the two results come back
            // through different callbacks.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},INSTALL_PACKAGES_REQUESTCODE);
            Log.d("兼容Android 8.0开始进入：" , Build.VERSION.SDK_INT+"");
        }else{
            Log.d("" , Build.VERSION.SDK_INT+"");
            Log.d("兼容Android 8.0开始进入：" ,+ Build.VERSION.SDK_INT+"");
            Log.d("" , Build.VERSION.SDK_INT+"");

            // Below API 26, neither listener method is called.
            finish();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            // An empty result array, as on an interrupted request, counts as a denial and shows
            // the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("兼容Android 8.0授权   ：" ,+1+"");
                if (sListener != null) {
                    Log.d("兼容Android 8.0授权毁掉   ：" ,+1+"");
                    sListener.permissionSuccess();
                    finish();
                }
            } else {
                showDialog();
            }
        }

    }
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("为了正常升级示例商户APP，请点击设置按钮授权，允许安装未知来源应用，本功能只限用于示例商户APP版本升级");
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onClick(DialogInterface dialogInterface, int i) {
                // The settings screen's result returns to onActivityResult, which then finishes
                // this activity.
                startInstallPermissionSettingActivity();
                mAlertDialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sListener != null) {
                    sListener.permissionFail();
                }
                mAlertDialog.dismiss();
                // Cancel ends the flow as a failure.
                finish();
            }
        });
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }
    /**
     * 开启安装未知来源权限的界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Log.d("兼容Android 8.0报名   ：" , getPackageName()+"");
        // The package URI points the settings screen at this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("兼容Android 8.0授权开始   ：" ,-1+"");
        // The settings screen returns a cancelled result code even after a grant, so the
        // permission itself is checked; if it is still not allowed, permissionFail is reported.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            Log.d("兼容Android 8.0授权R",-1+"");
            if (sListener != null) {
                sListener.permissionSuccess();
            }
        } else {
            Log.d("兼容Android 8.0授权失败   ：" ,-1+"");
            if(sListener != null) {
                sListener.permissionFail();
            }
        }
        // Finishes on both branches, so each return from settings ends this activity.
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // sListener is static, so clearing it keeps a stale listener, and whatever it references,
        // from outliving this activity or firing for a later one.
        sListener = null;
    }
}
