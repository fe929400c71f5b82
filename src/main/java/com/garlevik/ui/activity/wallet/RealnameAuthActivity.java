/*
 * Collects a user's name, ID number, bank and account details plus three ID photos, uploads each
 * photo as soon as it is picked, and then submits everything for verification. Tapping a photo
 * view sets currentId and opens the picture popup. The camera or gallery result goes from
 * onActivityResult through handelPhoto to mOnPictureSelectedListener, which queues the Uri in
 * uriList and calls uploadingAvatar. The upload listener stores the returned server path in uIdz,
 * uIdf or uIdc, chosen by currentId, and shows the image. Commit runs isNull and then auth, which
 * posts all fields and paths; a 200 reply closes the screen.
 */
package com.garlevik.ui.activity.wallet;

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
import android.text.TextUtils;
import android.util.Log;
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
import com.garlevik.adapter.ReleaseBarPicAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment;
import com.garlevik.imagecrop.view.SelectPicturePopupWindow;
import com.garlevik.listener.IOnItemClickListener;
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

public class RealnameAuthActivity extends BaseActivity {

    @BindView(R.id.uid_pic_z)
    ImageView uidPicZ;
    @BindView(R.id.uid_pic_f)
    ImageView uidPicF;
    @BindView(R.id.uid_pic_c)
    ImageView uidPicC;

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

