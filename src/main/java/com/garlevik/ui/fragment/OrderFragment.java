/*
 * Shows a QR code image fetched when the view is created: getData requests QR_CODE with no
 * parameters, and the reply's returninfo, appended to QRCODE_URL, is loaded into qrCode by Glide.
 * The scan-to-pay text opens CaptureActivity with the string extra "index" set to "1". ButterKnife
 * binds the views in onCreateView and they are unbound in onDestroyView.
 */
package com.garlevik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.qrCodeBean;
import com.garlevik.saomiao.zxing.android.CaptureActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;

public class OrderFragment extends Fragment {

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
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.saoma_pay)
    TextView saomaPay;
    @BindView(R.id.save_pic)
    Button savePic;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The request starts right after binding, and its reply can arrive after the view is gone,
        // which the handler below checks for.
        getData();
        initView();
        listener();
        return view;

    }

    private void getData() {
        ArrayList mParamsList = new ArrayList<>();
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.QR_CODE, mParamsList, listener);
    }

    /**
     * Handles the QR code reply; onSuccess drops a reply that arrives once the view is unbound or
     * the fragment is detached.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // qrCode becomes null after unbind and getActivity() null after detach; returning here
            // avoids loading into a dead view or passing Glide a null context.
            if (qrCode == null || getActivity() == null) {
                return;
            }
            qrCodeBean data = JSON.parseObject(result, qrCodeBean.class);

            // Code 200 means returninfo holds the image path; any other code shows the reply's
            // info as a toast.
            if (data.getCode() == 200) {
                Glide.with(getActivity()).load(ServerConfig.QRCODE_URL + data.getReturninfo()).into(qrCode);

            } else {
                AppUtils.showToast(getActivity(), data.getInfo());
            }

        }

        @Override
        public void onFailure() {
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {

    }

    private void listener() {
        saomaPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The extra is the string "1", not an int, so the receiving screen must read it as
                // a string.
                intent.putExtra("index", "1");
                startActivity(intent);
            }
        });

        savePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }
}
