/*
 * Lets the user fill one of three picture-and-caption layouts (two, three or four slots) and hands
 * the chosen layout number and the slot list back to the calling screen. onCreate reads an
 * optional earlier template from the intent, and initView pre-fills the matching layout from it.
 * Tapping a slot records its number in imgTag and opens a camera/gallery popup. The picked photo
 * goes through onActivityResult, handelPhoto and the picture listener to a multipart upload, and
 * the upload callback stores the returned server path in the slot's field chosen by imgTag. Saving
 * checks that every caption and image of the visible layout is filled, then returns result code
 * 10011 with "tempType" and "imgList".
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
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.bumptech.glide.Glide;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.ImgBean;
import com.garlevik.entity.StoreDetailInfo;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.imagecrop.fragment.basic.PictureSelectFragment;
import com.garlevik.imagecrop.view.SelectPicturePopupWindow;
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

import org.xutils.http.RequestParams;

/**
 * 图文模板
 */

public class GraphicTemplateActivity extends BaseActivity {
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    /**
     * The three radio buttons sit inside radioTime, and checking one switches which layout is
     * shown through the listener set up in listener().
     */
    @BindView(R.id.muban_one)
    RadioButton mubanOne;
    @BindView(R.id.muban_two)
    RadioButton mubanTwo;
    @BindView(R.id.muban_tree)
    RadioButton mubanTree;
    @BindView(R.id.radio_time)
    RadioGroup radioTime;
    /**
     * Each slot is an ImageView plus an EditText caption: the "style_one" views form layout 1 (two
     * slots), "style_two" layout 2 (three slots) and "style_tree" layout 3 (four slots).
     */
    @BindView(R.id.style_one_img_one)
    ImageView styleOneImgOne;
    @BindView(R.id.style_one_text_one)
    EditText styleOneTextOne;
    @BindView(R.id.style_one_img_two)
    ImageView styleOneImgTwo;
    @BindView(R.id.style_one_text_two)
    EditText styleOneTextTwo;
    @BindView(R.id.style_two_img_one)
    ImageView styleTwoImgOne;
    @BindView(R.id.style_two_text_one)
    EditText styleTwoTextOne;
    @BindView(R.id.style_two_img_two)
    ImageView styleTwoImgTwo;
    @BindView(R.id.style_two_text_two)
    EditText styleTwoTextTwo;
    @BindView(R.id.style_two_img_tree)
    ImageView styleTwoImgTree;
    @BindView(R.id.style_two_text_tree)
    EditText styleTwoTextTree;
    @BindView(R.id.style_tree_img_one)
    ImageView styleTreeImgOne;
    @BindView(R.id.style_tree_text_one)
    EditText styleTreeTextOne;
    @BindView(R.id.style_tree_img_two)
    ImageView styleTreeImgTwo;
    @BindView(R.id.style_tree_text_two)
    EditText styleTreeTextTwo;
    @BindView(R.id.style_tree_img_tree)
    ImageView styleTreeImgTree;
    @BindView(R.id.style_tree_text_tree)
    EditText styleTreeTextTree;
    @BindView(R.id.style_tree_img_four)
    ImageView styleTreeImgFour;
    @BindView(R.id.style_tree_text_four)
    EditText styleTreeTextFour;
    /**
     * Containers for the three layouts; the code keeps exactly one VISIBLE and the other two GONE,
     * matching tempType.
     */
    @BindView(R.id.template_one)
    LinearLayout templateOne;
    @BindView(R.id.template_two)
    LinearLayout templateTwo;
    @BindView(R.id.template_tree)
    LinearLayout templateTree;
    private LinearLayout hbLayout;
    /**
     * Camera output path used below Android 7.0, passed as a plain file Uri.
     */
    private String mTempPhotoPath;
    /**
     * Camera output path used on Android 7.0 and above, shared through the FileProvider;
     * takePhoto, deleteTempPhotoFile and onActivityResult all pick between the two paths with the
     * same SDK test, so they must stay in step.
     */
    private String mFilePath;
    private EditText content;
    /**
     * Earlier template passed in the "template" extra; null when the caller sent none, in which
     * case layout 1 is shown empty.
     */
    private StoreDetailInfo.ReturninfoBean.TemplateBean templateBean;
    /**
     * Camera/gallery/cancel popup, created in initPicSecected and opened by every slot click.
     */
    SelectPicturePopupWindow mSelectPicturePopupWindow;
    ProgressDialog progressDialog;
    private Context context;