    @BindView(R.id.u_name)
    EditText uName;
    @BindView(R.id.u_id)
    EditText uId;
    @BindView(R.id.m_name)
    EditText mName;
    @BindView(R.id.bank_no)
    EditText bankNo;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.commit)
    Button commit;


    private LinearLayout hbLayout;
    private ReleaseBarPicAdapter releaseBarPicAdapter;
    private EditText content;
    //上传选择类型   true 多张  false 单张
    private boolean isList;
    private IOnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Request codes are matched in onActivityResult to tell a camera result from a gallery result.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int GALLERY_REQUEST_CODE = 0;

    // sd卡读写权限请求码
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private Uri mDestinationUri;
    Uri imageUri;
    /**
     * From Android N up, the camera writes to mFilePath through a FileProvider Uri; below N it
     * writes to mTempPhotoPath through a file Uri. takePhoto, deleteTempPhotoFile and
     * onActivityResult each make the same SDK test, so all three must choose the same path.
     */
    private String mTempPhotoPath, mFilePath;

    /**
     * Server paths returned by the upload for the front, back and handheld ID photos, sent as
     * front, back and per. Each stays null until its upload succeeds, and isNull refuses to submit
     * while any one is null.
     */
    private String uIdz, uIdf, uIdc;

    SelectPicturePopupWindow mSelectPicturePopupWindow;
    static final int CHOOSE_BIG_PICTURE = 3; //选择大图
    /**
     * Receives uploaded server paths in list mode (isList true).
     */
    private List<String> strings = new ArrayList<>();
    private int imgNum;
    private int size = 9;

    ProgressDialog progressDialog;
    /**
     * 1, 2 and 3 select the front, back and handheld slot; 0 is set in list mode. The upload
     * listener reads it when the reply arrives, so it must be set before the popup opens.
     */
    private int currentId;
    /**
     * Uris waiting for the next upload; every upload reply, whether success or failure, clears it.
     */
    private List<Uri> uriList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_auth);
        ButterKnife.bind(this);

        mContext = this;
        // FileUtils is initialised before getFileDir is used on the next line.
        FileUtils.init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both paths use a fixed file name, so each new capture replaces the last one.
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";


        initView();
        initPicSecected();
        listener();
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCenterTitle.setText("实名认证");

        uidPicZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the front slot (1) for the reply that will arrive after the photo is
                // chosen and uploaded.
                currentId = 1;
                isList = false;
                mSelectPicturePopupWindow.showPopupWindow(RealnameAuthActivity.this, 0);
            }
        });
        uidPicF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentId = 2;
                isList = false;
                mSelectPicturePopupWindow.showPopupWindow(RealnameAuthActivity.this, 0);
            }
        });
        uidPicC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentId = 3;
                isList = false;
                mSelectPicturePopupWindow.showPopupWindow(RealnameAuthActivity.this, 0);
            }
        });

        // The request is sent only when isNull finds every field and all three photo paths
        // present.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNull()){
                    auth();
                }
            }
        });
    }

    /**
     * Sends the raw text of each field, without trimming; isNull trims only for its emptiness
     * check. The three photo paths must already be set by earlier uploads.
     */
    private void auth() {
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("name", uName.getText().toString()));
        params.add(new KeyValue("identify", uId.getText().toString()));
        params.add(new KeyValue("bank", mName.getText().toString()));
        params.add(new KeyValue("account", bankNo.getText().toString()));
        params.add(new KeyValue("bankname", bankName.getText().toString()));
        params.add(new KeyValue("front", uIdz));
        params.add(new KeyValue("back", uIdf));
        params.add(new KeyValue("per", uIdc));
        String url = ServerConfig.DEBUG_URL + ServerConfig.BALANCE_AUTH;
        NetRequestUtil.httpRequest(mContext, url, params, authListener);
    }

    /**
     * Parses the reply as HttpResultBean. Code 200 closes the screen; any other code shows the
     * server's info text. On failure the screen is left unchanged.
     */
    NetRequestUtil.OnAuthSuccessListener authListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            HttpResultBean bean = JSON.parseObject(result, HttpResultBean.class);
            if(bean.getCode() == 200){
                finish();
            }else {
                AppUtils.showToast(mContext, bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Returns true only when all five text fields are non-blank after trimming and all three photo
     * paths are set. Checks run in a fixed order, and the first one that fails shows its toast and
     * returns false, so the user sees one message at a time.
     */
    private boolean isNull() {
        if(TextUtils.isEmpty(uName.getText().toString().trim())){
            AppUtils.showToast(mContext, "请输入真实姓名");
            return false;
        }
        if(TextUtils.isEmpty(uId.getText().toString().trim())){
            AppUtils.showToast(mContext, "请输入真实身份证号");
            return false;
        }
        if(TextUtils.isEmpty(mName.getText().toString().trim())){
            AppUtils.showToast(mContext, "请输入真实姓名");
            return false;
        }
        if(TextUtils.isEmpty(bankNo.getText().toString().trim())){
            AppUtils.showToast(mContext, "请输入银行卡号");
            return false;
        }
        if(TextUtils.isEmpty(bankName.getText().toString().trim())){
            AppUtils.showToast(mContext, "请输入开户行名称");
            return false;
        }
        if(uIdz == null){
            AppUtils.showToast(mContext, "请上传身份证正面");
            return false;
        }
        if(uIdf == null){
            AppUtils.showToast(mContext, "请上传身份证反面");
            return false;
        }
        if(uIdc == null){
            AppUtils.showToast(mContext, "请输入身份证正面手持");
            return false;
        }
        return true;
    }

    /**
     * Reuses a single dialog instance. It cannot be cancelled by the user, so it stays up until
     * the upload listener dismisses it on success, error or failure.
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

    //上传认证图片
    private void uploadingAvatar(final String imageFile) {
        showProgressDialog();
        List<File> files = new ArrayList<>();
        String url = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;
        RequestParams params = new RequestParams();
        params.setUri(url);
        params.addBodyParameter("type", "auth");
        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);
            String imageData = PicUtils.getRealPathFromUri(this, uri);
            if (imageData == null || "".equals(imageData)) {
                imageData = uri.getPath();
                Log.d("imageData", imageData);
            }
            if (imageData != null && !"".equals(imageData)) {
                File file = new File(imageData);
                files.add(file);
            }
            params.addBodyParameter("img", files.get(i), "multipart/form-data");
        }
        params.addBodyParameter("type", "auth");
        NetRequestUtil.imgUpdateRequest(mContext, url, params, listener);
    }

    //    网络请求
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            uriList.clear();
            if (userInfoBean.getCode() == 200) {
                Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                dismissDialog();
                //如果点击的是添加图片按钮，则添加新数据
                if (isList) {
                    strings.add(userInfoBean.getInfo());
                    releaseBarPicAdapter.notifyDataSetChanged();
                } else {
                    // The path is stored for auth, and the preview loads from ServerConfig.IMG_URL
                    // plus that path, with a placeholder shown while it loads.
                    if (currentId == 1) {
                        uIdz = userInfoBean.getInfo();
                        Glide.with(mContext).load(ServerConfig.IMG_URL + userInfoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(uidPicZ);
                    } else if (currentId == 2) {
                        uIdf = userInfoBean.getInfo();
                        Glide.with(mContext).load(ServerConfig.IMG_URL + userInfoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(uidPicF);
                    } else if (currentId == 3) {
                        uIdc = userInfoBean.getInfo();
                        Glide.with(mContext).load(ServerConfig.IMG_URL + userInfoBean.getInfo()).placeholder(R.drawable.jiazaitupian).into(uidPicC);
                    }

                }
            } else {
                dismissDialog();
                AppUtils.showToast(mContext, userInfoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {
            dismissDialog();
            uriList.clear();
        }
    };

    /**
     * Resolves the file path only for logging, then inserts the Uri into uriList at index imgNum
     * and starts the upload. The bitmap argument is not used here.
     */
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        @Override
        public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
            Uri.decode(fileUri.getEncodedPath());
            if (fileUri != null) {
                String imagePath = PicUtils.getRealPathFromUri(mContext, fileUri);
                if (imagePath == null || "".equals(imagePath)) {
                    imagePath = fileUri.getPath();
                }
                Log.d("cropImage", imagePath);
                uriList.add(imgNum, fileUri);
                uploadingAvatar(imagePath);
            }
            Log.d("zz", fileUri.toString());
        }
    };

    /**
     * Creates the list-mode item listener, which sets isList to true and currentId to 0, and
     * creates the popup. Popup position 0 takes a photo, 1 picks from the gallery and 2 just
     * dismisses the popup.
     */
    private void initPicSecected() {
        List<String> items = new ArrayList<>();
        mOnItemClickListener = new IOnItemClickListener() {

            @Override
            public void onClick(int position) {
                isList = true;
                currentId = 0;
                mSelectPicturePopupWindow.showPopupWindow(RealnameAuthActivity.this, 0);
            }


            @Override
            public void onLongClick(int position) {

            }
        };

        mSelectPicturePopupWindow = new SelectPicturePopupWindow(mContext);
        mSelectPicturePopupWindow.setOnSelectedListener(new SelectPicturePopupWindow.OnSelectedListener() {
            @Override
            public void OnSelected(View view, int position) {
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
     * 拍摄照片
     */
    private void takePhoto() {
        //检查相机权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //进入到这里代表没有权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 222);
            // Returns after asking for camera permission, so no photo is taken on this tap; the
            // user must choose the camera again once the permission is granted.
            return;
        }
        // Without write-storage permission it only requests it, and the camera is not launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    mContext.getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // Removes the previous capture, so the isFile check in onActivityResult finds only a
            // photo taken by this launch. If the capture is cancelled, nothing is uploaded.
            deleteTempPhotoFile();
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0及以上通过FileProvider提供输出文件的Uri
                File outputImage = new File(mFilePath);
                // The authority string must match the FileProvider authority declared for the app,
                // or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(this.getApplicationContext(), "com.garlevik.fileprovider", outputImage);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
            }
            startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Checks read-storage permission first; without it, it only requests the permission. Otherwise
     * it starts ACTION_PICK over external images, and the chosen Uri returns in data.getData().
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * Chooses the same file as takePhoto by the same SDK test, and deletes it only if it exists as
     * a regular file.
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

    /**
     * Shows the rationale as a toast when the system says to, and requests the permission in both
     * cases. TargetApi marks that these Activity permission methods date from API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            AppUtils.showToast(mContext, rationale);
            requestPermissions(new String[]{permission}, requestCode);
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * resultCode is not read. A gallery result is handled only when data is non-null, and a camera
     * result only when the output file exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:  //选择图像
                if (data != null) {
                    handelPhoto(data.getData());
                }
                break;
            case CAMERA_REQUEST_CODE:   //拍照
                File cameraFile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraFile = new File(mFilePath);
                } else {
                    cameraFile = new File(mTempPhotoPath);
                }
                if (cameraFile.isFile()) {
                    handelPhoto(Uri.fromFile(cameraFile));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tries to decode the bitmap. On an I/O error the trace is printed and bitmap stays null, but
     * the Uri is still passed on to the listener. A null Uri shows a "cannot select picture" toast
     * instead.
     */
    private void handelPhoto(Uri imageUri) {
        if (imageUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(imageUri, bitmap);
        } else {
            Toast.makeText(this, "无法选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {

    }

}
