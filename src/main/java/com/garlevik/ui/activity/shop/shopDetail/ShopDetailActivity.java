/*
 * Loads one store's editable details from the server using the "shopId" extra and fills the form
 * with them. The user edits them in sub-screens started for result: business hours, tags and the
 * picture-text intro. Submit posts everything back. The lists dayBeen, stringList/newTags and
 * imgList, plus the cover path xingxiangImageUrl, are shared state. getDatalistener fills them,
 * onActivityResult replaces them, and saveStore reads them. A cover image change runs
 * showChoosePhoto, then takePhoto or pickFromGallery, then onActivityResult, handelPhoto,
 * mOnPictureSelectedListener and uploadingAvatar. The upload callback then stores the new server
 * path. onCreate must set mFilePath and mTempPhotoPath before any photo is taken or read back.
 */
package com.garlevik.ui.activity.shop.shopDetail;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.DayBean;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.entity.ImgBean;
import com.garlevik.entity.StoreDetailInfo;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment;
import com.garlevik.mvp.base.BaseActivity;
import com.garlevik.ui.activity.RunClassActivity;
import com.garlevik.ui.activity.RunTimeActivity;
import com.garlevik.ui.activity.shop.GraphicTemplates.GraphicTemplatesActivity;
import com.garlevik.ui.activity.shop.LocationMapActivity;
import com.garlevik.ui.activity.shop.shopDetail.lable.ChoselableActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.FileUtils;
import com.garlevik.util.ImageLoadUtil;
import com.garlevik.util.PicUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

/**
 * Progress display, toastShow and showChoosePhoto are inherited from BaseActivity; this class only
 * calls them.
 */
