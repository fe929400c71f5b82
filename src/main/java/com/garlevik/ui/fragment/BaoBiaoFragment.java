/*
 * Shows a report page in a WebView, loaded from ServerConfig.QRCODE_URL plus "/tj.html" with the
 * stored login token as a query parameter. Each onResume reads the token from Preferences and
 * calls init, which reapplies the WebView settings and reloads the page. A broadcast receiver is
 * registered in initView and unregistered in onDestroyView. When its action arrives it runs the
 * same onResume path. The inner WebViewClient keeps http(s) links inside this WebView, cancels
 * loads on certificate errors and hides the progress indicator when a page finishes.
 */
package com.garlevik.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.mvp.base.BaseFragment;
import com.garlevik.util.Preferences;

public class BaoBiaoFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;
    Unbinder unbinder;
    /**
     * Empty until onResume reads the "token" preference; a missing preference also yields "",
     * giving a URL that ends in "token=".
     */
    private String token = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so a token saved elsewhere is used on the next load.
        token = new Preferences(getActivity()).getStringConfig("token", "");
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garlevik.messgeinfo.baobiao ");
        // Paired with unregisterReceiver in onDestroyView; Android throws if a receiver is
        // unregistered without a matching registration.
        getActivity().registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
        unbinder.unbind();
    }

    /**
     * Called on every resume, so the page is fully reloaded each time. showProgress runs before
     * loadUrl so that hideProgress in onPageFinished can close it.
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void init() {
        WebSettings webSettings = webView.getSettings();
        //设置Webview的基本属性
        //1.设置页面自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //2.禁止网页自行缩放，不管是双击手势还是两个手指捏合手势
        webSettings.setBuiltInZoomControls(false);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //文字缩放比例固定为100%
        webSettings.setTextZoom(100);

        //缓存相关
        webSettings.setDatabaseEnabled(true);

        //自适应屏幕(两个方法同时设置)
        webSettings.setUseWideViewPort(true);
        //支持DOM存储API
        webSettings.setDomStorageEnabled(true);
        //应用缓存机制
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //加载javascript支持
        webSettings.setJavaScriptEnabled(true);
        //支持js可直接打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //去处滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //加载相关的辅助支持
        webView.setWebViewClient(new webViewClient());
        showProgress();
        // Example: with token "abc" the request is QRCODE_URL + "/tj.html?token=abc"; the token is
        // appended as it is, without URL encoding.
        webView.loadUrl(ServerConfig.QRCODE_URL + "/tj.html?token=" + token);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Passing true also removes disk-cached files, not only the in-memory cache.
            webView.clearCache(true);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_baobiao;
    }


    class webViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Aborts the load instead of proceeding past the certificate problem.
            sslErrorHandler.cancel();//证书无效时停止加载
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @SuppressLint("MissingPermission")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("jlj", "浏览器内部跳转：" + url);
            // Any URL starting with "http" matches, and that includes "https". Such links load in
            // this same WebView, and true tells WebView the navigation is handled. Other schemes,
            // such as "tel:", return false and WebView handles them itself.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            }
            return false;//返回false
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 页面加载完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the indicator opened in init; this also runs for pages reached through the
            // link handling above.
            hideProgress();
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the exact action string registered in initView, including its trailing space,
            // reaches the reload; a null action would make this String switch throw.
            switch (action) {
                case "com.garlevik.messgeinfo.baobiao ":
                    // Calling onResume directly rereads the token and reloads the page without a
                    // real lifecycle change.
                    onResume();
                    break;
            }
        }
    };
}
