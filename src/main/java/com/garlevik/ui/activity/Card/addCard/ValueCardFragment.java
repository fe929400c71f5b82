/*
 * Creates or edits a stored-value card from a form. A nonzero cid argument puts the fragment in
 * edit mode: onActivityCreated loads the card with getChangData, the response fills the fields and
 * the saved store ids, and saving calls editCard. With cid 0, saving calls saveCard instead. Store
 * choices come back from a store picker through onActivityResult into map. Both save paths post to
 * the same endpoint and share one response listener, which broadcasts a card-update action and
 * finishes the activity on success.
 */
package com.garlevik.ui.activity.Card.addCard;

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
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class ValueCardFragment extends Fragment {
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
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.save_card)
    Button saveCard;
    Unbinder unbinder;
    /**
     * Store ids picked in the store activity; never null, since onActivityResult replaces a null
     * result with an empty map.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Store ids from the loaded card, null until getChangData succeeds; used when no new stores
     * were picked.
     */
    List<String> list;
    /**
     * Card id and type from the arguments; cid 0 means a new card, and ctype is sent back
     * unchanged when editing.
     */
    private int cid, ctype;
    /**
     * Set once onCreateView has run, so setUserVisibleHint acts only when the view exists.
     */
    private boolean isCreateView = false;

    /**
     * Stores cid and ctype as arguments so they are restored with the fragment; pass cid 0 to
     * create a card.
     */
    public static ValueCardFragment newInstance(int cid, int ctype) {
        ValueCardFragment fragment = new ValueCardFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("cid", cid);
        arguments.putInt("ctype", ctype);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            getArguments();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read only when the fragment is visible at this point, and edit data loads
        // only for a nonzero cid.
        if (getUserVisibleHint()) {
            if (getArguments() != null) {
                cid = getArguments().getInt("cid");
                ctype = getArguments().getInt("ctype");
                if (cid != 0) {
                    getChangData();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    private void getChangData() {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("cardid", cid + ""));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, list, changDataListener);
    }

    /**
     * Fills the form from returninfo by position: 0 inputName, 1 inputMoney, 2 store id list, 3
     * inputPrice, 4 trueTime, 5 inputDiscount, 6 description. The positions must match the
     * response layout. Entry 2 is kept in list so that editCard and isNull can use it.
     */
    NetRequestUtil.OnAuthSuccessListener changDataListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            Log.d("zz123456", result);
            EditCardBean editCardBean = JSON.parseObject(result, EditCardBean.class);
            if (editCardBean.getCode() == 200) {
                inputName.setText(editCardBean.getReturninfo().get(0).getValue().toString());
                inputMoney.setText(editCardBean.getReturninfo().get(1).getValue().toString());
                list = (List<String>) editCardBean.getReturninfo().get(2).getValue();
                selectStore.setText(list.size() + "家");
                inputPrice.setText(editCardBean.getReturninfo().get(3).getValue().toString());
                trueTime.setText(editCardBean.getReturninfo().get(4).getValue().toString());
                inputDiscount.setText(editCardBean.getReturninfo().get(5).getValue().toString());
                description.setText(editCardBean.getReturninfo().get(6).getValue().toString());
            } else {
                AppUtils.showToast(getActivity(), editCardBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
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
                startActivityForResult(new Intent(getContext(), AvailableStoreActivity.class), 1004);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNull()) {
                    // Mode follows cid: a nonzero value sends an edit of that card, zero creates a
                    // new one.
                    if (cid != 0) {
                        editCard();
                    } else {
                        saveCard();
                    }
                }
            }
        });

    }

    /**
     * Uses the same field names as saveCard, with amount read from inputPrice and price from
     * inputMoney. It adds cardid and addtype edit, and sends ctype rather than a fixed card type.
     */
    private void editCard() {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("cardname", inputName.getText().toString()));
        list.add(new KeyValue("amount", inputPrice.getText().toString()));
        list.add(new KeyValue("price", inputMoney.getText().toString()));
        list.add(new KeyValue("lastday", trueTime.getText().toString()));
        list.add(new KeyValue("rule", inputDiscount.getText().toString()));
        list.add(new KeyValue("cardtype", ctype));
        list.add(new KeyValue("desc", description.getText().toString()));
        list.add(new KeyValue("cardid", cid));
        list.add(new KeyValue("addtype", "edit"));
        // Editing sends the store ids picked in onActivityResult (map) if any, otherwise those
        // from the loaded card (this.list).
        List<String> storeIds = this.list;
        if (map.size() > 0) {
            storeIds = new ArrayList<>(map.values());
        }
        if (storeIds != null) {
            for (int i = 0; i < storeIds.size(); i++) {
                String storeid = storeIds.get(i);
                list.add(new KeyValue("storeid[]", storeid));
            }
        }
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, list, listener);
    }

    private void saveCard() {
        // All picked store values become storeid[] entries; unlike editCard, only map is used
        // here.
        String[] sid = new String[map.size()];
        map.values().toArray(sid);
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("cardname", inputName.getText().toString()));
        list.add(new KeyValue("amount", inputPrice.getText().toString()));
        list.add(new KeyValue("price", inputMoney.getText().toString()));
        list.add(new KeyValue("lastday", trueTime.getText().toString()));
        list.add(new KeyValue("rule", inputDiscount.getText().toString()));
        list.add(new KeyValue("cardtype", 1 + ""));//储值卡
        list.add(new KeyValue("desc", description.getText().toString()));
        for (int i = 0; i < sid.length; i++) {
            String storeid = sid[i];
            list.add(new KeyValue("storeid[]", storeid));
        }
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, list, listener);
    }

    /**
     * Shared by both save paths: code 200 shows the server message, broadcasts the
     * com.garlevik.cardupdta action and finishes the activity; any other code only shows the
     * message.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
            if (userInfoBean.getCode() == 200) {
                AppUtils.showToast(getContext(), userInfoBean.getInfo());
                Intent intent = new Intent();
                intent.setAction("com.garlevik.cardupdta");
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            } else {
                AppUtils.showToast(getActivity(), userInfoBean.getInfo());
            }

        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Returns true only when every check passes, stopping at the first failure with one toast. The
     * store check passes if either new picks or loaded store ids exist, so an edit may keep its
     * old stores; for example, a loaded card with two stores and no new picks is accepted.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "名称不能为空");
            return false;
        }
        if (map.isEmpty() && (list == null || list.isEmpty())) {
            AppUtils.showToast(getContext(), "适用门店不能为空");
            return false;
        }
        if (TextUtils.isEmpty(inputMoney.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "卡片面额不能为空");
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
        if (TextUtils.isEmpty(inputDiscount.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "折扣不能为空");
            return false;
        }

        if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "使用说明不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1004 == requestCode && resultCode == 1005) {
            // A new pick replaces the whole map, so previous picks are not merged.
            map = (Map<String, String>) data.getSerializableExtra("sid");
            // Keeping map non-null lets isNull and editCard call isEmpty and size directly. An
            // empty pick then falls back to the loaded store ids when editing.
            if (map == null) {
                map = new HashMap<>();
            }
            if (map != null && map.size() > 0) {
                selectStore.setText(map.size() + "家");
            } else {
                AppUtils.showToast(getContext(), "您已取消店铺选择");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields created in onCreateView.
        unbinder.unbind();
    }
}
