/*
 * Lists goods with their authorization state, optionally capped to a maximum number of rows. Each
 * row shows the title and a rounded image. The authorization button is set from is_certificate and
 * from whether the signed-in user is the parent (puid) but not the row owner (uid). Taps on that
 * button are reported through the base adapter's child-click listener.
 */
package com.welsarel.zhejiangjiuyu.ui.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsAuthorizationAdapter extends CommonRefreshAdapter<GoodsAuthorizationBean> {

    /**
     * A value of -1 shows every item; any other value caps the row count. For example, 10 items
     * with maxItemCount 3 show 3 rows, while 2 items show 2.
     */
    public int maxItemCount;
    private final Long puid;
    private final Long uid;

    @Override
    protected void convert(BaseViewHolder helper, GoodsAuthorizationBean item) {
        bindItem(helper, item);
    }

    public GoodsAuthorizationAdapter(int layoutResId, List<GoodsAuthorizationBean> data, int maxItemCount, Long puid, Long uid) {
        super(layoutResId, data);
        this.maxItemCount = maxItemCount;
        this.puid = puid;
        this.uid = uid;
    }

    @Override
    public int getItemCount() {
        if(maxItemCount == -1) {
            return mData.size();
        } else {
            return mData.size() > maxItemCount ? maxItemCount : mData.size();
        }
    }

    protected void bindItem(BaseViewHolder holder, GoodsAuthorizationBean data) {
        holder.setText(R.id.tv_good_name, data.getTitle());
        TextView btnToAuth = holder.getView(R.id.btn_to_authorization);

        // When is_certificate is "0", tv_good_is_auth is shown. The button offers authorization
        // only when the signed-in uid equals puid and differs from uid; otherwise it stays
        // INVISIBLE, so the row keeps its layout. Both ids are dereferenced here, so they must be
        // non-null for such items.
        if(!StringUtil.isNull(data.getIs_certificate()) && data.getIs_certificate().equals("0")) {//不能查看
            holder.setVisible(R.id.tv_good_is_auth, true);
            if(puid.equals(LoginBean.getInstance().getUid()) &&
                    !uid.equals(LoginBean.getInstance().getUid())){//当自己是上级、是自己的不显示按钮
                btnToAuth.setVisibility(View.VISIBLE);
                holder.setText(R.id.btn_to_authorization, mContext.getString(R.string.team_authorization_goods_to));
                holder.setTextColor(R.id.btn_to_authorization, mContext.getResources().getColor(R.color.message_switch_text_color));
                holder.getView(R.id.btn_to_authorization).setBackgroundResource(R.drawable.shape_team_authorization_radius15);
            } else {
                btnToAuth.setVisibility(View.INVISIBLE);
            }
        } else if(!StringUtil.isNull(data.getIs_certificate()) && data.getIs_certificate().equals("1")) {//能查看
            holder.setVisible(R.id.tv_good_is_auth, false);
            btnToAuth.setVisibility(View.VISIBLE);
            holder.setText(R.id.btn_to_authorization, mContext.getString(R.string.team_authorization_goods_see));
            holder.setTextColor(R.id.btn_to_authorization, mContext.getResources().getColor(R.color.theme_bg_blue));
            holder.getView(R.id.btn_to_authorization).setBackgroundResource(R.drawable.shape_team_check_authorization_radius15);
        } else {
            holder.setVisible(R.id.tv_good_is_auth, true);
            btnToAuth.setVisibility(View.INVISIBLE);
        }

        ImageView goodsImg = holder.getView(R.id.iv_good_img);
        ImageLoaderUtil.loadCircleImage(mContext, data.getImg_url(), goodsImg, DensityUtils.dp2px(mContext, 2.0F));
        // Registers the button as a child view so that the adapter's item-child-click listener
        // receives its taps.
        holder.addOnClickListener(R.id.btn_to_authorization);
    }
}
