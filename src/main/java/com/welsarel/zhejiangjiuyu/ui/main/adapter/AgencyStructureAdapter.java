/*
 * Lists agencies with a display name, a member count and an optional level label. A row is made
 * clickable only when its agency has members. Clicks are reported, together with the row's
 * position, to the listener given at construction, so the host decides what to open.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AgencyStructureAdapter extends BaseQuickAdapter {
    private OnItemClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AgentlistBean) item);
    }

    public AgencyStructureAdapter(List data, OnItemClickListener listener) {
        super(R.layout.item_agency_structure, data);
        this.listener = listener;
    }

    protected void bindItem(final BaseViewHolder holder, AgentlistBean item) {
        holder.setText(R.id.tv_name, item.getShowName()).setText(R.id.tv_num, item.getUser_count() + "人");
        // A level of null or a literal dash means there is none, so the label is hidden instead of
        // showing the dash.
        if (item.getGroup() == null || item.getGroup().equals("-")) {
            holder.setVisible(R.id.tv_agency_level, false);
        } else {
            holder.setVisible(R.id.tv_agency_level, true);
            holder.setText(R.id.tv_agency_level, item.getGroup());
        }
        if(item.getUser_count() == 0) {
            ((TextView)holder.getView(R.id.tv_num)).setCompoundDrawables(null, null, null, null);
            // a recycled row may still carry the listener of an item with members
            holder.itemView.setOnClickListener(null);
        } else {
            Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.ic_go_next);
            // setCompoundDrawables draws only drawables whose bounds are set; here the arrow is
            // sized to 16 by 30 pixels.
            rightDrawable.setBounds(0, 0, 16, 30);
            ((TextView)holder.getView(R.id.tv_num)).setCompoundDrawables(null, null, rightDrawable, null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, so it reflects any moves since
                        // binding. It can be RecyclerView.NO_POSITION if the row was just removed.
                        listener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
