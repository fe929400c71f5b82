/*
 * Hosts the app's main screen: a three-page pager of fragments switched by the bottom RadioGroup,
 * plus a socket login and a token check that keep server status in Preferences. onCreate opens
 * WEBActivity when the activity is launched with a url extra, registers a broadcast receiver,
 * builds the pager and calls getSock(). Each socket "message" event and each onResume triggers
 * checkToken(). checkToken()'s reply is stored under "status" and "message" and announced by
 * broadcast. onDestroy unregisters the receiver, then detaches and disconnects the socket.
 */
package com.garlevik.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.MyApplication;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.ui.activity.login.LoginActivity;
import com.garlevik.ui.fragment.BaoBiaoFragment;
import com.garlevik.ui.fragment.MainFragment;
import com.garlevik.ui.fragment.MyFragment;
import com.garlevik.util.AppDownloadManager;
import com.garlevik.util.Preferences;
import com.garlevik.widget.NoItemViewPager;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoItemViewPager viewpager;
    @BindView(R.id.btn_homePage)
    RadioButton btnHomePage;
    @BindView(R.id.btn_my)
    RadioButton btnMy;
    @BindView(R.id.radios_main_pages_tabs)
    RadioGroup radiosMainPagesTabs;
    @BindView(R.id.dibu)
    LinearLayout dibu;
    @BindView(R.id.btn_baoBiao)
    RadioButton btnBaoBiao;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private AppDownloadManager appDownloadManager;
    /**
     * Socket
     */
    private Socket mSocket;
    private MyApplication app;
    Preferences preference;
    /**
     * Only the login action leads to getSock(). A broadcast with the other registered action falls
     * to the default branch and does nothing here.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.garlevik.messgeinfo.login ":
                    getSock();
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        appDownloadManager = new AppDownloadManager(this);
        app= (MyApplication) getApplicationContext();
        preference = new Preferences(getApplicationContext());
        // Starts WEBActivity on top with the url extra forwarded. This activity still finishes its
        // own setup below.
        if (getIntent().getStringExtra("url") != null) {
            Intent intent = new Intent(this, WEBActivity.class);
            intent.putExtra("url", getIntent().getStringExtra("url"));
            startActivity(intent);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garlevik.messgeinfo");
        filter.addAction("com.garlevik.messgeinfo.login ");
        // Registered here and unregistered in onDestroy; the two calls must stay paired or
        // unregisterReceiver throws.
        registerReceiver(mBroadcastReceiver, filter);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mSectionsPagerAdapter);
        // A limit of getCount() - 1, here 3 - 1 = 2, keeps all three fragments alive, so switching
        // tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(mSectionsPagerAdapter.getCount() - 1);
        viewpager.setNoScroll(true);
        radiosMainPagesTabs.setOnCheckedChangeListener(mOnTabButtonCheckedListener);
        // Checking the home button fires mOnTabButtonCheckedListener, which selects page 0 and
        // sets the initial tab colours.
        radiosMainPagesTabs.check(R.id.btn_homePage);
        getSock();
    }
    /**
     * Does nothing when the application has no socket. Otherwise it builds a login payload from
     * the stored username and userId, using an empty string when either is absent, with type
     * merchant. It then re-registers messageListener, emits login and connects.
     */
    private void getSock() {
        if (app.getSocket() != null) {
            mSocket=app.getSocket();
            try {
                JSONObject obj = new JSONObject();
                obj.put("username", preference.getStringConfig("username",""));
                obj.put("userId", preference.getStringConfig("userId",""));
                obj.put("type", "merchant");

                if (mSocket != null) {
                    // Removing before adding keeps a single copy of the listener when getSock()
                    // runs again after a login broadcast.
                    mSocket.off("message", messageListener);
                    mSocket.on("message", messageListener);
                    // login is emitted before connect(). The Socket.IO client buffers emits made
                    // while disconnected and sends them once the connection opens.
                    mSocket.emit("login", obj);
                    mSocket.connect();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        }

    @Override
    protected void onResume() {
        super.onResume();
        if (appDownloadManager != null) {
            appDownloadManager.resume();
        }
        // Runs on every resume, so coming back to this screen refreshes the stored status each
        // time.
        checkToken();
    }
    /**
     * Posts an empty parameter list to the check-token URL built from ServerConfig. The reply is
     * handled by getDatalistener.
     */
    private void checkToken() {
        String httpurl = ServerConfig.DEBUG_URL + ServerConfig.CHECK_TOKEN;
        ArrayList pairList = new ArrayList<>();
        NetRequestUtil.httpRequest(this, httpurl, pairList, getDatalistener);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (appDownloadManager != null) {
            appDownloadManager.onPause();
        }
    }
    @Override
    protected void onDestroy() {
        // Disconnects and unregisters. The socket itself is obtained from the application.
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        if (mSocket != null) {
            // Detaching messageListener stops the shared application socket from calling back into
            // this destroyed activity.
            mSocket.off("message", messageListener);
            mSocket.disconnect();
        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates a new fragment for each position: 0 gives MainFragment, 1 gives BaoBiaoFragment
         * and 2 gives MyFragment. Any other position yields null, but getCount() of 3 keeps such
         * positions from being requested.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new MainFragment();
                    break;
                case 1:
                    fragment = new BaoBiaoFragment();
                    break;
                case 2:
                    fragment = new MyFragment();
                    break;

                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
    /**
     * Parses the first argument into a MessageBean and copies its info status and content into
     * Preferences when info is present. It then broadcasts the status on the messgeinfo action and
     * re-checks the token.
     */
    private Emitter.Listener messageListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                // Any exception in this block, for example args[0] not being a JSONObject, is
                // caught below and only printed.
                JSONObject obj = (JSONObject) args[0];
                MessageBean message = JSON.parseObject(obj.toString(), MessageBean.class);
                if (message.getInfo() != null) {
                    // Concatenating with "" stores the values as text, so a null content is saved
                    // as the string "null".
                    preference.setStringConfig("status",message.getInfo().getStatus() + "");
                    preference.setStringConfig("message",message.getInfo().getContent() + "");
                }
                Log.e("fx", "j消息回调==" + obj.toString());
                Intent intent = new Intent();
                intent.putExtra("status",message.getInfo().getStatus() + "");
                intent.setAction("com.garlevik.messgeinfo");
                sendBroadcast(intent);
                checkToken();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Code 200 with returninfo present stores authstatue and authmessage and broadcasts the
     * messgeinfo.type action. Code 103 opens LoginActivity without finishing this activity. Any
     * other code shows the reply's info text in a toast.
     */
    NetRequestUtil.OnAuthSuccessListener getDatalistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(final String json) {
            Log.e("fx","检查token以及审核状态"+json);
            CheckTokenBean checkTokenBean = JSON.parseObject(json, CheckTokenBean.class);
            if (checkTokenBean.getCode() == 200) {
                if (checkTokenBean.getReturninfo() != null) {
                    preference.setStringConfig("status",checkTokenBean.getReturninfo().getAuthstatue() + "");

                    preference.setStringConfig("message",checkTokenBean.getReturninfo().getAuthmessage());
                    Intent intent = new Intent();
                    intent.setAction("com.garlevik.messgeinfo.type");
                    sendBroadcast(intent);
                }
            } else if (checkTokenBean.getCode() == 103) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(MainActivity.this,checkTokenBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        }

        // A failed request leaves the stored status and message as they were.
        @Override
        public void onFailure() {

        }
    };
    /**
     * Maps each tab button to a pager page: home to 0, baoBiao to 1 and my to 2. It colours the
     * chosen button blue_ff and the other two text_black_3.
     */
    private RadioGroup.OnCheckedChangeListener mOnTabButtonCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.btn_homePage:
                    viewpager.setCurrentItem(0);
                    btnHomePage.setTextColor(getResources().getColor(R.color.blue_ff));
                    btnBaoBiao.setTextColor(getResources().getColor(R.color.text_black_3));
                    btnMy.setTextColor(getResources().getColor(R.color.text_black_3));
                    break;
                case R.id.btn_baoBiao:
                    viewpager.setCurrentItem(1);
                    btnHomePage.setTextColor(getResources().getColor(R.color.text_black_3));
                    btnBaoBiao.setTextColor(getResources().getColor(R.color.blue_ff));
                    btnMy.setTextColor(getResources().getColor(R.color.text_black_3));
                    break;
                case R.id.btn_my:
                    viewpager.setCurrentItem(2);
                    btnHomePage.setTextColor(getResources().getColor(R.color.text_black_3));
                    btnBaoBiao.setTextColor(getResources().getColor(R.color.text_black_3));
                    btnMy.setTextColor(getResources().getColor(R.color.blue_ff));
                    break;
            }
        }
    };



}
