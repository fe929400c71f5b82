package com.garlevik.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a JSON file of the app's assets as text.
 */
public class GetJsonDataUtil {
    /**
     * Returns the asset's whole text, or an empty string when it cannot be opened or read, so
     * callers never see the IOException.
     */
    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 4096
            // bytes is appended in order.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoding happens once over all the bytes, so a multi-byte UTF-8 character split
            // across two chunks still comes out whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
