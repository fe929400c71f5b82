/*
 * Shows the role's permission rows, each with an icon, a name and a toggle image. Rows of type 2
 * that are switched on also show a nested shop list driven by AddRoleShopListAdapter. All state
 * lives in the select values of the beans in listdata, and every change ends in
 * notifyDataSetChanged, so each bind reads the current values back. This adapter is the nested
 * adapter's listener, so a shop click returns here as a bean, a shop index and a row index.
 * getData returns this same list, so callers see every toggle.
 */
package com.garlevik.ui.activity.role;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class AddRoleAdapter extends RecyclerView.Adapter implements AddRoleShopListAdapter.OnItemClickListener {

    private List<AddRoleListBean> listdata = new ArrayList<>();
    private Context context;

    public AddRoleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_addrole_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ViewHolder, int i) {
        final AddRoleListBean data = listdata.get(i);
        ViewHolder holder = (ViewHolder) ViewHolder;
        // The icon URL is the image host, then the common path, then the bean's icon value.
        String dz = ServerConfig.IMG_URL + ServerConfig.COMMON;
        ImageLoadUtil.loadImageNODEFUL(context, dz + data.getIcon(), holder.imageIcon);
        holder.pessmionName.setText("" + data.getName());

        // The shop panel is visible only when type is 2 and select is 1. Every other case hides
        // it, so a recycled holder never keeps a panel from an earlier row.
        if (2 == data.getType()) {
            if (1 == data.getSelect()) {
                holder.ordreShopLay.setVisibility(View.VISIBLE);
                holder.listView.setLayoutManager(new LinearLayoutManager(context));
                // A new nested adapter is built on each bind. The listener is set before setData,
                // so clicks on the new rows report back here with i as the row index.
                AddRoleShopListAdapter adapter = new AddRoleShopListAdapter(context);
                holder.listView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                adapter.setData(data.getDhoplist(), i);
            } else {
                holder.ordreShopLay.setVisibility(View.GONE);
            }
        } else {
            holder.ordreShopLay.setVisibility(View.GONE);

        }

        if (1 == data.getSelect()) {
            ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.dakai, holder.chooseButton);
        } else {
            ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.guanbi, holder.chooseButton);
        }

        holder.chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips select between 1 and 0, and any value other than 1 counts as off and
                // becomes 1. For example, a type 2 row going from 1 to 0 is rebound without its
                // shop panel and with the guanbi image.
                if (1 == data.getSelect()) {
                    data.setSelect(0);
                    notifyDataSetChanged();
                } else {
                    data.setSelect(1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = (listdata == null) ? 0 : listdata.size();
        return count;
    }

    /**
     * Replaces the contents of the list. list must be non-null, since addAll reads it.
     */
    public void setData(List<AddRoleListBean> list) {
        listdata.clear();
        listdata.addAll(list);
        notifyDataSetChanged();
    }

    public List<AddRoleListBean> getData() {

        return listdata;
    }

    @Override
    public void onItemClickListener(AddRoleShopListBean bean, int post, int listPost) {
        // Copies the shop's select value into listdata[listPost].dhoplist[post], then redraws
        // every row, which also rebuilds the nested adapters.
        listdata.get(listPost).getDhoplist().get(post).setSelect(bean.getSelect());
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageIcon)
        ImageView imageIcon;
        @BindView(R.id.pessmionName)
        TextView pessmionName;
        @BindView(R.id.chooseButton)
        ImageView chooseButton;
        @BindView(R.id.listView)
        RecyclerView listView;
        @BindView(R.id.ordreShopLay)
        LinearLayout ordreShopLay;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
