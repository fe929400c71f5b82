/*
 * Lets the user build a list of image-and-text items. It takes a serialized ImgBean list, appends
 * one empty entry with imgeType 1, and shows them all through GraphicTemplatesAdapter. Tapping a
 * row offers the camera or the gallery and records the row in itemClickId. The picked image
 * returns through onActivityResult, handelPhoto and mOnPictureSelectedListener, which queues its
 * Uri in uriList and uploads it. On a 200 response the adapter gets the returned info for that
 * row. Saving returns only the imgeType 0 entries with result code 10012; going back returns 10011
 * with no data.
 */
package com.garlevik.ui.activity.shop.GraphicTemplates;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.ImgBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment;
import com.garlevik.mvp.base.BaseActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.FileUtils;
import com.garlevik.util.PicUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Registers itself as the adapter's item-click listener, so every row tap arrives in
 * onItemClickListener with the row's bean and position.
 */
public class GraphicTemplatesActivity extends BaseActivity implements GraphicTemplatesAdapter.OnItemClickListener {
    @BindView(R.id.shopIamge)
    ImageView shopIamge;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.relativeBack)
    RelativeLayout relativeBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.relactiveRegistered)
    RelativeLayout relactiveRegistered;
    @BindView(R.id.head_top)
    RelativeLayout headTop;
    @BindView(R.id.listView)
    RecyclerView listView;


    /**
     * The empty list is replaced in onCreate by the list taken from the launching intent.
     */
    private List<ImgBean> imgList = new ArrayList<>();
    private GraphicTemplatesAdapter adapter;

    private String stoereId;
    /**
     * Never assigned in this class, so it stays 0 and each new Uri is inserted at the front of
     * uriList.
     */
    private int imgNum;
    private static final int GALLERY_REQUEST_CODE = 0;    //相册选图标记
    private static final int CAMERA_REQUEST_CODE = 2;     //相机拍照标记
    /**
     * Uris waiting to be uploaded; both upload callbacks clear it, so after each response the next
     * pick starts from an empty list.
     */
    private List<Uri> uriList = new ArrayList<>();
    //相机权限检查结果
    int hasReadExternalStoragePermission = PackageManager.PERMISSION_GRANTED;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Capture target used on API 24 and above, where the camera receives it through FileProvider.
     */
    private String mFilePath;
    /**
     * Capture target used below API 24, passed as a plain file Uri. Both paths end in photo.jpeg,
     * so each capture replaces the last.
     */
    private String mTempPhotoPath;
    /**
     * Row position of the tapped item, set before the picker opens and read only when the upload
     * succeeds, so it must still hold that row when the network callback runs.
     */
    private int itemClickId = 0;


    /**
     * All four are requested together, with request code 1, when the camera check fails on a row
     * tap.
     */
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphic_templates);
        ButterKnife.bind(this);
        // Runs before FileUtils.getFileDir is read two lines below to build mFilePath.
        FileUtils.init();
        hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        tvTitle.setText("图文模板");
        tvRight.setText("保存");
        tvRight.setTextColor(getResources().getColor(R.color.c_4277FF));
        // The caller must pass a non-null List of ImgBean under "imgeList"; if the extra is
        // absent, getSerializableExtra returns null and the add below throws NullPointerException.
        imgList = (List<ImgBean>) getIntent().getSerializableExtra("imgeList");
        // Trailing entry with imgeType 1 and empty image and text; save drops it because save
        // keeps only type 0.
        ImgBean imgBean = new ImgBean();
        imgBean.setImg("");
        imgBean.setDesc("");
        imgBean.setImgeType(1);
        imgList.add(imgBean);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GraphicTemplatesAdapter(this);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        adapter.setData(imgList, false);
    }

    @OnClick({R.id.relactiveRegistered, R.id.relativeBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Keeps only entries with imgeType 0; for example, rows of types 0, 0 and 1 give a
            // result of two items. If none qualify, nothing is returned and the screen stays open.
            case R.id.relactiveRegistered:
                List<ImgBean> imgListData = new ArrayList<>();
                for (int j = 0; j < adapter.getData().size(); j++) {
                    if (adapter.getData().get(j).getImgeType() == 0) {
                        imgListData.add(adapter.getData().get(j));
                        Log.e("fx", "图文" + adapter.getData().get(j).getImg());
                        Log.e("fx", "图文" + adapter.getData().get(j).getDesc());
                    }
                }
                if (imgListData.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("imgeList", (Serializable) imgListData);
                    // The caller tells save (10012, with the "imgeList" extra) from back (10011,
                    // no intent) by the result code.
                    setResult(10012, intent);
                    finish();
                }
                break;
            case R.id.relativeBack:
                setResult(10011);
                finish();
                break;
            default:
                break;
        }
    }
