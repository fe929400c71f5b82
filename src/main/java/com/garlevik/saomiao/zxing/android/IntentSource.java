package com.garlevik.saomiao.zxing.android;

/**
 * Encapsulates the source of an {@link android.content.Intent}.
 */
public enum IntentSource {
    /**
     * Each constant names one possible origin of an Intent.
     */
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE,
}