    private List<String> stringList = new ArrayList<>();
    /**
     * Uris of picked photos waiting for upload; uploadingAvatar sends every entry, and only a
     * successful response clears the list.
     */
    private List<Uri> uriList = new ArrayList<>();
    private int size = 9;
    /**
     * Request codes that onActivityResult switches on to tell a gallery pick from a camera
     * capture.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 2;
    static final int CHOOSE_BIG_PICTURE = 3;

    private Uri mDestinationUri;
    /** 请求码 READ_EXTERNAL_STORAGE */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /** 请求码 WRITE_EXTERNAL_STORAGE */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Which layout is active; read by the save, back and key handlers to choose what to validate
     * and return.
     */
    private int tempType = 1;//模板类型 1 2 3
    /**
     * Slot that the next uploaded image belongs to: 1-2 are layout 1, 3-5 layout 2, 6-9 layout 3;
     * set on slot click and read in the upload callback.
     */
    private int imgTag;
    /**
     * Nothing in this class assigns it, so it keeps its default 0 and each new Uri is inserted at
     * the head of uriList.
     */
    private int imgNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphic_template);
        // Views must be bound before initView and listener touch any of the annotated fields.
        ButterKnife.bind(this);
        context = this;
        // Runs before FileUtils.getFileDir is used to build mFilePath below.
        FileUtils.init();
        /**
         * 设置 不自动弹出键盘
         */
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mFilePath = FileUtils.getFileDir() + File.separator + "photo.jpeg";
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        // getSerializableExtra returns null when the extra is absent, which initView handles by
        // showing the empty layout 1.
        templateBean = (StoreDetailInfo.ReturninfoBean.TemplateBean) getIntent().getSerializableExtra("template");
        // Order matters: initView fills the views, listener attaches the handlers, and
        // initPicSecected creates the popup the slot handlers open.
        initView();
        listener();
        initPicSecected();


    }

    /**
     * Starts from layout 1 with placeholders in every slot, then, when a template was passed in,
     * shows the layout named by its type and fills slots in order from its info list.
     */
    private void initView() {


        tvCenterTitle.setText("图文模板");
        tvRightComplete.setText("保存");
        tempType = 1;
        mubanOne.setChecked(true);
        templateOne.setVisibility(View.VISIBLE);
        templateTwo.setVisibility(View.GONE);
        templateTree.setVisibility(View.GONE);
        // Placeholders go into all nine slots up front, so a layout the user switches to later
        // already shows its defaults.
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleOneImgOne);
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleOneImgTwo);
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleTwoImgOne);
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTwoImgTwo);
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTwoImgTree);
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgOne);
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgTwo);
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgTree);
        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgFour);


        // A type other than "1", "2" or "3" matches no branch, leaving the layout 1 defaults set
        // above.
        if (templateBean != null) {
            if (templateBean.getType().equals("1")) {
                tempType = 1;
                mubanOne.setChecked(true);
                templateOne.setVisibility(View.VISIBLE);
                templateTwo.setVisibility(View.GONE);
                templateTree.setVisibility(View.GONE);
                // An empty info list leaves the layout's slots with placeholders and their path
                // fields null, so saving will ask for uploads.
                if (templateBean.getInfo().size()>0){
                    // Example: one entry fills slot one only; tempOneImgTwo stays null and the
                    // second caption empty, so the user must still add the second picture before
                    // saving.
                    if (templateBean.getInfo().size() == 1) {
                        // The stored image path is relative: ServerConfig.IMG_URL is prefixed only
                        // for display, while the raw path kept in tempOneImgOne is what gets
                        // returned on save.
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleOneImgOne, R.drawable.moban1);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleOneImgTwo);
                        tempOneImgOne = templateBean.getInfo().get(0).getImg();
                        styleOneTextOne.setText(templateBean.getInfo().get(0).getDesc());
                    }else {
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleOneImgOne, R.drawable.moban1);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(1).getImg(), styleOneImgTwo, R.drawable.moban1);
                        tempOneImgOne = templateBean.getInfo().get(0).getImg();
                        tempOneImgTwo = templateBean.getInfo().get(1).getImg();
                        styleOneTextOne.setText(templateBean.getInfo().get(0).getDesc());
                        styleOneTextTwo.setText(templateBean.getInfo().get(1).getDesc());
                    }
                }else {
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleOneImgOne);
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleOneImgTwo);
                }

            }else if (templateBean.getType().equals("2")) {
                tempType = 2;
                mubanTwo.setChecked(true);
                templateOne.setVisibility(View.GONE);
                templateTwo.setVisibility(View.VISIBLE);
                templateTree.setVisibility(View.GONE);
                if (templateBean.getInfo().size()>0){
                    // One to three entries fill that many slots from the front; the remaining
                    // slots keep placeholders and null path fields.
                    if (templateBean.getInfo().size() == 1){
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleTwoImgOne, R.drawable.moban1);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTwoImgTwo);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTwoImgTree);
                        tempTwoImgOne = templateBean.getInfo().get(0).getImg();
                        styleTwoTextOne.setText(templateBean.getInfo().get(0).getDesc());
                    }else if (templateBean.getInfo().size() ==2){
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleTwoImgOne, R.drawable.moban1);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(1).getImg(), styleTwoImgTwo, R.drawable.moban2);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTwoImgTree);
                        tempTwoImgOne = templateBean.getInfo().get(0).getImg();
                        tempTwoImgTwo = templateBean.getInfo().get(1).getImg();
                        styleTwoTextOne.setText(templateBean.getInfo().get(0).getDesc());
                        styleTwoTextTwo.setText(templateBean.getInfo().get(1).getDesc());
                    }else {
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleTwoImgOne, R.drawable.moban1);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(1).getImg(), styleTwoImgTwo, R.drawable.moban2);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(2).getImg(), styleTwoImgTree, R.drawable.moban2);
                        tempTwoImgOne = templateBean.getInfo().get(0).getImg();
                        tempTwoImgTwo = templateBean.getInfo().get(1).getImg();
                        tempTwoImgTree = templateBean.getInfo().get(2).getImg();
                        styleTwoTextOne.setText(templateBean.getInfo().get(0).getDesc());
                        styleTwoTextTwo.setText(templateBean.getInfo().get(1).getDesc());
                        styleTwoTextTree.setText(templateBean.getInfo().get(2).getDesc());
                    }
                }else {
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleTwoImgOne);
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTwoImgTwo);
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTwoImgTree);
                }

            }else if (templateBean.getType().equals("3")){
                tempType = 3;
                mubanTree.setChecked(true);
                templateOne.setVisibility(View.GONE);
                templateTwo.setVisibility(View.GONE);
                templateTree.setVisibility(View.VISIBLE);

                if (templateBean.getInfo().size()>0){
                    // Layout 3 has four slots; entries are taken in list order, and any slot past
                    // the end of the list stays a placeholder.
                    if (templateBean.getInfo().size() == 1){
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleTreeImgOne, R.drawable.moban2);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgTwo);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgTree);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgFour);
                        Glide.with(context).load(ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg()).into(styleOneImgOne);
                        tempTreeImgOne= templateBean.getInfo().get(0).getImg();
                        styleTreeTextOne.setText(templateBean.getInfo().get(0).getDesc());
                    }else if (templateBean.getInfo().size() ==2){
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleTreeImgOne, R.drawable.moban2);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(1).getImg(), styleTreeImgTwo, R.drawable.moban2);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgTree);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgFour);
                        tempTreeImgOne = templateBean.getInfo().get(0).getImg();
                        tempTreeImgTwo = templateBean.getInfo().get(1).getImg();
                        styleTreeTextOne.setText(templateBean.getInfo().get(0).getDesc());
                        styleTreeTextTwo.setText(templateBean.getInfo().get(1).getDesc());
                    }else if (templateBean.getInfo().size()==3){
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleTreeImgOne, R.drawable.moban2);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(1).getImg(), styleTreeImgTwo, R.drawable.moban2);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(2).getImg(), styleTreeImgTree, R.drawable.moban2);
                        ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgFour);
                        tempTreeImgOne = templateBean.getInfo().get(0).getImg();
                        tempTreeImgTwo = templateBean.getInfo().get(1).getImg();
                        tempTreeImgTree = templateBean.getInfo().get(2).getImg();
                        styleTreeTextOne.setText(templateBean.getInfo().get(0).getDesc());
                        styleTreeTextTwo.setText(templateBean.getInfo().get(1).getDesc());
                        styleTreeTextTree.setText(templateBean.getInfo().get(2).getDesc());
                    }else {
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(0).getImg(), styleTreeImgOne, R.drawable.moban2);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(1).getImg(), styleTreeImgTwo, R.drawable.moban2);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(2).getImg(), styleTreeImgTree, R.drawable.moban2);
                        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL+templateBean.getInfo().get(3).getImg(), styleTreeImgFour, R.drawable.moban2);
                        tempTreeImgOne = templateBean.getInfo().get(0).getImg();
                        tempTreeImgTwo = templateBean.getInfo().get(1).getImg();
                        tempTreeImgTree = templateBean.getInfo().get(2).getImg();
                        tempTreeImgFour = templateBean.getInfo().get(3).getImg();
                        styleTreeTextOne.setText(templateBean.getInfo().get(0).getDesc());
                        styleTreeTextTwo.setText(templateBean.getInfo().get(1).getDesc());
                        styleTreeTextTree.setText(templateBean.getInfo().get(2).getDesc());
                        styleTreeTextFour.setText(templateBean.getInfo().get(3).getDesc());
                    }
                }else {
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgOne);
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgTwo);
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgTree);
                    ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban2,styleTreeImgFour);
                }

            }
        }else {
            tempType = 1;
            mubanOne.setChecked(true);
            templateOne.setVisibility(View.VISIBLE);
            templateTwo.setVisibility(View.GONE);
            templateTree.setVisibility(View.GONE);
            ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleOneImgOne);
            ImageLoadUtil.loadImageDefuleAdd(context,R.drawable.moban1,styleOneImgTwo);
        }
        // Makes the "save" text tappable; its click handler in listener() does the validation and
        // return.
        tvRightComplete.setVisibility(View.VISIBLE);

    }

    /**
     *  模板1图片  判断
     */
    private boolean tempOneIsNull(){

            if (TextUtils.isEmpty(styleOneTextOne.getText().toString().trim()) || TextUtils.isEmpty(styleOneTextTwo.getText().toString().trim())) {
                AppUtils.showToast(context, "请输入图片介绍");
                return false;
            }else {
                if (TextUtils.isEmpty(tempOneImgOne) || TextUtils.isEmpty(tempOneImgTwo)) {
                    AppUtils.showToast(context, "请上传图片");
                    return false;
                }
            }
        return true;
    }

    /**
     *  模板2图片 判断
     */
    private boolean tempTwoIsNull(){

            if (TextUtils.isEmpty(styleTwoTextOne.getText().toString().trim()) || TextUtils.isEmpty(styleTwoTextTwo.getText().toString().trim()) || TextUtils.isEmpty(styleTwoTextTree.getText().toString().trim())) {
                AppUtils.showToast(context, "请输入图片介绍");
                return false;
            } else {
                if (TextUtils.isEmpty(tempTwoImgOne) || TextUtils.isEmpty(tempTwoImgTwo) || TextUtils.isEmpty(tempTwoImgTree)) {
                    AppUtils.showToast(context, "请上传图片");
                    return false;
                }
        }
        return true;
    }

    /**
     *  模板3图片 判断
     */
    private boolean tempTreeIsNull(){


            if (TextUtils.isEmpty(styleTreeTextOne.getText().toString().trim()) || TextUtils.isEmpty(styleTreeTextTwo.getText().toString().trim())
                    || TextUtils.isEmpty(styleTreeTextTree.getText().toString().trim()) || TextUtils.isEmpty(styleTreeTextFour.getText().toString().trim()) ) {
                AppUtils.showToast(context, "请输入图片介绍");
                return false;
            } else {
                if (TextUtils.isEmpty(tempTreeImgOne) || TextUtils.isEmpty(tempTreeImgTwo) || TextUtils.isEmpty(tempTreeImgTree) || TextUtils.isEmpty(tempTreeImgFour)) {
                    AppUtils.showToast(context, "请上传图片");
                    return false;
                }
            }
        return true;
    }

    /**
     * Server-relative image paths per slot, set either from the passed-in template or from an
     * upload response; null or empty means the slot has no picture yet.
     */
    private String tempOneImgOne,tempOneImgTwo;//模板1  图片   2 张
    private String tempTwoImgOne,tempTwoImgTwo,tempTwoImgTree;//模板2  图片   3 张
    private String tempTreeImgOne,tempTreeImgTwo,tempTreeImgTree,tempTreeImgFour;//模板3  图片   4 张

    /**
     * Slot list returned to the caller; filled only by a save that passes validation, so the back
     * paths normally return it empty.
     */
    private List<ImgBean> imgList = new ArrayList<>();

    /**
     * Wires the save button, the back arrow, the layout radio group and the nine image slots.
     */
    private void listener() {

        tvRightComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save work runs only when AppUtils.isFastClick() returns true; otherwise the
                // tap does nothing.
                if (AppUtils.isFastClick()){
                    // For the active layout, builds one ImgBean per slot in slot order (image path
                    // plus caption as typed, without trimming), then returns and finishes.
                    if (tempType == 1){
                        if (tempOneIsNull()){
                            ImgBean imgBean = new ImgBean();
                            imgBean.setImg(tempOneImgOne);
                            imgBean.setDesc(styleOneTextOne.getText().toString());
                            imgList.add(imgBean);
                            ImgBean imgBean2 = new ImgBean();
                            imgBean2.setImg(tempOneImgTwo);
                            imgBean2.setDesc(styleOneTextTwo.getText().toString());
                            imgList.add(imgBean2);
                            Intent intent = new Intent();
                            intent.putExtra("tempType",tempType);
                            intent.putExtra("imgList", (Serializable) imgList);
                            // The caller gets result code 10011 with "tempType" (1, 2 or 3) and
                            // "imgList", a list of two, three or four ImgBean entries in slot
                            // order.
                            GraphicTemplateActivity.this.setResult(10011,intent);
                            GraphicTemplateActivity.this.finish();
                        }
                    }else if (tempType == 2){
                        if (tempTwoIsNull()){
                            ImgBean imgBean = new ImgBean();
                            imgBean.setImg(tempTwoImgOne);
                            imgBean.setDesc(styleTwoTextOne.getText().toString());
                            imgList.add(imgBean);
                            ImgBean imgBean2 = new ImgBean();
                            imgBean2.setImg(tempTwoImgTwo);
                            imgBean2.setDesc(styleTwoTextTwo.getText().toString());
                            imgList.add(imgBean2);
                            ImgBean imgBean3 = new ImgBean();
                            imgBean3.setImg(tempTwoImgTree);
                            imgBean3.setDesc(styleTwoTextTree.getText().toString());
                            imgList.add(imgBean3);
                            Intent intent = new Intent();
                            intent.putExtra("tempType",tempType);
                            intent.putExtra("imgList", (Serializable) imgList);
                            GraphicTemplateActivity.this.setResult(10011,intent);
                            GraphicTemplateActivity.this.finish();
                        }
                    }else {
                        if (tempTreeIsNull()){
                            ImgBean imgBean = new ImgBean();
                            imgBean.setImg(tempTreeImgOne);
                            imgBean.setDesc(styleTreeTextOne.getText().toString());
                            imgList.add(imgBean);
                            ImgBean imgBean2 = new ImgBean();
                            imgBean2.setImg(tempTreeImgTwo);
                            imgBean2.setDesc(styleTreeTextTwo.getText().toString());
                            imgList.add(imgBean2);
                            ImgBean imgBean3 = new ImgBean();
                            imgBean3.setImg(tempTreeImgTree);
                            imgBean3.setDesc(styleTreeTextTree.getText().toString());
                            imgList.add(imgBean3);
                            ImgBean imgBean4 = new ImgBean();
                            imgBean4.setImg(tempTreeImgFour);
                            imgBean4.setDesc(styleTreeTextFour.getText().toString());
                            imgList.add(imgBean4);
                            Intent intent = new Intent();
                            intent.putExtra("tempType",tempType);
                            intent.putExtra("imgList", (Serializable) imgList);
                            GraphicTemplateActivity.this.setResult(10011,intent);
                            GraphicTemplateActivity.this.finish();
                        }
                    }

                }

            }
        });

        // The back arrow returns the same result code without any validation, carrying the current
        // tempType and imgList.
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("tempType",tempType);
                intent.putExtra("imgList", (Serializable) imgList);
                GraphicTemplateActivity.this.setResult(10011,intent);
                GraphicTemplateActivity.this.finish();
            }
        });

        // Switching layouts only changes tempType and visibility; paths and captions typed into
        // other layouts are kept, so switching back shows them again.
        radioTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){

                    case R.id.muban_one:
                        tempType = 1;
                        templateOne.setVisibility(View.VISIBLE);
                        templateTwo.setVisibility(View.GONE);
                        templateTree.setVisibility(View.GONE);
                        break;
                    case R.id.muban_two:
                        tempType = 2;
                        templateOne.setVisibility(View.GONE);
                        templateTwo.setVisibility(View.VISIBLE);
                        templateTree.setVisibility(View.GONE);
                        break;
                    case R.id.muban_tree:
                        tempType = 3;
                        templateOne.setVisibility(View.GONE);
                        templateTwo.setVisibility(View.GONE);
                        templateTree.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Each slot handler records its tag, clears the highlight on the other slots of the same
        // layout, highlights itself and opens the picker popup; the tag later routes the uploaded
        // path to the right field.
        styleOneImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 1;
                styleOneImgTwo.setBackground(null);
                styleOneImgOne.setBackground(getResources().getDrawable(R.drawable.pintu));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });

        styleOneImgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 2;
                styleOneImgOne.setBackground(null);
                styleOneImgTwo.setBackground(getResources().getDrawable(R.drawable.pintu));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });

        // Layout 2 slots use their own highlight drawable and clear only the layout 2 siblings.
        styleTwoImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 3;
                styleTwoImgTwo.setBackground(null);
                styleTwoImgTree.setBackground(null);
                styleTwoImgOne.setBackground(getResources().getDrawable(R.drawable.pintuer));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });

        styleTwoImgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 4;
                styleTwoImgTree.setBackground(null);
                styleTwoImgOne.setBackground(null);
                styleTwoImgTwo.setBackground(getResources().getDrawable(R.drawable.pintuer));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });

        styleTwoImgTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 5;
                styleTwoImgTwo.setBackground(null);
                styleTwoImgOne.setBackground(null);
                styleTwoImgTree.setBackground(getResources().getDrawable(R.drawable.pintuer));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });

        // Layout 3 slots use a third highlight drawable and clear the other three layout 3 slots.
        styleTreeImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 6;
                styleTreeImgTree.setBackground(null);
                styleTreeImgTwo.setBackground(null);
                styleTreeImgFour.setBackground(null);
                styleTreeImgOne.setBackground(getResources().getDrawable(R.drawable.pintusan));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });

        styleTreeImgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 7;
                styleTreeImgTree.setBackground(null);
                styleTreeImgOne.setBackground(null);
                styleTreeImgFour.setBackground(null);
                styleTreeImgTwo.setBackground(getResources().getDrawable(R.drawable.pintusan));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });

        styleTreeImgTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 8;
                styleTreeImgTwo.setBackground(null);
                styleTreeImgOne.setBackground(null);
                styleTreeImgFour.setBackground(null);
                styleTreeImgTree.setBackground(getResources().getDrawable(R.drawable.pintusan));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });

        styleTreeImgFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTag = 9;
                styleTreeImgOne.setBackground(null);
                styleTreeImgTwo.setBackground(null);
                styleTreeImgTree.setBackground(null);
                styleTreeImgFour.setBackground(getResources().getDrawable(R.drawable.pintusan));
                mSelectPicturePopupWindow.showPopupWindow(GraphicTemplateActivity.this,0);
            }
        });
    }

    /**
     * Reuses a single dialog instance; it cannot be cancelled by back or an outside touch, so it
     * stays until the upload callback calls dismissDialog.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(getString(R.string.app_name));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Safe to call before any dialog was created, because of the null check.
     */
    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends every Uri in uriList as an "img" part of one multipart request to the upload endpoint
     * and shows the blocking dialog until the listener below is called.
     */
    private void uploadingAvatar(String path) {
        showProgressDialog();
        List<File> files = new ArrayList<File>();
        String uploadUrl = ServerConfig.DEBUG_URL + ServerConfig.IMG_UPLOAD;
        RequestParams params = new RequestParams();
        params.setUri(uploadUrl);
        params.addBodyParameter("type", "auth");
        /**
         * uri获取到的图片的真实路径
         */
        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);
            // Content Uris from the gallery are resolved to a file path; file Uris from the camera
            // may resolve to nothing and then fall back to uri.getPath().
            String realPathFromUri = PicUtils.getRealPathFromUri(this, uri);
            if (realPathFromUri == null || "".equals(realPathFromUri)) {
                realPathFromUri = uri.getPath();
                Log.d("imageData", realPathFromUri);
            }

            if (realPathFromUri != null && !"".equals(realPathFromUri)) {
                files.add(new File(realPathFromUri));
            }
            // files.get(i) relies on every earlier Uri having produced a File, so files and
            // uriList stay index-aligned only while each Uri resolves to a non-empty path.
            params.addBodyParameter("img", files.get(i), "multipart/form-data");
        }
        params.addBodyParameter("type", "store");
        NetRequestUtil.imgUpdateRequest(context, uploadUrl, params, listener
        );
    }

    /**
     * 图片上传的结果回调
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {
            dismissDialog();
        }

        @Override
        public void onSuccess(String json) {
            // The response is read as UserInfoBean: on code 200 getInfo carries the uploaded
            // image's relative path, otherwise it carries the message shown in the toast.
            UserInfoBean bean = JSON.parseObject(json, UserInfoBean.class);
            uriList.clear();
            if (bean.getCode() == 200) {
                // imgTag picks the slot: for example, tag 4 stores the path in tempTwoImgTwo and
                // shows the image in styleTwoImgTwo; tags 1 and 2 also switch the view to FIT_XY
                // scaling.
                if (imgTag == 1){
                    tempOneImgOne = bean.getInfo();
                    styleOneImgOne.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleOneImgOne);
                }else if (imgTag == 2){
                    tempOneImgTwo = bean.getInfo();
                    styleOneImgTwo.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleOneImgTwo);
                }else if (imgTag ==3){
                    tempTwoImgOne = bean.getInfo();
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleTwoImgOne);
                }else if (imgTag == 4){
                    tempTwoImgTwo = bean.getInfo();
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleTwoImgTwo);
                }else if (imgTag ==5){
                    tempTwoImgTree = bean.getInfo();
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleTwoImgTree);
                }else if (imgTag == 6){
                    tempTreeImgOne = bean.getInfo();
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleTreeImgOne);
                }else if (imgTag ==7){
                    tempTreeImgTwo = bean.getInfo();
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleTreeImgTwo);
                }else if (imgTag == 8){
                    tempTreeImgTree = bean.getInfo();
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleTreeImgTree);
                }else if (imgTag ==9){
                    tempTreeImgFour = bean.getInfo();
                    Glide.with(context).load(ServerConfig.IMG_URL + bean.getInfo()).placeholder(R.drawable.jiazaitupian).into(styleTreeImgFour);
                }

                dismissDialog();
            } else {
                dismissDialog();
                AppUtils.showToast(context, bean.getInfo());
            }
        }
    };


    /**
     * 选择照片/拍照
     */

    private void initPicSecected() {

        List<String> choices = new ArrayList<>();
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(context);
        // Popup positions: 0 opens the camera, 1 the gallery, 2 just closes the popup.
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
     * Without camera permission it only asks for it and returns. Without storage permission it
     * only asks for it too; the user must tap again after granting.
     */
    private void takePhoto() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{ Manifest.permission.CAMERA },
                    222);
            return;
        }

        // With storage write permission missing, the user is asked for it and the camera is not
        // started; the user has to tap again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    context.getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // The old capture file is deleted first, so that after a cancelled capture the isFile
            // check in onActivityResult finds no file and nothing is uploaded.
            deleteTempPhotoFile();
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
                File file = new File(mFilePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getApplicationContext(), "com.garlevik.fileprovider", file));//与配置文件中的 authorities 要一致
            } else {
                // Below Android 7.0 the camera app gets a plain file Uri pointing at external
                // storage.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
            }
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Asks for read permission when missing; otherwise closes the popup and opens the image
     * picker, whose chosen item comes back as data.getData() under GALLERY_REQUEST_CODE.
     */
    private void pickFromGallery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);

        }
    }

    /**
     * Chooses the capture path with the same SDK test as takePhoto and removes the file if it
     * exists as a regular file.
     */
    private void deleteTempPhotoFile() {
        File tempFile;   //如果在Android7.0以上,使用FileProvider获取Uri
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
     * The permission is always requested. When a rationale should be shown, it is shown first as
     * a toast.
     */
    @TargetApi(23)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // Called from takePhoto and pickFromGallery; the permission result arrives under request
        // code 101 or 102.
        if (shouldShowRequestPermissionRationale(permission)) {
            Toast.makeText(this, rationale, Toast.LENGTH_LONG).show();
        }
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read: a cancelled gallery pick is recognised by null data, and a
        // cancelled capture by the capture file being absent after deleteTempPhotoFile.
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:   //如果是直接从相册获取
                if (data != null) {
                    handelPhoto(data.getData());
                }
                break;
            case CAMERA_REQUEST_CODE:   //如果是调用相机拍照时
                File tempFile;   //如果在Android7.0以上,使用FileProvider获取Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tempFile = new File(mFilePath);
                } else {
                    tempFile = new File(mTempPhotoPath);
                }
                if (tempFile.isFile()) {
                    // The captured file is passed on as a file Uri, even on Android 7.0 and above
                    // where the camera received a FileProvider Uri.
                    Uri photoUri = Uri.fromFile(tempFile);
                    handelPhoto(photoUri);
                }
                break;
        }

    }
    /**
     * mOnPictureSelectedListener is set when the activity object is built, so the toast is shown
     * only when photoUri is null. A failed decode leaves bitmap null, but the Uri is still passed
     * on.
     */
    private void handelPhoto(Uri photoUri) {
        if (photoUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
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

    /**
     * Queues the Uri and starts the upload; the resolved path is used only for logging and as the
     * argument, while the request itself is built from uriList.
     */
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        @Override
        public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
            Uri.decode(fileUri.getEncodedPath());

            if (fileUri != null) {
                String realPathFromUri = PicUtils.getRealPathFromUri(context, fileUri);
                if (realPathFromUri == null || "".equals(realPathFromUri)){
                    realPathFromUri  = fileUri.getPath();
                }
                Log.d("cropImage",realPathFromUri);
                // With imgNum at 0 the newest Uri goes to the front; since a successful upload
                // clears the list, it usually holds just this one entry.
                uriList.add(imgNum,fileUri);
                uploadingAvatar(realPathFromUri);
            }
            Log.d("zz", fileUri.toString());
        }
    };

    /**
     * For any key press, when isFastClick returns true, the result 10011 with the current tempType
     * and imgList is set before the default handling, which finishes the activity on the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (AppUtils.isFastClick()){
            Intent intent = new Intent();
            intent.putExtra("tempType",tempType);
            intent.putExtra("imgList", (Serializable) imgList);
            GraphicTemplateActivity.this.setResult(10011,intent);
        }

        return super.onKeyDown(keyCode, event);
    }
}
