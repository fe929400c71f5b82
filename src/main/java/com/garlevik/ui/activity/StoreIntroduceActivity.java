/*
 * Shows and edits a store's profile screen. On start it fetches the store's details for the id
 * passed in the intent, fills the views from the response, and copies business hours, template
 * images and tags into shared lists. Separate screens for business hours and for the picture
 * template return through onActivityResult and replace dayBeen or imgList. A logo picked by camera
 * or gallery is uploaded first, and the returned path is kept in storeImg to be sent as zlogo.
 * Saving and opening the template editor both need detailInfo to have loaded.
 */
package com.garlevik.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.util.ArraySet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.dialog.AddTagDialog;
import com.garlevik.entity.DayBean;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.entity.ImgBean;
import com.garlevik.entity.StoreDetailInfo;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment;
import com.garlevik.imagecrop.view.SelectPicturePopupWindow;
import com.garlevik.util.AppUtils;
import com.garlevik.util.FileUtils;
import com.garlevik.util.ImageLoadUtil;
import com.garlevik.util.PicUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

/**
 * Most state lives in fields shared by the network callbacks, the click listeners and
 * onActivityResult, so each action reads what an earlier step left there.
 */
public class StoreIntroduceActivity extends BaseActivity {
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.store_first_pic)
    ImageView storeFirstPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.store_add)
    TextView storeAdd;
    @BindView(R.id.run_class)
    TextView runClass;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.class_layout)
    LinearLayout classLayout;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.text_start)
    TextView textStart;
    @BindView(R.id.text_end)
    TextView textEnd;
    @BindView(R.id.select_pic_text)
    LinearLayout selectPicText;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.add_title)
    Button addTitle;
    @BindView(R.id.jieshao)
    EditText jieshao;
    @BindView(R.id.save_introduce)
    Button saveIntroduce;
    /**
     * Created lazily by showProgressDialog and reused for every upload.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.pic_text_layout)
    LinearLayout picTextLayout;

    private Context context;
    /**
     * Tag names shown by the flow layout adapter. They are kept in the same order as tagList, so a
     * clicked or selected position means the same tag in both lists.
     */
    private List<String> stringList = new ArrayList<>();
    private List<StoreDetailInfo.ReturninfoBean.StoretagBean> tagList = new ArrayList<>();
    /**
     * Tags sent on save. They are rebuilt from the flow layout's selection just before saving, so
     * entries added while loading or by tag clicks do not reach the request.
     */
    private List<StoreDetailInfo.ReturninfoBean.StoretagBean> newTags = new ArrayList<>();
    /**
     * Template image and description pairs. The list is filled from the loaded template, emptied
     * when the template editor opens, and replaced by that editor's result.
     */
    private List<ImgBean> imgList = new ArrayList<>();
    private StoreDetailInfo detailInfo;
    private AddTagDialog tagDialog;
    /**
     * Business hours, sent as parallel day and time arrays. The list is cleared when the hours
     * screen opens and replaced by its result under 10010.
     */
    private List<DayBean> dayBeen = new ArrayList<>();

    /**
     * logo is sent back as loaded, while storeImg starts as the loaded zlogo and is replaced by a
     * successful upload.
     */
    private String logo = "";
    private String storeImg;
    private String province = "";
    private String city = "";
    private String area = "";
    private String category = "";
    private String categoryid = "";
    /**
     * Stays 0 unless the loaded template has a non-blank type or the template editor returns one.
     */
    private int tempType;
    /**
     * Read from the intent extra "storejsId", 0 when absent, and used only to fetch details;
     * saving sends the id found in the details.
     */
    private int stoereId;

    private String longtitude;
    private String latitude;


    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    Uri imageUri;
    /**
     * The camera (2) and gallery (0) codes share onActivityResult with 1001, 10010 and 10011, so
     * each code must stay distinct.
     */
    private static final int CAMERA_REQUEST_CODE = 2; // 启动相机
    private static final int GALLERY_REQUEST_CODE = 0; // 启动系统相册
    /**
     * mFilePath is used on Android 7.0 and above, mTempPhotoPath below it; takePhoto,
     * deleteTempPhotoFile and the camera result all make the same choice.
     */
    private String mFilePath; //保存原图路径地址
    private Uri mDestinationUri;
    private String mTempPhotoPath;
    static final int CHOOSE_BIG_PICTURE = 3;
    /**
     * Pictures waiting for upload; emptied on every upload response or failure.
     */
    private List<Uri> uriList = new ArrayList<>();
    private int size = 9;
    /**
     * Never assigned in this class, so it stays 0 and each picked picture is inserted at the front
     * of uriList.
     */
    private int imgNum;
    /**
     * 从相册中选择图片
     */
    SelectPicturePopupWindow mSelectPicturePopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_introduce);
        // Views must be bound before the details callback or any listener touches them.
        ButterKnife.bind(this);

        context = this;
        FileUtils.init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both paths end in photo.jpeg, so every capture overwrites the same file.
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";

        stoereId = getIntent().getIntExtra("storejsId", 0);

        // The details callback calls flowlayout.getAdapter(), so the adapter that initView
        // installs must be in place by the time the response is handled.
        getData();
        initView();

        listener();
        // The logo click shows this popup, so it is built here before any tap can happen.
        initPicSecected();
    }

    private void getData() {
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("storeid", stoereId));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.STORE_EDIT, params, getDatalistener);
    }

    /**
     * 获取店铺详情
     */
    NetRequestUtil.OnAuthSuccessListener getDatalistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String json) {
            Log.e("fx", "店铺详情" + json);
            // Code 200 means success; any other code toasts the server's info text and leaves the
            // views empty.
            detailInfo = JSON.parseObject(json, StoreDetailInfo.class);
            if (detailInfo.getCode() == 200) {
                //店铺名称
                name.setText(detailInfo.getReturninfo().getName().toString());
                //店铺地址
                String address1 = detailInfo.getReturninfo().getAddress().substring(detailInfo.getReturninfo().getAddress().lastIndexOf(" ") + 1);
                // Only the text after the last space is shown: "A B C" gives "C". With no space,
                // lastIndexOf returns -1, the index becomes 0 and the whole address is shown.
                storeAdd.setText(address1);
                //店铺所属分类
                runClass.setText(detailInfo.getReturninfo().getCategory().toString());
                //门店联系电话
                phone.setText(detailInfo.getReturninfo().getMdphone().toString());
                phone.setSelection(phone.getText().length()); //将光标移至文字末尾

                logo = detailInfo.getReturninfo().getLogo();
                longtitude = detailInfo.getReturninfo().getLongtitude();
                latitude = detailInfo.getReturninfo().getLatitude();
                // Appending "" turns each value into a String; a null value becomes the text
                // "null" and is sent that way on save.
                province = detailInfo.getReturninfo().getProvince() + "";
                city = detailInfo.getReturninfo().getCity() + "";
                area = detailInfo.getReturninfo().getArea() + "";
                category = detailInfo.getReturninfo().getCategory();
                categoryid = detailInfo.getReturninfo().getCategoryid() + "";


                jieshao.setText(detailInfo.getReturninfo().getDesc() + "");

                // The type is parsed only when it is not blank after trimming; otherwise tempType
                // keeps its default 0.
                if (detailInfo.getReturninfo().getTemplate().getType().trim().length() > 0) {
                    tempType = Integer.valueOf(detailInfo.getReturninfo().getTemplate().getType());
                }

                //营业时间
                for (int a = 0; a < detailInfo.getReturninfo().getYytime().size(); a++) {
                    // Every pass sets textStart to entry 0 and, with more than one entry, textEnd
                    // to the current one, so textEnd ends on the last entry: with 3 entries, start
                    // shows entry 0 and end shows entry 2. Day and time are joined with no
                    // separator here.
                    textStart.setText(detailInfo.getReturninfo().getYytime().get(0).getDay() + detailInfo.getReturninfo().getYytime().get(0).getTime());
                    if (detailInfo.getReturninfo().getYytime().size() > 1) {
                        textEnd.setVisibility(View.VISIBLE);
                        textEnd.setText(detailInfo.getReturninfo().getYytime().get(a).getDay() + detailInfo.getReturninfo().getYytime().get(a).getTime());
                    }
                    // Copying the loaded hours into dayBeen lets a save without visiting the hours
                    // screen pass the empty-hours check and resend them.
                    DayBean dayBean = new DayBean();
                    dayBean.setDay(detailInfo.getReturninfo().getYytime().get(a).getDay());
                    dayBean.setTime(detailInfo.getReturninfo().getYytime().get(a).getTime());
                    dayBeen.add(dayBean);
                }

                //图片模板
                for (int a = 0; a < detailInfo.getReturninfo().getTemplate().getInfo().size(); a++) {
                    // Copying the loaded template here lets a save without opening the template
                    // editor pass the empty-images check.
                    ImgBean imgBean = new ImgBean();
                    imgBean.setImg(detailInfo.getReturninfo().getTemplate().getInfo().get(a).getImg());
                    imgBean.setDesc(detailInfo.getReturninfo().getTemplate().getInfo().get(a).getDesc());
                    imgList.add(imgBean);
                }

                //店铺标签
                for (int a = 0; a < detailInfo.getReturninfo().getStoretag().size(); a++) {
                    // Every tag name goes into stringList; tags with select equal to 1 are also
                    // copied into newTags.
                    stringList.add(detailInfo.getReturninfo().getStoretag().get(a).getTagname());
                    if (detailInfo.getReturninfo().getStoretag().get(a).getSelect() == 1) {
                        StoreDetailInfo.ReturninfoBean.StoretagBean storetagBean = new StoreDetailInfo.ReturninfoBean.StoretagBean();
                        storetagBean.setId(detailInfo.getReturninfo().getStoretag().get(a).getId());
                        storetagBean.setTagname(detailInfo.getReturninfo().getStoretag().get(a).getTagname());
                        newTags.add(storetagBean);
                    }

                }

                // Positions whose tag has select equal to 1 are collected so the adapter shows the
                // loaded selection as checked.
                Set<Integer> checkedPositions = new ArraySet<>();

                // The shangchuan drawable is shown if the logo image fails to load.
                storeImg = detailInfo.getReturninfo().getZlogo();
                ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL + detailInfo.getReturninfo().getZlogo(), storeFirstPic, R.drawable.shangchuan);

                // tagList is filled in the same server order as stringList above, which keeps
                // their indices aligned.
                tagList.addAll(detailInfo.getReturninfo().getStoretag());
                for (int a = 0; a < detailInfo.getReturninfo().getStoretag().size(); a++) {
                    if (detailInfo.getReturninfo().getStoretag().get(a).getSelect() == 1) {
                        checkedPositions.add(a);
                    }
                }
                flowlayout.getAdapter().setSelectedList(checkedPositions);
                // Redraws the tags now that stringList has been filled from the response.
                flowlayout.getAdapter().notifyDataChanged();
            } else {
                Toast.makeText(context, detailInfo.getInfo(), Toast.LENGTH_SHORT).show();
            }
        }

        // A failed request changes nothing and shows nothing.
        @Override
        public void onFailure() {

        }
    };

    private void listener() {
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each click appends a copy, whether it selects or deselects the tag; the save
                // handler clears newTags before building its list.
                StoreDetailInfo.ReturninfoBean.StoretagBean storetagBean = new StoreDetailInfo.ReturninfoBean.StoretagBean();
                storetagBean.setId(tagList.get(position).getId());
                storetagBean.setTagname(tagList.get(position).getTagname());
                newTags.add(storetagBean);

                return true;
            }
        });
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        // At most 6 tags can be selected at once.
        flowlayout.setMaxSelectCount(6);

        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        classLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //营业时间
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the hours screen opens; its result under 10010 replaces the list.
                dayBeen.clear();
                Intent intent = new Intent(context, RunTimeActivity.class);
                startActivityForResult(intent, 10010);
            }
        });
        //门店logo
        storeFirstPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPicturePopupWindow.showPopupWindow(StoreIntroduceActivity.this, 0);
            }
        });

        //图文模板
        picTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The images are cleared before the template editor opens, and the result under
                // 10011 replaces them. Nothing opens until the store details have loaded.
                if (detailInfo == null || detailInfo.getReturninfo() == null) {
                    AppUtils.showToast(context, "门店信息未加载");
                    return;
                }
                imgList.clear();
                Intent intent = new Intent(context, GraphicTemplateActivity.class);
                // The loaded template object is handed to the editor as the "template" extra.
                intent.putExtra("template", detailInfo.getReturninfo().getTemplate());
                startActivityForResult(intent, 10011);
            }
        });

        addTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog with empty text is built on each click; its yes and no handlers
                // do nothing here.
                tagDialog = new AddTagDialog(context, "");
                tagDialog.setCanceledOnTouchOutside(false);
                tagDialog.setYesOnclickListener(new AddTagDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {

                    }
                });
                tagDialog.setNoOnclickListener(new AddTagDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                    }
                });
                tagDialog.show();

            }
        });
        saveIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailInfo == null || detailInfo.getReturninfo() == null) {
                    AppUtils.showToast(context, "门店信息未加载");
                    return;
                }
                // newTags is rebuilt in server order from the selected positions: a selection of
                // {3, 0} yields tag 0 then tag 3. Only positions below the size of the loaded
                // storetag list are matched.
                newTags.clear();
                Set<Integer> checkedList = flowlayout.getSelectedList();
                for (int a = 0; a < detailInfo.getReturninfo().getStoretag().size(); a++) {
                    for (Integer id : checkedList) {
                        if (id == a) {
                            newTags.add(detailInfo.getReturninfo().getStoretag().get(a));
                        }
                    }
                }

                saveStore();
            }
        });
    }

    private void saveStore() {
        List<KeyValue> params = new ArrayList<>();
        new RequestParams();

        // The store id comes from the loaded details, not from the intent extra.
        params.add(new KeyValue("storeid", "" + detailInfo.getReturninfo().getStoreid()));
        params.add(new KeyValue("name", name.getText().toString()));
        params.add(new KeyValue("address", detailInfo.getReturninfo().getAddress()));
        params.add(new KeyValue("province", province));
        params.add(new KeyValue("categoryid", categoryid));
        params.add(new KeyValue("category", category));
        params.add(new KeyValue("mdphone", phone.getText().toString()));
        params.add(new KeyValue("zlogo", storeImg));
        params.add(new KeyValue("logo", logo));
        params.add(new KeyValue("desc", jieshao.getText().toString()));
        params.add(new KeyValue("city", city));
        params.add(new KeyValue("area", area));

        params.add(new KeyValue("longtitude", longtitude));
        params.add(new KeyValue("latitude", latitude));

        // The template type is sent as an int.
        params.add(new KeyValue("templatetype", tempType));

        // The checks run after the parameters are built, in the order phone, hours, images,
        // description; the first failing one toasts and returns without sending anything.
        if ("".equals(phone.getText().toString())) {
            AppUtils.showToast(context, "门店电话不能为空");
            return;
        }

        for (int a = 0; a < dayBeen.size(); a++) {
            // Keys ending in [] repeat once per entry, and the day and time at the same index form
            // one pair.
            params.add(new KeyValue("yytimeday[]", dayBeen.get(a).getDay()));
            params.add(new KeyValue("yytimetime[]", dayBeen.get(a).getTime()));
        }

        if (dayBeen.size() <= 0) {
            AppUtils.showToast(context, "营业时间不能为空");
            return;
        }

        if (imgList.size() > 0) {
            for (int a = 0; a < imgList.size(); a++) {
                ImgBean imgBean = imgList.get(a);
                params.add(new KeyValue("templateimg[]", imgBean.getImg()));
                // Two spaces are appended to each description: "Fresh" is sent as "Fresh  ".
                params.add(new KeyValue("templatedesc[]", imgBean.getDesc() + "  "));
            }
        }

        if (imgList.size() <= 0) {
            AppUtils.showToast(context, "图文介绍不能为空");
            return;
        }

        if ("".equals(jieshao.getText().toString())) {
            AppUtils.showToast(context, "门店介绍不能为空");
            return;
        }

        // Tags are optional: with none selected, no storetagname[] or storetagids[] keys are added
        // and the request is still sent.
        if (newTags.size() > 0) {
            for (int a = 0; a < newTags.size(); a++) {
                StoreDetailInfo.ReturninfoBean.StoretagBean tagBean = newTags.get(a);
                params.add(new KeyValue("storetagname[]", tagBean.getTagname()));
                params.add(new KeyValue("storetagids[]", tagBean.getId()));
            }
        }
        // The response is handled by savelistener.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.STORE_SAVE, params, savelistener);
    }

    private void initView() {
        tvCenterTitle.setText("店铺介绍");
        // The adapter wraps stringList itself, so names added later show after notifyDataChanged.
        flowlayout.setAdapter(new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag view is inflated from item_tag without being attached to the parent;
                // the flow layout adds it.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag,
                        parent, false);
                textView.setText(s);
                return textView;
            }
        });
        flowlayout.getAdapter().notifyDataChanged();
    }

    /**
     * 保存资料
     */
    NetRequestUtil.OnAuthSuccessListener savelistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String json) {
            HttpResultBean httpResultBean = JSON.parseObject(json, HttpResultBean.class);
            // A 200 code closes the screen; any other code toasts the server's message and keeps
            // the screen open.
            if (httpResultBean.getCode() == 200) {
                finish();
            } else {
                AppUtils.showToast(context, httpResultBean.getInfo());
            }
        }

        // A failed request is ignored and the screen stays open.
        @Override
        public void onFailure() {

        }
    };

    public void showProgressDialog() {
        // The dialog cannot be cancelled, so it stays up until dismissDialog runs in one of the
        // upload callbacks.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.app_name));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    //上传多张图片
    private void uploadingAvatar(String path) {
        showProgressDialog();
        List<File> files = new ArrayList<File>();
        String updataousing = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;
        RequestParams params = new RequestParams();
        params.setUri(updataousing);
        params.addBodyParameter("type", "store");
        // Each URI is resolved to a file path through PicUtils, falling back to the URI's own path
        // when that gives null or an empty string.
        for (int a = 0; a < uriList.size(); a++) {
            Uri uri = uriList.get(a);
            String imageData = PicUtils.getRealPathFromUri(this, uri);
            if (imageData == null || "".equals(imageData)) {
                imageData = uri.getPath();
                Log.d("imageData", imageData);
            }
            if (imageData != null && !"".equals(imageData))
                files.add(new File(imageData));
            // Each file is attached under the key "img" as a multipart body part.
            params.addBodyParameter("img", files.get(a), "multipart/form-data");
        }
        params.addBodyParameter("type", "auth");
        // The reply goes to listener, which updates storeImg and closes the dialog.
        NetRequestUtil.imgUpdateRequest(context, updataousing, params, listener);
    }

    /**
     * 上传图片的回调
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String json) {

            UserInfoBean userInfoBean = JSON.parseObject(json, UserInfoBean.class);
            // The list is cleared on every response, whatever the code, and on a failure, so the
            // next upload starts empty and does not resend earlier pictures.
            uriList.clear();
            if (userInfoBean.getCode() == 200) {
                // On success the info field carries the uploaded image's path, which becomes
                // storeImg and is shown under IMG_URL.
                storeImg = userInfoBean.getInfo();
                Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                Glide.with(context).load(ServerConfig.IMG_URL + storeImg).into(storeFirstPic);
                dismissDialog();
            } else {
                dismissDialog();
                AppUtils.showToast(context, userInfoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {
            uriList.clear();
            dismissDialog();
            AppUtils.showToast(context, "请检查网络");
        }
    };

    public void dismissDialog() {
        // Does nothing if no dialog has been shown yet.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        @Override
        public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
            Uri.decode(fileUri.getEncodedPath());
            String imagePath;
            if (fileUri != null) {
                imagePath = PicUtils.getRealPathFromUri(context, fileUri);
                if (imagePath == null || "".equals(imagePath)) {
                    imagePath = fileUri.getPath();
                }
                Log.d("cropImage", imagePath);
                // The URI goes to the front of uriList and the whole list is uploaded at once.
                uriList.add(imgNum, fileUri);
                uploadingAvatar(imagePath);
            }
            Log.d("zz", fileUri.toString());
        }
    };

    //初始化相册弹框
    private void initPicSecected() {
        List<String> items = new ArrayList<>();
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(new SelectPicturePopupWindow.OnSelectedListener() {
            @Override
            public void OnSelected(View v, int which) {
                // 0 takes a photo, 1 opens the gallery, 2 closes the popup.
                switch (which) {
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                    case 2:
                        //关闭弹窗
                        mSelectPicturePopupWindow.dismissPopupWindow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        int permission = ActivityCompat.checkSelfPermission(StoreIntroduceActivity.this, Manifest.permission.CAMERA);
        // 0 is PackageManager.PERMISSION_GRANTED. Without the camera permission it is only
        // requested; the storage request does not wait, and the capture intent starts right away.
        if (permission != 0) {
            ActivityCompat.requestPermissions(StoreIntroduceActivity.this, new String[]{Manifest.permission.CAMERA}, 222);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        }
        // The old photo is deleted first, so the camera result's isFile check passes only when the
        // camera wrote a new file, and a cancelled capture does not upload an old picture.
        deleteTempPhotoFile();
        mSelectPicturePopupWindow.dismissPopupWindow();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //Android 7.0 及以上通过 FileProvider 提供文件 Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File photoFile = new File(mFilePath);
            // The authority must match the FileProvider the app declares, or getUriForFile throws.
            Uri photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.garlevik.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 从相册中获取图片
     */
    private void pickFromGallery() {
        // Without read permission the gallery is not opened; only the permission is requested, and
        // the user must pick again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(StoreIntroduceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            // The picker is limited to images in external media storage.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * 删除拍照临时文件
     */
    private void deleteTempPhotoFile() {
        File tempFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tempFile = new File(mFilePath);
        } else {
            tempFile = new File(mTempPhotoPath);
        }
        // Only an existing regular file is deleted; its size is logged first.
        if (tempFile.exists() && tempFile.isFile()) {
            Log.d("lin", tempFile.length() + "   ");
            tempFile.delete();
        }
    }


    /**
     * When the system says a rationale should be shown, it is toasted first. Either way the given
     * permission is requested together with READ_EXTERNAL_STORAGE under requestCode.
     */
    @TargetApi(23)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            AppUtils.showToast(context, rationale);
            requestPermissions(new String[]{permission, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            requestPermissions(new String[]{permission, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 相册返回
            case GALLERY_REQUEST_CODE:
                if (data != null) {
                    // The gallery returns the picked image's URI in the result intent.
                    handelPhoto(data.getData());
                }
                break;
            // 拍照返回
            case CAMERA_REQUEST_CODE:
                File file;
                // The camera returns nothing usable here, so the photo is read from the same path
                // takePhoto passed as EXTRA_OUTPUT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file = new File(mFilePath);
                } else {
                    file = new File(mTempPhotoPath);
                }
                if (file.isFile()) {
                    handelPhoto(Uri.fromFile(file));
                }
                break;

            case 1001:
                // Result from a category picker: the id and name become the values sent on save,
                // and the name is shown.
                categoryid = data.getStringExtra("classId");
                category = data.getStringExtra("className");
                runClass.setText(category);
                break;
            //营业时间
            case 10010:
                // The returned list replaces dayBeen. Entry 0 goes to textStart and entry 1, when
                // its day is set, to textEnd, each as day, a full-width space, then time; further
                // entries are sent but not shown.
                dayBeen = (List<DayBean>) data.getSerializableExtra("yyTime");
                if (dayBeen.size() > 0) {
                    for (int a = 0; a < dayBeen.size(); a++) {
                        DayBean bean = dayBeen.get(a);
                        if (a == 0) {
                            textStart.setText(bean.getDay() + "　" + bean.getTime());
                        }
                        if (a == 1 && bean.getDay() != null) {
                            textEnd.setVisibility(View.VISIBLE);
                            textEnd.setText(bean.getDay() + "　" + bean.getTime());
                        }
                    }

                } else {
                    AppUtils.showToast(context, "您取消选择营业时间，或时间选择不完整");
                }
                break;
            //图文模板
            case 10011:
                // The returned list replaces imgList; tempType falls back to 0 when the extra is
                // absent.
                imgList = (List<ImgBean>) data.getSerializableExtra("imgList");
                tempType = data.getIntExtra("tempType", 0);
                if (imgList.size() > 0) {
                    AppUtils.showToast(context, "模板编辑成功，请继续下一步");
                } else {
                    AppUtils.showToast(context, "您取消模板编辑，或编辑未完成");
                }
                break;

        }
    }

    private void handelPhoto(Uri uri) {
        // Both a URI and the listener are needed; otherwise a toast reports that no picture could
        // be used.
        if (uri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                // If decoding fails the bitmap stays null; the shown listener works from the URI
                // only, so the upload still proceeds.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mOnPictureSelectedListener.onPictureSelected(uri, bitmap);
        } else {
            Toast.makeText(this, "无法选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    //刷新标签
    public void roloadTag(StoreDetailInfo.ReturninfoBean.StoretagBean reloadTag) {
        // Appending to both lists keeps tagList and stringList aligned by index before the redraw.
        tagList.add(reloadTag);
        stringList.add(reloadTag.getTagname());
        flowlayout.getAdapter().notifyDataChanged();
    }

    /**
     * A plain day and time holder; as an inner class, each instance needs an enclosing activity
     * instance.
     */
    public class DayParams {
        private String day;
        private String time;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
