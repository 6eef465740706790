/*
 * Binds each scanned `ScanDeliverGoodsBean` to one scan-goods row, showing the item's image, its
 * title and a scanned count formatted from a string resource. On every bind the adapter also
 * records the row's adapter position.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater;

import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScanGoodsAdapter extends BaseQuickAdapter {
    /**
     * Holds the same list reference that was handed to the base adapter.
     */
    List<ScanDeliverGoodsBean> mData = null;
    private int currentPosition = 0; // 用来记录操作的item位置
    public ScanGoodsAdapter(List data) {
        super(R.layout.item_scan_goods, data);
        mData = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindScanItem(helper, (ScanDeliverGoodsBean) item);
    }

    protected void bindScanItem(BaseViewHolder helper, ScanDeliverGoodsBean item) {
        // This is overwritten on every bind, so it holds the position of the most recently bound
        // row.
        currentPosition = helper.getAdapterPosition();
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        ImageLoaderUtil.loadCircleImage(mContext, item.getItem().getImg_url(), ivGoodsImage, DensityUtils.dp2px(mContext, 2.0f));

        TextView tvGoodsInfo = helper.getView(R.id.tv_goods_info);
        tvGoodsInfo.setText(item.getItem().getTitle());
        // Text colours are reset on every bind, so a recycled row never keeps a colour set
        // elsewhere.
        tvGoodsInfo.setTextColor(mContext.getResources().getColor(R.color.text));

        String scanStr = mContext.getString(R.string.scan_goods_num_text);
        // The number is turned into a string before formatting, so the resource's placeholder
        // receives text, not an integer.
        scanStr = String.format(scanStr, item.getItem().getNum() + "");
        TextView tvGoodsSumNum = helper.getView(R.id.tv_goods_sum_num);
        tvGoodsSumNum.setText(scanStr);
        tvGoodsSumNum.setTextColor(mContext.getResources().getColor(R.color.text));
    }
}
