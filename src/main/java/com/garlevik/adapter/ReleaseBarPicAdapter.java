/*
 * Backs a picture picker grid: each string in datas is an image path loaded from the server, and
 * one extra add tile always follows the last path. Tapping the add tile asks the listener to add a
 * picture unless the list already holds size entries; the host then calls add with the new path.
 * Tapping a picture's delete button first sends the handler a message with that path, then drops
 * it from the list and rebinds every row. setHandler must be called before any delete tap.
 */
package com.garlevik.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.listener.IOnItemClickListener;

import java.util.List;

public class ReleaseBarPicAdapter extends RecyclerView.Adapter<ReleaseBarPicAdapter.MyViewHolder>{

    private Context mContext;
    /**
     * Upper bound on stored paths; the add tile refuses to call the listener once datas.size()
     * reaches it.
     */
    private int     size;
    private List<String> datas;
    private LayoutInflater inflater;
    /**
     * Both setmOnItemClickListener and setOnItemClickListener store into this field, and it is
     * called only for add-tile taps, with the add tile's position.
     */
    private IOnItemClickListener mOnItemClickListener;
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public ReleaseBarPicAdapter(Context mContext, List<String> datas, int size) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.size = size;
    }

    public void setmOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {

        // One more than the path count for the trailing add tile, e.g. two paths give three rows
        // with the add tile at position 2; an empty list still shows the add tile.
        return datas.size()+1;
    }

    public int getItemViewType(int position) {
        // Positions at or past the end of datas are type 2, the add tile; all others are type 1.
        // Both types inflate the same layout.
        return position >= datas.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == 2){
            holder.imgPic.setImageResource(R.drawable.tianjiabac);
            holder.imgDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With size 3 and three paths stored, the tap shows the toast instead of
                    // calling the listener.
                    if (datas.size() >= size) {
                        Toast.makeText(mContext, "最多只能添加三张图片!", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The listener is not null-checked here, so it must be set before the
                            // add tile is tapped.
                            mOnItemClickListener.onClick(position);
                        } catch (ActivityNotFoundException e) {
                            // No widget for this intent available.
                        }
                    }
                }
            });
        }else{
            // Stored paths are relative: the server image prefix is prepended, and the add-tile
            // drawable shows while loading.
            Glide.with(mContext).load(ServerConfig.IMG_URL + datas.get(position).toString()).placeholder(R.drawable.tianjiabac).into(holder.imgPic);
            holder.imgDelete.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The path is read into the message before delete removes it, so the host
                    // receives the removed path under key picpath with what 1.
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("picpath",datas.get(position));
                    message.setData(bundle);
                    message.what = 1;
                    handler.sendMessage(message);
                    delete(position);
                }
            });
        }

    }

    /**
     * Removes by index and rebinds all rows instead of notifying a single removal, so every click
     * listener is re-created with its new position.
     */
    private void delete(int id){
        datas.remove(id);
        notifyDataSetChanged();
    }

    /**
     * Appends a path; after the full rebind the add tile sits one position further down.
     */
    public void add(String item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller's changes show up at the next rebind.
     */
    public List<String> getDatas() {
        return datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_picture_selector, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgPic;
        ImageView imgDelete;

        public MyViewHolder(View view) {
            super(view);
            imgPic = (ImageView) view.findViewById(R.id.img_pic);
            imgDelete = (ImageView) view.findViewById(R.id.bt_delete);
        }
    }

}
