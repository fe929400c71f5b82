/*
 * Shows a two-level category picker and returns the chosen category to the caller. On start it
 * fetches the top-level list, marks the first entry selected, and fetches that entry's children
 * into a three-column grid. The left list's adapter is given a Handler, and a message with what 1
 * and an int "pid" reloads the grid for that parent. Tapping a grid item returns its id and name
 * with result code 1003 and closes the screen. The back key returns the last picked values, which
 * are null if nothing was tapped. Both lists are the same objects the adapters hold, so they are
 * changed in place and then announced with notifyDataSetChanged.
 */
package com.garlevik.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.MenuOneAdapter;
import com.garlevik.adapter.MenuTwoAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.RunClassBean;
import com.garlevik.layout.SyGridLayoutManager;
import com.garlevik.layout.SyLinearLayoutManager;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class RunClassActivity extends BaseActivity {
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
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.menu_one_recycler)
    RecyclerView menuOneRecycler;
    @BindView(R.id.menu_two_recycler)
    RecyclerView menuTwoRecycler;
    private MenuOneAdapter menuOneAdapter;
    private MenuTwoAdapter twoAdapter;
    private Context context;
    /**
     * Backing list for the top-level adapter, which is built on this same instance. Change it in
     * place rather than reassigning it, or the adapter keeps showing the old list.
     */
    private List<RunClassBean.ListBean> listBeen=new ArrayList<>();
    private List<RunClassBean.ListBean> twoListBeen=new ArrayList<>();
    /**
     * Last category picked in the grid. It stays null until an item is tapped, and the back key
     * returns it as is.
     */
    private String classId;
    private String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_class);
        ButterKnife.bind(this);
        // initView builds adapters and layout managers from this context, so it is set before both
        // calls.
        context=RunClassActivity.this;
        initView();
        getData();
    }

    private void initView() {
        tvCenterTitle.setText("经营品类");
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        menuOneAdapter=new MenuOneAdapter(context,listBeen);
        menuOneRecycler.setLayoutManager(new SyLinearLayoutManager(context));
        // The adapter gets the handler below, whose what-1 messages reload the grid for a new
        // parent.
        menuOneAdapter.setHandler(handler);
        menuOneAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        menuOneRecycler.setAdapter(menuOneAdapter);
        twoAdapter=new MenuTwoAdapter(context,twoListBeen);
        menuTwoRecycler.setLayoutManager(new SyGridLayoutManager(context,3));
        twoAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The id is turned into a string with +"", so a numeric id 12 becomes "12". It is
                // also kept in the field so the back key can return it.
                classId=twoListBeen.get(position).getId()+"";
                className=twoListBeen.get(position).getName();
                Intent intent=new Intent();
                intent.putExtra("classId",twoListBeen.get(position).getId()+"");
                intent.putExtra("className",twoListBeen.get(position).getName());
                // The caller sees code 1003 both for a tap here and for the back key.
                setResult(1003,intent);
                finish();
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        menuTwoRecycler.setAdapter(twoAdapter);
    }

    private void getData() {
        List<KeyValue> params = new ArrayList<>();
        // The top-level request carries no parameters. getTwoMenuData calls the same endpoint with
        // a pid.
        NetRequestUtil.httpRequest(context,ServerConfig.DEBUG_URL + ServerConfig.ONE_CLASS, params, listener);
    }

    NetRequestUtil.OnAuthSuccessListener listener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String url) {
            // The parameter named url holds the response body, which is parsed as JSON. Only code
            // 200 is used; any other code leaves both lists unchanged.
            RunClassBean runClassBean= JSON.parseObject(url,RunClassBean.class);
            if (runClassBean.getCode()==200){
                // Items are appended. An empty list leaves nothing to select or load.
                listBeen.addAll(runClassBean.getList());
                if (!runClassBean.getList().isEmpty()){
                // Selects the first top-level entry and loads its children so the grid is not
                // empty on open. For example, a first entry with id 5 requests pid "5".
                listBeen.get(0).setSelect(true);
                menuOneAdapter.notifyDataSetChanged();
                getTwoMenuData(runClassBean.getList().get(0).getId()+"");
                }
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what 1 is handled. Returning false lets the Handler's own handleMessage run as
            // well.
            if (msg.what==1){
                int pid=msg.getData().getInt("pid");
                getTwoMenuData(pid+"");
            }
            return false;
        }
    });

    private void getTwoMenuData(String pid){
        List<KeyValue> params = new ArrayList<>();
        params.add(new KeyValue("pid",pid));
        NetRequestUtil.httpRequest(context,ServerConfig.DEBUG_URL + ServerConfig.ONE_CLASS, params, menulistener);
    }
    NetRequestUtil.OnAuthSuccessListener menulistener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String url) {
            // The list is cleared before the code check, so a non-200 response empties the grid
            // instead of leaving the previous parent's children.
            twoListBeen.clear();
            RunClassBean runClassBean= JSON.parseObject(url,RunClassBean.class);
            if (runClassBean.getCode()==200){
                twoListBeen.addAll(runClassBean.getList());
            }
            twoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press returns the last grid pick under code 1003, with null extras if nothing was
        // picked.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            Intent intent=new Intent();
            intent.putExtra("classId",classId);
            intent.putExtra("className",className);
            setResult(1003,intent);
            finish();
        }
        // Returns true for each key without calling the superclass, so no key reaches default
        // handling.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the top-level list is cleared here.
        listBeen.clear();
    }
}
