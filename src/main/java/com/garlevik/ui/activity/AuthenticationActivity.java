/*
 * Collects a merchant's company name, company address, legal person name and ID number, plus up to
 * six document photos, and uploads each photo as soon as it is chosen. Tapping a photo tile
 * records the tile in currentId, checks the camera permission and offers camera or gallery. The
 * picked image then travels through onActivityResult, handelPhoto and mOnPictureSelectedListener
 * into uriList, and uploadingAvatar sends it. The upload listener reads currentId to decide which
 * path field and ImageView receive the returned server path. The next button validates with
 * isNull, then commitAuth posts the text with the stored paths, and commitListener saves the token
 * and finishes with result code 1007 carrying isAuth.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment;
import com.garlevik.mvp.base.BaseActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.FileUtils;
import com.garlevik.util.ImageLoadUtil;
import com.garlevik.util.PicUtils;
import com.garlevik.util.Preferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Every exit sets result code 1007 with an isAuth extra, which is 1 only after the server accepts
 * the submission and 0 when the user backs out.
 */
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.qy_name)
    EditText qyName;
    @BindView(R.id.qy_address)
    EditText qyAddress;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_number)
    EditText idNumber;
    @BindView(R.id.yezz)
    ImageView yezz;
    @BindView(R.id.house_true)
    ImageView houseTrue;
    @BindView(R.id.house_false)
    ImageView houseFalse;
    @BindView(R.id.other1)
    ImageView other1;
    @BindView(R.id.other2)
    ImageView other2;
    @BindView(R.id.other3)
    ImageView other3;
    @BindView(R.id.next)
    Button next;
    /**
     * Set to this activity in onCreate and used for toasts, dialogs and network calls, including
     * inside the anonymous listeners.
     */
    private Context mContext;
    /**
     * Camera output file on API 24 and later, where the photo is shared with the camera app
     * through a FileProvider content uri.
     */
    private String mFilePath;
    /**
     * Camera output file on earlier versions, passed as a plain file uri. takePhoto,
     * deleteTempPhotoFile and onActivityResult all use the same version check, so they always
     * agree on which of the two files holds the photo.
     */
    private String mTempPhotoPath;
    /**
     * Created in commitAuth and written to by commitListener, so it stays null until the first
     * submission is sent.
     */
    private Preferences preference;

    private static final int GALLERY_REQUEST_CODE = 0; // 相册选图标记
    private static final int CAMERA_REQUEST_CODE = 2; // 相机拍照标记
    static final int CHOOSE_BIG_PICTURE = 3;// 选择大图
    /**
     * Images waiting to be uploaded. Both success listeners clear it, so an upload normally
     * carries only the most recent pick.
     */
    private List<Uri> uriList = new ArrayList<>();
    /**
     * Tells the upload listener which tile a picked image belongs to: 2 is the licence tile yezz,
     * 3 and 4 are the contract first and last page tiles, and 5 to 7 are other1 to other3.
     */
    private int currentId = 0;
    /**
     * Requested together, with request code 1, by imgeClick when the camera permission is missing.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Built lazily by showProgressDialog and reused on later calls.
     */
    ProgressDialog progressDialog;
    //判断是否有相机权限
    int hasReadExternalStoragePermission = PackageManager.PERMISSION_GRANTED;
    /**
     * Request codes that requestPermission receives: 101 comes from pickFromGallery for read
     * storage, 102 from takePhoto for write storage.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Server path returned by the upload for the business licence. It and the two contract paths
     * below must be non-empty before isNull lets a submission through.
     */
    private String yyzz;
    private String houseContractTrue;
    private String houseContractFalse;
    /**
     * Optional extra image paths. The empty string means the tile has not been uploaded, and
     * commitAuth leaves such a tile out of the request.
     */
    private String otherUrl1 = "";
    private String otherUrl2 = "";
    private String otherUrl3 = "";
    /**
     * Insertion index into uriList. Nothing in this class assigns it, so it stays 0 and each new
     * pick goes to the front of the list.
     */
    private int imgNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        mContext = this;
        // Only the starting state; imgeClick checks the camera permission again before every pick.
        hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        FileUtils.init();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Built after FileUtils.init() so that FileUtils.getFileDir() supplies the directory for
        // the API 24+ photo file.
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";

        initView();

    }

    private void initView() {
        tvCenterTitle.setText("商户入驻认证");

    }

    /**
     * Each photo tile sets currentId before calling imgeClick, so the upload response can later be
     * matched to the tile. Every action except going back runs only when AppUtils.isFastClick()
     * returns true.
     */
    @OnClick({R.id.llLeftGoBack, R.id.yezz, R.id.house_true, R.id.house_false, R.id.other1, R.id.other2, R.id.other3, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.house_false:
                if (AppUtils.isFastClick()) {
                    currentId = 4;
                    imgeClick();
                }
                break;
            case R.id.other1:
                if (AppUtils.isFastClick()) {
                    currentId = 5;
                    imgeClick();
                }
                break;
            case R.id.other2:
                if (AppUtils.isFastClick()) {
                    currentId = 6;
                    imgeClick();
                }
                break;
            case R.id.other3:
                if (AppUtils.isFastClick()) {
                    currentId = 7;
                    imgeClick();
                }
                break;
            case R.id.llLeftGoBack:
                // Reports isAuth 0 with result code 1007, the same result the hardware back key
                // gives in onKeyDown.
                Intent intent = new Intent();
                intent.putExtra("isAuth", 0);
                setResult(1007, intent);
                finish();
                break;

            case R.id.next:
                if (AppUtils.isFastClick()) {
                    // commitAuth is reached only after isNull has accepted every required field.
                    if (isNull()) {
                        commitAuth();
                    }

                }

                break;
            case R.id.yezz:
                if (AppUtils.isFastClick()) {
                    currentId = 2;
                    imgeClick();
                }

                break;
            case R.id.house_true:
                if (AppUtils.isFastClick()) {
                    currentId = 3;
                    imgeClick();
                }

                break;
        }
    }

    /**
     * With the camera permission granted, shows the chooser from showChoosePhoto for currentId:
     * its choosePhoto button leads to takePhoto and chooseGallery to pickFromGallery. Without the
     * permission it only requests all four PERMISSIONS with code 1 and shows no chooser.
     */
    private void imgeClick() {
        hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        if (hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
            showChoosePhoto(AuthenticationActivity.this, currentId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.choosePhoto:
                            takePhoto();
                            break;
                        case R.id.chooseGallery:
                            pickFromGallery();
                            break;
                    }
                }
            });
        } else {

            ActivityCompat.requestPermissions(AuthenticationActivity.this, PERMISSIONS, 1);
        }
    }


    /**
     * Returns true only when all required inputs are present. It checks them in screen order and
     * toasts the first one missing; text fields are trimmed, so whitespace alone counts as empty.
     * A photo counts as present once its upload has returned a path, and the three optional photos
     * are not checked.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(qyName.getText().toString().trim())) {
            AppUtils.showToast(mContext, "企业名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(qyAddress.getText().toString().trim())) {
            AppUtils.showToast(mContext, "企业地址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            AppUtils.showToast(mContext, "法人姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(idNumber.getText().toString().trim())) {
            AppUtils.showToast(mContext, "法人身份证不能为空");
            return false;
        }
        if (TextUtils.isEmpty(yyzz)) {
            AppUtils.showToast(mContext, "营业执照未上传");
            return false;
        }
        if (TextUtils.isEmpty(houseContractTrue)) {
            AppUtils.showToast(mContext, "租房购房合同首页未上传");
            return false;
        }
        if (TextUtils.isEmpty(houseContractFalse)) {
            AppUtils.showToast(mContext, "租房购房合同尾页未上传");
            return false;
        }
        return true;
    }

    /**
     * Posts the three required image paths, any optional extras and the text fields to the
     * merchant info endpoint. The text is sent as typed, without the trimming isNull used for its
     * check.
     */
    private void commitAuth() {
        // Created here because commitListener stores the token through it, and that listener only
        // runs after this request.
        preference = new Preferences(getApplicationContext());
        String url = ServerConfig.DEBUG_URL + ServerConfig.MERCHANTINFO;
        ArrayList<String> other = new ArrayList<>();
        RequestParams params = new RequestParams();
        params.addBodyParameter("yyzz", yyzz);
        params.addBodyParameter("zfsy", houseContractTrue);
        params.addBodyParameter("zfwy", houseContractFalse);
        // Each uploaded extra adds one more other[] entry. For example, with only other1 and
        // other3 uploaded, the body carries two other[] values and other2 is absent.
        if (!"".equals(otherUrl1)) {
            params.addBodyParameter("other[]", otherUrl1);
        }
        if (!"".equals(otherUrl2)) {
            params.addBodyParameter("other[]", otherUrl2);
        }
        if (!"".equals(otherUrl3)) {
            params.addBodyParameter("other[]", otherUrl3);
        }
        params.addBodyParameter("identify", idNumber.getText().toString());
        params.addBodyParameter("name", name.getText().toString());
        params.addBodyParameter("qymc", qyName.getText().toString());
        params.addBodyParameter("qyaddress", qyAddress.getText().toString());

        NetRequestUtil.imgUpdateRequest(mContext, url, params, commitListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isAuth", 0);
            setResult(1007, intent);
            finish();
        }
        return true;
    }

    /**
     * On code 200, stores the returned token and sets status to "0" in preferences, then returns
     * isAuth 1 and closes. Any other code toasts the server's info text and leaves the form open
     * for another attempt.
     */
    NetRequestUtil.OnAuthSuccessListener commitListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String response) {
            UserInfoBean userInfo = JSON.parseObject(response, UserInfoBean.class);
            uriList.clear();
            if (userInfo.getCode() == 200) {
                preference.setStringConfig("token", userInfo.getToken());
                preference.setStringConfig("status", "0");
                Intent intent = new Intent();
                intent.putExtra("isAuth", 1);
                setResult(1007, intent);
                finish();

            } else {
                AppUtils.showToast(mContext, userInfo.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Creates the dialog once and reuses it. It cannot be cancelled by back or an outside touch,
     * so only dismissDialog closes it, and its message is the app name.
     */
    public void showProgressDialog() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.app_name));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends every uri in uriList as an img part of one multipart request tagged type auth. Each
     * file path comes from PicUtils.getRealPathFromUri, with the uri's own path as the fallback
     * when that yields nothing.
     */
    private void uploadingAvatar(String pic) {
        showProgress();
        String imgData = "";
        List<File> files = new ArrayList<>();
        String url = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;

        RequestParams params = new RequestParams();
        params.setUri(url);
        params.addBodyParameter("type", "auth");
        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);
            imgData = PicUtils.getRealPathFromUri(this, uri);
            if (imgData == null || "".equals(imgData)) {
                imgData = uri.getPath();
                Log.d("imageData", imgData);
            }
            if (imgData != null && !"".equals(imgData)) {
                files.add(new File(imgData));
            }
            // Pairs the uri at index i with the file at the same index, so the part order follows
            // uriList.
            params.addBodyParameter("img", files.get(i), "multipart/form-data");
        }

        params.addBodyParameter("type", "auth");

        NetRequestUtil.imgUpdateRequest(mContext, url, params, listener);
    }

    /**
     * Runs once per upload. On code 200, the returned info is taken as the server path, stored in
     * the field selected by currentId as it stands when the response arrives, and shown rounded in
     * the matching tile with ServerConfig.IMG_URL as prefix. Any other code hides the progress and
     * toasts the info text.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            hideProgress();
        }

        @Override
        public void onSuccess(String response) {
            Log.e("fx", "获取数据" + response);
            UserInfoBean userInfo = JSON.parseObject(response, UserInfoBean.class);
            // Cleared before the code is checked, so a failed upload is not sent again with the
            // next pick.
            uriList.clear();
            if (userInfo.getCode() == 200) {
                hideProgress();
                if (currentId == 2) {
                    yyzz = userInfo.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(AuthenticationActivity.this, ServerConfig.IMG_URL + yyzz, yezz, 3, R.drawable.shangchuan);
                } else if (currentId == 3) {
                    houseContractTrue = userInfo.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(AuthenticationActivity.this, ServerConfig.IMG_URL + houseContractTrue, houseTrue, 3, R.drawable.shangchuan);
                } else if (currentId == 4) {
                    houseContractFalse = userInfo.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(AuthenticationActivity.this, ServerConfig.IMG_URL + houseContractFalse, houseFalse, 3, R.drawable.shangchuan);
                } else if (currentId == 5) {
                    otherUrl1 = userInfo.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(AuthenticationActivity.this, ServerConfig.IMG_URL + otherUrl1, other1, 3, R.drawable.shangchuan);
                } else if (currentId == 6) {
                    otherUrl2 = userInfo.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(AuthenticationActivity.this, ServerConfig.IMG_URL + otherUrl2, other2, 3, R.drawable.shangchuan);
                } else if (currentId == 7) {
                    otherUrl3 = userInfo.getInfo();
                    ImageLoadUtil.loadRoundImageRaius(AuthenticationActivity.this, ServerConfig.IMG_URL + otherUrl3, other3, 3, R.drawable.shangchuan);
                }
            } else {
                hideProgress();
                AppUtils.showToast(mContext, userInfo.getInfo());
            }
        }

    };

    /**
     * Requires the camera permission and then write storage, requesting whichever is missing and
     * returning without opening the camera. The capture intent starts only when both checks pass.
     */
    private void takePhoto() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    222);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    mContext.getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // onActivityResult ignores the result code and treats an existing file as a new
            // capture. Deleting the old photo first means a cancelled capture leaves no file, so
            // nothing is uploaded.
            deleteTempPhotoFile();
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From API 24 a file uri cannot be handed to another app, so the output goes through
            // the FileProvider authority; earlier versions pass the plain file uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(mFilePath);
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),
                        "com.garlevik.fileprovider", file);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
            }

            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Needs read storage before opening the picker; without it, only the permission request is
     * made.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
            photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(photoPickerIntent, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * Uses the same version check as takePhoto, so it removes exactly the file the next capture
     * will write.
     */
    private void deleteTempPhotoFile() {
        File tempFile = null;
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

    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the platform says a rationale should be shown, the rationale text is toasted before
        // the request is made.
        if (shouldShowRequestPermissionRationale(permission)) {
            AppUtils.showToast(mContext, rationale);
        }
        // Asks for the single permission, whether or not the rationale was toasted first; the
        // request code is 101 or 102 from the two pick methods.
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                if (data != null) {
                    Uri selectedImage = data.getData();
                    handelPhoto(selectedImage);
                }
                break;
            case CAMERA_REQUEST_CODE:
                File photFile = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photFile = new File(mFilePath);
                } else {
                    photFile = new File(mTempPhotoPath);
                }
                // A file uri is fine here on every version, because it is only read inside this
                // app through the content resolver and never handed to another app.
                Uri imgUri = Uri.fromFile(photFile);
                // This isFile check is what filters out a cancelled capture, since
                // deleteTempPhotoFile removed any earlier photo.
                if (photFile.isFile()) {
                    handelPhoto(imgUri);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the image into a Bitmap and passes it, with the uri, to mOnPictureSelectedListener.
     * A decode error is only printed, so the listener may receive a null bitmap, while a null uri,
     * such as a gallery result without data, shows a toast instead.
     */
    private void handelPhoto(Uri uri) {
        if (uri == null || mOnPictureSelectedListener == null) {
            Toast.makeText(this, "无法选择图片", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap result = null;
            try {
                result = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(uri, result);

        }
    }

    /**
     * Works from the uri alone and ignores the bitmap: it queues the uri in uriList at imgNum and
     * starts uploadingAvatar. uploadingAvatar works out the file path again for itself, so the
     * path found here is only logged.
     */
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener
            = new PictureSelectFragment.OnPictureSelectedListener() {
        @Override
        public void onPictureSelected(final Uri fromFile, Bitmap bitmap) {
            String uriImage = Uri.decode(fromFile.getEncodedPath());
            if (fromFile != null) {
                String filePath = PicUtils.getRealPathFromUri(AuthenticationActivity.this.mContext, fromFile);
                if (filePath == null || "".equals(filePath)) {
                    filePath = fromFile.getPath();
                }
                Log.d("cropImage", filePath);
                uriList.add(imgNum, fromFile);
                uploadingAvatar(filePath);
            }

            Log.d("zz", fromFile.toString());

        }
    };
}
