/*
 * Runs the login screen. It may forward a url extra to WEBActivity and fetches ad data into the
 * garlevikGuang preferences. On every resume it requests a token, restores a remembered account
 * and then checks the server version, which may offer an APK download. Pressing login posts the
 * phone and password; a 200 reply stores session values in the Preferences helper, sends
 * broadcasts and opens MainActivity. The two stores are separate: garlevikGuang holds only ad
 * data, while Preferences holds token, account and user values.
 */
package com.garlevik.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.garlevik.entity.GuanggaoBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.entity.VersionBean;
import com.garlevik.ui.activity.MainActivity;
import com.garlevik.ui.activity.WEBActivity;
import com.garlevik.util.AppDownloadMP4Manager;
import com.garlevik.util.AppDownloadManager;
import com.garlevik.util.AppUtils;
import com.garlevik.util.DownLodeUtils;
import com.garlevik.util.Preferences;
import com.garlevik.view.NewAppTitle;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginActivity extends BaseActivity {

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };

    @BindView(R.id.register)
    LinearLayout register;
    @BindView(R.id.register1)
    LinearLayout register1;
    @BindView(R.id.turnback)
    LinearLayout turnback;
    @BindView(R.id.myNewAppTitle)
    NewAppTitle myNewAppTitle;
    @BindView(R.id.user_login)
    EditText userLogin;
    @BindView(R.id.account_lable)
    TextView accountLable;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.passwd_login)
    EditText passwdLogin;
    @BindView(R.id.yanjing)
    ImageView yanjing;
    @BindView(R.id.remeber_pass)
    CheckBox remeberPass;
    @BindView(R.id.login_cannot)
    TextView loginCannot;
    @BindView(R.id.login)
    LinearLayout login;
    @BindView(R.id.vertif)
    TextView vertif;
    @BindView(R.id.auth_input)
    EditText authInput;
    @BindView(R.id.vert_code)
    LinearLayout vertCode;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.auth_code)
    LinearLayout authCode;
    @BindView(R.id.user_protocol_layout)
    LinearLayout userProtocolLayout;
    @BindView(R.id.register_account)
    TextView registerAccount;
    @BindView(R.id.forget_pw)
    LinearLayout forgetPw;

    private Preferences preference;
    private Context context;
    /**
     * Holds 1 while the password is masked and 2 while it is shown; the eye icon handler flips it
     * and picks the matching drawable and transformation.
     */
    private int isShowPass = 1;//记录密码图标的图片，为了更新

    private MyApplication app;
    private Socket mSocket;
    private AppDownloadManager appDownloadManager;

    private String updateLink;
    private VersionUpdateDialog updateDialog;
    private SharedPreferences preferences;
    private AppDownloadMP4Manager appDownloadMP4Manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // A url extra opens WEBActivity on top, but setup below still runs, so the login screen is
        // in place when the user comes back.
        if(getIntent().getStringExtra("url")!=null){
            Intent intent = new Intent(this,WEBActivity.class);
            intent.putExtra("url", getIntent().getStringExtra("url"));;
            startActivity(intent);
        }

        // Private store for ad data only; guanggao writes it and isPrefersent wipes it.
        preferences = getSharedPreferences("garlevikGuang", Context.MODE_PRIVATE);

        app = (MyApplication) this.getApplicationContext();
        // mSocket stays null when the application has no socket.
        if (app.getSocket() != null) {
            mSocket = app.getSocket();
        }

        initView();
        guanggao();
        appDownloadManager = new AppDownloadManager(LoginActivity.this);

        // Set after guanggao has started its request but before click() attaches handlers; the ad
        // callback uses LoginActivity.this, and every use of context happens in callbacks that run
        // later.
        context = this;

        click();
    }
    /**
     * 广告展示图片的
     */
    private  void  guanggao(){
        RequestParams params3 = new RequestParams(ServerConfig.DEBUG_URL + ServerConfig.GUANGGAO);
        // Asks for the ad with a fixed adpid value; the reply is handled in the callback.
        params3.addBodyParameter("adpid","3");
        x.http().post(params3, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    GuanggaoBean guanggaoBean = JSON.parseObject(result, GuanggaoBean.class);
                    // Three outcomes reach isPrefersent and wipe the stored ad: a code other than
                    // 200, a null returninfo, or a first list entry with a null or empty src.
                    // Anything thrown along the way lands in the catch and leaves the store as it
                    // was.
                    if (200 == guanggaoBean.getCode()) {
                        if(guanggaoBean.getReturninfo()!=null){
                            GuanggaoBean.Guanggao gg = guanggaoBean.getReturninfo();
                            if(gg.getList()!=null&&gg.getList().get(0)!=null&&gg.getList().get(0).getSrc()!=null&&!"".equals(gg.getList().get(0).getSrc())){
                                // Only the first list entry is used; its src and the ad type go to
                                // DownLodeUtils.downmap, and the same type is saved under gType.
                                DownLodeUtils downLodeUtils = new DownLodeUtils(LoginActivity.this,gg.getList().get(0).getSrc(),gg.getType());
                                downLodeUtils.downmap();
                                Editor edit = preferences.edit();
                                edit.putInt("gType",gg.getType());//视频或图片类型
                                // gTypeGo takes the isopen flag, and gUrl is always written on a
                                // successful load, as an empty string when the entry has no link.
                                edit.putInt("gTypeGo",gg.getIsopen());
                                if(gg.getList().get(0).getLink()!=null){
                                    edit.putString("gUrl",gg.getList().get(0).getLink()+"");//图片链接url
                                }else{
                                    edit.putString("gUrl","");//图片链接url
                                }
                                // commit() writes synchronously, so the values are stored before
                                // this callback returns.
                                edit.commit();
                            }else{
                                isPrefersent();
                            }
                        }else{
                            isPrefersent();
                        }
                    }else{
                        isPrefersent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Errors, cancellation and finish are ignored, so a failed request keeps whatever ad
            // data was stored before.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void isPrefersent(){
        if(preferences!=null){
            Editor edit = preferences.edit();
            // clear() removes every key in garlevikGuang, not just the three ad keys written
            // above.
            edit.clear();
            edit.commit();
        }
    }
    private void shouquan() {
    }

    /**
     * Sends an empty parameter list; it is called only from getToken's callback, after a token has
     * been saved.
     */
    private void checkVersion(){
        List<KeyValue> params = new ArrayList<>();
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ServerConfig.INDEX_VERSION, params, versionlistener);
    }

    NetRequestUtil.OnAuthSuccessListener versionlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            VersionBean versionBean = JSON.parseObject(result, VersionBean.class);
            if (versionBean.getCode() == 200) {
                Log.e("fx","versionBean=="+versionBean.getVersion());
                // The dialog opens only when the server version is strictly greater than the
                // parsed constant; an equal or lower version, a non-200 code or a network failure
                // does nothing.
                if(versionBean.getVersion()>Float.parseFloat("1.9")){
                    updateLink = versionBean.getLink();
                    updateDialog = new VersionUpdateDialog(LoginActivity.this, versionBean.getDesc(),versionBean.getVersion()+"");
                    // Touching outside cannot close the dialog; its no button dismisses it.
                    updateDialog.setCanceledOnTouchOutside(false);
                    updateDialog.setYesOnclickListener(new VersionUpdateDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Starts the APK download through appDownloadManager with updateLink,
                            // which is saved before the dialog is built.
                            appDownloadManager.downloadApk(updateLink,"商消乐商户端","更新后可获取更好用户体验");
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


    private void click() {
        registerAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    startActivity(intent);
                }
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // login() runs only when AppUtils.isFastClick() allows the tap and notNull()
                // accepts both fields.
                if (AppUtils.isFastClick()) {
                    if (notNull()) {
                        login();
                    }
                }
            }
        });
        yanjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes only how the password is drawn, not the text itself, and swaps the icon
                // to match.
                if (isShowPass == 1) {
                    isShowPass = 2;
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.yanjingzhengkai);
                    yanjing.setImageDrawable(drawable);
                    passwdLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPass = 1;
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.yanjing);
                    yanjing.setImageDrawable(drawable);
                    passwdLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        remeberPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        forgetPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()){
                    startActivity(new Intent(context, ForgetPassWordActivity.class));
                }
            }
        });
    }

    private boolean notNull() {
        // The phone is checked before the password, so with both empty only the phone toast
        // appears; both checks trim, but login() sends the untrimmed text.
        if (TextUtils.isEmpty(userLogin.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(passwdLogin.getText().toString().trim())) {
            AppUtils.showToast(context, "请输入密码");
            return false;
        }

        return true;
    }

    private void initView() {
        // preference must exist before onResume's getToken and the login listener write to it;
        // initView runs in onCreate, which comes before both.
        preference = new Preferences(getApplicationContext());
        myNewAppTitle.initViewsVisible(false, true, false, false, false);
        myNewAppTitle.setAppTitle("登录");
    }

    private void getToken() {
        RequestParams params = new RequestParams(ServerConfig.DEBUG_URL + ServerConfig.GET_TOKEN);
        params.addBodyParameter("appid", ServerConfig.APP_ID);
        params.addBodyParameter("appsecret", ServerConfig.APP_SECRET);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // getString throws if the reply has no token field; the catch then skips the
                    // account restore and checkVersion for that resume.
                    JSONObject jsonObject = new JSONObject(result);
                    String token = jsonObject.getString("token");
                    preference.setStringConfig("token", token);
                    // A remembered account fills the phone field and re-ticks the box; it is
                    // written only when a login succeeds with the box checked.
                    String account = preference.getStringConfig("account", null);
                    if (account != null) {
                        userLogin.setText(account);
                        remeberPass.setChecked(true);
                    }
                    checkVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toastShow("网络请求失败或网络未设置");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void login() {
        List<KeyValue> params = new ArrayList<>();
        // Fields are wrapped by NetRequestUtil.setProirty rather than built as plain KeyValue
        // pairs like the version request.
        params.add(NetRequestUtil.setProirty("phone", userLogin.getText().toString()));
        params.add(NetRequestUtil.setProirty("password", passwdLogin.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ServerConfig.LOGIN, params, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            // Any code other than 200 shows the server's info text and stays on this screen; a
            // success stores token, status and message before comparing user ids.
            if (userInfoBean.getCode() == 200) {
                if (remeberPass.isChecked()) {
                    preference.setStringConfig("account", userLogin.getText().toString());
                }

                preference.setStringConfig("token", userInfoBean.getToken());
                preference.setStringConfig("status", userInfoBean.getResult().getStatus()+"");
                preference.setStringConfig("message", userInfoBean.getInfo());
                // The login broadcast is sent only when the returned uid differs from the stored
                // userId. A stored 12 with uid 12 matches and sends nothing, while a first login
                // compares against the default empty string and always broadcasts. Both branches
                // then store the same userId and trimmed username.
                if(!(userInfoBean.getResult().getUid()+"").equals(preference.getStringConfig("userId", ""))){
                    preference.setStringConfig("userId", userInfoBean.getResult().getUid()+"");
                    preference.setStringConfig("username", userLogin.getText().toString().trim()+"");//系统登录用户名
                    Intent intent = new Intent();
                    intent.setAction("com.garlevik.messgeinfo.login ");
                    sendBroadcast(intent);
                }else {
                    preference.setStringConfig("userId", userInfoBean.getResult().getUid()+"");
                    preference.setStringConfig("username", userLogin.getText().toString().trim()+"");//系统登录用户名
                }
                // This second broadcast goes out on every successful login, whichever branch ran.
                Intent intent = new Intent();
                intent.setAction("com.garlevik.messgeinfo.baobiao ");
                sendBroadcast(intent);

                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish() removes the login screen, so pressing back in MainActivity does not
                // return here.
                LoginActivity.this.finish();
            } else {
                AppUtils.showToast(context,userInfoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are passed to appDownloadManager so its state follows this screen's
        // lifecycle.
        if (appDownloadManager != null) {
            appDownloadManager.resume();
        }
        // Runs on every resume, not only the first, so each return to this screen fetches a new
        // token and may show the update dialog again.
        getToken();


    }

    @Override
    public void onPause() {
        super.onPause();
        if (appDownloadManager != null) {
            appDownloadManager.onPause();
        }
    }
}