public class ShopDetailActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.addresss)
    TextView addresss;
    @BindView(R.id.shopType)
    TextView shopType;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.shopBuyTime)
    TextView shopBuyTime;
    @BindView(R.id.shopLableType)
    TextView shopLableType;
    @BindView(R.id.shopDec)
    EditText shopDec;
    @BindView(R.id.xingxiangImage)
    ImageView xingxiangImage;
    @BindView(R.id.shopImgeIntro)
    TextView shopImgeIntro;
    /**
     * Reused for every child screen started from onViewClicked; each case overwrites it before
     * launching.
     */
    private Intent intent;
    /**
     * URIs of picked images waiting for upload. imgNum is never assigned here, so it stays 0 and
     * each pick is inserted at the front; uploadingAvatar sends all entries and the upload
     * callback empties the list.
     */
    private List<Uri> uriList = new ArrayList<Uri>();
    /**
     * Holds the result of the CAMERA permission check, despite its name.
     */
    int hasReadExternalStoragePermission = 0;
    /**
     * Server-relative cover image path: set from the detail response and from the upload response,
     * sent as "zlogo" on save, and prefixed with ServerConfig.IMG_URL only for display.
     */
    private String xingxiangImageUrl = "";//形象图
    /**
     * Business hours, one DayBean per day/time pair; filled from the detail response, replaced by
     * the RunTimeActivity result and sent as paired arrays by saveStore.
     */
    private List<DayBean> dayBeen = new ArrayList<>();
    /**
     * Every tag the server returns, each with a select flag; handed to ChoselableActivity and
     * replaced by its "listAll" result.
     */
    private List<StoreDetailInfo.ReturninfoBean.StoretagBean> stringList = new ArrayList<>();
    /**
     * Only the selected tags; these alone are displayed and submitted.
     */
    private List<StoreDetailInfo.ReturninfoBean.StoretagBean> newTags = new ArrayList<>();
    /**
     * Picture-text entries (image path plus description) shown as a count and submitted as
     * template arrays.
     */
    private List<ImgBean> imgList = new ArrayList<>();
    private int imgNum;
    /**
     * Store id from the launching Intent; both the load and the save requests send it as
     * "storeid".
     */
    private String stoereId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        // FileUtils.init runs before getFileDir so the directory used for the API 24+ camera path
        // is ready.
        FileUtils.init();
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        // The same file name "photo.jpeg" is used in two places: mFilePath is shared through
        // FileProvider on API 24 and above, and this external-storage path is used on older
        // devices.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        tvTitle.setText("店铺详情");
        // Only CAMERA is checked, here at creation and again on each cover image tap. A value of 0
        // equals PackageManager.PERMISSION_GRANTED.
        hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.CAMERA);
        //隐藏软键盘直到点击时才激活
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        stoereId = getIntent().getStringExtra("shopId");
        // The store name is shown but cannot take focus, so it is effectively read-only.
        name.setFocusable(false);
        name.clearFocus();
        AppUtils.disableCopyAndPaste(name);
        AppUtils.disableCopyAndPaste(phone);
        // Address and category open their own screens on click, but are disabled here, so taps on
        // them do not reach onViewClicked.
        addresss.setEnabled(false);//经营信息不可编辑
        shopType.setEnabled(false);
        // Runs last so every bound view exists before the response handler writes to it.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The progress shown here is hidden by getDatalistener on both failure and success.
        showProgress();
        List<KeyValue> params = new ArrayList<KeyValue>();
        params.add(new KeyValue("storeid", stoereId));
        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.STORE_EDIT, params, getDatalistener);
    }

    /**
     * One handler for all clickable rows. Each child screen receives the current shared list and
     * reports back under its own request code, which onActivityResult matches together with a
     * specific result code.
     */
    @OnClick({R.id.addresss, R.id.relativeBack, R.id.shopType, R.id.xingxiangImage, R.id.shopBuyTime, R.id.shopLableType, R.id.sumbit, R.id.shopImgeIntro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addresss://地址
                // The map screen opens only when CAMERA is granted; otherwise the whole
                // PERMISSIONS array is requested under code 1 and the user must tap again.
                if (AppUtils.isFastClick()) {
                    hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(),
                            Manifest.permission.CAMERA);
                    Log.e("PERMISION_CODE", hasReadExternalStoragePermission + "***");
                    if (hasReadExternalStoragePermission == 0) {
                        intent = new Intent(this, LocationMapActivity.class);
                        startActivityForResult(intent, 1000);

                    } else {
                        ActivityCompat.requestPermissions(this,
                                PERMISSIONS,
                                1
                        );
                    }
                }
                break;
            case R.id.relativeBack://返回键
                finish();
                break;
            case R.id.shopType://所属分类
                if (AppUtils.isFastClick())
                    startActivityForResult(new Intent(this, RunClassActivity.class), 1002);
                break;
            case R.id.xingxiangImage://形象图
                // The CAMERA check is repeated here because the permission can change while the
                // screen is open.
                hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(),
                        Manifest.permission.CAMERA);
                if (hasReadExternalStoragePermission == 0) {
                    // The chooser's buttons route to pickFromGallery or takePhoto. Each of these
                    // runs its own storage permission check before launching.
                    showChoosePhoto(ShopDetailActivity.this, 7, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //处理拍照或打开相册事件
                            switch (v.getId()) {
                                case R.id.chooseGallery: {
                                    pickFromGallery();
                                    break;
                                }
                                case R.id.choosePhoto: {
                                    takePhoto();
                                    break;
                                }
                                default:
                            }
                        }
                    });
                } else {
                    // Without CAMERA nothing opens; the full PERMISSIONS array is requested under
                    // code 1.
                    ActivityCompat.requestPermissions(this,
                            PERMISSIONS,
                            1
                    );
                }

                break;
            case R.id.shopBuyTime://营业时间
                intent = new Intent(this, RunTimeActivity.class);
                // The list is passed as Serializable; a result code of 1008 returns a replacement
                // list under "yyTime".
                intent.putExtra("dayBeen", (Serializable) dayBeen);
                startActivityForResult(intent, 1007);
                break;
            case R.id.shopLableType://商家标签
                intent = new Intent(this, ChoselableActivity.class);
                // The extra key is "listaAll", while the result is read back under "listAll" with
                // result code 1006.
                intent.putExtra("listaAll", (Serializable) stringList);
                startActivityForResult(intent, 1005);
                break;
            case R.id.shopImgeIntro://图文介绍
                intent = new Intent(this, GraphicTemplatesActivity.class);
                // GraphicTemplatesActivity returns the edited list under the same key "imgeList"
                // with result code 10012.
                intent.putExtra("imgeList", (Serializable) imgList);
                startActivityForResult(intent, 10010);
                break;
            case R.id.sumbit://提交 保存
                saveStore();
                break;
        }
    }

    /**
     * 当前数据保存
     */

    private void saveStore() {
        // The progress shown here is hidden by savelistener; the request carries the current form
        // text and the shared lists.
        showProgress();
        List<KeyValue> params = new ArrayList<KeyValue>();
        params.add(new KeyValue("storeid", stoereId));
        params.add(new KeyValue("zlogo", xingxiangImageUrl));
        params.add(new KeyValue("mdphone", phone.getText().toString()));
        params.add(new KeyValue("desc", shopDec.getText().toString()));

        //营业时间
        if (dayBeen != null && dayBeen.size() > 0) {
            for (int i = 0; i < dayBeen.size(); i++) {
                // Days and times go as two parallel arrays in the same order, so the server can
                // pair them by index. For example, two DayBeans add yytimeday[] twice and
                // yytimetime[] twice, with entry 0 first in each.
                params.add(new KeyValue("yytimeday[]", dayBeen.get(i).getDay()));
                params.add(new KeyValue("yytimetime[]", dayBeen.get(i).getTime()));
            }
        }
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                ImgBean imgBean = imgList.get(i);
                params.add(new KeyValue("templateimg[]", imgBean.getImg()));//图片
                // The appended space keeps each description value non-empty even when the user
                // entered no text.
                params.add(new KeyValue("templatedesc[]", imgBean.getDesc() + " "));//字段
            }
            // templatetype is sent only when at least one picture-text entry exists.
            params.add(new KeyValue("templatetype", 1));//模块
        }


        //标签返回选择类型
        if (newTags != null && newTags.size() > 0) {
            // Only the selected tags are submitted, each as a name and id pair in matching
            // positions.
            for (int i = 0; i < newTags.size(); i++) {
                StoreDetailInfo.ReturninfoBean.StoretagBean tagBean = newTags.get(i);
                params.add(new KeyValue("storetagname[]", tagBean.getTagname()));
                params.add(new KeyValue("storetagids[]", tagBean.getId()));
            }
        }
        // The result is handled by savelistener.
        NetRequestUtil.httpRequest(this, ServerConfig.DEBUG_URL + ServerConfig.STORE_EDITINFO, params, savelistener);
    }


    //店铺信息修改提交回调
    NetRequestUtil.OnAuthSuccessListener savelistener = new NetRequestUtil.OnAuthSuccessListener() {
        // On failure the progress is hidden but the screen stays open, so the user can submit
        // again.
        @Override
        public void onFailure() {
            hideProgress();
            Log.e("fx", "编辑提交999999999999");
        }

        @Override
        public void onSuccess(String s) {
            Log.e("fx", "编辑提交==" + s);
            hideProgress();
            HttpResultBean httpResultBean = JSON.parseObject(s, HttpResultBean.class);
            // Code 200 closes the screen after a toast; any other code shows the server's info
            // text and keeps the edits on screen.
            if (httpResultBean.getCode() == 200) {
                toastShow("修改成功");
                finish();
            } else {
                AppUtils.showToast(ShopDetailActivity.this, httpResultBean.getInfo());
            }

        }
    };

    //店铺详情回调
    NetRequestUtil.OnAuthSuccessListener getDatalistener = new NetRequestUtil.OnAuthSuccessListener() {
        // Failure only hides the progress, leaving the form empty or with its previous values.
        @Override
        public void onFailure() {
            hideProgress();
        }

        @Override
        public void onSuccess(String s) {
            Log.e("fx", "店铺详情" + s);
            StoreDetailInfo storeDetailInfo = JSON.parseObject(s, StoreDetailInfo.class);
            // A code other than 200 leaves every field and list untouched and shows the server's
            // info message.
            if (storeDetailInfo.getCode() == 200) {
                // Prefixing with "" converts the value to a String for setText.
                name.setText("" + storeDetailInfo.getReturninfo().getName());
                addresss.setText(storeDetailInfo.getReturninfo().getAddress());
                shopType.setText("【主营】" + storeDetailInfo.getReturninfo().getCategory());
                phone.setText(storeDetailInfo.getReturninfo().getMdphone());
                shopDec.setText("" + storeDetailInfo.getReturninfo().getDesc());
                xingxiangImageUrl = storeDetailInfo.getReturninfo().getZlogo();
                // The stored path is relative, so IMG_URL is prepended for loading; the shangchuan
                // drawable is passed as the image resource for the loader.
                ImageLoadUtil.loadRoundImageRaius(ShopDetailActivity.this, ServerConfig.IMG_URL + storeDetailInfo.getReturninfo().getZlogo(), xingxiangImage, 3, R.drawable.shangchuan);

                if (dayBeen.size() > 0) {
                    // Cleared before refilling so that a repeated load does not append duplicate
                    // days.
                    dayBeen.clear();
                }
                //时间
                for (int i = 0; i < storeDetailInfo.getReturninfo().getYytime().size(); i++) {
                    DayBean dayBean = new DayBean();
                    dayBean.setDay(storeDetailInfo.getReturninfo().getYytime().get(i).getDay());
                    dayBean.setTime(storeDetailInfo.getReturninfo().getYytime().get(i).getTime());
                    dayBeen.add(dayBean);
                }
                // timeShow only renders one or two entries.
                timeShow();

                if (stringList.size() > 0) {
                    stringList.clear();
                }
                if (newTags.size() > 0) {
                    // Emptied before the selected tags are rebuilt from the new response.
                    newTags.clear();
                }
                // stringList now points to the response's own list, so the clear above acted on
                // the previous list object.
                stringList = storeDetailInfo.getReturninfo().getStoretag();
                for (int i = 0; i < stringList.size(); i++) {
                    // A select value of 1 marks a tag the store already has; only those go into
                    // newTags.
                    if (1 == stringList.get(i).getSelect()) {
                        newTags.add(stringList.get(i));
                    }
                }
                //标签展示
                lableShow(newTags);

                //图文
                if (imgList.size() > 0) {
                    imgList.clear();
                }
                for (int i = 0; i < storeDetailInfo.getReturninfo().getTemplate().getInfo().size(); i++) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setImg(storeDetailInfo.getReturninfo().getTemplate().getInfo().get(i).getImg());
                    imgBean.setDesc(storeDetailInfo.getReturninfo().getTemplate().getInfo().get(i).getDesc());
                    // Every entry loaded from the server gets image type 0.
                    imgBean.setImgeType(0);
                    imgList.add(imgBean);
                }
                // Shows the entry count; for example, three entries give "已添加3图".
                shopImgeIntro.setText("已添加" + imgList.size() + "图");
            } else {
                Toast.makeText(ShopDetailActivity.this, storeDetailInfo.getInfo(), Toast.LENGTH_SHORT).show();
            }
            // The progress is hidden only after the whole response has been applied.
            hideProgress();
        }
    };

    /**
     * The camera and gallery branches ignore resultCode. The other three branches run only when
     * the child screen returned its specific result code, so a back press from those screens
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CAMERA_REQUEST_CODE == requestCode) {

            // The file is read from the same SDK-dependent path that takePhoto passed to the
            // camera.
            File file;
            // 判断设备版本，7.0及以上时通过FileProvider 解析uri
            if (Build.VERSION.SDK_INT >= 24) {
                file = new File(mFilePath);
            } else {
                file = new File(mTempPhotoPath);
            }

            // Nothing is uploaded when no file exists, for example when the capture was cancelled
            // after deleteTempPhotoFile removed the old photo.
            if (file.isFile()) {
                handelPhoto(Uri.fromFile(file));
            }

        } else if (requestCode == GALLERY_REQUEST_CODE) {

            // A cancelled gallery pick returns no data, so nothing happens.
            if (data != null) {
                Uri uri = data.getData(); // 获得所选图片Uri
                handelPhoto(uri);
            }
        } else if (1005 == requestCode && 1006 == resultCode) {
            if (newTags.size() > 0) {
                // Both lists are replaced together with the lists the tag screen returns, keeping
                // the full list and the selection in step.
                newTags.clear();
            }
            if (stringList.size() > 0) {
                stringList.clear();
            }
            newTags = (List<StoreDetailInfo.ReturninfoBean.StoretagBean>) data.getSerializableExtra("newTags");
            stringList = (List<StoreDetailInfo.ReturninfoBean.StoretagBean>) data.getSerializableExtra("listAll");
            lableShow(newTags);
        } else if (1007 == requestCode && 1008 == resultCode) {
            //营业时间
            if (dayBeen.size() > 0) {
                // Cleared before the reference is swapped for the list the hours screen returned.
                dayBeen.clear();
            }
            dayBeen = (List<DayBean>) data.getSerializableExtra("yyTime");
            timeShow();
        } else if (10010 == requestCode && 10012 == resultCode) {
            //图片和介绍
            if (imgList.size() > 0) {
                // The returned list replaces the current one, and the label count is refreshed
                // from it.
                imgList.clear();
            }
            imgList = (List<ImgBean>) data.getSerializableExtra("imgeList");
            shopImgeIntro.setText("已添加" + imgList.size() + "图");
        }
    }

    /**
     * 营业时间展示
     */
    private void timeShow() {
        // Only one or two entries are rendered, with day and time joined without a separator. For
        // example, day "Mon-Fri" and time "9:00-18:00" show "Mon-Fri9:00-18:00". With zero or
        // three or more entries, the previous text is left as it is.
        if (dayBeen.size() > 0) {
            if (1 == dayBeen.size()) {
                shopBuyTime.setText(dayBeen.get(0).getDay() + dayBeen.get(0).getTime());
            } else if (2 == dayBeen.size()) {
                shopBuyTime.setText(dayBeen.get(0).getDay() + dayBeen.get(0).getTime() + "\n" + dayBeen.get(1).getDay() + dayBeen.get(1).getTime());

            }
        }
    }

    /**
     * 标签展示
     */
    private void lableShow(List<StoreDetailInfo.ReturninfoBean.StoretagBean> tags) {
        // Joins up to three tag names with spaces and adds "..." when there are more; for example,
        // tags A, B, C, D show "A B C...". An empty list sets empty text.
        String labelConts = "";
        if (tags.size() > 0) {
            if (1 == tags.size()) {
                labelConts = tags.get(0).getTagname();
            } else if (2 == tags.size()) {
                labelConts = tags.get(0).getTagname() + " " + tags.get(1).getTagname();
            } else if (3 == tags.size()) {
                labelConts = tags.get(0).getTagname() + " " + tags.get(1).getTagname() + " " + tags.get(2).getTagname();
            } else {//超过三个只显示前三个
                labelConts = tags.get(0).getTagname() + " " + tags.get(1).getTagname() + " " + tags.get(2).getTagname() + "...";
            }
        }
        shopLableType.setText(labelConts);

    }

    //图片上传回调
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        // Hides the progress on failure; uriList keeps its entries, so the next upload sends them
        // again.
        @Override
        public void onFailure() {
            hideProgress();
        }

        @Override
        public void onSuccess(String s) {
            UserInfoBean userInfoBean = JSON.parseObject(s, UserInfoBean.class);
            // Cleared before checking the code, so the URIs are dropped whether or not the server
            // accepted the upload.
            uriList.clear();
            if (userInfoBean.getCode() == 200) {
                // On success the info field carries the new server-relative image path, which
                // saveStore later sends as "zlogo".
                xingxiangImageUrl = userInfoBean.getInfo();
                ImageLoadUtil.loadRoundImageRaius(ShopDetailActivity.this,
                        ServerConfig.IMG_URL + userInfoBean.getInfo(), xingxiangImage, 3, R.drawable.shangchuan);
                hideProgress();
            } else {
                hideProgress();
                AppUtils.showToast(ShopDetailActivity.this, userInfoBean.getInfo());
            }
        }
    };

    /**
     * 选择图片上传
     *
     * @param mUri
     */
    private void uploadingAvatar(String mUri) {
        // Builds a multipart request from every URI in uriList; the file path is taken from the
        // URI itself. files.get(i) requires that a file was added for every earlier index.
        showProgress();
        List<File> files = new ArrayList<>();
        String url = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;
        RequestParams params = new RequestParams();
        params.setUri(url);
        params.addBodyParameter("type", "auth");//认证
        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);
            // The path comes from PicUtils first; when that yields null or empty, the URI's own
            // path is used instead.
            String imageData = PicUtils.getRealPathFromUri(this, uri);
            if (imageData == null || "".equals(imageData)) {
                imageData = uri.getPath();
                Log.d("imageData", imageData);
            }
            if (imageData != null && !"".equals(imageData)) {
                files.add(new File(imageData));
            }
            params.addBodyParameter("img", files.get(i), "multipart/form-data");
        }
        params.addBodyParameter("type", "auth");//认证
        // The response goes to the upload listener, which updates the cover image.
        NetRequestUtil.imgUpdateRequest(this, url, params, listener);
    }

    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        // Resolves a local path and queues the URI at position imgNum before starting the upload.
        // The bitmap argument is not used here.
        @Override
        public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
            Uri.decode(fileUri.getEncodedPath());
            if (fileUri != null) {

                String cropImagePath = PicUtils.getRealPathFromUri(ShopDetailActivity.this, fileUri);
                if (cropImagePath == null || "".equals(cropImagePath)) {
                    cropImagePath = fileUri.getPath();
                }
                Log.d("cropImage", cropImagePath);
                uriList.add(imgNum, fileUri);
                uploadingAvatar(cropImagePath);
            }
            Log.d("zz", fileUri.toString());
        }
    };

    /**
     * onActivityResult tests these two codes before the child-screen codes; they are also the
     * codes takePhoto and pickFromGallery start their intents with.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int GALLERY_REQUEST_CODE = 0;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private String mTempPhotoPath;
    /**
     * 存储写入权限请求码
     */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private String mFilePath;
    /**
     * Requested as one batch under code 1 from the address and cover image taps.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 选择图片处理
     *
     * @param fileUri
     */
    private void handelPhoto(Uri fileUri) {
        // The bitmap is loaded through MediaStore. If loading throws, it stays null and the
        // listener is still called with the URI, so the upload does not depend on the bitmap.
        Bitmap bitmap = null;
        if (fileUri != null && mOnPictureSelectedListener != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                        fileUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(fileUri, bitmap);
        } else {
            // A null URI gives a toast instead of an upload.
            Toast.makeText(this, "无法选择图片", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 从相机取照片
     */
    private void takePhoto() {
        // Without the camera permission it is only requested, and the user taps again once it is
        // granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Uses request code 222, separate from the code 1 batch request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 222);
            return;
        }
        //判断是否有存储写入权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // When storage write is not granted, only the permission is requested and the camera
            // is not launched on this tap.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // Removes any earlier photo first, because the camera branch of onActivityResult
            // ignores resultCode and would otherwise upload a stale file after a cancelled
            // capture.
            deleteTempPhotoFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断设备版本，7.0及以上通过FileProvider 提供拍照保存文件的Uri
            if (Build.VERSION.SDK_INT >= 24) {
                File outputFile = new File(mFilePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.garlevik.fileprovider", outputFile));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
            }
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 从相册选取照片
     */
    private void pickFromGallery() {

        // Check permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // Check Permission
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Request for storage read permission.
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.permission_read_storage_rationale),
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);

            } else {
                // permission has been granted, continue as usual
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // After a read-permission request the picker is not opened; the user must choose
                // again once the permission is granted.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, GALLERY_REQUEST_CODE);

            }
        } else {

            // Below JELLY_BEAN the picker opens without any permission check.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }

    }

    /**
     * 删除拍照临时文件
     */
    private void deleteTempPhotoFile() {
        // Chooses the path the same way takePhoto and onActivityResult do, so the file deleted is
        // the one the camera writes.
        File tempFile;
        if (Build.VERSION.SDK_INT >= 24) {
            tempFile = new File(mFilePath);
        } else {
            tempFile = new File(mTempPhotoPath);
        }
        if (tempFile.exists() && tempFile.isFile()) {
            Log.d("lin", tempFile.length() + "   ");
            tempFile.delete();
        }
    }

    /**
     * Requests given permission.
     * If a rationale should be shown for the permission, it is shown before requesting.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // The rationale is only a long toast; the request is made right away, without waiting for
        // the user.
        if (shouldShowRequestPermissionRationale(permission)) {
            Toast.makeText(this, rationale, Toast.LENGTH_LONG).show();
        }
        requestPermissions(new String[]{permission}, requestCode);
    }


}
