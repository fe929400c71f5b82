/*
 * Runs the merchant login screen. On creation it binds the views, posts the app credentials for an
 * access token, and when that reply arrives it fills in a remembered account and checks for a
 * newer release, offering a download dialog. The login button, after a repeat-tap gate and an
 * empty-field check, posts phone and password. A 200 reply stores the token, store list and status
 * in Preferences, hooks a socket message handler, emits a login event and opens MainActivity.
 * Later socket messages update the stored status and token and are rebroadcast as an intent.
 */
package com.garlevik.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.MyApplication;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.dialog.VersionUpdateDialog;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.entity.VersionBean;
import com.garlevik.util.AppDownloadManager;
import com.garlevik.util.AppUtils;
import com.garlevik.util.Preferences;
import com.garlevik.view.NewAppTitle;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.turnback)
    LinearLayout turnback;
    @BindView(R.id.register)
    LinearLayout register;
    @BindView(R.id.account_lable)
    TextView accountLable;
    @BindView(R.id.user_login)
    EditText userLogin;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.auth_code)
    LinearLayout authCode;
    @BindView(R.id.auth_input)
    EditText authInput;
    @BindView(R.id.vertif)
    TextView vertif;
    @BindView(R.id.vert_code)
    LinearLayout vertCode;
    @BindView(R.id.passwd_login)
    EditText passwdLogin;
    @BindView(R.id.yanjing)
    ImageView yanjing;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.login)
    LinearLayout login;
    @BindView(R.id.remeber_pass)
    CheckBox remeberPass;
    @BindView(R.id.user_protocol_layout)
    LinearLayout userProtocolLayout;
    @BindView(R.id.forget_pw)
    LinearLayout forgetPw;
    @BindView(R.id.register_account)
    TextView registerAccount;
    @BindView(R.id.register1)
    LinearLayout register1;
    @BindView(R.id.login_cannot)
    TextView loginCannot;
    @BindView(R.id.myNewAppTitle)
    NewAppTitle myNewAppTitle;
    /**
     * Assigned only at the end of onCreate, after getToken has started its request; checkVersion,
     * the listeners and the toasts read it when replies arrive.
     */
    private Context context;
    /**
     * Created in initView, which onCreate runs before getToken, so the token callback and the
     * login listener can write through it.
     */
    private Preferences preference;
    /**
     * 1 means the password is masked and 2 means it is shown; the eye-icon click flips between the
     * two.
     */
    private int isShowPass = 1;
    private MyApplication app;
    /**
     * Taken from the application in onCreate; stays null when the application has none, and then a
     * successful login skips all socket steps.
     */
    private Socket mSocket;
    private VersionUpdateDialog updateDialog;
    /**
     * Download address from the latest version reply; the dialog's yes handler reads it at click
     * time.
     */
    private String updateLink;
    private AppDownloadManager appDownloadManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which calls into myNewAppTitle, and before click,
        // which sets listeners on bound views.
        ButterKnife.bind(this);
        app = (MyApplication) getApplicationContext();
        if (app.getSocket() != null) {
            mSocket = app.getSocket();
        }
        initView();
        // Starts the token request; the account prefill and the version check both wait for its
        // reply.
        getToken();
        appDownloadManager = new AppDownloadManager(this);
        context = this;
        click();
    }

    //检查升级
    private void checkVersion() {
        // The version endpoint is called with no parameters, so an empty list is sent.
        List<KeyValue> values = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.INDEX_VERSION, values,
                versionlistener);
    }

    /**
     * Parses the reply as VersionBean and shows the update dialog only when code is 200 and the
     * server version is greater than the local number; a failed request does nothing.
     */
    NetRequestUtil.OnAuthSuccessListener versionlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            VersionBean versionBean = JSON.parseObject(result, VersionBean.class);
            if (versionBean.getCode() == 200) {
                //与本地版本对比
                Log.e("fx", "versionBean==" + versionBean.getVersion());
                String vesionName = "1.2";
                // Compared as floats, e.g. a server version of 1.3 against 1.2 opens the dialog,
                // while 1.2 or 1.1 leaves the screen as it is.
                if (versionBean.getVersion() > Float.parseFloat(vesionName)) {
                    updateLink = versionBean.getLink();
                    updateDialog = new VersionUpdateDialog(context, versionBean.getDesc(), versionBean.getVersion() + "");
                    // Touching outside does not close the dialog, so the user must choose yes or
                    // no.
                    updateDialog.setCanceledOnTouchOutside(false);
                    updateDialog.setYesOnclickListener(new VersionUpdateDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Yes starts the download but leaves the dialog open; only no
                            // dismisses it.
                            appDownloadManager.downloadApk(updateLink, "商消乐商户端", "更新后可获取更好用户体验");
                        }
                    });
                    updateDialog.setNoOnclickListener(new VersionUpdateDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            updateDialog.dismiss();
                        }
                    });
                    updateDialog.show();
                }
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void shouquan() {

    }

    /**
     * Handles the login reply: code 200 stores session data and moves to MainActivity, any other
     * code shows the server's info text as a toast and leaves the form filled in.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200) {
                // storeids and current are saved as raw JSON text; a missing key throws and is
                // only logged, and the rest of the success path still runs.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject resultStr = jsonObject.getJSONObject("result");
                    String arrayStr = resultStr.getString("storeids");
                    String current = resultStr.getString("current");
                    preference.setStringConfig("storeids", arrayStr);
                    preference.setStringConfig("current", current);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The account is saved only when the box is ticked, and nothing here removes an
                // account saved earlier when it is unticked.
                if (remeberPass.isChecked()) {
                    preference.setStringConfig("account", userLogin.getText().toString());
                }
                preference.setStringConfig("currentState", infoBean.getResult().getCurrent().getStatus());
                // This session token overwrites the one getToken stored under the same key.
                preference.setStringConfig("token", infoBean.getToken());
                preference.setStringConfig("message", infoBean.getInfo());
                // Numeric values are turned into strings by appending an empty string before
                // storing.
                preference.setStringConfig("muid", infoBean.getResult().getMuid() + "");
                preference.setStringConfig("status", infoBean.getResult().getStatus() + "");
                try {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("username", "66666");
                    jsonObject2.put("userId", infoBean.getResult().getUid());
                    jsonObject2.put("type", "merchant");
                    // The message handler is attached before connecting, so events sent as soon as
                    // the connection opens reach it.
                    if (mSocket != null) {
                        mSocket.on("message", messageListener);
                        mSocket.emit("login", jsonObject2);
                        mSocket.connect();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // finish drops the login screen, so going back from MainActivity does not return
                // here.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            } else {
                AppUtils.showToast(context, infoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Called for each socket 'message' event with a JSON object as its first argument; it updates
     * stored values and re-sends the fields as a broadcast.
     */
    private Emitter.Listener messageListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            try {
                JSONObject data = (JSONObject) args[0];
                Log.e("fx", "j消息回调");
                // getInt throws when messageType is missing or not a number, which ends the
                // handler in the catch before anything is stored or broadcast.
                int messageType = data.getInt("messageType");
                MessageBean infoBean = JSON.parseObject(data.toString(), MessageBean.class);
                // Messages without an info object are dropped without a broadcast.
                if (infoBean.getInfo() == null) {
                    return;
                }
                // Only type 1 messages change the stored status.
                if (1 == infoBean.getInfo().getType()) {
                    preference.setStringConfig("status", "" + infoBean.getInfo().getStatus());
                }
                // A non-empty token in extend replaces the stored token; a null or empty one keeps
                // the current token.
                if (infoBean.getInfo() != null && infoBean.getInfo().getExtend() != null && infoBean.getInfo().getExtend().getToken() != null && !"".equals(infoBean.getInfo().getExtend().getToken())) {
                    preference.setStringConfig("token", infoBean.getInfo().getExtend().getToken());
                }
                Intent intent = new Intent();
                intent.putExtra("messageType", infoBean.getMessageType());
                intent.putExtra("type", infoBean.getInfo().getType());
                intent.putExtra("status", infoBean.getInfo().getStatus());
                intent.putExtra("content", infoBean.getInfo().getContent());
                // Receivers registered for this action string get the message type, type, status
                // and content as extras.
                intent.setAction("com.garlevik.messgeinfo");
                sendBroadcast(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Sets the screen's listeners; the register, login and forgot-password clicks act only when
     * AppUtils.isFastClick returns true.
     */
    private void click() {
        registerAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                }
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // The request is sent only after both fields pass notNull.
                    if (notNull()) {
                        login();
                    }
                }
            }
        });
        yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the transformation method change together, so the icon always
                // matches whether the text is masked.
                if (isShowPass == 1) {
                    //显示密码，输入框为普通类型
                    isShowPass = 2;
                    Drawable TopDrawableOne = ContextCompat.getDrawable(context, R.drawable.yanjingzhengkai);
                    yanjing.setImageDrawable(TopDrawableOne);
                    passwdLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPass = 1;
                    Drawable TopDrawableOne = ContextCompat.getDrawable(context, R.drawable.yanjing);
                    yanjing.setImageDrawable(TopDrawableOne);
                    passwdLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // The box is read only when a login succeeds, so its change handler has nothing to do.
        remeberPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        forgetPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isFastClick()) {
                    startActivity(new Intent(context, ForgetPassWordActivity.class));
                }
            }
        });
    }

    /**
     * Checks phone, then password, after trimming, and toasts only the first empty one; e.g. a
     * phone of only spaces fails with the phone prompt and the password is not checked.
     */
    private boolean notNull() {
        if (TextUtils.isEmpty(userLogin.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(passwdLogin.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入密码");
            return false;
        } else {
            return true;
        }
    }

    private void initView() {
        // Must run before getToken, whose callback writes through preference.
        preference=new Preferences(getApplicationContext());
        myNewAppTitle.initViewsVisible(false, true, false,false,false);
        myNewAppTitle.setAppTitle("登录");
    }

    //获取token
    private void getToken() {
        // Posts appid and appsecret with xUtils and stores the returned token under 'token', the
        // key a successful login later overwrites.
        RequestParams params = new RequestParams(ServerConfig.DEBUG_URL + ServerConfig.GET_TOKEN);
        params.addBodyParameter("appid", ServerConfig.APP_ID);
        params.addBodyParameter("appsecret",ServerConfig.APP_SECRET);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when the reply has no token, which skips both the account
                    // prefill and the version check.
                    String token = jsonObject.getString("token");
                    preference.setStringConfig("token",token);
                    // The null default tells an account never saved apart from one that was saved.
                    String account=preference.getStringConfig("account",null);
                    if(account!=null){
                        userLogin.setText(account);
                        remeberPass.setChecked(true);
                    }
                    // The version check runs only after a token reply is parsed; errors and
                    // cancellations end the flow silently.
                    checkVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES};
    private void login() {
        List<KeyValue> values = new ArrayList<>();
        // The untrimmed field text is sent, so spaces around a value that passed notNull reach the
        // server as typed.
        values.add(NetRequestUtil.setProirty("phone",userLogin.getText().toString()));
        values.add(NetRequestUtil.setProirty("password", passwdLogin.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ ServerConfig.LOGIN, values,
                listener);
    }

    /**
     * Passes the screen's resume to the download manager so it follows the screen's visibility.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (appDownloadManager != null) {
            appDownloadManager.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (appDownloadManager!=null) {
            appDownloadManager.onPause();
        }
    }
}
