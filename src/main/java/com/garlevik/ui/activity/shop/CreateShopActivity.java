/*
 * Collects a shop application (name, phone, an address picked on a map screen, a business category
 * and six photos) and posts it to the server, either as a new shop or as a resubmission of a
 * stored one. A photo tap sets imageType and opens a camera or gallery chooser. The returned
 * picture passes through handelPhoto, mOnPictureSelectedListener and uploadingAvatar, and the
 * upload reply is stored in the field that matches imageType, so imageType must not change between
 * the tap and the reply. When the intent carries a nonzero activityType, checkState loads the
 * stored shop into the form. The shop-front photo tap also starts a location client that keeps
 * overwriting latitude and longitude.
 */
package com.garlevik.ui.activity.shop;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.NetRequestUtil.OnAuthSuccessListener;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.entity.WaitAuthStoreBean;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment.OnPictureSelectedListener;
import com.garlevik.mvp.base.BaseActivity;
import com.garlevik.ui.activity.RunClassActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.FileUtils;
import com.garlevik.util.ImageLoadUtil;
import com.garlevik.util.PicUtils;
import com.garlevik.util.UiUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

//创建店铺
public class CreateShopActivity extends BaseActivity {

    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.relativeBack)
    RelativeLayout relativeBack;
    @BindView(R.id.sumbit)
    TextView sumbit;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.addresss)
    TextView addresss;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.shopType)
    TextView shopType;
    @BindView(R.id.menTouImage)
    ImageView menTouImage;
    @BindView(R.id.changdiImage1)
    ImageView changdiImage1;
    @BindView(R.id.changdiImage2)
    ImageView changdiImage2;
    @BindView(R.id.hetongImage1)
    ImageView hetongImage1;
    @BindView(R.id.hetongImage2)
    ImageView hetongImage2;
    @BindView(R.id.yingyeImage)
    ImageView yingyeImage;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.reasonLayout)
    RelativeLayout reasonLayout;
    /**
     * Values 1 to 6 select menTouImage, changdiImage1, changdiImage2, hetongImage1, hetongImage2
     * and yingyeImage. 0 means no photo has been tapped yet. It is set in onViewClicked and read
     * again when the upload reply arrives.
     */
    private int imageType = 0;//判断是哪张图片
    /**
     * Holds the picture Uri waiting for upload. Both the upload and commit replies clear it.
     */
    private List<Uri> uriList = new ArrayList<>();
    /**
     * onActivityResult tells results apart by these codes. It also uses 1000 for the address
     * screen and 1002 for the category screen.
     */
    private static final int  GALLERY_REQUEST_CODE = 0;  // 相册选图标记
    private static final int  CAMERA_REQUEST_CODE  = 2;   // 相机拍照标记
    // 存放拍照照片的路径
    private String mTempPhotoPath = "";
    /**
     * Both paths name the same photo.jpeg, so each capture replaces the previous one. From SDK 24
     * on mFilePath is used; below that mTempPhotoPath is used.
     */
    private String mFilePath = "";
    /**
     * Refreshed on every photo tap in imgeClick, not only in onCreate.
     */
    int hasReadExternalStoragePermission = PackageManager.PERMISSION_GRANTED;//读写权限
    /**
     * Request codes used when pickFromGallery and takePhoto ask for storage access through
     * requestPermission.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * The image fields hold the server paths returned by the upload, not full URLs;
     * ServerConfig.IMG_URL is prefixed only for display. An empty string means not uploaded yet,
     * which isNUll checks.
     */
    private String mentouImgUrl = "";//店铺门头照
    private String cdImgUrl1 = "";//经营场地照1
    private String cdImgUrl2 = "";//经营场地照2
    private String zfsyImgUrl = "";//租赁/购房合同首页
    private String zfwyImgUrl = "";//租赁/购房合同尾页
    private String jyImgUrl = "";//经营执照
    /**
     * Filled by MyLocationListener once the shop-front photo is tapped, or loaded from the stored
     * shop. Sent as longtitude and latitude.
     */
    private String longitude = "";//经度
    private String latitude = "";//纬度

    /**
     * Filled from the map picker result or the stored shop. Sent as mlatitude and mlongtitude,
     * separate from the device fix above.
     */
    private String mlatitude = "";//纬度
    private String mlongitude = "";//经度

    private String addressDetail = "";//详细地址
    /**
     * Region ids kept as strings. They come from picker extras or from server numbers turned into
     * text with +"".
     */
    private String provinceId = "";//省
    private String cityId = "";//市
    private String districtId = "";//区
    private String shopTypeName = "";//经营类别名
    private String shopTypeId = "";//经营类别id
    /**
     * Read from the intent extra in onCreate; a missing extra gives 0.
     */
    private int activityType=0;//0、新建 1、待审核 2、审核失败
    /**
     * Comes from the "sid" extra and is sent as storeid by checkState, and by commitStore when
     * activityType is nonzero.
     */
    private String shopId="";

    //权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Last device fix, written by MyLocationListener.
     */
    private LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creatshop);
        ButterKnife.bind(this);
        activityType=getIntent().getIntExtra("activityType",0);
        tvTitle.setText("创建店铺");
        //检查是否拥有权限
        hasReadExternalStoragePermission =   ContextCompat. checkSelfPermission(getApplication(),
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // Both paths are computed up front because takePhoto, onActivityResult and
        // deleteTempPhotoFile each pick one by SDK level, and all three must agree.
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        AppUtils.disableCopyAndPaste(name);
        AppUtils.disableCopyAndPaste(phone);
        // For pending or rejected shops the form starts empty and is filled only when
        // auditingListener receives the server reply.
        if(activityType!=0){//待审核或者未通过
            shopId=getIntent().getStringExtra("sid");
            reasonLayout.setVisibility(View.VISIBLE);
            checkState();
        }else {//新建店铺
            reasonLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Address, category and submit taps are throttled by AppUtils.isFastClick; photo taps are not.
     */
    @OnClick({R.id.relativeBack, R.id.addresss, R.id.sumbit, R.id.menTouImage, R.id.changdiImage1, R.id.changdiImage2, R.id.shopType,R.id.hetongImage1, R.id.hetongImage2, R.id.yingyeImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeBack://返回
                finish();
                break;
            case R.id.addresss://地址填写
                if (AppUtils.isFastClick()) {
                  // The map picker opens only when fine location is granted. Otherwise the whole
                  // PERMISSIONS set is requested with code 1 and the user must tap again after
                  // granting.
                  int PERMISION_CODE=  ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
                    Log.e("PERMISION_CODE",PERMISION_CODE+"***");
                  if(PERMISION_CODE== PackageManager.PERMISSION_GRANTED){
                      Intent intentAddress = new Intent(this, LocationMapActivity.class);
                      // The answer arrives in onActivityResult under 1000 with resultCode 1001.
                      startActivityForResult(intentAddress,1000);
                  }else{
                      ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                  }
                }
                break;
            case R.id.shopType://经营类别
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(this, RunClassActivity.class);
                    // The category screen answers with resultCode 1003.
                    startActivityForResult(intent, 1002);
                }
                break;
            case R.id.menTouImage://店铺门头拍照
                // This is the only tap that also starts location updates, so from here on latitude
                // and longitude follow the device until onDestroy.
                imageType = 1;
                initLocation();
                imgeClick();
                break;
            case R.id.changdiImage1://经营场地照1
                imageType = 2;
                imgeClick();
                break;
            case R.id.changdiImage2://经营场地照2
                imageType = 3;
                imgeClick();
                break;
            case R.id.hetongImage1://租赁/购房合同
                imageType = 4;
                imgeClick();
                break;
            case R.id.hetongImage2://租赁/购房合同2
                imageType = 5;
                imgeClick();
                break;
            case R.id.yingyeImage://经营执照
                imageType = 6;
                imgeClick();
                break;
            case R.id.sumbit://提交
                if (AppUtils.isFastClick()) {
                    // isNUll toasts the first missing item and returns false; only true leads to
                    // commitStore.
                    if(isNUll()){
                        commitStore();
                    }
                }
                break;
        }
    }



    //检查审核
    private void checkState() {
        // The reply goes to auditingListener, which fills the form. Its failure handler is empty,
        // so a failed request leaves the form blank with no message.
        List<KeyValue> kv = new ArrayList<>();
        kv.add(new KeyValue("storeid", shopId));
        NetRequestUtil.httpRequest(CreateShopActivity.this, ServerConfig.DEBUG_URL + ServerConfig.STORE_EDIT, kv, auditingListener);
    }

    //数据提交
    private void commitStore() {
        // commitListener hides this progress on both success and failure.
        showProgress();
        List<KeyValue> kv = new ArrayList<>();
        // Keys are the server's own names, including the longtitude spelling. Values are sent as
        // they are, so any field never set goes as an empty string.
        kv.add(new KeyValue("name", name.getText().toString()));
        kv.add(new KeyValue("province", provinceId));
        kv.add(new KeyValue("city", cityId));
        kv.add(new KeyValue("area", districtId));
        kv.add(new KeyValue("address", addressDetail));
        // These are the device-location values, not the map-picked ones that follow.
        kv.add(new KeyValue("longtitude", longitude));
        kv.add(new KeyValue("latitude", latitude));

        kv.add(new KeyValue("mlatitude", mlatitude));
        kv.add(new KeyValue("mlongtitude", mlongitude));

        kv.add(new KeyValue("mdphone", phone.getText().toString()));
        kv.add(new KeyValue("categoryid", shopTypeId));
        kv.add(new KeyValue("category", shopTypeName));
        kv.add(new KeyValue("logo", mentouImgUrl));
        kv.add(new KeyValue("yyzz", jyImgUrl));
        kv.add(new KeyValue("jycd1", cdImgUrl1));
        kv.add(new KeyValue("jycd2", cdImgUrl2));
        kv.add(new KeyValue("zfsy", zfsyImgUrl));
        kv.add(new KeyValue("zfwy", zfwyImgUrl));
        if (activityType != 0) kv.add(new KeyValue("storeid", shopId));
        // activityType 0 (new shop) posts to STORE_OPEN. Pending or rejected shops (1 or 2) post
        // to STORE_SAVE with their storeid.
        NetRequestUtil.httpRequest(this, activityType!=0?ServerConfig.DEBUG_URL + ServerConfig.STORE_SAVE:ServerConfig.DEBUG_URL + ServerConfig.STORE_OPEN, kv, commitListener);
    }


    //内容非空判断
    private boolean isNUll() {
        // Checks run in a fixed order and report only the first gap. Name and phone are trimmed.
        // Address and category are judged by their TextView text, which is set together with the
        // ids in onActivityResult and auditingListener.
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            AppUtils.showToast(this, "店铺名称未填写");
            return false;
        } else if (TextUtils.isEmpty(addresss.getText().toString())) {
            AppUtils.showToast(this, "地址未选择，或选择不完整");
            return false;
        } else if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            AppUtils.showToast(this, "电话未填写");
            return false;
        } else if (TextUtils.isEmpty(shopType.getText().toString())) {
            AppUtils.showToast(this, "经营分类未选择");
            return false;
        } else if (TextUtils.isEmpty(mentouImgUrl)) {
            AppUtils.showToast(this, "门头照未上传");
            return false;
        } else if (TextUtils.isEmpty(cdImgUrl1)) {
            AppUtils.showToast(this, "经营场地一未上传");
            return false;
        } else if (TextUtils.isEmpty(cdImgUrl2)) {
            AppUtils.showToast(this, "经营场地二未上传");
            return false;
        } else if (TextUtils.isEmpty(zfsyImgUrl)) {
            AppUtils.showToast(this, "租赁/购房合同首页未上传");
            return false;
        } else if (TextUtils.isEmpty(zfwyImgUrl)) {
            AppUtils.showToast(this, "租赁/购房合同尾页未上传");
            return false;
        } else {
            return true;
        }
    }

    //选择图片后回调（拍照，图库）
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera result is judged by whether the file exists, not by resultCode. takePhoto
        // deletes the file before launching, so a leftover photo from an earlier shot is not
        // uploaded again.
        if (CAMERA_REQUEST_CODE == requestCode) {
            File f;
            // Same SDK split as takePhoto, so this reads the path the camera was told to write.
            if (Build.VERSION.SDK_INT >= 24)
                f = new File(mFilePath);
            else
                f = new File(mTempPhotoPath);
            if (f.isFile()) {
                handelPhoto(Uri.fromFile(f));
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            // A cancelled pick returns null data, and then nothing is uploaded.
            if (data != null) handelPhoto(data.getData());
        } else if (requestCode == 1000&& resultCode==1001) {//地址选择
            // The address is accepted only when addressDetail and provinceId are both non-empty.
            // City, district and coordinates are then copied as they come, and may be null.
            if(data.getStringExtra("addressDetail")!=null&&data.getStringExtra("addressDetail").length()>0&&data.getStringExtra("provinceId")!=null&&data.getStringExtra("provinceId").length()>0){
                addressDetail = data.getStringExtra("addressDetail");
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                districtId = data.getStringExtra("districtId");
                mlatitude = data.getStringExtra("latitude");
                mlongitude = data.getStringExtra("longitude");

                // The field shows the same detail string that is stored in addressDetail.
                String fullAddress = data.getStringExtra("addressDetail");
                addresss.setText(fullAddress);
            }else{
                AppUtils.showToast(this, "地址未选择，或选择不完整");
            }

        } else if (requestCode == 1002 && resultCode == 1003) {//经营许可==菜单
            // An empty classId keeps the previous category. The label gets the 【主营】 prefix, and
            // that prefixed text is what isNUll checks.
            if (!TextUtils.isEmpty(data.getStringExtra("classId"))) {
                shopTypeId = data.getStringExtra("classId");
                shopTypeName = data.getStringExtra("className");
                shopType.setText("【主营】" + shopTypeName);
            }
        }
    }

    //点击图片
    private void imgeClick() {
        // Permission is read again on each tap. If read storage is not granted, the full
        // PERMISSIONS set is requested with code 1, the chooser does not open, and the user taps
        // again.
        hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
            // The chooser receives imageType and calls back with the id of the option tapped,
            // either gallery or camera.
            showChoosePhoto(this, imageType, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.chooseGallery:
                            pickFromGallery();
                            break;
                        case R.id.choosePhoto:
                            takePhoto();
                            break;
                    }
                }
            });
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    //拍照入上传图片 上传
    private  void  uploadingAvatar(String imgData){

        // Builds one multipart request to IMG_UPLOAD with type=auth and one img part per entry in
        // uriList. The reply goes to listener, which hides this progress.
        showProgress();
        String uploadUrl = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;
        RequestParams params = new RequestParams();
        params.setUri(uploadUrl);
        params.addBodyParameter("type","auth");
        List<File> files = new ArrayList<File>();
        for (int i = 0; i < uriList.size(); i++) {
            Uri picUri = uriList.get(i);
            // Each Uri is turned into a file path through PicUtils first. If that gives null or an
            // empty string, the Uri's own path is used instead.
            String realPathFromUri=PicUtils.getRealPathFromUri(this,picUri);
            if (realPathFromUri == null||"".equals(realPathFromUri)) {
                realPathFromUri = picUri.getPath();
                Log.d("imageData", realPathFromUri);
            }
            if(realPathFromUri!=null&&!"".equals(realPathFromUri)){
                files.add(new File(realPathFromUri));
            }
            params.addBodyParameter("img", files.get(i), "multipart/form-data");
        }

        params.addBodyParameter("type", "auth");

        NetRequestUtil.imgUpdateRequest(this, uploadUrl,params,listener);

    }

    OnAuthSuccessListener listener = new OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // A code of 200 means info holds the uploaded path. For example, with imageType 4 the
            // path goes to zfsyImgUrl and is shown in hetongImage1 with IMG_URL prefixed, corner
            // radius 3 and the shangchuan placeholder. Any other code toasts info as an error
            // message.
            UserInfoBean bean = JSON.parseObject(result, UserInfoBean.class);
            // The list is cleared before the code is checked, so after a rejected upload the
            // picture must be picked again.
            uriList.clear();
            if (bean.getCode() == 200) {
                if (imageType == 1) {//门头照
                    mentouImgUrl = bean.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + bean.getInfo(), menTouImage, 3, R.drawable.shangchuan);
                } else if (imageType == 2) {//经营场地一
                    cdImgUrl1 = bean.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + bean.getInfo(), changdiImage1, 3, R.drawable.shangchuan);
                } else if (imageType == 3) {//经营场地二
                    cdImgUrl2 = bean.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + bean.getInfo(), changdiImage2, 3, R.drawable.shangchuan);
                } else if (imageType == 4) {//租赁/购房合同
                    zfsyImgUrl = bean.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + bean.getInfo(), hetongImage1, 3, R.drawable.shangchuan);
                } else if (imageType == 5) {//租赁/购房合同
                    zfwyImgUrl = bean.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + bean.getInfo(), hetongImage2, 3, R.drawable.shangchuan);
                } else if (imageType == 6) {//经营执照
                    jyImgUrl = bean.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + bean.getInfo(), yingyeImage, 3, R.drawable.shangchuan);
                }
                hideProgress();
            } else {
                hideProgress();
                AppUtils.showToast(CreateShopActivity.this, bean.getInfo());
            }
        }

        @Override
        public void onFailure() {
            // On failure the progress is hidden with no message, and the image field keeps its
            // earlier value.
            hideProgress();
        }
    };

    //选择图片回调
    private OnPictureSelectedListener mOnPictureSelectedListener = new OnPictureSelectedListener() {
        @Override
        public void onPictureSelected(Uri fullPhotoUri, Bitmap croppedBitmap) {
            Uri.decode(fullPhotoUri.getEncodedPath());
            //uri 转file   上传
            if (fullPhotoUri != null) {
                String realPathFromUri=PicUtils.getRealPathFromUri(CreateShopActivity.this,fullPhotoUri);
                if (realPathFromUri == null||"".equals(realPathFromUri)) {
                    realPathFromUri = fullPhotoUri.getPath();
                }
                Log.d("cropImage", realPathFromUri);
                // imgNum is never assigned in this class, so it stays 0, and uriList is emptied
                // after each upload reply. The Uri therefore goes in at the front of the list.
                uriList.add(imgNum, fullPhotoUri);
                uploadingAvatar(realPathFromUri);
            }
            Log.d("zz", fullPhotoUri.toString());
        }
    };

    //新图片在待上传列表中的位置
    private int imgNum;

    //待审核
    OnAuthSuccessListener auditingListener = new OnAuthSuccessListener() {

        @Override
        public void onSuccess(String result) {
            // On code 200, every stored value of the shop is copied into the fields and views, so
            // a resubmission sends the same data unless the user changes it.
            UiUtils.log("获取数据==----" + result);
            WaitAuthStoreBean bean = JSON.parseObject(result, WaitAuthStoreBean.class);
            if (bean.getCode() == 200) {
                name.setText(bean.getReturninfo().getName()+"");
                addresss.setText(bean.getReturninfo().getAddress());
                shopType.setText("【主营】"+bean.getReturninfo().getCategory());
                shopTypeName=bean.getReturninfo().getCategory();
                // Numeric ids become strings through +"", so a category id of 5 is sent as "5".
                shopTypeId=bean.getReturninfo().getCategoryid()+"";;
                longitude= bean.getReturninfo().getLongtitude();//经度
                latitude= bean.getReturninfo().getLatitude();//纬度
                mlatitude = bean.getReturninfo().getMlatitude();//纬度
                mlongitude = bean.getReturninfo().getMlongtitude();//经度
                mentouImgUrl=bean.getReturninfo().getLogo();//店铺门头照
                cdImgUrl1=bean.getReturninfo().getJycd1();//经营场地照1
                cdImgUrl2= bean.getReturninfo().getJycd2();//经营场地照2
                zfsyImgUrl= bean.getReturninfo().getZfsy();;//租赁/购房合同首页
                zfwyImgUrl= bean.getReturninfo().getZfwy(); ;//租赁/购房合同尾页
                jyImgUrl=bean.getReturninfo().getYyzz(); ;//经营执照
                provinceId=bean.getReturninfo().getProvince()+"" ;//省
                cityId= bean.getReturninfo().getCity()+"";//市
                districtId= bean.getReturninfo().getArea()+""; ;//区
                addressDetail =bean.getReturninfo().getAddress();//详细地址
                phone.setText(bean.getReturninfo().getMdphone());
                // A pending shop (1) hides submit and locks the form. The text fields lose
                // focusability, and the pickers and images are disabled so onViewClicked is never
                // reached. A rejected shop (2) shows submit and the reason from auditinfo. Any
                // other nonzero type only shows submit.
                if (1 == activityType) {
                    sumbit.setVisibility(View.GONE);
                    reason.setText("正在审核，请您耐心等待...");
                    name.setFocusable(false);
                    name.clearFocus();
                    phone.setFocusable(false);
                    phone.clearFocus();
                    addresss.setEnabled(false);
                    shopType.setEnabled(false);
                    menTouImage.setEnabled(false);
                    changdiImage1.setEnabled(false);
                    changdiImage2.setEnabled(false);
                    hetongImage1.setEnabled(false);
                    hetongImage2.setEnabled(false);
                    yingyeImage.setEnabled(false);
                } else if (2 == activityType) {
                    sumbit.setVisibility(View.VISIBLE);
                    reason.setText("审核未通过 \n驳回原因："+bean.getReturninfo().getAuditinfo().getInfo());
                }else{
                    sumbit.setVisibility(View.VISIBLE);
                }
                //加载图片
                ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + mentouImgUrl, menTouImage, 3, R.drawable.shangchuan);
                ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + cdImgUrl1, changdiImage1, 3, R.drawable.shangchuan);
                ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + cdImgUrl2, changdiImage2, 3, R.drawable.shangchuan);
                ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + zfsyImgUrl, hetongImage1, 3, R.drawable.shangchuan);
                ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + zfwyImgUrl, hetongImage2, 3, R.drawable.shangchuan);
                ImageLoadUtil.loadRoundImageRaius(CreateShopActivity.this, ServerConfig.IMG_URL + jyImgUrl, yingyeImage, 3, R.drawable.shangchuan);
            } else {
                AppUtils.showToast(CreateShopActivity.this, bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    //服务器上传
    OnAuthSuccessListener commitListener = new OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // On code 200 the activity closes. Other codes toast the server's info and keep the
            // form so it can be corrected and resent.
            hideProgress();
            Log.e("fx", "数据提交==" + result);
            UserInfoBean bean = JSON.parseObject(result, UserInfoBean.class);
            uriList.clear();
            if (bean.getCode() == 200) {
                finish();
            } else {
                AppUtils.showToast(CreateShopActivity.this, bean.getInfo());
            }
        }
        @Override
        public void onFailure() {
            hideProgress();
            AppUtils.showToast(CreateShopActivity.this, "请检查网络");
        }
    };

    // 处理照片选择
    private void handelPhoto(Uri photoUri) {
        // The bitmap is decoded through the content resolver. Decoding errors are only logged, and
        // the Uri is still passed on with a null bitmap, which is harmless because the listener
        // uses only the Uri. A null Uri shows a toast instead.
        if (photoUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(photoUri, bitmap);
        } else {
            Toast.makeText(this, "无法选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    // 拍照
    private void takePhoto() {
        // requestPermissions returns at once. Without camera permission the method returns after
        // requesting it, and the user taps again once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 直接申请授权 CAMERA是需要申请的权限 requestCode=222 自定义唯一整型值
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 222);
            return;
        }

        // On API 16 and up, write storage must be granted first. If it is missing, the request is
        // made and the camera is not opened on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // Removing the old photo first means the isFile check in onActivityResult reflects
            // only this capture.
            deleteTempPhotoFile();
            Intent intentPhotoCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                //  将file转换成contentProvider提供的uri
                File file = new File(mFilePath);
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.garlevik.fileprovider", file);
                intentPhotoCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intentPhotoCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(mTempPhotoPath)));
            }
            startActivityForResult(intentPhotoCapture, CAMERA_REQUEST_CODE);
        }
    }

    // 从相册选择
    private void pickFromGallery() {
        // Same pattern as takePhoto: a missing read permission is requested and the picker waits
        // for the next tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // ACTION_PICK on the external image store returns the chosen Uri in data under
            // GALLERY_REQUEST_CODE.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent,
                    GALLERY_REQUEST_CODE);
        }
    }

    // 删除临时文件
    private void deleteTempPhotoFile() {
        File tempFile;
        // Same SDK split as takePhoto and onActivityResult, so all three use one path.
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

    // 动态权限申请
    @TargetApi(23)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When a rationale should be shown, it is toasted before the request.
        if (shouldShowRequestPermissionRationale(permission)) {
            AppUtils.showToast(this, rationale);
            // Both branches make the same request; only the toast differs.
            requestPermissions(new String[]{permission}, requestCode);
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * 定位
     */
    public LocationClient mLocationClient;
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * Each call stops any previous LocationClient, then creates and starts a new one and registers
     * myListener on it.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        // The options ask for high-accuracy bd09ll fixes every 1000 ms, with address, description
        // and POI data, GPS on, and no simulated locations.
        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型：bd09ll（百度经纬度坐标）
        option.setCoorType("bd09ll");

        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);

        //需要地址信息
        option.setIsNeedAddress(true);

        //使用gps
        option.setOpenGps(true);

        //gps有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //需要位置语义化描述和周边POI
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        //stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);

        option.setOpenGps(true);

        //收集Crash信息
        option.SetIgnoreCacheException(false);

        //不允许模拟位置
        option.setEnableSimulateGps(false);

        // Options are set and the listener registered before start, so the first fix is delivered
        // with these settings.
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping keeps fixes from writing into a destroyed activity. Clearing
        // the reference lets a later initLocation skip the stop step.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every fix overwrites latitude and longitude as decimal text, for example 31.2304
            // becomes "31.2304". This replaces values loaded from the server before commitStore
            // sends them.
            latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //纬度
            latitude = latLng.latitude + "";
            //经度
            longitude = latLng.longitude + "";
            //置地中心点
            LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            new MapStatus.Builder()
                    .target(mLatLng)
                    .zoom(18);

            // GPS, network and offline fixes pass silently. Server, network and criteria errors
            // each show a toast, and the client keeps polling every second.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                Toast.makeText(CreateShopActivity.this, "服务器错误，请检查", Toast.LENGTH_SHORT).show();
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                Toast.makeText(CreateShopActivity.this, "网络错误，请检查", Toast.LENGTH_SHORT).show();
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                Toast.makeText(CreateShopActivity.this, "手机模式错误，请检查是否飞行", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
