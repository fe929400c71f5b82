/*
 * Fills in a form that creates or edits a stored-value card and posts it to the server.
 * newInstance packs cid and ctype into the arguments; onActivityCreated reads them when the
 * fragment is visible, and a nonzero cid loads the card through getChangData, which fills the
 * fields and the store list. The store picker's result arrives in onActivityResult as map. The
 * save button checks the fields with isNull, then calls editCard when cid is nonzero or saveCard
 * otherwise; both post to SAVE_CARD, and listener broadcasts an update and finishes the activity
 * on code 200.
 */
package com.garlevik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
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
import com.garlevik.entity.EditCardBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.ui.activity.AvailableStoreActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

/**
 * A simple {@link Fragment} subclass.
 */
public class ValueCardFragment extends Fragment {


    /**
     * Store ids of the loaded card; editCard sends them when no new picker selection exists, and
     * isNull accepts them in place of one.
     */
    List<String> list;
    Unbinder unbinder;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.select_store)
    TextView selectStore;
    @BindView(R.id.input_money)
    EditText inputMoney;
    @BindView(R.id.input_price)
    EditText inputPrice;
    @BindView(R.id.true_time)
    EditText trueTime;
    @BindView(R.id.input_discount)
    EditText inputDiscount;
    @BindView(R.id.save_card)
    Button saveCard;
    @BindView(R.id.description)
    EditText description;
    /**
     * The picker's latest selection, whose values are sent as store ids; each picker result
     * replaces it and may set it to null.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Set to true at the end of onCreateView and tested with visibility in setUserVisibleHint.
     */
    private boolean isCreateView = false;
    /**
     * cid 0 means a new card and any other value means editing that card; the save button branches
     * on it.
     */
    private int cid;
    /**
     * Sent as cardtype by editCard only; saveCard always sends "1".
     */
    private int ctype;

    /**
     * Example: newInstance(0, 1) opens an empty create form, while newInstance(12, 1) loads card
     * 12 for editing.
     */
    public static ValueCardFragment newInstance(int cid, int ctype) {
        ValueCardFragment newFragment = new ValueCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        bundle.putInt("ctype", ctype);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            if (getArguments() != null) {
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when the visible hint is already true at this point; a missing "cid" key
        // reads as 0, which skips the load.
        if (getUserVisibleHint() && getArguments() != null) {
            //可见的状态下而且有数据才加载
            cid = getArguments().getInt("cid");
            ctype = getArguments().getInt("ctype");
            if (cid != 0) {
                getChangData();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    private void getChangData() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardid", "" + cid));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, values,
                changDataListener);
    }

    NetRequestUtil.OnAuthSuccessListener changDataListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            Log.d("zz123456", result);
            EditCardBean cardBean = JSON.parseObject(result, EditCardBean.class);
            // Fields are read by fixed position in returninfo: 0 name, 1 amount, 2 store id list,
            // 3 price, 4 last day, 5 rule, 6 description; fewer entries would throw.
            if (cardBean.getCode() == 200) {

                inputName.setText(cardBean.getReturninfo().get(0).getValue().toString());
                inputMoney.setText(cardBean.getReturninfo().get(1).getValue().toString());
                // Unchecked cast, so the value at index 2 must be a list of strings; with three
                // ids the label reads "3家".
                list = (List<String>) cardBean.getReturninfo().get(2).getValue();
                selectStore.setText(list.size() + "家");
                inputPrice.setText(cardBean.getReturninfo().get(3).getValue().toString());
                trueTime.setText(cardBean.getReturninfo().get(4).getValue().toString());
                inputDiscount.setText(cardBean.getReturninfo().get(5).getValue().toString());
                description.setText(cardBean.getReturninfo().get(6).getValue().toString());
            } else {
                AppUtils.showToast(getActivity(), cardBean.getInfo());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_value_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        listener();
        isCreateView = true;
        return view;
    }

    private void listener() {
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1005 is the one onActivityResult matches to read the selection.
                startActivityForResult(new Intent(getActivity(), AvailableStoreActivity.class), 1005);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNull returns true only when every check passes, so saving goes ahead on true.
                if (isNull()) {
                    if (cid != 0) {
                        editCard();
                    } else {
                        saveCard();
                    }
                }
            }
        });
    }

    private void editCard() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardname", inputName.getText().toString()));
        values.add(new KeyValue("amount", inputMoney.getText().toString()));
        values.add(new KeyValue("price", inputPrice.getText().toString()));
        values.add(new KeyValue("lastday", trueTime.getText().toString()));
        values.add(new KeyValue("rule", inputDiscount.getText().toString()));
        values.add(new KeyValue("cardtype", ctype));
        values.add(new KeyValue("desc", description.getText().toString()));
        values.add(new KeyValue("cardid", cid));
        values.add(new KeyValue("addtype", "edit"));
        // Each store id becomes its own "storeid[]" pair, so two stores give two entries with the
        // same key. The ids come from the picker when a selection was made, otherwise from list,
        // which getChangData filled.
        List<String> ids = map != null && !map.isEmpty() ? new ArrayList<>(map.values()) : list;
        for (int i = 0; i < ids.size(); i++) {
            String str = ids.get(i);
            values.add(new KeyValue("storeid[]", str));
        }
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD,
                values, listener);
    }

    private void saveCard() {
        // isNull already requires a nonempty map when cid is 0, so a new card always sends at
        // least one store id.
        String[] strs = new String[map.size()];
        map.values().toArray(strs);
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardname", inputName.getText().toString()));
        values.add(new KeyValue("amount", inputMoney.getText().toString()));
        values.add(new KeyValue("price", inputPrice.getText().toString()));
        values.add(new KeyValue("lastday", trueTime.getText().toString()));
        values.add(new KeyValue("rule", inputDiscount.getText().toString()));
        values.add(new KeyValue("cardtype", "1"));
        values.add(new KeyValue("desc", description.getText().toString()));
        for (int i = 0; i < strs.length; i++) {
            String str = strs[i];
            values.add(new KeyValue("storeid[]", str));
        }
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD,
                values, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            if (infoBean.getCode() == 200) {
                AppUtils.showToast(getContext(), infoBean.getInfo());
                Intent intent = new Intent();
                // Other components can listen for this action to refresh; the host activity then
                // closes.
                intent.setAction("com.garlevik.cardupdta");
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            } else {
                AppUtils.showToast(getActivity(), infoBean.getInfo());
            }
        }
    };

    /**
     * Checks run in order and stop at the first failure with a toast. The store check passes with
     * a picker selection, or when editing with list loaded: cid 5 with list set and map empty
     * passes, while cid 0 with map empty fails.
     */
    private boolean isNull() {
        boolean isTrue = true;
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "名称不能为空");
            isTrue = false;
        } else if ((map == null || map.isEmpty()) && (cid == 0 || list == null)) {
            AppUtils.showToast(getContext(), "适用门店不能为空");
            isTrue = false;
        } else if (TextUtils.isEmpty(inputMoney.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "卡片面额不能为空");
            isTrue = false;
        } else if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "卡片售价不能为空");
            isTrue = false;
        } else if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "有效期不能为空");
            isTrue = false;
        } else if (TextUtils.isEmpty(inputDiscount.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "折扣不能为空");
            isTrue = false;
        } else if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "使用说明不能为空");
            isTrue = false;
        }
        return isTrue;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1005:
                // The result code is not checked, so a null intent sets map to null; editCard then
                // falls back to list, and the label keeps its earlier text.
                map = data != null ? (Map<String, String>) data.getSerializableExtra("sid") : null;
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size() + "家");
                } else {
                    AppUtils.showToast(getContext(), "您已取消店铺选择");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the eight bound views when the view hierarchy is torn down.
        unbinder.unbind();
    }
}
