/*
 * Feeds a RecyclerView with shop rows. setData fills or replaces an internal list of ShopBean, and
 * each row shows the logo, name, address and status of one bean. A tap anywhere on the row passes
 * that bean to the registered OnItemClickListener. setOnItemClickListener must be called before
 * rows can be tapped, because the tap handler calls the listener directly.
 */
package com.garlevik.ui.activity.shopMoney;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.garlevik.ui.activity.shop.ShopBean;
import com.garlevik.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopMoneyAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and changes only through setData. getItemCount reports its size and
     * onBindViewHolder indexes into it.
     */
    private List<ShopBean> listdata = new ArrayList<>();
    private Context context;
    OnItemClickListener mOnitemClickListener;

    public ShopMoneyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // as well would add the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_shop_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopBean bean = listdata.get(position);
        ViewHolder messageViewHolder = (ViewHolder) holder;
        // The logo URL is the image server base plus the bean's relative logo path, drawn with
        // corner radius 6 and the morentu drawable as its default.
        ImageLoadUtil.loadRoundImageRaius(context, ServerConfig.IMG_URL + bean.getLogo(), messageViewHolder.shopIamge, 6,
                R.drawable.morentu);
        messageViewHolder.shopName.setText(bean.getName());
        messageViewHolder.shopAddress.setText(bean.getAddress());
        messageViewHolder.shopType.setText(bean.getStatus() + "");
        // Only the exact failure text gets the ff0000 background; every other status, including
        // unfamiliar text, gets f78c34. getStatus must not return null here, because equals is
        // called on it.
        if (bean.getStatus().equals("审核失败")) {
            messageViewHolder.shopType.setBackgroundResource(R.drawable.bg_shape_radius_ff0000);
        } else {
            messageViewHolder.shopType.setBackgroundResource(R.drawable.bg_shape_radius_f78c34);
        }
        // A new listener is set on every bind, so a recycled row reports the bean it currently
        // shows rather than the one it was created for.
        messageViewHolder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnitemClickListener.onItemClickListener(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (listdata == null) {
            return 0;
        } else
            return listdata.size();
    }


    /**
     * The fields are filled from the row's ids by ButterKnife.bind in the constructor, so they are
     * ready by the time onBindViewHolder runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shopIamge)
        ImageView shopIamge;
        @BindView(R.id.shopAddress)
        TextView shopAddress;
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.shopType)
        TextView shopType;
        @BindView(R.id.allLayout)
        LinearLayout allLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnitemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(ShopBean bean);
    }

    /**
     * With isMoreData false, the old rows are dropped: for example, 2 old shops plus 3 fetched
     * give 3 rows. With true, the 3 are appended, giving 5. Either way the whole list is redrawn.
     */
    public void setData(List<ShopBean> list, boolean isMoreData) {

        if (!isMoreData) {
            listdata.clear();
        }
        listdata.addAll(list);
        notifyDataSetChanged();
    }


}
