/*
 * Shows material-centre classify entries in a RecyclerView using one of two row layouts, fixed for
 * the whole list by the istype given to the constructor: a titled text row with image and count,
 * or an image row with a download count and a video badge. onBindViewHolder stores each row's
 * position as the item view's tag, and the shared onClick reads it back to report item clicks to
 * the ItemClickListener. Download taps go to the same listener with the item's id and type.
 * setNewData replaces the list and addItems appends to it, each with the matching change
 * notification.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.widget.RectangleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器，按 istype 加载不同布局
 */
public class MatterCenterClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Kept only to pass to ImageLoaderUtil when loading row images.
     */
    Context mContext;
    /**
     * Backing list read by every bind call; the constructor and setNewData replace it with the
     * caller's list rather than copying it.
     */
    List<MatterCenterClassifyBean> items = new ArrayList<>();
    LayoutInflater mLayoutInflater;

    //声明一个接口回调对象
    ItemClickListener itemClickListener = null;

    /**
     * Returned as the view type for every position, so 1 gives text rows and 0 gives image rows
     * throughout.
     */
    int istype;

    public MatterCenterClassifyAdapter(Context context, List<MatterCenterClassifyBean> items, int istype) {
        this.mContext = context;
        this.items = items;
        this.istype = istype;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder = null;
        // Only view types 1 and 0 are handled; both layouts register this adapter as the click
        // listener on the whole row.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_matter_center_classify_item, parent, false);
            view.setOnClickListener(this);
            mViewHolder = new TextItemViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_matter_center_classify_detail_item, parent, false);
            view.setOnClickListener(this);
            mViewHolder = new ImageItemViewHolder(view);
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder class built in onCreateViewHolder rather than on istype, so
        // binding always matches the inflated layout.
        if (holder instanceof ImageItemViewHolder) {
            ImageItemViewHolder viewHolder = ((ImageItemViewHolder) holder);
            // The tag must hold the position because onClick casts it back to int to report which
            // row was tapped.
            viewHolder.itemView.setTag(position);
            ImageLoaderUtil.loadImageByStyle(mContext, items.get(position).getThumb_img(), viewHolder.imageView, 1);
            //判断是否是视频
            if ("2".equals(items.get(position).getType())) {
                viewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.videoIcon.setVisibility(View.GONE);
            }
            // Appending "" turns the download count into a String, so setText takes it as text
            // rather than as a resource id.
            viewHolder.downloadCountView.setText((items.get(position).getDownload()) + "");
            viewHolder.downloadCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Uses the position captured when the row was bound to look up the id and
                        // type passed on.
                        itemClickListener.onDownloadClick(items.get(position).getImg_id(), items.get(position).getType(), position);
                    }
                }
            });


        } else if (holder instanceof TextItemViewHolder) {
            TextItemViewHolder viewHolder = ((TextItemViewHolder) holder);
            viewHolder.itemView.setTag(position);
            ImageLoaderUtil.loadImageByStyle(mContext, items.get(position).getImg(), viewHolder.imageView, 1);
            viewHolder.titleView.setText(items.get(position).getName());
            viewHolder.countView.setText(items.get(position).getCount() + "");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 重写这个方法，很重要，是加载不同布局文件的关键
     */
    @Override
    public int getItemViewType(int position) {
        return (istype);
    }


    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Works only for views whose tag was set to an Integer in onBindViewHolder; with no
            // listener registered the tap is ignored.
            itemClickListener.onItemClick(v, (int)v.getTag());
        }
    }

    public List<MatterCenterClassifyBean> getItems() {
        return items;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setNewData(List<MatterCenterClassifyBean> items) {

        // A null argument becomes an empty list, so getItemCount and addItems keep working after a
        // reset.
        this.items = items == null ? new ArrayList<MatterCenterClassifyBean>() : items;
        this.notifyDataSetChanged();
    }

    public void addItems(List<MatterCenterClassifyBean> items) {
        // Appends to the current list in place, which is the caller's list if one was passed in.
        // Inserted range example: with 10 rows, adding 5 makes the size 15, so the notification
        // starts at 15 - 5 = 10 with count 5.
        this.items.addAll(items);
        this.notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }


    /**
     * Implemented by the host to receive row taps through onClick and download-count taps through
     * onDownloadClick.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);

        void onDownloadClick(String img_id, String type, int pos);
    }


    class TextItemViewHolder extends RecyclerView.ViewHolder {
        RectangleImageView imageView;
        TextView titleView;
        TextView countView;

        public TextItemViewHolder(View itemView) {
            super(itemView);
            imageView = (RectangleImageView) itemView.findViewById(R.id.iv_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    class ImageItemViewHolder extends RecyclerView.ViewHolder {
        RectangleImageView imageView;
        TextView downloadCountView;
        ImageView videoIcon;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            imageView = (RectangleImageView) itemView.findViewById(R.id.iv_image);
            downloadCountView = (TextView) itemView.findViewById(R.id.tv_download_count);
            videoIcon=(ImageView) itemView.findViewById(R.id.iv_video);
        }
    }
}
