/*
 * Shows the parcels of one order, loaded by the intent extra "uuid". showPartGoods turns the
 * result into rows. First comes one show type 2 row labelled 待发货 for goods still to send. Then
 * each sent parcel gets a show type 2 row labelled 已完成 and a show type 3 row with its delivery
 * code and company id. Each goods row carries its stock sum. The adapter and its click listener
 * are created only once data arrives, and the listener reads rows by position from the same list.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverPartGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverPartGoodsShowBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderItemModel;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.adpater.DeliverPartGoodsAdapter;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.PartGoodsContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.PartGoodsPresenter;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverPartGoodsActivity extends BaseMvpActivity<PartGoodsPresenter> implements PartGoodsContract.DeliverPartGoodsView {

    @BindView(R.id.tv_deliver_goods)
    RecyclerView rvDeliverGoods;

    DeliverPartGoodsAdapter adapter;
    /**
     * Filled once by showPartGoods. The click listener indexes it by adapter position, so its
     * order must match the displayed rows.
     */
    List<OrderItemModel> models = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_part_deliver_goods;
    }

    @Override
    protected void initViews() {
        models = new ArrayList<>();
        // A missing extra sends a null uuid to the presenter.
        String uuid = getIntent().getStringExtra("uuid");
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        presenter.loadPartGoods(map, true);

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    public void showPartGoods(final DeliverPartGoodsBean partGoods) {
        // A null result still gets an adapter and list, just with no rows.
        if (null != partGoods) {
            if (null != partGoods.getItem() && partGoods.getItem().size() > 0) {
                OrderItemModel nextItemModel = new OrderItemModel();
                nextItemModel.setShowType(2);
                DeliverPartGoodsShowBean nextGoods = new DeliverPartGoodsShowBean();
                nextGoods.setShowStatus("待发货");
                nextGoods.setItems(partGoods.getItem());
                // Stock sum for the row's count, so items with stock 1, 2 and 4 give 7.
                int sum = 0;
                for (DeliverPartGoodsBean.Item item : partGoods.getItem()) {
                    sum += item.getStock();
                }
                nextGoods.setGoodsSum(sum);
                nextItemModel.setData(nextGoods);
                models.add(nextItemModel);
            }
            if (null != partGoods.getExplode_send() && partGoods.getExplode_send().size() > 0) {
                // Each parcel adds two adjacent rows, goods then express. The click handler
                // depends on this when it reads the row one position up.
                for (DeliverPartGoodsBean.ExplodeSend send : partGoods.getExplode_send()) {
                    OrderItemModel explodeSendModel = new OrderItemModel();
                    explodeSendModel.setShowType(2);
                    DeliverPartGoodsShowBean explodeSend = new DeliverPartGoodsShowBean();
                    explodeSend.setShowStatus("已完成");
                    int sum = 0;
                    // send.getItem() is iterated without a null check.
                    for (DeliverPartGoodsBean.Item item : send.getItem()) {
                        sum += item.getStock();
                    }
                    explodeSend.setGoodsSum(sum);
                    explodeSend.setItems(send.getItem());
                    explodeSendModel.setData(explodeSend);
                    models.add(explodeSendModel);

                    OrderItemModel expressModel = new OrderItemModel();
                    expressModel.setShowType(3);
                    DeliverPartGoodsShowBean expressBean = new DeliverPartGoodsShowBean();
                    expressBean.setDelivery_code(send.getDelivery_code());
                    expressBean.setDelivery_comid(send.getDelivery_comid());
                    expressModel.setData(expressBean);
                    models.add(expressModel);
                }
            }
        }

        // The adapter is built here, not in initViews, so rows only exist and respond to clicks
        // after the data has loaded.
        adapter = new DeliverPartGoodsAdapter(models);

        rvDeliverGoods.setLayoutManager(new LinearLayoutManager(this));
        rvDeliverGoods.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeliverPartGoodsShowBean showBean;
                switch (view.getId()) {
                    // Tracking-number tap. It builds an OrderDetailBean from the order info plus
                    // this row's delivery code and company id. Its express list holds just that
                    // code.
                    case R.id.tv_delivery_odd_num:
                        OrderDetailBean orderDetailBean = new OrderDetailBean();
                        OrderDetailBean.InfoBean info = new OrderDetailBean.InfoBean();
                        info.setAddress(partGoods.getInfo().getAddress());
                        info.setArea(partGoods.getInfo().getArea());
                        info.setCity(partGoods.getInfo().getCity());
                        info.setCreate_time(partGoods.getInfo().getCreate_time());
                        info.setDelivery_time(partGoods.getInfo().getDelivery_time());
                        info.setFreight(partGoods.getInfo().getFreight());
                        info.setId(partGoods.getInfo().getId());
                        info.setIs_send(partGoods.getInfo().getIs_send());
                        info.setMobile(partGoods.getInfo().getMobile());
                        info.setName(partGoods.getInfo().getName());
                        info.setPrice(partGoods.getInfo().getPrice());
                        info.setProvince(partGoods.getInfo().getProvince());
                        info.setReason(partGoods.getInfo().getReason());
                        info.setReject(partGoods.getInfo().getReject());
                        info.setRemark(partGoods.getInfo().getRemark());
                        info.setScan_num(partGoods.getInfo().getScan_num());
                        info.setStatus(partGoods.getInfo().getStatus());
                        info.setSeller_id(partGoods.getInfo().getSeller_id());
                        info.setTemplate_id(partGoods.getInfo().getTemplate_id());
                        info.setUid(partGoods.getInfo().getUid());
                        info.setUuid(partGoods.getInfo().getUuid());
                        // The clicked row's data is cast to DeliverPartGoodsShowBean; every row
                        // built above uses that type.
                        DeliverPartGoodsShowBean goodsShowBean = (DeliverPartGoodsShowBean) models.get(position).getData();
                        info.setDelivery_comid(goodsShowBean.getDelivery_comid());
                        info.setDelivery_code(goodsShowBean.getDelivery_code());
                        orderDetailBean.setInfo(info);
                        List<String> express = new ArrayList<>();
                        express.add(goodsShowBean.getDelivery_code());
                        orderDetailBean.setExpress(express);
                        // an express row takes its goods from the row above it
                        if (3 == models.get(position).getShowType()) {
                            showBean = (DeliverPartGoodsShowBean) models.get(position - 1).getData();
                        } else {
                            showBean = goodsShowBean;
                        }
                        // Only stock and image URL are copied into each OrderItemBean passed on to
                        // ExpressListActivity.
                        List<OrderItemBean> orderItemBeans = new ArrayList<>();
                        for (int i = 0; i < showBean.getItems().size(); i++) {
                            OrderItemBean bean = new OrderItemBean();
                            bean.setStock(showBean.getItems().get(i).getStock());
                            bean.setImg_url(showBean.getItems().get(i).getImg_url());
                            orderItemBeans.add(bean);
                        }
                        orderDetailBean.setItem(orderItemBeans);
                        ExpressListActivity.start(activity, orderDetailBean);
                        break;
                    // Copy tap. If both are non-empty, the clipboard gets "company id, newline,
                    // code". Otherwise it gets an empty string. The success toast shows either
                    // way.
                    case R.id.tv_copy_logistics_info:
                        StringBuilder builder = new StringBuilder();
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (null != models && models.size() > 0) {
                            if (null != models.get(position) && null != models.get(position).getData()) {
                                DeliverPartGoodsShowBean rowBean = (DeliverPartGoodsShowBean) models.get(position).getData();
                                if (null != rowBean && !StringUtil.isNull(rowBean.getDelivery_code()) && !StringUtil.isNull(rowBean.getDelivery_comid())) {
                                    builder.append(rowBean.getDelivery_comid() + "\n");
                                    builder.append(rowBean.getDelivery_code());
                                }
                            }
                        }
                        cmb.setText(builder.toString());
                        ToastUtil.showCenterToast("复制成功");
                        break;
                }
            }
        });
    }
}
