/*
 * Gives every plain screen a toastShow shortcut that forwards the message and this activity to
 * AppUtils.showToast.
 */
package com.garlevik.base;

import android.support.v7.app.AppCompatActivity;

import com.garlevik.util.AppUtils;

/**
 * Base of the app's plain (non-MVP) screens.
 */
public class BaseActivity extends AppCompatActivity {

    public void toastShow(String msg) {
        AppUtils.showToast(this, msg);
    }
}
