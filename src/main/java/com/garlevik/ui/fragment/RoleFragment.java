/*
 * Shows a list of role entries loaded from the server and lets the user reorder, delete or remove
 * them. Each onResume clears beanList and calls getData; listener parses the reply as RoleBean,
 * appends its info list on code 200 and refreshes myAdapter. Deletion goes through handler: a
 * message carrying "position" and "id" stores both in fields and opens a confirmation dialog.
 * Confirming calls delAuth, and delListener then removes the row at the stored position. Dragging
 * uses an ItemTouchHelper whose long-press drag is off, so a drag starts only from
 * onItemLongClick.
 */
package com.garlevik.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.adapter.MyAdapter;
import com.garlevik.adapter.RoleAdapter;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.dialog.MessageTipsDialog;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.entity.RoleBean;
import com.garlevik.listener.OnRecyclerItemClickListener;
import com.garlevik.util.AppUtils;
import com.garlevik.view.SwipeRecyclerView;
import com.garlevik.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sliding-view callbacks from RoleAdapter only show a toast or forward the removal to
 * roleAdapter; the list on screen is driven by myAdapter.
 */
public class RoleFragment extends Fragment implements RoleAdapter.IonSlidingViewClickListener {

    @BindView(R.id.auth_name)
    TextView authName;
    @BindView(R.id.all_anth)
    TextView allAnth;
    @BindView(R.id.role_recycler)
    SwipeRecyclerView roleRecycler;
    Unbinder unbinder;
    private RoleAdapter roleAdapter;
    private MessageTipsDialog tipsDialog;
    /**
     * Index of the row waiting for deletion. The handler writes it from the message data, using -1
     * when the key is absent, and delListener reads it once the server answers.
     */
    private int position;
    private ItemTouchHelper mItemTouchHelper;


