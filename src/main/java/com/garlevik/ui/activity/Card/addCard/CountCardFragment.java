/*
 * Fills and submits a form for one kind of card, either creating it or editing the card whose id
 * arrives as the cid argument. When the fragment is both visible and has its views bound, a
 * nonzero cid triggers getChangData, whose response fills every field and the store id list. The
 * store field opens a picker, and its result replaces map and list, which together hold the chosen
 * store ids. The save button runs isNull, then sends editCard when cid is nonzero or saveCard when
 * it is zero, and both report to listener, which closes the host activity on success.
 */
package com.garlevik.ui.activity.Card.addCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.garlevik.entity.EditCardBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class CountCardFragment extends Fragment {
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
    @BindView(R.id.save_card)
    Button saveCard;
    @BindView(R.id.description)
    EditText description;
    Unbinder unbinder;
    /**
     * Store selection returned by the picker; only its values are sent, one storeid[] entry each.
     * In edit mode it stays empty until the user picks again.
     */
    private Map<String,String> map=new HashMap<>();
    /**
     * Zero means a new card; any other value is the id of the card being edited, and it decides
     * both the detail load and which save request is sent.
     */
    private int cid;
    private int ctype;
    /**
     * Set once onCreateView has bound the views, so setUserVisibleHint does not start a load whose
     * response would find no fields.
     */
    private boolean isCreateView = false;
    /**
     * Store ids sent by editCard. Filled from entry 1 of the detail response or rebuilt from map
     * after a pick; null until one of those happens.
     */
    List<String>list;

    /**
     * Puts cid and ctype into the arguments bundle, which the visibility callbacks read back
     * before loading.
     */
    public static CountCardFragment newInstance(int cid, int ctype) {
        CountCardFragment countCardFragment = new CountCardFragment();
        Bundle bundle = new Bundle();
        Bundle b = new Bundle();
        b.putInt("cid", cid);
        b.putInt("ctype", ctype);
        countCardFragment.setArguments(b);
        return countCardFragment;
    }

    /**
     * Handles the card detail response. Fields are filled by position in returninfo: 0 name, 1
     * store id list, 2 price, 3 validity, 4 description, 5 money, so a list with fewer than six
     * entries throws an index error. A non-200 code only shows the server message.
     */
    NetRequestUtil.OnAuthSuccessListener changDataListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String string) {
            // After onDestroyView the unbinder sets the view fields to null, so a response that
            // arrives later is dropped here.
            if (inputName == null) {
                return;
            }
            EditCardBean editCardBean = JSON.parseObject(string, EditCardBean.class);
            if (editCardBean.getCode() == 200) {
                inputName.setText(editCardBean.getReturninfo().get(0).getValue().toString());
                // Entry 1 is cast to a list of strings and kept in list so an edit can resend it;
                // the store label shows its size followed by 家, for example three ids give "3家".
                list=(List<String>) editCardBean.getReturninfo().get(1).getValue();
                selectStore.setText(list.size()+"家");
                inputPrice.setText(editCardBean.getReturninfo().get(2).getValue().toString());
                trueTime.setText(editCardBean.getReturninfo().get(3).getValue().toString());
                description.setText(editCardBean.getReturninfo().get(4).getValue().toString());
                inputMoney.setText(editCardBean.getReturninfo().get(5).getValue().toString());
            } else {
                AppUtils.showToast(getActivity(), editCardBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Loads only when the fragment becomes visible after its views exist. Each time it becomes
     * visible again with a nonzero cid, the detail is fetched once more and overwrites whatever
     * was typed since.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            if (getArguments() != null) {
                cid = getArguments().getInt("cid");
                ctype = getArguments().getInt("ctype");
                if (cid != 0) {
                    getChangData();
                }
            }
        }
    }

    /**
     * Covers a fragment that is already visible when it is created, where setUserVisibleHint ran
     * before isCreateView was set and so loaded nothing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
    }

    /**
     * Result of both save and edit. On code 200 it broadcasts the com.garlevik.cardupdta action
     * and closes the host activity. Any other code only shows the server message.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String string) {
            UserInfoBean userInfoBean = JSON.parseObject(string, UserInfoBean.class);
            if (userInfoBean.getCode() == 200) {
                AppUtils.showToast(getContext(), userInfoBean.getInfo());
                Intent intent = new Intent();
                intent.setAction("com.garlevik.cardupdta");
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            } else {
                AppUtils.showToast(getContext(), userInfoBean.getInfo());
            }

        }

        @Override
        public void onFailure() {

        }
    };
    /**
     * Builds the edit request. Here inputMoney goes under amount and inputPrice under price, along
     * with the stored ctype, the card id and addtype edit; saveCard maps the same two fields to
     * rule and amount.
     */
    private void editCard(){
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("cardname", inputName.getText().toString()));
        params.add(new KeyValue("amount", inputMoney.getText().toString()));
        params.add(new KeyValue("price", inputPrice.getText().toString()));
        params.add(new KeyValue("lastday", trueTime.getText().toString()));
        params.add(new KeyValue("cardtype", ctype));
        params.add(new KeyValue("desc", description.getText().toString()));
        params.add(new KeyValue("cardid", cid));
        params.add(new KeyValue("addtype", "edit"));
        // Assumes the detail response or the picker has filled list. Each id goes under the repeated key
        // "storeid[]" so the server reads them as an array.
        for (int i = 0; i <list.size(); i++) {
            String val = list.get(i);
            String key="storeid[]";
            params.add(new KeyValue(key, val));
        }
        // Same endpoint as saveCard; within the request, the cardid and addtype keys are what
        // differ.
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, params, listener);

    }

    /**
     * Sends cid as text under cardid to the card detail endpoint; the reply goes to
     * changDataListener.
     */
    private void getChangData() {
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("cardid", cid + ""));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, params, changDataListener);
    }

    /**
     * Binding must come before listener(), which uses the bound views; isCreateView is set last so
     * visibility loads start only with a complete view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        listener();
        isCreateView = true;
        return view;

    }

    /**
     * Request code 1006 ties the picker launch to the matching branch in onActivityResult.
     */
    private void listener() {
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AvailableStoreActivity.class);
                startActivityForResult(intent, 1006);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNull shows a toast for the first empty field and returns false, in which case
                // nothing is sent.
                if (isNull()) {
                    if (cid!=0){

                        editCard();
                    }else {
                        saveCard();
                    }

                }


            }
        });
    }

    /**
     * Builds the create request from the map values only, so a list filled by a detail load is not
     * used here. The card type is always sent as 2, not ctype.
     */
    private void saveCard() {
        String[] values = new String[map.size()];
        map.values().toArray(values);
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("cardname", inputName.getText().toString()));
        params.add(new KeyValue("rule", inputMoney.getText().toString()));
        params.add(new KeyValue("amount", inputPrice.getText().toString()));
        params.add(new KeyValue("lastday", trueTime.getText().toString()));
        params.add(new KeyValue("cardtype", "2"));
        params.add(new KeyValue("desc", description.getText().toString()));
        for (int i = 0; i < values.length; i++) {
            String val = values[i];
            String key="storeid[]";
            params.add(new KeyValue(key, val));
        }
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, params, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1005 for request 1006 replaces the map; other results keep the current
        // selection. A null or empty selection also keeps it, and shows the cancel toast.
        if (1006 == requestCode && resultCode == 1005) {
            Map<String, String> picked = (Map<String, String>) data.getSerializableExtra("sid");
            if (null != picked && picked.size() > 0) {
                map = picked;
                // Rebuilt from the new map so that an edit after picking sends the new ids, not
                // the loaded ones.
                list = new ArrayList<>(map.values());
                selectStore.setText(map.size()+"家");
            } else {
                AppUtils.showToast(getContext(), "您已取消店铺选择");
                return;
            }
        }
    }

    /*
    判断不出意外终止跳转
     */
    private boolean isNull() {
        // Checks run in form order on trimmed text and stop at the first empty one, so a name of
        // only spaces fails. The store check passes if either map or list has entries: in edit
        // mode with two loaded ids and an empty map, it passes.
        if (TextUtils.isEmpty(inputName.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "名称不能为空");
            return false;
        } else if ((map == null || map.isEmpty()) && (list == null || list.isEmpty())) {
            AppUtils.showToast(getContext(), "适用门店不能为空");
            return false;
        } else if (TextUtils.isEmpty(inputMoney.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "卡片面额不能为空");
            return false;
        } else if (TextUtils.isEmpty(inputPrice.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "卡片售价不能为空");
            return false;
        } else if (TextUtils.isEmpty(trueTime.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "有效期不能为空");
            return false;
        } else if (TextUtils.isEmpty(description.getText().toString().trim())) {
            AppUtils.showToast(getContext(), "使用说明不能为空");

            return false;
        } else
            return true;
    }

    /**
     * Pairs with the bind in onCreateView; the binding throws IllegalStateException if unbind is
     * called a second time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
