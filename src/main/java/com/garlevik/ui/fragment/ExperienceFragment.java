/*
 * A create-only form for a card sent with the fixed type "4". Stores are picked in
 * AvailableStoreActivity and returned through onActivityResult into map, whose size is shown on
 * the store field. The save button validates every field with isNull, then saveCard posts name,
 * price, valid-until, description and one storeid[] per store. On a code-200 reply listener
 * broadcasts a card update and finishes the host activity.
 */
package com.garlevik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.ui.activity.AvailableStoreActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class ExperienceFragment extends Fragment {


    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.select_store)
    TextView selectStore;
    @BindView(R.id.input_price)
    EditText inputPrice;
    @BindView(R.id.true_time)
    EditText trueTime;
    @BindView(R.id.save_card)
    Button saveCard;
    @BindView(R.id.description)
    EditText description;
    Unbinder unbinder;
    /**
     * Starts empty and is reset to empty when a pick returns nothing, so it is never null when
     * read.
     */
    private Map<String, String> map = new HashMap<>();

    private int cid;
    public static ExperienceFragment newInstance(int cid, int ctype) {
        ExperienceFragment fragment = new ExperienceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);

        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Read from the arguments set by newInstance.
            cid = getArguments().getInt("cid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_experience, container, false);
        unbinder = ButterKnife.bind(this, view);
        listener();
        return view;
    }
    private void listener() {
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1005 is the only one onActivityResult handles.
                startActivityForResult(new Intent(getActivity(), AvailableStoreActivity.class), 1005);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNull returns true only when all fields pass, and the form always takes the
                // create path.
                if (isNull()) {

                    saveCard();
                }
            }
        });
    }
    private void saveCard() {
        // Takes a snapshot of the picked store ids in HashMap iteration order.
        String[] strs = new String[map.size()];
        map.values().toArray(strs);
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardname", inputName.getText().toString()));
        // The price field is sent under the amount key; this form sends no rule or price key.
        values.add(new KeyValue("amount", inputPrice.getText().toString()));
        values.add(new KeyValue("lastday", trueTime.getText().toString()));
        values.add(new KeyValue("cardtype", "4"));
        values.add(new KeyValue("desc", description.getText().toString()));
        // One storeid[] entry per picked store; isNull has already made sure there is at least
        // one.
        for (int i = 0; i < strs.length; i++) {
            String str = strs[i];
            values.add(new KeyValue("storeid[]", str));

        }
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, values,listener);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1005:
                // The result code is not checked, and a missing intent or extra makes map null for
                // a moment.
                map = data == null ? null : (Map<String, String>) data.getSerializableExtra("sid");
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size() + "家");

                } else {
                    // Resetting to an empty map keeps map.size() in saveCard and map.isEmpty() in
                    // isNull from reading null.
                    map = new HashMap<>();
                    AppUtils.showToast(getContext(), "您已取消店铺选择");
                }

                break;
        }
    }
    /**
     * On code 200 it broadcasts "com.garlevik.cardupdta" and finishes the host activity. Any
     * other code only shows the server's info text.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200) {
                AppUtils.showToast(getContext(), infoBean.getInfo());
                Intent intent= new Intent();
                intent.setAction("com.garlevik.cardupdta");
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            } else {
                AppUtils.showToast(getContext(), infoBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };
    private boolean isNull() {
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "名称不能为空");
            return false;
        }
        // map cannot be null here because onActivityResult replaces null with an empty map.
        if (map.isEmpty()) {
            AppUtils.showToast(getContext(), "适用门店不能为空");
            return false;
        }

        if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "卡片售价不能为空");
            return false;
        }
        if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "有效期不能为空");
            return false;
        }

        if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "使用说明不能为空");
            return false;
        }


        return true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call throws.
        unbinder.unbind();

    }
}
