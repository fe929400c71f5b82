/*
 * Does the whole crop in onCreate, with no user interaction. crop() reads the request extras,
 * decodes the picture through decode(), then trims and scales it. onCreate writes the JPEG and
 * sets the result before finish(), so the caller always gets an answer.
 */
package com.garlevik.imagecrop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.kevin.crop.UCrop;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen UCrop starts: cuts the largest centred part of the picture at the asked aspect
 * ratio, scales it down to the largest result size, writes it as JPEG to the destination (a file
 * Uri) and answers with it, or with the error (result code 96).
 */
public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap crop = crop(request);
            // Closed in finally, so a failed compress still releases the file.
            OutputStream out = new FileOutputStream(output.getPath());
            try {
                crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap crop(Intent request) throws IOException {
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int maxBitmap = request.getIntExtra(UCrop.EXTRA_MAX_BITMAP_SIZE, 0);
        // With a positive limit, a bounds-only pass reads the size, and inSampleSize then doubles
        // while half the reduced long side still reaches the limit. For example, 4000x3000 with
        // limit 1000: 4000/2 and 4000/4 reach 1000, but 4000/8 does not, so the sample is 4 and
        // the picture decodes at 1000x750.
        if (maxBitmap > 0) {
            options.inJustDecodeBounds = true;
            // The bounds pass returns no bitmap; decode opens a fresh stream each time because the
            // first one is used up.
            decode(input, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxBitmap) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap source = decode(input, options);
        if (source == null) {
            throw new IOException("无法读取图片");
        }
        int w = source.getWidth();
        int h = source.getHeight();
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // Keeps the full height when the picture is too wide for the ratio, else the full width.
        // For example, 1000x750 at 1:1 gives 750x750, and at 16:9 gives 1000x563, since 562.5
        // rounds up.
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) {
                w = Math.round(h * ratioX / ratioY);
            } else {
                h = Math.round(w * ratioY / ratioX);
            }
        }
        // Centres the cut: 750x750 out of 1000x750 starts at left 125 and top 0.
        Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        int maxX = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        // Only shrinks, and keeps the ratio by using the smaller scale; Math.max(1, ...) stops a
        // side rounding to zero.
        if (maxX > 0 && maxY > 0 && (w > maxX || h > maxY)) {
            float scale = Math.min((float) maxX / w, (float) maxY / h);
            crop = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return crop;
    }

    private Bitmap decode(Uri input, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(input);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
