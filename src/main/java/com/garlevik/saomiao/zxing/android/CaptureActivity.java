/*
 * Polling runs on the main thread. The Handler, made with the activity, posts the scan Runnable,
 * which pulls a frame from CameraFrames, decodes it and either returns the text or posts itself
 * again. onResume starts the loop and onPause removes it, so it never runs while the screen is
 * hidden.
 */
package com.garlevik.saomiao.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * The QR code scanner: looks at the camera's frames twice a second until one holds a QR code, then
 * answers RESULT_OK with the code's text under {@link #CODED_CONTENT} and closes.
 */
public class CaptureActivity extends Activity {
    public static final String CODED_CONTENT = "codedContent";
    /**
     * Milliseconds between failed attempts.
     */
    private static final long FRAME_DELAY = 500;
    private final Handler handler = new Handler();
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            String text = decode(CameraFrames.next());
            if (text != null) {
                setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, text));
                finish();
            } else {
                handler.postDelayed(this, FRAME_DELAY);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        // The only view is a centred hint label.
        setContentView(hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post, not postDelayed, so the first frame is tried at once.
        handler.post(scan);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(scan);
    }

    /** The text of the QR code in frame, or null when there is no frame or no readable code. */
    static String decode(Bitmap frame) {
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel, allocated on every attempt; a 640x480 frame needs 307,200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns the luminance into black and white by local thresholds before
        // QRCodeReader looks for a code.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(bitmap).getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }
}
