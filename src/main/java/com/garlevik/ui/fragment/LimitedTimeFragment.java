/*
 * Form for creating a time-limited card: the user fills name, price, validity and description,
 * picks stores through AvailableStoreActivity, then saves. listener wires the store picker and the
 * save button, and the picker's result arrives in onActivityResult, which replaces map with the
 * chosen stores. Saving first runs isNull, then saveCard posts the fields plus one storeid[] entry
 * per chosen store. The shared listener handles the reply by broadcasting an update and finishing
 * the host activity, or by showing the server's message.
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

public class LimitedTimeFragment extends Fragment {

    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.select_store)
    TextView selectStore;
    @BindView(R.id.input_price)
    EditText inputPrice;
    @BindView(R.id.true_time)
    EditText trueTime;
    @BindView(R.id.description)
    EditText description;

    @BindView(R.id.save_card)
    Button saveCard;
    Unbinder unbinder;

    private int cid;
    /**
     * Stores chosen in AvailableStoreActivity; only the values are sent, as store ids. Each pick
     * result replaces the whole map rather than merging into it.
     */
    private Map<String, String> map = new HashMap<>();


    public LimitedTimeFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @param cid   stored in the arguments under "cid".
     * @param ctype not used.
     * @return A new instance of LimitedTimeFragment.
     */
    public static LimitedTimeFragment newInstance(int cid, int ctype) {
        LimitedTimeFragment fragment = new LimitedTimeFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments cid keeps its default of 0.
            cid = getArguments().getInt("cid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_limited_time, container, false);
        // Views must be bound before listener() runs, because it sets click handlers on the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        listener();

        return view;
    }

    private void listener() {
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AvailableStoreActivity.class);
                // Request code 1005 is the case onActivityResult matches to read the chosen
                // stores.
                startActivityForResult(intent, 1005);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveCard runs only when isNull returns true, that is when every required input
                // is filled and at least one store is chosen.
                if (isNull()) {
                    saveCard();
                }
            }
        });
    }

    private void saveCard() {
        // Copies the map's values into an array sized to the map; with two chosen stores this
        // gives a two-element array.
        String strs[] = new String[map.size()];
        String[] storeIds = map.values().toArray(strs);
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardname", inputName.getText().toString()));
        values.add(new KeyValue("amount", inputPrice.getText().toString()));
        values.add(new KeyValue("lastday", trueTime.getText().toString()));
        // Card type is fixed to 3 for this form.
        values.add(new KeyValue("cardtype", "3"));
        values.add(new KeyValue("desc", description.getText().toString()));
        // The key storeid[] is repeated once per store, so two stores add two entries under the
        // same key, in the map's value order.
        for (int i = 0; i < storeIds.length; i++) {
            String mapStr = storeIds[i];
            values.add(new KeyValue("storeid[]", mapStr));
        }
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, values, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1005:
                Map<String, String> picked = data != null ? (Map<String, String>) data.getSerializableExtra("sid") : null;
                // A null intent or missing extra yields an empty map, so cancelling clears any
                // earlier pick and the next save is blocked. The result code is not consulted;
                // only the map contents decide which branch runs.
                map = picked != null ? picked : new HashMap<String, String>();
                if (map != null && map.size() > 0) {
                    // Shows the number of chosen stores followed by a unit character, e.g. three
                    // stores shows "3家".
                    selectStore.setText(map.size() + "家");
                } else {
                    AppUtils.showToast(getContext(), "您已取消店铺选择");
                }
                break;
        }
    }

    private boolean isNull() {
        // Checks run in the order name, stores, price, validity, description and stop at the first
        // failure, so only one toast appears. Input is trimmed, so spaces alone count as empty.
        // Returns true only when all five checks pass.
        boolean adjust = true;
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            adjust = false;
            AppUtils.showToast(getContext(), "名称不能为空");
        } else if (map == null || map.isEmpty()) {
            adjust = false;
            AppUtils.showToast(getContext(), "适用门店不能为空");
        } else if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            adjust = false;
            AppUtils.showToast(getContext(), "卡片售价不能为空");
        } else if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            adjust = false;
            AppUtils.showToast(getContext(), "有效期不能为空");
        } else if (TextUtils.isEmpty(description.getText().toString().trim())) {
            adjust = false;
            AppUtils.showToast(getContext(), "使用说明不能为空");
        }


        return adjust;
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            // On code 200 it broadcasts the action com.garlevik.cardupdta and then closes the host
            // activity; any other code shows the server's info text instead.
            if (infoBean.getCode() == 200) {
                Intent intent = new Intent();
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

}
