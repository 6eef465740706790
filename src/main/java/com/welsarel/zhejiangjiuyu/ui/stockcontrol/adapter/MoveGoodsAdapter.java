/*
 * Renders rows for moving goods: image, title, stock, chosen quantity with minus and add buttons,
 * SKU, and one line per spec listing its values. Themed add and remove drawables are built once in
 * the constructor and reused for every row. An authorization flag, read from SwitchBean at
 * construction, decides whether uncertified goods show an authorization icon in place of the
 * quantity controls. Clicks on the minus, add, quantity and authorization views are only
 * registered here. The owning screen handles them through the adapter's item child click listener.
 */
package com.welsarel.zhejiangjiuyu.ui.stockcontrol.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.model.bean.SpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.SpecItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

public class MoveGoodsAdapter
        extends BaseQuickAdapter
{
  /**
   * Theme-tinted add icon, made once and shared by all rows.
   */
  Drawable addDrawable;

  /**
   * True only when SwitchBean exists and its product authorization is not disabled; otherwise it
   * keeps Java's default of false.
   */
  boolean authorizationEnabled;
  Drawable removeDrawable;

  public MoveGoodsAdapter(Context context, int layoutResId, List data)
  {
    super(layoutResId, data);
    this.addDrawable = context.getResources().getDrawable(R.drawable.icon_order_num_add);
    this.addDrawable = ColorUtil.applyThemeColor(context, this.addDrawable);
    this.removeDrawable = context.getResources().getDrawable(R.drawable.icon_order_num_remove);
    this.removeDrawable = ColorUtil.applyThemeColor(context, this.removeDrawable);
    // Checked only at construction, so a later change to SwitchBean does not reach an existing
    // adapter.
    if ((SwitchBean.getInstance() != null) &&
      (!SwitchBean.getInstance().getProduct_authorization().isDisable())) {
      this.authorizationEnabled = true;
    }
  }

  @Override
  protected void convert(BaseViewHolder holder, Object item)
  {
    convertMoveGoods(holder, (DeliverChooseGoodsModel)item);
  }

  protected void convertMoveGoods(final BaseViewHolder holder, DeliverChooseGoodsModel model)
  {
    // The first row hides its top spacer. Later rows set it visible again below, because a
    // recycled view may still carry the hidden state.
    if (holder.getAdapterPosition() == 0) {
      holder.setVisible(R.id.view_top_space, false);
    }
    // With authorization on, goods whose is_certificate is 0 show the authorization icon and hide
    // the quantity controls. Every other row shows the controls.
    if ((this.authorizationEnabled) && (model.getGoodsBean().getIs_certificate() == 0))
    {
      holder.setVisible(R.id.iv_to_authorization, true);
      holder.setVisible(R.id.ll_move_num, false);
    }
    else
    {
      holder.setVisible(R.id.iv_to_authorization, false);
      holder.setVisible(R.id.ll_move_num, true);
    }
    if (holder.getAdapterPosition() != 0) {
      holder.setVisible(R.id.view_top_space, true);
    }
    final ImageView minusView = (ImageView)holder.getView(R.id.iv_minus);
    final ImageView addView = (ImageView)holder.getView(R.id.iv_add);
    int num = model.getNum();
    int stock = model.getGoodsBean().getStock();
    // Both icons are set in every branch so a recycled row never keeps a stale limit icon. With
    // stock 5, num 0 gives the minus limit icon, num 5 gives the add limit icon, and num 3 shows
    // both themed icons. With stock 0 and num 0, the first branch wins.
    if (num == 0)
    {
      minusView.setImageResource(R.drawable.icon_order_num_remove_limit);
      addView.setImageDrawable(this.addDrawable);
    }
    else if (stock == num)
    {
      addView.setImageResource(R.drawable.icon_order_num_add_limit);
      minusView.setImageDrawable(this.removeDrawable);
    }
    else
    {
      addView.setImageDrawable(this.addDrawable);
      minusView.setImageDrawable(this.removeDrawable);
    }
    // Child clicks are only registered here; the adapter forwards them with the row position to
    // its item child click listener.
    holder.setText(R.id.tv_goods, model.getGoodsBean().getItem_title()).setText(R.id.tv_repertory, "库存：" + model.getGoodsBean().getStock()).setText(R.id.tv_goods_num, model.getNum() + "").addOnClickListener(R.id.iv_minus).addOnClickListener(R.id.iv_add).addOnClickListener(R.id.tv_goods_num).addOnClickListener(R.id.iv_to_authorization);

    ImageView goodsImageView = (ImageView)holder.getView(R.id.iv_commodity_img);
    // The last argument is 2dp converted to pixels for the current screen density.
    ImageLoaderUtil.loadCircleImage(this.mContext, model.getGoodsBean().getImg_url(), goodsImageView, DensityUtils.dp2px(this.mContext, 2.0F));

    LinearLayout sizeContentLayout = (LinearLayout)holder.getView(R.id.ll_size_content);
    LinearLayout moveSizeLayout = (LinearLayout)holder.getView(R.id.ll_move_size);
    if ((model.getGoodsBean().getAttr() != null) && (model.getGoodsBean().getAttr().size() > 0))
    {
      sizeContentLayout.setVisibility(View.VISIBLE);
      // Rows are recycled, so the spec container is emptied before refilling; otherwise spec lines
      // would pile up with each bind.
      moveSizeLayout.removeAllViews();
      Iterator specIterator = model.getGoodsBean().getAttr().iterator();
      while (specIterator.hasNext())
      {
        SpecBean specBean = (SpecBean)specIterator.next();
        // Inflated without a parent and attached to the container at the end of the loop.
        LinearLayout sizeItemLayout = (LinearLayout)LayoutInflater.from(this.mContext).inflate(R.layout.item_move_size, null);
        TextView sizeNameView = (TextView)sizeItemLayout.findViewById(R.id.tv_move_size);
        TextView sizeDetailView = (TextView)sizeItemLayout.findViewById(R.id.tv_move_size_detail);
        sizeNameView.setText(StringUtil.nullToEmpty(specBean.getAttr_name()) + "：");
        // Values are joined with "/", for example S and M become "S/M". A spec with no values
        // leaves the detail text as inflated.
        if ((specBean.getElement() != null) && (specBean.getElement().size() > 0))
        {
          StringBuilder builder = new StringBuilder();
          Iterator elementIterator = specBean.getElement().iterator();
          while (elementIterator.hasNext())
          {
            SpecItemBean specItemBean = (SpecItemBean)elementIterator.next();
            builder.append(specItemBean.getVname() + "/");
          }
          // drop the trailing separator
          builder.deleteCharAt(-1 + builder.length());
          sizeDetailView.setText(builder);
        }
        moveSizeLayout.addView(sizeItemLayout);
      }
    }
    else
    {
      // Hiding the whole block covers goods with a null or empty attribute list.
      sizeContentLayout.setVisibility(View.GONE);
    }

    holder.setText(R.id.tv_goods_unit, model.getGoodsBean().getSku());
  }
}
