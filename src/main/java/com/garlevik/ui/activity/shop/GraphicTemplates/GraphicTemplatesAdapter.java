/*
 * Shows a list of image entries, each with an editable description, and keeps that list in step
 * with what the user types. onBindViewHolder loads the entry's image, fills the text field,
 * forwards image taps to the item click listener and attaches a watcher that writes edits back
 * into the list. setData replaces or extends the list, updata puts a chosen image path into one
 * entry, and getData hands callers the same live list so they can read the typed descriptions.
 */
package com.garlevik.ui.activity.shop.GraphicTemplates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.ImgBean;
import com.garlevik.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class GraphicTemplatesAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Never reassigned, only changed in place, so a list obtained from getData keeps seeing every
     * later change.
     */
    private List<ImgBean> mDatas = new ArrayList<>();



    public GraphicTemplatesAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_graphic_templates, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ImgBean imgBean = mDatas.get(position);
        ImageLoadUtil.loadRoundImageRaius(context, ServerConfig.IMG_URL+imgBean.getImg(), viewHolder.ishopImage, 3, R.drawable.tianjiamoban);
        // The old watcher must come off before the setText calls below; left attached, it would
        // fire for this text and write it into the entry the recycled holder showed before.
        if (viewHolder.textWatcher != null) {
            viewHolder.editDesc.removeTextChangedListener(viewHolder.textWatcher);
        }
        // A null description fails this test, and the else branch then shows the text "null",
        // because string concatenation renders null that way.
        if ("".equals(imgBean.getDesc())){
            viewHolder.editDesc.setText("");
            viewHolder.editDesc.setHint("点击输入文字...");
        }else {
            viewHolder.editDesc.setText(""+imgBean.getDesc());
        }
        viewHolder.ishopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any image is tapped.
                mOnItemClickListener.onItemClickListener(imgBean, position);
            }
        });

        viewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is always stored. An empty field also shows the hint.
                mDatas.get(position).setDesc(s.toString());
                if ("".equals(s.toString())){
                    viewHolder.editDesc.setHint("点击输入文字...");
                }
            }
        };
        viewHolder.editDesc.addTextChangedListener(viewHolder.textWatcher);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ishopImage)
        ImageView ishopImage;
        @BindView(R.id.editDesc)
        EditText editDesc;
        /**
         * Remembers the watcher attached at the last bind so that the next bind of this holder can
         * remove it.
         */
        TextWatcher textWatcher;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * isF true appends to the current entries and false replaces them; for example, two entries
     * plus a three-entry list give five with isF true and three with isF false.
     */
    public void setData(List<ImgBean> list,boolean isF){
        if (!isF){
            mDatas.clear();
        }
        mDatas.addAll(list);
        notifyDataSetChanged();
    }


    OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(ImgBean imgBean, int position);
    }

    public void updata(String path,int position){
        // Image type 1 marks an add slot: filling it turns it into a normal type-0 entry and
        // appends a fresh empty type-1 slot, so entries [A, slot] after updata(path, 1) become [A,
        // path, slot].
        if (1==mDatas.get(position).getImgeType()) {
            mDatas.get(position).setImgeType(0);
            mDatas.get(position).setImg(""+path);
            ImgBean bean=new ImgBean();
            bean.setImg("");
            bean.setDesc("");
            bean.setImgeType(1);
            mDatas.add(bean);
        }else {
            // Any other type only has its image replaced, and the list size stays the same.
            mDatas.get(position).setImgeType(0);
            mDatas.get(position).setImg(""+path);
        }
        notifyDataSetChanged();
    }

    public List<ImgBean> getData(){
        return mDatas;
    }
}
