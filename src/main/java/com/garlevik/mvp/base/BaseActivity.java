package com.garlevik.mvp.base;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import com.garlevik.R;
import com.garlevik.util.AppUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Base of the MVP-era screens: toasts, a progress dialog, the photo-source chooser and the
 * start/end date picker.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public void toastShow(String msg) {
        AppUtils.showToast(this, msg);
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Lets the user pick camera (R.id.choosePhoto) or gallery (R.id.chooseGallery); the dialog
     * closes and the click goes on to listener. type is the caller's image slot.
     */
    public void showChoosePhoto(Activity activity, int type, View.OnClickListener listener) {
        showChooser(activity, R.layout.dialog_choose_photo, R.id.choosePhoto, R.id.chooseGallery, listener);
    }

    /** A dialog of two choices: a click on either closes it and goes on to listener. */
    static void showChooser(Activity activity, int layout, int first, int second, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(layout);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        };
        dialog.findViewById(first).setOnClickListener(click);
        dialog.findViewById(second).setOnClickListener(click);
        dialog.show();
    }

    /**
     * Asks for a start date, then an end date, and hands both on as yyyy-MM-dd.
     */
    public void showTime(final Activity activity, final InputStrCallBack callBack) {
        final Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                final String start = format(year, month, day);
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        callBack.backStr(start, format(year, month, day));
                    }
                }, year, month, day).show();
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String format(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    /** Shows the keyboard for view when hasFocus, hides it otherwise. */
    public void onFocusChange(boolean hasFocus, View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (hasFocus) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public interface InputStrCallBack {
        void backStr(String start, String end);
    }
}
