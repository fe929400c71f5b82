/*
 * Shows the user's shops for receiving payment in a pull-to-refresh list. Tapping a shop fetches
 * its payment QR code and shows it in a full-screen dialog, where a long press on the code offers
 * to save it to external storage and the gallery. The activity is the view of ShopMoneyPresenter:
 * it sends requests with the token read once in onCreate, and the presenter answers through
 * getShopMoneyList and getShopErWerMa. showLoading, hideLoading and showMgs have empty bodies, so
 * the presenter's loading state and messages are not displayed on this screen.
 */
package com.garlevik.ui.activity.shopMoney;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.mvp.base.MvpActivity;
import com.garlevik.ui.activity.shop.ShopBean;
import com.garlevik.util.ImageLoadUtil;
import com.garlevik.util.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/*
 *店铺收款列表
 */
public class ShopMoneyListActivity extends MvpActivity<ShopMoneyPresenter> implements ShopMoneyView, ShopMoneyAdapter.OnItemClickListener {

    @BindView(R.id.shopIamge)
    ImageView shopIamge;
    @BindView(R.id.swipe_target)
    RecyclerView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.relativeBack)
    RelativeLayout relativeBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.relactiveRegistered)
    RelativeLayout relactiveRegistered;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.head_top)
    RelativeLayout headTop;
    private ShopMoneyAdapter messageShopListAdapter;
    /**
     * Empty until onCreate reads the saved token. If the preference is absent, it stays empty and
     * every request is sent with an empty token.
     */
    private String token = "";
    /**
     * Requested together, with request code 1, when a long press finds write access missing. That
     * long press shows no menu, so the user must long-press again after granting.
     */
    final static String[] PERMISSIONS = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * A one-entry menu for the long press; index 0 is the save action checked in the menu
     * listener.
     */
    final String[] items = {"保存图片"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_shoplist);
        // Binding has to come after setContentView, because the binder looks up the views in the
        // window's content.
        ButterKnife.bind(this);
        token = new Preferences(this).getStringConfig("token", "");
        tvTitle.setText("店铺收款");
        listview.setLayoutManager(new LinearLayoutManager(this));
        messageShopListAdapter = new ShopMoneyAdapter(this);
        listview.setAdapter(messageShopListAdapter);
        // Registering the activity routes every row tap to onItemClickListener below, which
        // requests that shop's QR code.
        messageShopListAdapter.setOnItemClickListener(this);
        // Pull-to-refresh and load-more end their animation after 1000 ms and fetch the list again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                mvpPresenter.getShopMoneyList(token);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the same request as a refresh, and getShopMoneyList replaces the
                // adapter data, so the list is reloaded rather than extended.
                refreshLayout.finishLoadMore(1000);
                mvpPresenter.getShopMoneyList(token);
            }
        });
        // The first load on opening; later loads come only from the two gestures above.
        mvpPresenter.getShopMoneyList(token);
    }

    @Override
    protected ShopMoneyPresenter createPresenter() {
        // The presenter's constructor attaches this activity as its view, so its callbacks arrive
        // at the methods of this class.
        return new ShopMoneyPresenter(this);
    }


    @OnClick(R.id.relativeBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * 店铺收款列表
     * @param shopBeans
     */
    @Override
    public void getShopMoneyList(List<ShopBean> shopBeans) {
        // isMoreData is false, so every response replaces the rows shown.
        messageShopListAdapter.setData(shopBeans, false);
    }

    /**
     *获取二维码
     * @param url
     * @param shopBeans
     */
    @Override
    public void getShopErWerMa(String url, ShopBean shopBeans) {
        // url is the path returned by the server. showErWeiMa turns it into a full address by
        // prefixing the QR base URL.
        showErWeiMa(shopBeans,url);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMgs(String msg) {

    }

    @Override
    public void onItemClickListener(ShopBean bean) {
        //点击获取二维码
        mvpPresenter.getShopErWerMa(token,bean.getStoreid()+"",bean);
    }

    /**
     * 显示二维码dialog
     * @param bean
     */
    public void showErWeiMa(ShopBean bean, String url){
        // Builds a new dialog on each call. The shop fields repeat the adapter's row rendering:
        // the logo with radius 6, and the ff0000 or f78c34 status background chosen by the same
        // text comparison.
        final Dialog dialog = new Dialog(ShopMoneyListActivity.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ShopMoneyListActivity.this).inflate(R.layout.dialog_shop_money_erweima, null);
        ImageView  shopiamge = (ImageView) view.findViewById(R.id.shopIamge);
        ImageView  erweima = (ImageView) view.findViewById(R.id.erweima);
        TextView  shopType = (TextView) view.findViewById(R.id.shopType);
        TextView  shopName= (TextView) view.findViewById(R.id.shopName);
        TextView  shopAddress = (TextView) view.findViewById(R.id.shopAddress);
        RelativeLayout  cancel = (RelativeLayout) view.findViewById(R.id.cancel);
        ImageLoadUtil.loadRoundImageRaius(ShopMoneyListActivity.this, ServerConfig.IMG_URL + bean.getLogo(), shopiamge, 6,
                R.drawable.morentu);
        shopName.setText(bean.getName()+"");
        shopAddress.setText(bean.getAddress());
        shopType.setText(bean.getStatus() + "");
        if (bean.getStatus().equals("审核失败")) {
            shopType.setBackgroundResource(R.drawable.bg_shape_radius_ff0000);
        } else {
            shopType.setBackgroundResource(R.drawable.bg_shape_radius_f78c34);
        }
        // The shown code and the bitmap saved on long press both come from the QR base URL plus
        // the returned path.
        ImageLoadUtil.loadImageNODEFUL(ShopMoneyListActivity.this,ServerConfig.QRCODE_URL+url,erweima );
        erweima.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ContextCompat.checkSelfPermission(getApplication(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The one-element array lets the anonymous Glide target pass the bitmap to the
                    // menu listener. It stays null until Glide delivers the image, so choosing
                    // save before then shows the empty-bitmap toast instead of saving.
                    final Bitmap[] bitmap = new Bitmap[1];
                    Glide.with(ShopMoneyListActivity.this).load(ServerConfig.QRCODE_URL+url).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            bitmap[0] = resource;
                        }
                    });
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShopMoneyListActivity.this);
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                if (bitmap[0] != null) {
                                    saveImageToGallery(bitmap[0]);
                                } else {
                                    toastShow("bitmap为空");
                                }
                            }

                        }
                    });
                    builder.show();

                } else {
                    ActivityCompat.requestPermissions(ShopMoneyListActivity.this, PERMISSIONS, 1);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Touches outside don't close the dialog; only the cancel area dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogFullScreen(dialog);
    }

    /**
     * 保存图片到系统图库
     * @param bmp
     */
    public void saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "sxl");
        // mkdir creates only this one folder level. If the folder can't be made, opening the
        // stream below fails and the save is reported as failed.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is sxl_ followed by the current time in milliseconds and .jpg.
        String fileName ="sxl_"+ System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // A write failure is logged and reported, and the gallery insert, the scan broadcast and
        // the success toast are skipped.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality setting, so the QR code is stored with the least
            // compression loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e("111",e.getMessage());
            e.printStackTrace();
            toastShow("保存失败");
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // Adds the saved file to the media store through the content resolver. A failure here
            // is only logged: the broadcast is still sent and success is still reported.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            Log.e("333",e.getMessage());
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent updateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        updateIntent.setData(uri);
        sendBroadcast(updateIntent);

        toastShow("保存成功");
    }

}
