/*
 * Shows the account page and lets the user replace their avatar photo. On each resume, and
 * whenever a broadcast with action com.garlevik.messgeinfo.type arrives, it requests rule info and
 * fills the group and phone views from a code-200 reply. Menu rows open the password, feedback,
 * service and agreement screens, and logout removes the stored token before opening the login
 * screen. A popup leads to the camera or the gallery; onActivityResult turns the returned image
 * into a Uri, handelPhoto loads a bitmap and passes both to mOnPictureSelectedListener, which
 * queues the Uri and calls uploadingAvatar. The upload reply either shows the new avatar or a
 * toast.
 */
package com.garlevik.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.RuleBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment;
import com.garlevik.imagecrop.view.SelectPicturePopupWindow;
import com.garlevik.ui.activity.login.LoginActivity;
import com.garlevik.ui.activity.mine.ContactServicesActivity;
import com.garlevik.ui.activity.mine.FeedbackActivity;
import com.garlevik.ui.activity.mine.SettlementAgreementActivity;
import com.garlevik.ui.activity.mine.UpdatePassActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.FileUtils;
import com.garlevik.util.PicUtils;
import com.garlevik.util.Preferences;
import com.garlevik.widget.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MyFragment extends Fragment {

    //调用照相机返回图片文件
    private static final int CAMERA_REQUEST_CODE = 2;
    //相册选择返回
    private static final int GALLERY_REQUEST_CODE = 0;
    static final int CHOOSE_BIG_PICTURE = 3;
    /**
     * Request code for the read-storage prompt that pickFromGallery issues through
     * requestPermission.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Request code for the write-storage prompt that takePhoto issues through requestPermission.
     */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    /**
     * Created in initPicSecected; its positions map to camera (0), gallery (1) and dismiss (2).
     */
    SelectPicturePopupWindow mSelectPicturePopupWindow;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.manager_icon)
    CircleImageView managerIcon;
    @BindView(R.id.update_pass)
    TextView updatePass;
    @BindView(R.id.yijian_back)
    TextView yijianBack;
    @BindView(R.id.laixnikefu)
    TextView laixnikefu;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.login_out)
    Button loginOut;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.user_rule)
    TextView userRule;
    @BindView(R.id.phone)
    TextView phone;
    private LinearLayout hbLayout;

    /**
     * Camera output file on API 24 and above, inside the FileUtils directory, exposed to the
     * camera through FileProvider.
     */
    private String mFilePath;

    /**
     * Camera output file below API 24, at the root of external storage, passed to the camera as a
     * file Uri.
     */
    private String mTempPhotoPath;

    private EditText content;

    /**
     * Images queued for upload; uploadingAvatar sends every entry, and an upload reply that parses
     * clears the list whatever its code, while a failure leaves it as is.
     */
    private List<Uri> uriList = new ArrayList<>();

    /**
     * Insertion index into uriList; it is never assigned here, so with its default of 0 each new
     * picture goes to the front of the list.
     */
    private int imgNum;

    private int size = 9;

    private Uri mDestinationUri;

    Uri imageUri;

    Preferences preferences;
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must happen before listener() and the reply handlers touch the view fields,
        // which are null until this call.
        unbinder = ButterKnife.bind(this, view);
        FileUtils.init();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both camera output paths are fixed here; takePhoto, deleteTempPhotoFile and
        // onActivityResult pick between them by API level, so the three must use the same rule.
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        initView();
        listener();
        // 初始化popwindow
        initPicSecected();
        // 注册接收推送的广播
        IntentFilter mFilter = new IntentFilter();
        // 推送的类型
        mFilter.addAction("com.garlevik.messgeinfo.type");
        // 注册接收器
        getActivity().registerReceiver(mBroadcastReceiver, mFilter);
        return view;
    }

    /**
     * Only the push action triggers a refresh; any other action falls through to default and is
     * ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.garlevik.messgeinfo.type":
                    // 获取数据
                    getData();
                    break;
                default:
                    break;
            }

        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries each time the fragment resumes, so returning from another screen refreshes
        // the group and phone texts.
        getData();

    }

    private void getData() {
        // The request carries no parameters of its own.
        ArrayList mParamsList = new ArrayList<>();
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.RULE_INFO, mParamsList, listener);
    }

    /**
     * Parses the reply into RuleBean; code 200 fills the group and phone texts from returninfo,
     * any other code shows the reply's info as a toast, and a failure leaves the previous texts in
     * place.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            Log.e("fx", "我的" + "==" + result);
            RuleBean data = JSON.parseObject(result, RuleBean.class);
            if (data.getCode() == 200) {

                userRule.setText(data.getReturninfo().getGroup());

                phone.setText(data.getReturninfo().getPhone());
            } else {
                AppUtils.showToast(getActivity(), data.getInfo());
            }

        }

        @Override
        public void onFailure() {
        }
    };

    private void listener() {
        // 消息
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 修改密码
        updatePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改密码
                startActivity(new Intent(getActivity(), UpdatePassActivity.class));
            }
        });
        yijianBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
            }
        });
        laixnikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ContactServicesActivity.class));
            }
        });
        loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout removes the token from preferences first, so the login screen opened next
                // starts without it.
                preferences = new Preferences(getActivity());
                preferences.remove("token");
                String tk = preferences.getStringConfig("token", "");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host activity keeps Back from returning to this page after logout.
                getActivity().finish();
            }
        });
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettlementAgreementActivity.class));

            }
        });

        managerIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Reuses a single dialog; it cannot be cancelled by the user, so it stays until uploadlistener
     * calls dismissDialog.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(R.string.app_name));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissDialog() {
        // Guards against a dismiss before any dialog was ever created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 上傳圖片
     */
    NetRequestUtil.OnAuthSuccessListener uploadlistener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            dismissDialog();
        }

        // Every branch, including onFailure, dismisses the dialog shown by uploadingAvatar.
        @Override
        public void onSuccess(String result) {
            UserInfoBean data = JSON.parseObject(result, UserInfoBean.class);
            uriList.clear();
            // On code 200 the info field holds the image path, which is appended to IMG_URL and
            // loaded into the avatar with a placeholder while it downloads.
            if (data.getCode() == 200) {
                //根据地址显示图片
                Glide.with(getActivity()).load(ServerConfig.IMG_URL + data.getInfo()).placeholder(R.drawable.jiazaitupian).into(managerIcon);

                dismissDialog();
            } else {
                AppUtils.showToast(getActivity(), data.getInfo());
                dismissDialog();

            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the registration in onCreateView, so a recreated view does not
        // add a second receiver and broadcasts stop before the views are unbound.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        unbinder.unbind();
    }

    private void initView() {

    }

    /**
     * Resolves a filesystem path for the chosen picture, falling back to the Uri's own path, then
     * queues the Uri and starts the upload.
     */
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {

        @Override
        public void onPictureSelected(Uri fullPhotoUri, Bitmap bitmap) {
            String name = Uri.decode(fullPhotoUri.getEncodedPath());
            if (fullPhotoUri != null) {
                String path = PicUtils.getRealPathFromUri(getActivity(), fullPhotoUri);
                // When no real path is found, the path component of the Uri itself is used.
                if (path == null || "".equals(path)) {
                    path = fullPhotoUri.getPath();
                }
                Log.d("cropImage", path);
                uriList.add(imgNum, fullPhotoUri);
                uploadingAvatar(path);
            }
            Log.d("zz", fullPhotoUri.toString());
        }
    };

    //上傳圖片
    private void uploadingAvatar(String path) {
        // The dialog is shown before the request so the user cannot act until uploadlistener
        // dismisses it.
        showProgressDialog();
        List<File> fileList = new ArrayList<>();
        String mUrl = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.setUri(mUrl);
        mRequestParams.addBodyParameter("type", "auth");
        // Each queued Uri is resolved again the same way as in mOnPictureSelectedListener; only a
        // non-empty path becomes a File, and the file at the same index is sent as an "img"
        // multipart part.
        for (int i = 0; i < uriList.size(); i++) {
            Uri fullPhotoUri = uriList.get(i);
            String path2 = PicUtils.getRealPathFromUri(getActivity(), fullPhotoUri);
            if (path2 == null || "".equals(path2)) {
                path2 = fullPhotoUri.getPath();
                Log.d("imageData", path2);
            }
            if ((path2 != null) && (!"".equals(path2))) {

                fileList.add(new File(path2));
            }

            mRequestParams.addBodyParameter("img", fileList.get(i), "multipart/form-data");
        }
        mRequestParams.addBodyParameter("type", "auth");
        //进行数据请求
        NetRequestUtil.imgUpdateRequest(getActivity(), mUrl, mRequestParams, uploadlistener);

    }

    private void initPicSecected() {
        new ArrayList<>();
        //初始化照相拍照框
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(getActivity());
        mSelectPicturePopupWindow.setOnSelectedListener(new SelectPicturePopupWindow.OnSelectedListener() {

            @Override
            public void OnSelected(View v, int position) {
                // Position 0 opens the camera, 1 the gallery, and 2 only closes the popup.
                switch (position) {
                    case 0: {
                        takePhoto();
                        break;
                    }
                    case 1: {
                        pickFromGallery();
                        break;
                    }
                    case 2:
                        mSelectPicturePopupWindow.dismissPopupWindow();
                        break;
                }
            }
        });

    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        // Without camera permission the prompt is shown with request code 222 and the method
        // returns, so a photo is taken only on a later call once permission is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 222);
            return;
        }
        // Write-storage permission is checked next, because the camera writes its output to the
        // file path chosen below.
        if (Build.VERSION.SDK_INT >= 16) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity().getResources().getString(R.string.permission_write_storage_rationale), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                return;
            }
        }
        // 删除临时图片
        deleteTempPhotoFile();
        mSelectPicturePopupWindow.dismissPopupWindow();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            File file = new File(mFilePath);
            Uri uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), "com.garlevik.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 相册选择图片
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= 16) {
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                return;
            }
        }
        mSelectPicturePopupWindow.dismissPopupWindow();
        // ACTION_PICK on the external images collection returns the chosen item's content Uri in
        // the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    private void deleteTempPhotoFile() {
        File tempFile;
        // Uses the same API-level split as takePhoto so the file deleted is the one the camera
        // will write.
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
     * Shows the rationale as a toast when the system asks for it, then requests the permission in
     * both cases; the fragment's requestPermissions routes the result to this fragment.
     */
    @TargetApi(23)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            AppUtils.showToast(getActivity(), rationale);
            requestPermissions(new String[]{permission}, requestCode);
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: a gallery result acts only if an intent came back, and a
        // camera result acts only if the output file exists.
        switch (requestCode) {
            case GALLERY_REQUEST_CODE: {
                if (data != null) {
                    Uri uri = data.getData();
                    handelPhoto(uri);
                }
                break;
            }
            case CAMERA_REQUEST_CODE: {
                File fileImg;
                // The camera result intent is not read; the image is taken from the known output
                // path and wrapped with Uri.fromFile for local use.
                if (Build.VERSION.SDK_INT >= 24) {
                    fileImg = new File(mFilePath);
                } else {
                    fileImg = new File(mTempPhotoPath);
                }
                if (fileImg.isFile()) {
                    Uri uri = Uri.fromFile(fileImg);
                    handelPhoto(uri);
                }
                break;
            }
        }
    }

    /**
     * A bitmap that fails to decode stays null, but the listener is still called with the Uri; a
     * null Uri shows a toast instead.
     */
    private void handelPhoto(Uri uri) {
        if (uri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity()
                        .getContentResolver(), uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(uri, bitmap);
        } else {
            Toast.makeText(getActivity(), "无法选择图片", Toast.LENGTH_SHORT).show();
        }
    }
}
