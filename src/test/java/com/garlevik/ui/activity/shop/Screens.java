/*
 * Helpers the shop, shop-detail and shop-money tests share for driving Robolectric screens. They
 * click with the main looper idled, wait for RecyclerView rows and lay them out, and find views by
 * text or by type under a root. They also reach the latest dialog, pass intents through a Parcel,
 * and feed a gallery pick back to an activity. All state lives in Robolectric's shadows (main
 * looper, latest dialog, started activities), so each helper acts on what the step before it left
 * there.
 */
package com.garlevik.ui.activity.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garlevik.Loopers;
import com.garlevik.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the shop tests do again and again on the screens. */
public final class Screens {
    /**
     * No instances; every member is static.
     */
    private Screens() {}

    /** intent as another activity receives it: through a Parcel, so extras are copies. */
    public static Intent copy(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads from the first byte writeToParcel wrote.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy has already been read out, so the parcel goes back to the pool before
        // returning.
        parcel.recycle();
        return copy;
    }

    /** A click once the main looper is idle (ButterKnife takes one click per idle looper). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A click on a view that AppUtils.isFastClick guards too (one click per half second). */
    public static void gatedClick(View view) throws InterruptedException {
        // 520 ms is 20 ms past the half-second gate, so the click lands just after the gate
        // reopens.
        Thread.sleep(520);
        click(view);
    }

    /** Waits until recycler holds count rows. */
    public static void rows(RecyclerView recycler, int count) {
        // Counts adapter items, not attached child views, so rows not yet laid out count too;
        // waits up to 10 000 ms.
        Loopers.idleMainUntil(() -> recycler.getAdapter().getItemCount() == count, 10_000);
    }

    public static View row(RecyclerView recycler, int position) {
        // Measures at an exact width and at most 20000 px of height so the recycler binds holders
        // for every row that fits. findViewHolderForAdapterPosition gives null for an unbound
        // position, so position must fall inside that height.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first descendant of root (a view) that shows text. */
    public static View withText(View root, String text) {
        // Depth-first, parent before children, so the first match in child order wins; the whole
        // text must equal text, and the result is null when no view matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<NumberPicker> wheels(View root) {
        List<NumberPicker> wheels = new ArrayList<>();
        // NumberPicker is itself a ViewGroup, so it is matched before the ViewGroup branch and its
        // inner views are not searched; the list keeps tree order, so index 0 is the first wheel.
        if (root instanceof NumberPicker) {
            wheels.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                wheels.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return wheels;
    }

    public static View dialogView() {
        // Root view of the most recently shown dialog; getLatestDialog is null if none was shown,
        // so a dialog must be open first.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Picks a photo from the gallery in the chooser that tapping photoSlot opened, and waits until
     * its upload has been answered.
     */
    public static void pickPhoto(Activity activity, View photoSlot, String name) throws IOException {
        // The tap opens a chooser dialog, whose gallery button starts the pick activity read on
        // the next line.
        click(photoSlot);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.chooseGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes four fixed bytes so the picked file exists and is not empty.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Answers the pick with the file's Uri as if the gallery returned it, which starts the
        // upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload shows a ProgressDialog; once the latest dialog is that one and has closed,
        // the reply has come.
        Loopers.idleMainUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing(), 10_000);
    }
}
