/*
 * Runs the form for opening a new store or resubmitting a rejected one, then posts the collected
 * fields to the server. onCreate binds the views, installs the listeners and, when the intent
 * carries a positive "sid", loads that store through checkState so auditingListener can fill the
 * form and lock or unlock it. Each image view sets currentId before opening the picture popup.
 * From there the path is camera or gallery, then onActivityResult, startCropActivity,
 * handleCropResult and mOnPictureSelectedListener. uploadingAvatar sends the image, and its
 * listener stores the returned name in the field chosen by currentId. The commit button validates
 * with isNUll, then calls commitStore when state is 1 or reCommitStore when state is 2.
 */
package com.garlevik.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.kevin.crop.UCrop;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.entity.WaitAuthStoreBean;
import com.garlevik.imagecrop.activity.CropActivity;
import com.garlevik.ui.activity.shop.LocationMapActivity;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment;
import com.garlevik.imagecrop.view.SelectPicturePopupWindow;
import com.garlevik.util.AppUtils;
import com.garlevik.util.FileUtils;
import com.garlevik.util.PicUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

/**
 * Everything here runs on the activity's fields, with no separate model: view references, the
 * uploaded image names, the chosen region ids and the two coordinate pairs. The network callbacks
 * read and write those same fields.
 */