    public RoleFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_role, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        listener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list must be emptied before fetching, because listener appends with addAll; without
        // the clear, each resume would add a second copy of every role.
        beanList.clear();
        myAdapter.notifyDataSetChanged();
        getData();

    }

    private List<RoleBean.InfoBean> beanList = new ArrayList<>();
    /**
     * Callback for the role list request. The entries are added only when the parsed code is 200,
     * so any other code leaves the list as it is.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            RoleBean roleBean = JSON.parseObject(result, RoleBean.class);
            if (roleBean.getCode() == 200) {
                //拿到权限列表后逻辑
                beanList.addAll(roleBean.getInfo());
                myAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Sends no parameters; the server address is ServerConfig.DEBUG_URL joined with
     * ServerConfig.AUTH_ORITY.
     */
    private void getData() {
        List<org.xutils.common.util.KeyValue> keyValues = new ArrayList<>();
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.AUTH_ORITY, keyValues, listener);
    }

    /**
     * Callback for the delete request. On code 200 it removes the row at the shared position;
     * otherwise it shows the server's info text. The dialog is closed in both cases.
     */
    NetRequestUtil.OnAuthSuccessListener delListener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            HttpResultBean resultBean = JSON.parseObject(result, HttpResultBean.class);
            if (resultBean.getCode() == 200) {
                // Guards against a position of -1 from a message without that key, or an index
                // past the end if the list shrank after the dialog opened.
                if (position >= 0 && position < beanList.size()) {
                    beanList.remove(position);
                    myAdapter.notifyItemRemoved(position);
                }
            } else {
                AppUtils.showToast(getActivity(), resultBean.getInfo());
            }
            tipsDialog.dismiss();
        }

        @Override
        public void onFailure() {

        }
    };

    private void delAuth(int id) {
        List<org.xutils.common.util.KeyValue> keyValues = new ArrayList<>();
        keyValues.add(new org.xutils.common.util.KeyValue("id", id));
        NetRequestUtil.httpRequest(getActivity(), ServerConfig.DEBUG_URL + ServerConfig.AUTH_DEL, keyValues, delListener);
    }

    /**
     * Id of the role to delete, read from the message data with a default of 0.
     */
    private int id;
    /**
     * Used by MyAdapter, which receives it in initView. Each message replaces position and id,
     * then builds a new, non-cancellable-by-outside-touch dialog whose yes button sends the delete
     * request.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            position = msg.getData().getInt("position", -1);
            id = msg.getData().getInt("id", 0);
            // With a missing or non-positive id, no dialog is shown and nothing is deleted.
            if (id > 0) {
                tipsDialog = new MessageTipsDialog(getActivity(), "删除角色会导致该角色下的账号不可用，您确定删除吗？");
                tipsDialog.setCanceledOnTouchOutside(false);
                tipsDialog.setNoOnclickListener(new MessageTipsDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        tipsDialog.dismiss();
                        AppUtils.showToast(getActivity(), "取消删除");
                    }
                });
                tipsDialog.setYesOnclickListener(new MessageTipsDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        delAuth(id);

                    }
                });
                tipsDialog.show();
            }
            return false;
        }
    });

    private void listener() {

    }

    private MyAdapter myAdapter;

    /**
     * Attaches the layout, divider, adapter, click handling, drag support and right-click removal
     * to roleRecycler. The order matters because the long-click handler uses mItemTouchHelper,
     * which is assigned later in this method.
     */
    private void initView() {
        roleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        roleRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        myAdapter = new MyAdapter(getActivity(), beanList, handler);
        roleRecycler.setAdapter(myAdapter);
        roleRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(roleRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Toast.makeText(getActivity(), beanList.get(vh.getLayoutPosition()).getName(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Rows at layout positions 0 and 1 never start a drag. Any other row starts a drag
                // and vibrates the device for 70 ms.
                if (vh.getLayoutPosition() != 0 && vh.getLayoutPosition() != 1) {
                    mItemTouchHelper.startDrag(vh);
                    // 获取系统震动服务//震动70毫秒
                    Vibrator vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);
                }
            }
        });


        //实现拖动排序的类
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            // Allows four drag directions under a GridLayoutManager and only up and down
            // otherwise. Swipe flags are zero, so ItemTouchHelper offers no swipe directions.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int dragFlags;
                int swipeFlags = 0;
                if (layoutManager instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                // 设置为方向标记
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            //更新操作
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Moves the dragged entry by swapping neighbours one step at a time. For example,
                // going from 1 to 4 swaps (1,2), (2,3) and (3,4): the entry lands at 4 and entries
                // 2 to 4 shift up by one. Going from 4 to 1 swaps (4,3), (3,2) and (2,1).
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(beanList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(beanList, i, i - 1);
                    }
                }
                // Tells the adapter about the move only after beanList has been reordered, so the
                // data and the rows stay in the same order.
                myAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;

            }

            //滑动删除
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                //获取当前位置
                int position = viewHolder.getAdapterPosition();
                myAdapter.notifyItemRemoved(position);
                beanList.remove(position);
            }


            @Override
            public boolean isLongPressDragEnabled() {


                // Returning false stops ItemTouchHelper from starting drags on its own, which
                // leaves onItemLongClick's position check as the only way a drag begins.
                return false;
            }


            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Grays the row while it is being dragged; clearView restores it.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            //拖动之后的回调方法
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Colour 0 is fully transparent, which clears the gray highlight once the drag
                // ends.
                viewHolder.itemView.setBackgroundColor(0);
            }

        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(roleRecycler);

        // Removes the entry at the clicked position from beanList only, with no server call,
        // redraws the whole list and shows the position in a toast.
        roleRecycler.setRightClickListener(new SwipeRecyclerView.OnRightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                beanList.remove(position);
                myAdapter.notifyDataSetChanged();
                Toast.makeText(getActivity(), " position = " + position, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        AppUtils.showToast(getActivity(), "请设置");
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        roleAdapter.removeData(position);
    }
}
