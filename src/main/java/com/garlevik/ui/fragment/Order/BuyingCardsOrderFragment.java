/*
 * Shows a pull-to-refresh list of card-purchase orders fetched from the order endpoint. Each view
 * creation binds the views, builds the adapter over the shared row list and sends one request. The
 * listener appends the parsed rows to that same list and redraws the adapter. Because nothing here
 * changes the page counter, every request asks for page 1.
 */
package com.garlevik.ui.fragment.Order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.OrderListAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.OrderListBean;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/*
* 购卡订单
* */
public class BuyingCardsOrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
    private SyLinearLayoutManager layoutManager;
    private OrderListAdapter listAdapter;
    /**
     * Owned by the fragment and changed only in place, never reassigned, so the adapter built over
     * it in initView sees every clear and append.
     */
    private List<OrderListBean.ListBean> listBeen = new ArrayList<>();
    private int page = 1;
    /**
     * Parses the reply as an OrderListBean and treats code 200 as success; the server's info text
     * is toasted in both branches. Rows are appended rather than replacing the list, so each fresh
     * load must clear the list first. On failure the list is left unchanged.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            OrderListBean bean = JSON.parseObject(result, OrderListBean.class);
            if (bean.getCode() == 200) {
                AppUtils.showToast(getActivity(), bean.getInfo());
                listBeen.addAll(bean.getList());
                listAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(getActivity(), bean.getInfo());
            }
        }
    };


    public BuyingCardsOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is stored, so the arguments bundle stays empty.
     */
    public static BuyingCardsOrderFragment newInstance(String param1, String param2) {
        BuyingCardsOrderFragment fragment = new BuyingCardsOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buying_cards_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A kept instance still holds the rows of its earlier view; page 1 is fetched again.
        listBeen.clear();
        initView();
        getData();
        return view;
    }

    /**
     * The page number goes as a string form value; the reply reaches the listener, which relies on
     * listAdapter already being created by initView.
     */
    private void getData() {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("page", page+""));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.ORDER, values, listener);
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        listAdapter = new OrderListAdapter(getActivity(), listBeen, 10000);
        listAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        layoutManager = new SyLinearLayoutManager(getActivity());
        recyclerOrder.setLayoutManager(layoutManager);
        recyclerOrder.setAdapter(listAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, recyclerOrder and refreshLayout no longer point at views, until the
        // next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first removes the old rows from screen at once. The spinner is
        // switched off straight after the request is sent, not when the reply arrives.
        listBeen.clear();
        listAdapter.notifyDataSetChanged();
        page = 1;
        getData();
        refreshLayout.setRefreshing(false);
    }
}
