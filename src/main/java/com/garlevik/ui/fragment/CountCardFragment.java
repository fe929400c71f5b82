/*
 * A form for creating or editing a card, where a non-zero cid from the arguments means edit. When
 * the page becomes visible after its view exists, or is already visible once the activity is
 * created, getChangData loads the card and fills the fields, including the store id list. Stores
 * picked in AvailableStoreActivity return through onActivityResult into map. The save button runs
 * isNull and then posts either editCard or saveCard to the same endpoint, and both share listener,
 * which on success broadcasts and closes the host activity.
 */
package com.garlevik.ui.fragment;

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
import com.garlevik.ui.activity.AvailableStoreActivity;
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
     * Store ids returned by the picker, sent as storeid[] values. It can become null in
     * onActivityResult, so readers must check for that.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * 0 selects the create path in the save click handler; any other value selects the edit path.
     */
    private int cid;
    private int ctype;
    /**
     * Set at the end of onCreateView so setUserVisibleHint does not load data into views that are
     * not yet bound.
     */
    private boolean isCreateView=false;
    /**
     * Store ids from the loaded card, used in place of map when no stores were picked during this
     * edit.
     */
    private  List<String> list;
    /**
     * Packs cid and ctype into the arguments; pass cid 0 for a new card.
     */
    public static CountCardFragment newInstance(int cid, int ctype) {
        CountCardFragment fragment = new CountCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        bundle.putInt("ctype",ctype);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the case where the fragment becomes visible after its view was built, such as
        // when switching to it.
        if (isVisibleToUser&&isCreateView){
            if (getArguments()!=null){
                cid = getArguments().getInt("cid");
                ctype = getArguments().getInt("ctype");
                if (cid != 0) {
                    getChangData();
                }
            }

        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when created; its hint came before
        // onCreateView, when isCreateView was still false.
        if (getUserVisibleHint()){
            if (getArguments()!=null){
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
     * Edit path. In this request inputMoney is sent as amount and inputPrice as price, the reverse
     * of the keys used in saveCard. The store ids come from map when stores were picked, else
     * from list as loaded by getChangData.
     */
    private void editCard(){
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardname",inputName.getText().toString()));
        values.add(new KeyValue("amount",inputMoney.getText().toString()));
        values.add(new KeyValue("price",inputPrice.getText().toString()));
        values.add(new KeyValue("lastday",trueTime.getText().toString()));
        // Here ctype from the arguments is sent, while the create path sends a fixed "2".
        values.add(new KeyValue("cardtype",ctype));
        values.add(new KeyValue("desc",description.getText().toString()));
        values.add(new KeyValue("cardid",cid));
        values.add(new KeyValue("addtype","edit"));
        List<String> ids = map != null && map.size() > 0 ? new ArrayList<>(map.values()) : list;
        for (int i = 0; i <ids.size() ; i++) {
            String str = ids.get(i);
            values.add(new KeyValue("storeid[]",str));
        }
        NetRequestUtil.httpRequest(getContext(), ServerConfig.DEBUG_URL + ServerConfig.SAVE_CARD, values,listener);
    }
    private  void  getChangData(){
        List<KeyValue> values = new ArrayList<>();
        // The card id is sent as a string, the only parameter of the load request.
        values.add(new KeyValue("cardid",cid+""));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.CARD_EDIT, values,changDataListener);
    }
    NetRequestUtil.OnAuthSuccessListener changDataListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            EditCardBean cardBean = JSON.parseObject(result, EditCardBean.class);
            if (cardBean.getCode()==200){
                // The returninfo entries are read by position: 0 name, 1 store id list, 2 price, 3
                // valid-until, 4 description, 5 money; any entry that is missing or null throws.
                inputName.setText(
                        cardBean.getReturninfo().get(0).getValue().toString()
                );
                // Replaces list with the card's store ids and shows their count followed by a
                // fixed suffix.
                list= (List<String>) cardBean.getReturninfo().get(1).getValue();
                selectStore.setText(list.size()+"家");
                inputPrice.setText(
                        cardBean.getReturninfo().get(2).getValue().toString()
                );
                trueTime.setText(
                        cardBean.getReturninfo().get(3).getValue().toString()
                );
                description.setText(
                        cardBean.getReturninfo().get(4).getValue().toString()

                );
                inputMoney.setText(
                        cardBean.getReturninfo().get(5).getValue().toString()
                );

            }else {
                AppUtils.showToast(getActivity(),cardBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        listener();
        // Set only after the views are bound and the click listeners are wired.
        isCreateView=true;
        return view;
    }
    private void listener() {
        selectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1005 is the only one onActivityResult handles.
                startActivityForResult(new Intent(getActivity(), AvailableStoreActivity.class), 1005);
            }
        });
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNull returns true only when every check passes, and shows a toast for the
                // first one that fails.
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
    private void saveCard() {
        // Takes a snapshot of the picked store ids in HashMap iteration order.
        String[] strs = new String[map.size()];
        map.values().toArray(strs);
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("cardname", inputName.getText().toString()));
        // The create request sends rule and amount but no price, cardid or addtype.
        values.add(new KeyValue("rule", inputMoney.getText().toString()));
        values.add(new KeyValue("amount", inputPrice.getText().toString()));
        values.add(new KeyValue("lastday", trueTime.getText().toString()));
        values.add(new KeyValue("cardtype", "2"));
        values.add(new KeyValue("desc", description.getText().toString()));

        // One storeid[] entry per picked store, so three stores add three entries.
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
                // The result code is not checked; any return replaces map, and a missing intent or
                // extra makes it null.
                map = data == null ? null : (Map<String, String>) data.getSerializableExtra("sid");
                // On an empty or null result map is left as it is, so a later store check falls
                // back to list.
                if (map != null && map.size() > 0) {
                    selectStore.setText(map.size() + "家");

                } else {
                    AppUtils.showToast(getContext(), "您已取消店铺选择");
                }

                break;
        }
    }
    /**
     * Shared by the create and edit paths. On code 200 it broadcasts "com.garlevik.cardupdta"
     * and finishes the host activity. Any other code only shows the server's info text.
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
        // Passes if either source has ids, so an edit with no new pick is accepted on the loaded
        // list alone.
        if ((map == null || map.isEmpty()) && (list == null || list.isEmpty())) {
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
