/*
 * Shows a paged list of the user's saved addresses and lets the user open, pick or delete an
 * address, or make one the default. loadData reads the list type, subscribes to the event bus,
 * attaches the refresh layout and starts the first load. Refreshes and page loads go through
 * loadAddresses to the presenter, which answers through showAddressList, showSuccess or showError.
 * The adapter is built on the first result and reused afterwards, and each success or error
 * message triggers a reload. The event bus registration made in loadData is released in onDestroy.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseRefreshFragment;
import com.welsarel.zhejiangjiuyu.event.CheckFlag;
import com.welsarel.zhejiangjiuyu.event.CountHolder;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddressDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.adapter.MyAddressAdapter;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.AddressManageContract;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressManagePresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressFragment extends BaseRefreshFragment<AddressManagePresenter>
        implements AddressManageContract.AddressManageView {

    @BindView(R.id.rl_common)
    RecyclerView rlCommon;
    @BindView(R.id.easy_rl)
    EasyRefreshLayout easyRl;
    MyAddressAdapter adapter;
    /**
     * List type read from the fragment arguments and handed to the adapter; the request map in
     * loadAddresses does not use it.
     */
    int type;

    /**
     * The type travels in the arguments bundle so that loadData can read it back.
     */
    public static MyAddressFragment newInstance(int type) {
        MyAddressFragment fragment = new MyAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_list;
    }

    @Override
    protected void loadData() {
        // The arguments must have been set, as newInstance does; if getArguments returns null,
        // this line throws.
        type = getArguments().getInt("type");
        EventBus.getDefault().register(this);
        setRefreshLayout(easyRl);
        // Only the first load shows a progress indicator; refresh and load-more pass false.
        loadAddresses(true);
    }

    @Override
    protected void onRefresh() {
        loadAddresses(false);
    }

    @Override
    protected void onLoadMore() {
        loadAddresses(false);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
        // Reloads after any server message, so the list reflects whatever changed.
        refresh();
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtil.showCenterToast(msg);
        refresh();
    }

    @Override
    public void showAddressList(PagerBean<AddressBean> data) {
        onDataLoaded(data);
        // On the first result the adapter and its listeners are built once; later results go to
        // refreshData together with the base class's refresh flag.
        if (adapter == null) {
            adapter = new MyAddressAdapter(data.getData(), type);
            // A non-null from_deliver_data extra means another screen opened this list to choose
            // an address, so the items enter select mode.
            if (getActivity().getIntent().getStringExtra("from_deliver_data") != null) {
                adapter.setSelectMode(true);
            }
            rlCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
            rlCommon.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(final BaseQuickAdapter baseAdapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.ll_address_area:
                        case R.id.ll_account_area:
                            // Opened to pick an address: hand the chosen one back to the caller
                            if (getActivity().getIntent().getStringExtra("from_deliver_data") != null) {
                                Intent intent = new Intent();
                                intent.putExtra("get_address_bean",
                                        (AddressBean) baseAdapter.getData().get(position));
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                // Otherwise a tap opens the detail screen for that address.
                                AddressBean data = (AddressBean) baseAdapter.getData().get(position);
                                AddressDetailActivity.start(mContext, data);
                            }
                            break;
                        case R.id.tv_delete:
                            final CommonDialog dialog = new CommonDialog(mContext, R.layout.dialog_bg_white);
                            // The back key and outside taps cannot dismiss the dialog, so only its
                            // two buttons close it.
                            dialog.setCancelable(false);
                            dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.tips));
                            dialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.confirm_delete_address));
                            dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The id is read at confirm time from the adapter's current
                                    // data at the captured position. The CountHolder event and the
                                    // analytics report go out before the delete request is sent,
                                    // without waiting for its result.
                                    int id = ((AddressBean) baseAdapter.getData().get(position)).getId();
                                    EventBusUtil.post(new CountHolder(id));
                                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.addressDelete);
                                    deleteAddress(id);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            break;
                    }
                }
            });
            adapter.setDefaultListener(new MyAddressAdapter.AddressDefaultListener() {
                @Override
                public void onSetDefault(AddressBean bean) {
                    // A request is sent only when the address is not already the default:
                    // is_default 0 calls setDefaultAddress, 1 does nothing, and a null bean is
                    // ignored.
                    if (bean != null && bean.getIs_default() != 1) {
                        setDefaultAddress(bean.getId());
                    }
                }
            });
        } else {
            adapter.refreshData(data.getData(), refresh);
        }
        // A null or empty page puts the empty-address layout in as the adapter's empty view.
        if (data.getData() == null || data.getData().size() == 0) {
            LinearLayout emptyView = (LinearLayout) View.inflate(getActivity(), R.layout.item_empty_address, null);
            adapter.setEmptyView(emptyView);
        }
    }

    private void loadAddresses(boolean isShowProgress) {
        Map<String, Object> map = new HashMap<>();
        // Each request asks for type 1 and for the next page number that the base class tracks.
        map.put("type", 1);
        map.put("page", getNextPage());
        presenter.getAddressList(map, isShowProgress);
    }

    private void setDefaultAddress(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.setDefAddress(map);
    }

    private void deleteAddress(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.delAddress(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckFlag flag) {
        // Another screen can post a CheckFlag; only an enabled one triggers a reload, delivered on
        // the main thread.
        if (flag.isEnabled()) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in loadData, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