public class CreateStoreActivity extends BaseActivity {
    //创建店铺动态权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * ButterKnife fills every BindView field in onCreate, so none of these views may be touched
     * before ButterKnife.bind(this) has run.
     */
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.true_name)
    EditText trueName;
    @BindView(R.id.true_branch_name)
    EditText trueBranchName;
    @BindView(R.id.select_address)
    LinearLayout selectAddress;
    @BindView(R.id.select_add)
    TextView selectAdd;
    @BindView(R.id.doorway_pic)
    ImageView doorwayPic;
    @BindView(R.id.select_class)
    TextView selectClass;
    @BindView(R.id.lease_contract_first)
    ImageView leaseContractFirst;
    @BindView(R.id.lease_contract_last)
    ImageView leaseContractLast;
    @BindView(R.id.run_pic_one)
    ImageView runPicOne;
    @BindView(R.id.run_pic_two)
    ImageView runPicTwo;
    @BindView(R.id.yyzz_layout)
    LinearLayout yyzzLayout;
    @BindView(R.id.yyzz)
    ImageView yyzz;
    @BindView(R.id.auth_message)
    TextView authMsg;
    @BindView(R.id.auth_message_layout)
    LinearLayout authMsglayout;
    @BindView(R.id.commit_auditing)
    Button commitAuditing;
    /**
     * The checked button decides whether yyzzLayout is visible; the listener in linster swaps the
     * drawables so they show the current choice.
     */
    @BindView(R.id.is_need)
    RadioGroup isNeed;
    @BindView(R.id.not_need_up)
    RadioButton notNeedUp;
    @BindView(R.id.need_up)
    RadioButton needUp;
    @BindView(R.id.reopen_store)
    TextView reOpenStore;
    @BindView(R.id.run_style)
    LinearLayout runStyle;
    /**
     * Its text is sent as "mdphone" in both submit methods, and isNUll rejects it when blank after
     * trimming.
     */
    @BindView(R.id.store_del)
    EditText storeDel;
    //选择照片类
    SelectPicturePopupWindow mSelectPicturePopupWindow;
    private CheckBox checkBox;
    private EditText content;
    /**
     * Picks the image slot that an upload fills: 1 doorway (mtzPic), 2 and 3 the two run pictures,
     * 4 yyzz, 5 and 6 the first and last lease pages. It is read again when the upload response
     * arrives, so the last slot tapped wins.
     */
    private int currentId;
    /**
     * Never assigned here, so it stays 0 and every selected URI is inserted at the front of
     * uriList.
     */
    private int imgNum;
    Uri imageUri;
    private Context mContext;
    /**
     * Holds the URIs waiting to be uploaded. Every server response clears it, so it usually holds
     * a single entry.
     */
    private List<Uri> uriList = new ArrayList<>();
    private int size = 9;
    private LatLng latLng;
    ProgressDialog progressDialog;
    private AlertDialog mAlertDialog;
    /**
     * latitude1/longitude1 come from the map picker or the loaded store, while
     * mlatitude/mlongitude come from the device location listener. All four start at 0.0 and are
     * posted as they stand.
     */
    double latitude1 = 0.0, longitude1 = 0.0, mlatitude = 0.0, mlongitude = 0.0;
    /**
     * These hold server-side values: region ids, the category, and the image names that the upload
     * endpoint returns. They stay null until a picker result, an upload or a loaded store sets
     * them.
     */
    private String classId, className, pId, cId, dId, ssqAdd, mtzPic, jycdPicOne, jycdPicTwo, yyzzPic, lesaeContractFirstPic, leaseContractLastPic, yyzzs, houseContractTrue, houseContractFalse;
    //发起审核按钮状态
    private int state = 1;
    //接受门店状态（审核中 ，审核失败 审核通过）
    private int shenType = 0;
    /**
     * A value above 0 means an existing store is being shown; 0, the default when the extra is
     * absent, means a new store is being created.
     */
    private int sid;
    /**
     * 0 lets the image, address and category taps act; 1 blocks all of them. auditingListener sets
     * it to 1 for pending or rejected stores, and the reopen button sets it back to 0.
     */
    private int editType = 0;

    /**
     * Set only by auditingListener. reCommitStore reads its store id, so a resubmit needs a
     * successful load first.
     */
    private WaitAuthStoreBean bean;
    /**
     * Not set anywhere in this class.
     */
    private LinearLayout hbLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_store);
        ButterKnife.bind(this);
        mContext = this;
        // Runs before getFileDir is used on the next lines to build mFilePath.
        FileUtils.init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);// 隐藏软键盘
        // On API 24 and above the camera writes here through a FileProvider URI. Older versions
        // use mTempPhotoPath on external storage instead.
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        //创建临时文件地址
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        notNeedUp.setEnabled(true);
        needUp.setEnabled(true);
        // initView runs before linster, so notNeedUp already shows the selected drawable before
        // any change listener exists.
        initView();
        linster();
        // "sid" is optional. Without it the screen stays in create mode, with state 1 and editType
        // 0.
        sid = getIntent().getIntExtra("sid", 0);
        if (sid > 0) {
            //传过来的审核状态值
            shenType = getIntent().getIntExtra("shenType", 0);
            // The load is asynchronous, so for a short time the form stays editable until
            // auditingListener applies the state.
            checkState(sid);
        }
        // Creates the picture popup. The image listeners were installed earlier but only use it on
        // a later click, so this order still works.
        initPicSecected();

    }

    //根据店铺状态信息填充布局
    private void checkState(int sid) {
        // Only the store id is sent. The reply is handled by auditingListener, which also keeps
        // the parsed bean.
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("storeid",sid));
        NetRequestUtil.httpRequest(mContext, ServerConfig.DEBUG_URL + ServerConfig.STORE_EDIT, values, auditingListener);
    }
    //控制是否可以编辑
    private void changeEdit(boolean type) {
        // Changing focusability alone does not move focus, so the two branches below also request
        // or clear it.
        trueName.setFocusable(type);
        trueName.setFocusableInTouchMode(type);
        trueBranchName.setFocusable(type);
        trueBranchName.setFocusableInTouchMode(type);
        storeDel.setFocusable(type);
        storeDel.setFocusableInTouchMode(type);
        // Focus is requested on each field in turn, so storeDel, the last one asked, ends up
        // holding it.
        if (type) {
            trueName.requestFocus();
            trueName.findFocus();
            trueBranchName.requestFocus();
            trueBranchName.findFocus();
            storeDel.requestFocus();
            storeDel.findFocus();
        } else {
            trueName.clearFocus();
            trueBranchName.clearFocus();
            storeDel.clearFocus();
        }


    }

    /**
     * Installs every click and change listener. Most image and picker taps run only while editType
     * is 0, so a loaded pending or rejected store ignores them.
     */
    private void linster() {
        //是否需要营业执照
        isNeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Besides swapping the check icons, the case sets whether yyzzLayout is visible.
                // isNUll never checks yyzzPic, so that image is optional either way.
                switch (checkedId) {
                    case R.id.not_need_up:
                        yyzzLayout.setVisibility(View.GONE);
                        Drawable myImages = getResources().getDrawable(R.drawable.danxuan);
                        notNeedUp.setCompoundDrawablesWithIntrinsicBounds(null, null, myImages, null);
                        Drawable needImages = getResources().getDrawable(R.drawable.qiehuan);
                        needUp.setCompoundDrawablesWithIntrinsicBounds(null, null, needImages, null);
                        break;
                    case R.id.need_up:
                        //显示营业执照
                        yyzzLayout.setVisibility(View.VISIBLE);
                        Drawable needImage = getResources().getDrawable(R.drawable.danxuan);
                        needUp.setCompoundDrawablesWithIntrinsicBounds(null, null, needImage, null);
                        Drawable myImage = getResources().getDrawable(R.drawable.qiehuan);
                        notNeedUp.setCompoundDrawablesWithIntrinsicBounds(null, null, myImage, null);
                        break;
                }
            }
        });
        //返回键监听
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //上传门头照
        doorwayPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可以编辑的情况下，先检查定位权限
                if (editType == 0) {
                    currentId = 1;
                    int PERMISION_CODE = ContextCompat.checkSelfPermission(
                            getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
                    Log.e("PERMISION_CODE", PERMISION_CODE + "***");
                    // With the permission the location client starts and the popup opens. Without
                    // it the whole PERMISSIONS set is requested with code 1, and no popup opens on
                    // this tap.
                    if (PERMISION_CODE == PackageManager.PERMISSION_GRANTED) {
                        initLocation();
                        mSelectPicturePopupWindow.showPopupWindow(CreateStoreActivity.this, 1);
                    } else {
                        ActivityCompat.requestPermissions(CreateStoreActivity.this, PERMISSIONS, 1);
                    }

                }
            }
        });
        //选择地址
        selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.可以编辑的情况下 2.快速点击判断
                if (editType == 0 && AppUtils.isFastClick()) {
                    int PERMISION_CODE = ContextCompat.checkSelfPermission(
                            getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
                    Log.e("PERMISION_CODE", PERMISION_CODE + "***");
                    if (PERMISION_CODE == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(mContext, LocationMapActivity.class);
                        // Request code 1000. The result carries addressDetail, provinceId,
                        // cityId, districtId, latitude and longitude.
                        startActivityForResult(intent, 1000);
                    } else {
                        ActivityCompat.requestPermissions(CreateStoreActivity.this, PERMISSIONS, 1);
                    }
                }
            }
        });
        //选择经营类型
        runStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back as request code 1001 with "classId" and "className"
                // extras.
                if (editType == 0 && AppUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, RunClassActivity.class);
                    startActivityForResult(intent, 1001);
                }
            }
        });
        //经营场地上传照片监听
        runPicOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑状态
                if (editType == 0) {
                    // Slots 2 to 6 open the popup directly, with no location or permission check.
                    currentId = 2;
                    mSelectPicturePopupWindow.showPopupWindow(CreateStoreActivity.this, 0);
                }

            }
        });
        runPicTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editType == 0) {
                    currentId = 3;
                    mSelectPicturePopupWindow.showPopupWindow(CreateStoreActivity.this, 0);
                }

            }
        });

        yyzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editType == 0) {
                    currentId = 4;
                    mSelectPicturePopupWindow.showPopupWindow(CreateStoreActivity.this, 0);
                }

            }
        });
        leaseContractFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editType == 0) {
                    currentId = 5;
                    mSelectPicturePopupWindow.showPopupWindow(CreateStoreActivity.this, 0);
                }

            }
        });
        leaseContractLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editType == 0) {
                    currentId = 6;
                    mSelectPicturePopupWindow.showPopupWindow(CreateStoreActivity.this, 0);
                }

            }
        });
        notNeedUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        commitAuditing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns false the tap is dropped, so one double tap cannot send
                // two submissions.
                if (!AppUtils.isFastClick()) {
                    return;
                }
                //等于1操作为提交信息
                if (state == 1) {
                    if (isNUll()) {
                        commitStore();
                    }
                } else if (state == 2) {
                    if (isNUll()) {
                        reCommitStore();
                    }

                }

            }
        });
        reOpenStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to state 2 sends the next commit through reCommitStore with the loaded
                // store id instead of creating a new store.
                state = 2;
                authMsglayout.setVisibility(View.GONE);
                reOpenStore.setVisibility(View.GONE);
                commitAuditing.setVisibility(View.VISIBLE);
                commitAuditing.setBackground(getResources().getDrawable(R.color.blue_ff));
                // A branch name loaded as empty got a blank hint in auditingListener, so the
                // normal hint is put back here.
                if (trueBranchName.getText().toString().equals("")) {
                    trueBranchName.setHint(getResources().getString(R.string.store_branchname_li));
                }
                notNeedUp.setEnabled(true);
                needUp.setEnabled(true);
                editType = 0;
                // Everything that auditingListener locked is unlocked again: the radio buttons,
                // editType and field focus.
                changeEdit(true);

            }
        });
    }

    //重新提交店铺信息
    private void reCommitStore() {
        // Builds the same fields as commitStore plus "storeid" taken from bean, and posts them to
        // STORE_SAVE. The key names and the string or double values must match what the server
        // reads.
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("storeid", bean.getReturninfo().getStoreid() + ""));
        values.add(new KeyValue("name", trueName.getText().toString()));
        values.add(new KeyValue("cname", trueBranchName.getText().toString()));
        values.add(new KeyValue("province", pId));
        values.add(new KeyValue("city", cId));
        values.add(new KeyValue("area", dId));
        values.add(new KeyValue("address", ssqAdd));
        values.add(new KeyValue("categoryid", classId));
        values.add(new KeyValue("category", className));
        values.add(new KeyValue("logo", mtzPic));
        // The coordinates go in as doubles. If the map picker was never used they are still 0.0 or
        // the values loaded from the store.
        values.add(new KeyValue("longtitude", longitude1));
        values.add(new KeyValue("latitude", latitude1));
        values.add(new KeyValue("yyzz", yyzzPic));
        values.add(new KeyValue("jycd1", jycdPicOne));
        values.add(new KeyValue("jycd2", jycdPicTwo));
        values.add(new KeyValue("mlatitude", mlatitude));
        values.add(new KeyValue("mlongtitude", mlongitude));
        values.add(new KeyValue("zfsy", lesaeContractFirstPic));
        values.add(new KeyValue("zfwy", leaseContractLastPic));
        values.add(new KeyValue("mdphone", storeDel.getText().toString()));

        String url = ServerConfig.DEBUG_URL + ServerConfig.STORE_SAVE;
        NetRequestUtil.httpRequest(mContext, url, values, reCommitListener);
    }

    /**
     * Success is decided by the parsed code: only 200 closes the screen, and any other code shows
     * the server's info text.
     */
    NetRequestUtil.OnAuthSuccessListener reCommitListener =
            new NetRequestUtil.OnAuthSuccessListener() {
                @Override
                public void onFailure() {
                    Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSuccess(String result) {
                    UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
                    // Cleared before the code is checked, so a rejected submit also drops any
                    // pending URIs.
                    uriList.clear();
                    if (infoBean.getCode() == 200) {
                        finish();
                    } else {
                        Toast.makeText(mContext, infoBean.getInfo(), Toast.LENGTH_SHORT).show();
                    }


                }
            };

    //初次提交店铺信息
    private void commitStore() {
        // Same fields as reCommitStore minus "storeid", posted to STORE_OPEN to create the store.
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("name", trueName.getText().toString()));
        values.add(new KeyValue("cname", trueBranchName.getText().toString()));
        values.add(new KeyValue("province", pId));
        values.add(new KeyValue("city", cId));
        values.add(new KeyValue("area", dId));
        values.add(new KeyValue("address", ssqAdd));
        values.add(new KeyValue("categoryid", classId));
        values.add(new KeyValue("category", className));
        values.add(new KeyValue("logo", mtzPic));
        values.add(new KeyValue("longtitude", longitude1));
        values.add(new KeyValue("latitude", latitude1));
        values.add(new KeyValue("yyzz", yyzzPic));
        values.add(new KeyValue("jycd1", jycdPicOne));
        values.add(new KeyValue("jycd2", jycdPicTwo));
        values.add(new KeyValue("zfsy", lesaeContractFirstPic));
        values.add(new KeyValue("zfwy", leaseContractLastPic));
        values.add(new KeyValue("mlatitude", mlatitude));
        values.add(new KeyValue("mlongtitude", mlongitude));
        values.add(new KeyValue("mdphone", storeDel.getText().toString()));
        String url = ServerConfig.DEBUG_URL + ServerConfig.STORE_OPEN;
        NetRequestUtil.httpRequest(mContext, url, values, commitListener);

    }

    /**
     * Has the same flow as reCommitListener but shows the error through AppUtils.showToast.
     */
    NetRequestUtil.OnAuthSuccessListener commitListener =
            new NetRequestUtil.OnAuthSuccessListener() {
                @Override
                public void onFailure() {
                    Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSuccess(String result) {
                    UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
                    uriList.clear();
                    if (infoBean.getCode() == 200) {
                        finish();
                    } else {
                        AppUtils.showToast(mContext, infoBean.getInfo());
                    }

                }
            };

    //信息判空
    private boolean isNUll() {
        // The first empty field stops the checks and shows its toast. For example, if both the
        // name and mtzPic are empty, only the name message appears. The lease pages are checked
        // last, and yyzzPic is not checked at all.
        boolean flag = false;
        if (TextUtils.isEmpty(trueName.getText().toString().trim())) {
            AppUtils.showToast(this, "店铺名称未填写");
        } else if (TextUtils.isEmpty(mtzPic)) {
            AppUtils.showToast(this, "门头照未上传");
        } else if (TextUtils.isEmpty(jycdPicOne)) {
            AppUtils.showToast(this, "经营场地一未上传");
        } else if (TextUtils.isEmpty(jycdPicTwo)) {
            AppUtils.showToast(this, "经营场地二未上传");
        } else if (TextUtils.isEmpty(String.valueOf(latitude1))) {
            AppUtils.showToast(this, "经度未填写");
        } else if (TextUtils.isEmpty(String.valueOf(longitude1))) {
            AppUtils.showToast(this, "纬度未填写");
        } else if (TextUtils.isEmpty(ssqAdd)) {
            AppUtils.showToast(this, "地址未选择，或选择不完整");
        } else if (TextUtils.isEmpty(className)) {
            AppUtils.showToast(this, "经营分类未选择");
        } else if (TextUtils.isEmpty(storeDel.getText().toString().trim())) {
            AppUtils.showToast(this, "电话未填写");
        } else if (TextUtils.isEmpty(lesaeContractFirstPic)) {
            AppUtils.showToast(this, "租赁/购房合同首页未上传");
        } else if (TextUtils.isEmpty(leaseContractLastPic)) {
            AppUtils.showToast(this, "租赁/购房合同尾页未上传");
        } else {
            flag = true;
        }
        return flag;
    }

    //加载视图
    private void initView() {
        // The title is fixed to the create text even when an existing store is loaded.
        tvCenterTitle.setText("创建店铺");
        //是否需要营业执照图标
        Drawable needImage = getResources().getDrawable(R.drawable.danxuan);
        notNeedUp.setCompoundDrawablesWithIntrinsicBounds(null, null, needImage, null);

    }

    //进度条激活
    public void showProgressDialog() {
        // Created on first use and then reused, so repeated uploads show the same dialog again.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.app_name));
        // The dialog cannot be closed by the user. Only dismissDialog, called from both outcomes
        // of the upload callback, closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    //进度条消失
    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //图片上传
    private void uploadingAvatar(String filePath) {
        // The upload content comes from uriList, not from filePath. The progress dialog shown here
        // is dismissed by listener on either outcome.
        showProgressDialog();
        List<File> files = new ArrayList<>();
        String url = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;
        RequestParams params = new RequestParams();
        params.setUri(url);
        params.addBodyParameter("type", "auth");
        // Each URI becomes a file: the real path from PicUtils if it resolves, otherwise the URI's
        // own path.
        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);
            String fielPath = PicUtils.getRealPathFromUri(this, uri);
            if (fielPath == null || "".equals(fielPath)) {
                fielPath = uri.getPath();
                Log.d("imageData", fielPath);
            }
            if (fielPath != null && !"".equals(fielPath)) {
                File file = new File(fielPath);
                files.add(file);

            }
            // files.get(i) assumes every earlier URI produced a file, so that files and uriList
            // keep the same index.
            params.addBodyParameter("img", files.get(i), "multipart/form-data");
        }
        params.addBodyParameter("type", "auth");
        // The reply is handled by listener, which expects the stored image name in the info field.
        NetRequestUtil.imgUpdateRequest(mContext, url, params, listener);

    }

    //图片上传回调
    NetRequestUtil.OnAuthSuccessListener listener =
            new NetRequestUtil.OnAuthSuccessListener() {
                @Override
                public void onFailure() {
                    dismissDialog();
                }

                @Override
                public void onSuccess(String result) {
                    // On code 200 the info text is the image name. It is saved into the field for
                    // the current slot and shown through Glide by prefixing IMG_URL.
                    UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
                    uriList.clear();
                    if (infoBean.getCode() == 200) {
                        // For example, if currentId is 5 when the reply arrives, the name goes to
                        // lesaeContractFirstPic and the image to leaseContractFirst.
                        if (currentId == 1) {
                            mtzPic = infoBean.getInfo();
                            Glide.with(mContext).load(ServerConfig.IMG_URL + infoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(doorwayPic);
                        } else if (currentId == 2) {
                            jycdPicOne = infoBean.getInfo();
                            Glide.with(mContext).load(ServerConfig.IMG_URL + infoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(runPicOne);
                        } else if (currentId == 3) {
                            jycdPicTwo = infoBean.getInfo();
                            Glide.with(mContext).load(ServerConfig.IMG_URL + infoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(runPicTwo);
                        } else if (currentId == 4) {
                            yyzzPic = infoBean.getInfo();
                            Glide.with(mContext).load(ServerConfig.IMG_URL + infoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(yyzz);
                        } else if (currentId == 5) {
                            lesaeContractFirstPic = infoBean.getInfo();
                            Glide.with(mContext).load(ServerConfig.IMG_URL + infoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(leaseContractFirst);
                        } else if (currentId == 6) {
                            leaseContractLastPic = infoBean.getInfo();
                            Glide.with(mContext).load(ServerConfig.IMG_URL + infoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(leaseContractLast);
                        }
                        // Both branches dismiss the dialog, but a currentId outside 1 to 6 stores
                        // nothing.
                        dismissDialog();
                    } else {
                        dismissDialog();
                        AppUtils.showToast(mContext, infoBean.getInfo());
                    }
                }
            };
    //审核状态
    NetRequestUtil.OnAuthSuccessListener auditingListener =
            new NetRequestUtil.OnAuthSuccessListener() {
                @Override
                public void onFailure() {


                }

                @Override
                public void onSuccess(String result) {
                    // Kept in the field so that a later resubmit can read the store id.
                    bean = JSON.parseObject(result, WaitAuthStoreBean.class);
                    if (bean.getCode() == 200) {
                        trueName.setText(bean.getReturninfo().getName());
                        selectAdd.setText(bean.getReturninfo().getAddress());
                        selectClass.setText(bean.getReturninfo().getCategory());
                        className = bean.getReturninfo().getCategory();
                        classId = bean.getReturninfo().getCategoryid() + "";
                        // The server coordinates arrive as strings and are converted here. They
                        // must be valid numbers, or Double.valueOf throws.
                        longitude1 = Double.valueOf(bean.getReturninfo().getLongtitude());
                        latitude1 = Double.valueOf(bean.getReturninfo().getLatitude());
                        mlatitude = Double.valueOf(bean.getReturninfo().getMlatitude());
                        mlongitude = Double.valueOf(bean.getReturninfo().getMlongtitude());
                        mtzPic = bean.getReturninfo().getLogo();
                        jycdPicOne = bean.getReturninfo().getJycd1();
                        jycdPicTwo = bean.getReturninfo().getJycd2();
                        yyzzPic = bean.getReturninfo().getYyzz();
                        // Region ids are turned into strings to match the picker extras that fill
                        // the same fields.
                        pId = bean.getReturninfo().getProvince() + "";
                        cId = bean.getReturninfo().getCity() + "";
                        dId = bean.getReturninfo().getArea() + "";
                        ssqAdd = bean.getReturninfo().getAddress();
                        storeDel.setText(bean.getReturninfo().getMdphone());
                        // shenType comes from the intent. With 0 the store is pending: the info
                        // text is shown, the commit button is hidden, state goes to 0 and every
                        // input is locked.
                        if (shenType == 0) {
                            authMsg.setText("正在审核，请您耐心等待...");
                            authMsglayout.setVisibility(View.VISIBLE);
                            commitAuditing.setVisibility(View.GONE);
                            commitAuditing.setBackground(getResources().getDrawable(R.color.blue_gray));
                            state = 0;
                            editType = 1;
                            notNeedUp.setEnabled(false);
                            needUp.setEnabled(false);
                            changeEdit(false);
                            if ("".equals(bean.getReturninfo().getCname())) {
                                trueBranchName.setText("");
                                trueBranchName.setHint("");
                            } else {
                                trueBranchName.setText(bean.getReturninfo().getCname() + "");
                            }
                        } else if (2 == shenType) {
                            authMsg.setText("审核未通过 \n驳回原因：" + bean.getReturninfo().getAuditinfo().getInfo());
                            commitAuditing.setBackground(getResources().getDrawable(R.color.blue_gray));
                            authMsglayout.setVisibility(View.VISIBLE);
                            reOpenStore.setVisibility(View.VISIBLE);
                            commitAuditing.setVisibility(View.GONE);
                            state = 7;
                            editType = 1;
                            notNeedUp.setEnabled(false);
                            needUp.setEnabled(false);
                            changeEdit(false);
                            if ("".equals(bean.getReturninfo().getCname())) {
                                trueBranchName.setText("");
                                trueBranchName.setHint("");
                            } else {
                                trueBranchName.setText(bean.getReturninfo().getCname() + "");
                            }
                        } else if ("".equals(bean.getReturninfo().getCname())) {
                            trueBranchName.setText("");
                            trueBranchName.setHint("");
                        } else {
                            trueBranchName.setText(bean.getReturninfo().getCname() + "");
                        }
                        // The images load through Glide with no placeholder. An empty name loads
                        // just the IMG_URL prefix.
                        Glide.with(mContext).load(ServerConfig.IMG_URL + bean.getReturninfo().getLogo()).into(doorwayPic);
                        Glide.with(mContext).load(ServerConfig.IMG_URL + bean.getReturninfo().getJycd1()).into(runPicOne);
                        Glide.with(mContext).load(ServerConfig.IMG_URL + bean.getReturninfo().getJycd2()).into(runPicTwo);
                        //是否带有营业执照
                        if (bean.getReturninfo().getYyzz().length() > 0) {
                            Glide.with(mContext).load(ServerConfig.IMG_URL + bean.getReturninfo().getYyzz()).into(yyzz);
                            yyzzLayout.setVisibility(View.VISIBLE);
                            Drawable needImage = getResources().getDrawable(R.drawable.danxuan);
                            needUp.setCompoundDrawablesWithIntrinsicBounds(null, null, needImage, null);
                            Drawable myImage = getResources().getDrawable(R.drawable.qiehuan);
                            notNeedUp.setCompoundDrawablesWithIntrinsicBounds(null, null, myImage, null);
                        }

                    } else {
                        AppUtils.showToast(mContext, bean.getInfo());
                    }

                }
            };
    //选择图片回调
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        @Override
        public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
            // The path is worked out again from the URI below, so these first two lines do not
            // affect the result.
            String filePath = fileUri.getEncodedPath();
            Uri.decode(filePath);
            Uri mImageCaptureUri = fileUri;
            if (mImageCaptureUri != null) {
                // The real path is preferred, with uri.getPath as the fallback. The path is only
                // logged; the upload itself reads uriList.
                filePath = PicUtils.getRealPathFromUri(mContext, mImageCaptureUri);
                if (null == filePath || "".equals(filePath)) {
                    filePath = mImageCaptureUri.getPath();
                }
                Log.d("cropImage", filePath);
                // With imgNum at 0 the newest URI goes to the front of the list before the upload
                // starts.
                uriList.add(imgNum, mImageCaptureUri);
                uploadingAvatar(filePath);


            }
            Log.d("zz", mImageCaptureUri.toString());

        }
    };

    /**
     * Popup position 0 opens the camera, 1 the gallery, and 2 only closes the popup.
     */
    private void initPicSecected() {
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(mContext);
        mSelectPicturePopupWindow.setOnSelectedListener(new SelectPicturePopupWindow.OnSelectedListener() {

            @Override
            public void OnSelected(View v, int position) {
                switch (position) {
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                    case 2:
                        mSelectPicturePopupWindow.dismissPopupWindow();

                        break;
                }
            }
        });
    }

    /**
     * Needs CAMERA first and then WRITE_EXTERNAL_STORAGE. Only when both are granted is the camera
     * started for CAMERA_REQUEST_CODE.
     */
    private void takePhoto() {
        int hasCameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // Without the camera permission only that permission is requested and the popup stays
        // open, so the user has to choose the camera again.
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 222);
            return;
        }
        // Without write access the request goes through requestPermission with code 102, and the
        // popup stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getString(R.string.permission_write_storage_rationale), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            //启动拍照,并保存到临时文件
            deleteTempPhotoFile();
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File filePath = new File(mFilePath);
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.garlevik.fileprovider", filePath);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
            }
            startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Needs READ_EXTERNAL_STORAGE. The result comes back as GALLERY_REQUEST_CODE with the picked
     * image URI in the data.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * These codes are matched in onActivityResult: 0 for the gallery and 2 for the camera.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 2;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private String mFilePath;
    private String mTempPhotoPath;

    /**
     * Uses the same version check as takePhoto and onActivityResult, so all three always refer to
     * the same file.
     */
    private void deleteTempPhotoFile() {
        File tempFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tempFile = new File(mFilePath);
        } else {
            tempFile = new File(mTempPhotoPath);
        }
        if (tempFile.exists() && tempFile.isFile()) {
            Log.d("lin", tempFile.length() + "   ");
            tempFile.delete();
        }
    }

    private Uri mDestinationUri;

    /**
     * Each crop writes a new cache file named after the current time in milliseconds, so results
     * do not overwrite each other.
     */
    public void startCropActivity(Uri uri) {
        Log.d("lin", "startCropActivity");
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpeg"));
        // Slot 4 (yyzz) is cropped at 12:16 with an output of up to 4961 by 7083. Every other slot
        // is cropped square and limited to 512 by 512.
        if (currentId == 4) {
            UCrop.Options options = new UCrop.Options();
            UCrop uCrop= UCrop.of(uri, mDestinationUri);
            uCrop.withAspectRatio(12, 16);
            uCrop.withMaxResultSize(4961, 7083);
            options.setMaxBitmapSize(500);
            uCrop.withTargetActivity(CropActivity.class);
            uCrop.withOptions(options);
            uCrop.start(this);
        } else {
            // Both branches open CropActivity, and its result comes back to onActivityResult.
            UCrop.of(uri, mDestinationUri).withAspectRatio(1, 1).withMaxResultSize(512, 512).withTargetActivity(CropActivity.class).start(this);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(String permission, String rationale, int requestCode) {
        // When the system calls for a rationale it is shown first, and the request is always made.
        if (shouldShowRequestPermissionRationale(permission)) {
            Toast.makeText(this, rationale, Toast.LENGTH_SHORT).show();
        }
        requestPermissions(new String[]{permission}, requestCode);
    }

    /**
     * The camera temp file is deleted whether or not the crop output is found.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                // A bitmap read failure is only printed, and the listener is still called with the
                // URI and a null bitmap. The upload path never uses the bitmap.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(Intent result) {
        deleteTempPhotoFile();
        // Falls back to a generic toast when the intent carries no throwable.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("lin", "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    static final int CHOOSE_BIG_PICTURE = 3;

    /**
     * Each request code is sent to one step: the camera and gallery go on to cropping, 69 and 96
     * to the crop handlers, and 1000 and 1001 to the address and category pickers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                File temp;
                // The file is chosen the same way takePhoto chose it, so a photo taken before an
                // upgrade across API 24 would not be found.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    temp = new File(mFilePath);
                } else {
                    temp = new File(mTempPhotoPath);
                }
                // A cancelled capture leaves no file, because takePhoto deleted the old one, so
                // nothing is cropped.
                if (temp.isFile()) {
                    startCropActivity(Uri.fromFile(temp));
                }
                break;
            case GALLERY_REQUEST_CODE:
                // A cancelled pick returns null data and is ignored.
                if (data != null) {
                    startCropActivity(data.getData());
                }
                break;
            // 裁剪成功
            case 69:
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            // 裁剪出错
            case 96:
                if (data != null) {
                    handleCropError(data);
                }
                break;
            case 1000:
                // A cancelled map screen returns null data, and the earlier address stays as it
                // was.
                if (data == null) {
                    break;
                }
                // Every field is assigned before the check below, so an incomplete result still
                // replaces the stored ids and coordinates that isNUll later checks.
                ssqAdd = data.getStringExtra("addressDetail");
                String detailadd = data.getStringExtra("addressDetail");
                pId = data.getStringExtra("provinceId");
                cId = data.getStringExtra("cityId");
                dId = data.getStringExtra("districtId");
                // The picker must return both coordinates as numeric strings, or parseDouble
                // throws.
                latitude1 = Double.parseDouble(data.getStringExtra("latitude"));
                longitude1 = Double.parseDouble(data.getStringExtra("longitude"));
                // The address is displayed only when the detail text and provinceId are both
                // non-empty; otherwise the incomplete message is shown.
                if (detailadd.length() > 0 && (!(pId == null)) && (!"".equals(pId))) {
                    selectAdd.setText(ssqAdd);
                } else {
                    AppUtils.showToast(mContext, "地址未选择，或选择不完整");
                }
                break;
            case 1001:
                if (data == null) {
                    break;
                }
                // The id and name are stored as returned and sent as categoryid and category on
                // submit.
                classId = data.getStringExtra("classId");
                className = data.getStringExtra("className");
                selectClass.setText(className);
                break;
            default:
                break;
        }
    }

    /**
     * Called on every doorway tap. stopLocation runs first so that an earlier client is
     * unregistered and stopped before a new one starts.
     */
    private void initLocation() {
        stopLocation();
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // A 1000 ms scan span keeps fixes coming until stopLocation runs, and each fix overwrites
        // mlatitude/mlongitude.
        option.setScanSpan(1000);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//stop的时候杀死定位进程
        option.setOpenGps(true); // 打开gps

        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//过滤GPS仿真结果
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        //启动定位
        mLocationClient.start();


    }

    public LocationClient mLocationClient;
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * Clearing the field lets a later initLocation call create a new client, and makes a second
     * stop do nothing.
     */
    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client so that it does not keep calling this listener after the
        // screen is gone.
        stopLocation();
        super.onDestroy();
    }

    /**
     * Each callback writes mlatitude/mlongitude, even for fix types treated as errors below. A
     * failed fix therefore replaces the stored device coordinates as well.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mlatitude = latLng.latitude;
            mlongitude = latLng.longitude;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.target(ll).zoom(18.0f);

            // Error toasts are shown only for server, network and criteria failures. Other non-GPS
            // types, such as network fixes, pass without a message.
            if (location.getLocType() != BDLocation.TypeGpsLocation) {
                if (location.getLocType() == BDLocation.TypeServerError) {

                    Toast.makeText(CreateStoreActivity.this, "服务器错误，请检查", Toast.LENGTH_SHORT).show();

                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {

                    Toast.makeText(CreateStoreActivity.this, "网络错误，请检查", Toast.LENGTH_SHORT).show();

                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    Toast.makeText(CreateStoreActivity.this, "手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();

                }
            }

        }

    }

}