/*
* 添加图片
* */

    @Override
    public void onItemClickListener(final ImgBean imgBean, final int position) {
        toastShow("图片点击");
        // The chooser opens only when AppUtils.isFastClick returns true.
        if (AppUtils.isFastClick()) {
            hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
            if (hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
                showChoosePhoto(this, 7, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.choosePhoto:
                                // The position is stored before the camera starts, so the later
                                // upload result updates this row and not another.
                                itemClickId = position;
                                takePhoto();
                                break;
                            case R.id.chooseGallery:
                                itemClickId = position;
                                pickFromGallery();
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            }
        }

    }

    /**
     * Resolves a file path for the picked Uri, falling back to Uri.getPath when PicUtils returns
     * null or empty, then queues the Uri and uploads. The bitmap argument is not used.
     */
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        @Override
        public void onPictureSelected(Uri fullPhotoUri, Bitmap bitmap) {
            Uri.decode(fullPhotoUri.getEncodedPath());
            if (fullPhotoUri != null) {
                String path = PicUtils.getRealPathFromUri(GraphicTemplatesActivity.this, fullPhotoUri);
                if (path == null || "".equals(path)) {
                    path = fullPhotoUri.getPath();
                }
                Log.d("cropImage", path);
                uriList.add(imgNum, fullPhotoUri);
                // uploadingAvatar ignores this path and rebuilds file paths from uriList.
                uploadingAvatar(path);
            }
            Log.d("zz", fullPhotoUri.toString());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CAMERA_REQUEST_CODE == requestCode) {
            File tempPhotoFile;
            // Same API 24 split as takePhoto, so this reads the file the camera was told to write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempPhotoFile = new File(mFilePath);
            } else {
                tempPhotoFile = new File(mTempPhotoPath);
            }
            if (tempPhotoFile.isFile()) {
                handelPhoto(Uri.fromFile(tempPhotoFile));
            }

        } else if (GALLERY_REQUEST_CODE == requestCode && null != data) {
            handelPhoto(data.getData());
        }
    }

    /**
     * Builds a multipart request with one "img" part for each queued Uri plus "type" fields, and
     * sends it through NetRequestUtil.imgUpdateRequest. The progress view shown here stays up
     * until one of the listener callbacks hides it.
     */
    private void uploadingAvatar(String filePath) {
        showProgress();
        List<File> listFiles = new ArrayList<>();
        String url = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;
        RequestParams params = new RequestParams();
        params.setUri(url);
        params.addBodyParameter("type", "auth");
        for (int i = 0; i < uriList.size(); i++) {
            Uri fullPhotoUri = uriList.get(i);
            // Each Uri is resolved the same way as in mOnPictureSelectedListener: the content path
            // first, then the raw Uri path.
            String path = PicUtils.getRealPathFromUri(this, fullPhotoUri);
            if (path == null || "".equals(path)) {
                path = fullPhotoUri.getPath();
                Log.d("imageData", path);
            }
            if (path != null && !"".equals(path)) {
                listFiles.add(new File(path));
            }
            params.addBodyParameter("img", listFiles.get(i), "multipart/form-data");
        }
        params.addBodyParameter("type", "store");
        NetRequestUtil.imgUpdateRequest(this, url, params, listener);
    }

    /**
     * Both outcomes clear uriList and hide the progress view, so a failed upload does not resend
     * its image with the next pick.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            uriList.clear(); //清空图片数据
            hideProgress();
        }

        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            uriList.clear(); //清空图片数据
            // A code of 200 counts as success. The info value, turned to a string, is given to the
            // adapter for the row saved in itemClickId. Any other code shows info as a toast.
            if (userInfoBean.getCode() == 200) {
                //上传成功
                adapter.updata(userInfoBean.getInfo() + "", itemClickId);
                hideProgress();
            } else {
                //上传失败
                hideProgress();
                AppUtils.showToast(GraphicTemplatesActivity.this, userInfoBean.getInfo());
            }
        }
    };

    //回调方法
    private void handelPhoto(Uri fullPhotoUri) {
        // Bitmap load errors are only printed; the listener is still called, possibly with a null
        // bitmap, which it does not use.
        if (fullPhotoUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), fullPhotoUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(fullPhotoUri, bitmap);
        } else {
            Toast.makeText(this, "无法选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // This camera request, code 222, does not stop the method; it goes on to the storage check
        // at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 222);
        }
        // On API 16 and above, a missing write permission means this tap only asks for it and does
        // not open the camera; the user has to tap again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // Removes any earlier capture, so the isFile check in onActivityResult sees only a
            // file the camera wrote this time.
            deleteTempPhotoFile();
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File tempFile = new File(mFilePath);
                Uri photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.garlevik.fileprovider", tempFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            } else {
                Uri photoUri = Uri.fromFile(new File(mTempPhotoPath));
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }
            startActivityForResult(takePhotoIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 打开相册
     */
    private void pickFromGallery() {
        // Same pattern as takePhoto: without read permission this tap only makes the request, and
        // the gallery opens on a later tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(GraphicTemplatesActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            Intent choosePhotoIntent = new Intent(Intent.ACTION_PICK);
            // The chosen image comes back as data.getData() under GALLERY_REQUEST_CODE.
            choosePhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(choosePhotoIntent, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * 删除临时照片文件
     */
    private void deleteTempPhotoFile() {
        // Picks the same per-version path as takePhoto and onActivityResult, so it deletes the
        // file the next capture will write.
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

    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // Shows the rationale first when one is due, then requests. The answer arrives later in
        // onRequestPermissionsResult, and the caller's action is not repeated here.
        if (!shouldShowRequestPermissionRationale(permission)) {
            requestPermissions(new String[]{permission}, requestCode);
        } else {
            Toast.makeText(this, rationale, Toast.LENGTH_SHORT).show();
            requestPermissions(new String[]{permission}, requestCode);
        }
    }
}
