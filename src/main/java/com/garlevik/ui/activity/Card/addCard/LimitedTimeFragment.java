/*
 * Collects the fields of a card with card type 3: name, price, validity, description and a set of
 * stores. It checks them and posts them to the save-card endpoint. Stores come from
 * AvailableStoreActivity under request code 1007 and result code 1005. Only a non-empty pick
 * replaces the current selection. saveCard runs only after isNull passes. On a 200 response the
 * fragment broadcasts the card-update action and finishes its host without a toast. Bound views
 * are usable only between onCreateView and onDestroyView.
 */
package com.garlevik.ui.activity.Card.addCard;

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
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class LimitedTimeFragment extends Fragment {
    private int cid;
    Unbinder unbinder;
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
    /**
     * Never null: it starts empty and is replaced only by a non-empty picker result, so isNull can
     * call isEmpty without a null check.
     */
    private Map<String, String> map = new HashMap<>();

    public LimitedTimeFragment() {
        // Required empty public constructor
    }

    /**
     * The type argument is not put into the bundle; only cid is kept.
     */
    public static LimitedTimeFragment newInstance(int cid, int type) {
        LimitedTimeFragment fragment = new LimitedTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the no-arg constructor is used, cid keeps its
        // default 0.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_limited_time, container, false);
        // The views must be bound before listener() attaches click handlers to them.
        unbinder = ButterKnife.bind(this, view);
        listener();
        return view;
    }

    private void listener() {
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AvailableStoreActivity.class);
                // Request code 1007 is what onActivityResult matches to accept the store
                // selection.
                startActivityForResult(intent, 1007);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNull returns true only when all five checks pass; on failure it has already
                // shown a toast.
                if (isNull() == true) {
                    saveCard();
                }

            }
        });
    }

    private void saveCard() {
        // Each map value becomes one storeid[] pair. For example, 2 chosen stores add 2 pairs
        // after the five fixed fields.
        String[] sid = new String[map.size()];
        map.values().toArray(sid);
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("cardname", inputName.getText().toString()));
        params.add(new KeyValue("amount", inputPrice.getText().toString()));
        params.add(new KeyValue("lastday", trueTime.getText().toString()));
        // Type 3 marks this card kind, while ExperienceFragment sends 4.
        params.add(new KeyValue("cardtype", "3"));
        params.add(new KeyValue("desc", description.getText().toString()));
        for (int i = 0; i < sid.length; i++) {
            String s = sid[i];
            params.add(new KeyValue("storeid[]", s));
        }
        // The outcome arrives on the listener field. onFailure is empty, so a failed request gives
        // no feedback and the form stays as it was.
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD,
                params, listener);

    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            // A non-200 code only toasts the server's info text; a 200 code leaves the screen with
            // no toast.
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200) {
                //发送广播 修改页面
                Intent intent = new Intent();
                // The broadcast goes out before finish(), while getActivity() still returns the
                // host.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored, and the earlier selection stays in place.
        if (1007 == requestCode && resultCode == 1005) {
            // A non-empty selection replaces the previous selection entirely.
            Map<String, String> picked = (Map<String, String>) data.getSerializableExtra("sid");
            if (picked != null && picked.size() > 0) {
                map = picked;
                selectStore.setText(map.size() + "家");
            } else {
                // A missing or empty pick keeps the previous map, so an earlier valid selection
                // survives a cancel.
                AppUtils.showToast(getContext(), "您已取消店铺选择");
            }
        }
    }

    /**
     * Trims and checks the name, stores, price, validity and description in that order. It stops
     * with a toast at the first empty one, so the user sees one message per tap.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "名称不能为空");
            return false;
        }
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
        // After this the view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }
}
