/*
 * Wraps xUtils POST calls so that each request carries the login token stored in Preferences and
 * reports back through one two-method listener. httpRequest builds a URL-encoded body from the
 * caller's key-value list, while imgUpdateRequest takes ready RequestParams and adds the token as
 * a body parameter. Replies reach the listener as raw strings, and a network error becomes
 * onFailure. LatestReply can sit between a caller and its listener so that, when requests overlap,
 * only the newest one's outcome is passed on.
 */
package com.garlevik.base;

import android.content.Context;
import android.util.Log;

import com.garlevik.util.AppUtils;
import com.garlevik.util.Preferences;

import java.io.IOException;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.UrlEncodedParamsBody;
import org.xutils.x;

/**
 * http post请求封装
 */

public class NetRequestUtil {
    /**
     * Receives the outcome of one request: the raw response text on success, or a bare failure
     * signal with no detail.
     */
    public interface OnAuthSuccessListener {
        void onSuccess(String result);
        void onFailure();
    }

    /** Hands on only the reply to the latest request it wrapped; earlier replies are dropped. */
    public static class LatestReply {
        /**
         * Counts wrapped requests; only wrap changes it, so it always holds the id of the newest
         * wrapped request.
         */
        private int requestSeq = 0;

        public OnAuthSuccessListener wrap(final OnAuthSuccessListener listener) {
            // Example: wrapping request A gives id 1, then request B gives id 2; if A's reply
            // arrives after that, 1 no longer equals requestSeq and it is dropped, while B's reply
            // with id 2 is passed on.
            final int requestId = ++requestSeq;
            return new OnAuthSuccessListener() {
                @Override
                public void onSuccess(String result) {
                    if (requestId == requestSeq) {
                        listener.onSuccess(result);
                    }
                }

                @Override
                public void onFailure() {
                    if (requestId == requestSeq) {
                        listener.onFailure();
                    }
                }
            };
        }
    }

    /**
     * The token is read under the key "token" with an empty-string default and appended to the
     * caller's own list, so that list grows by one entry on every call.
     */
    public static void httpRequest(Context context, String url, List<KeyValue> keyValues, final OnAuthSuccessListener listener) {
        final Preferences preferences = new Preferences(context);
        final RequestParams params = new RequestParams(url);
        KeyValue keyValue = new KeyValue("token",preferences.getStringConfig("token",""));
        // Logged before the token is added, so the log shows only the caller's fields.
        Log.e("fx", "params  ====  "+keyValues.toString());
        keyValues.add(keyValue);
        try {
            // An IOException while encoding is only printed; the post below is still sent.
            params.setRequestBody(new UrlEncodedParamsBody(keyValues,"utf-8"));

        } catch (IOException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(1000 * 10);// 设置超时时长10秒
        // Success passes the body text through unchanged, any error maps to onFailure, and a
        // cancellation shows a toast instead of reaching the listener.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onFailure();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                AppUtils.showToast(context, cex.getMessage()+"123456");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public static void imgUpdateRequest(Context context, String url, RequestParams params, final OnAuthSuccessListener listener) {
        final Preferences preferences = new Preferences(context);
        // The url replaces whatever URI the params already had, and the token goes in as a body
        // parameter rather than through a key-value list.
        params.setUri(url);
        KeyValue keyValue = new KeyValue("token",preferences.getStringConfig("token",""));
        params.addBodyParameter("token",preferences.getStringConfig("token",""));
        Log.e("fx", "upload==" + url);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("fx", "报错==" + ex.toString());
                listener.onFailure();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static KeyValue setProirty(String key, String value){
        KeyValue keyValue = new KeyValue(key, value);
        return keyValue;
    }
}
