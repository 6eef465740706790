/*
 * Shows a searchable, paged list of client addresses where the user can open or delete an address,
 * or pick one when the host activity's intent carries a "from_deliver_data" extra. Every load goes
 * through loadAddresses, which asks AddressListPresenter for the next page: the first load,
 * pull-to-refresh, load-more, an IME search and each text change. The presenter answers through
 * showAddressList or showError. The adapter is built from the first result and reused after that.
 * The fragment registers with EventBus in loadData, unregisters in onDestroy, and reloads the list
 * when an enabled CheckFlag arrives.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseRefreshFragment;
import com.welsarel.zhejiangjiuyu.event.CheckFlag;
import com.welsarel.zhejiangjiuyu.event.CountHolder;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity.AddressDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.adapter.ClientAddressAdapter;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.AddressListContract;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressListPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientAddressFragment extends BaseRefreshFragment<AddressListPresenter>
        implements AddressListContract.View {

    @BindView(R.id.etKeyword)
    ClearEditText etKeyword;

    @BindView(R.id.mSearchCancel)
    TextView mSearchCancel;

    @BindView(R.id.easyRl)
    EasyRefreshLayout easyRl;

    @BindView(R.id.rlCommon)
    RecyclerView rlCommon;

    /**
     * Stays null until the first showAddressList call builds it; that null check is how
     * showAddressList tells the first result from later ones.
     */
    ClientAddressAdapter addressAdapter;

    /**
     * Read back from the "type" argument in loadData and handed to the adapter when it is built.
     */
    int type;

    /**
     * Puts the type into the arguments Bundle so it survives fragment re-creation; loadData reads
     * it back under the same "type" key.
     */
    public static ClientAddressFragment newInstance(int type) {
        ClientAddressFragment fragment = new ClientAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_with_search;
    }

    @Override
    protected void loadData() {
        type = getArguments().getInt("type");
        // Pairs with the unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
        etKeyword.setHint(R.string.address_search_tips);

        etKeyword.setFocusChangeListener(new ClearEditText.FocusChangeListener() {
            @Override
            public void onFocusChanged(boolean isHasFocus) {
                // The cancel button is visible exactly while the search box has focus; the null
                // check skips the update when the bound view is not set.
                if(mSearchCancel != null){
                    if(isHasFocus){
                        mSearchCancel.setVisibility(View.VISIBLE);
                    }else{
                        mSearchCancel.setVisibility(View.GONE);
                    }
                }
            }
        });
        mSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus hides the cancel button through the focus listener above. If the
                // box held text, emptying it fires afterTextChanged, which reloads the list with
                // no key.
                etKeyword.clearFocus();
                etKeyword.setText("");
                KeyboardUtils.hideSoftInput(activity);
            }
        });

        // Gives the base class the refresh layout that the pull-to-refresh and load-more gestures
        // come from.
        setRefreshLayout(easyRl);
        // Only this first load and an IME search pass isShowProgress as true. Refresh, load-more
        // and typing pass false.
        loadAddresses(true,etKeyword.getText().toString());
    }

    @Override
    protected void onRefresh() {
        // Refresh and load-more both reuse the current search text, so paging stays inside the
        // same filter; getNextPage in loadAddresses picks the page.
        loadAddresses(false,etKeyword.getText().toString());
    }

    @Override
    protected void onLoadMore() {
        loadAddresses(false,etKeyword.getText().toString());
    }

    @Override
    public void showAddressList(PagerBean<AddressBean> response) {
        // Base-class bookkeeping runs before the adapter is touched, on first and later results
        // alike.
        onDataLoaded(response);
        if (null == addressAdapter) {
            addressAdapter = new ClientAddressAdapter(response.getData(),type);
            // opened to pick an address: hand the tapped one back to the caller
            if(getActivity().getIntent().getStringExtra("from_deliver_data") != null){
                addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Checked again at tap time, although the listener is only attached when
                        // the extra was present at build time.
                        if(getActivity().getIntent().getStringExtra("from_deliver_data") != null){
                            Intent it = new Intent();
                            // Returns the tapped AddressBean under "get_address_bean" with
                            // RESULT_OK, then closes the picker. This putExtra overload needs
                            // AddressBean to be Parcelable or Serializable.
                            it.putExtra("get_address_bean",(AddressBean) adapter.getData().get(position));
                            getActivity().setResult(Activity.RESULT_OK,it);
                            getActivity().finish();
                        }
                    }
                });
                addressAdapter.setSelectMode(true);
            }
            rlCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
            rlCommon.setAdapter(addressAdapter);
            // Child clicks are wired in both browse and pick mode: the address row opens the
            // detail screen and the delete view asks for confirmation first.
            addressAdapter
                    .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

                            switch (view.getId()) {
                                case R.id.ll_address:
                                    AddressBean addressBean = (AddressBean) adapter.getData().get(position);
                                    AddressDetailActivity.start(mContext, addressBean);

                                    break;
                                case R.id.tv_delete:
                                    final CommonDialog dialog = new CommonDialog(mContext, R.layout.dialog_bg_white);
                                    // Back presses and outside touches can't close the dialog, so
                                    // it ends only through its cancel or confirm button.
                                    dialog.setCancelable(false);
                                    dialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.tips));
                                    dialog.setTextViewText(R.id.tv_dialog_describe,getString(R.string.confirm_delete_address));
                                    dialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (null != dialog) {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    dialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The item is looked up again by the captured position
                                            // when confirm is pressed, not when the dialog opened.
                                            AddressBean addressBean = (AddressBean) adapter.getData().get(position);
                                            int addressId = addressBean.getId();
                                            // The CountHolder event carries the address id and is
                                            // posted before the delete request is sent, regardless
                                            // of how that request ends.
                                            EventBusUtil.post(new CountHolder(addressId));
                                            AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.addressDelete);
                                            // The presenter answers every delete with showError
                                            // and the server message, which shows a toast and
                                            // reloads the list.
                                            deleteAddress(addressId);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } else {
            // Passes the base class's refresh flag; searches and typing set it true through
            // setRefresh before they load.
            addressAdapter.refreshData(response.getData(), refresh);
        }
        // Only a null or empty page installs the empty-address view; addressAdapter is never null
        // here, because the branch above builds it.
        if(response.getData() == null || response.getData().size() == 0){
            LinearLayout linearLayout = (LinearLayout) View.inflate(getActivity(), R.layout.item_empty_address, null);
            addressAdapter.setEmptyView(linearLayout);
        }

    }

    @Override
    public void showError(String msg) {
        // Receives failures and delete replies alike: it shows the message centered, then
        // refresh() reloads the list.
        ToastUtil.showCenterToast(msg);
        refresh();
    }

    private void loadAddresses(boolean isShowProgress, String key){
        Map<String,Object> params = new HashMap<>();
        // The request always sends type 0 and the page from getNextPage. It adds "key" only when
        // StringUtil.isNull(key) is false.
        params.put("type",0);
        params.put("page",getNextPage());
        if(!StringUtil.isNull(key)){
            params.put("key",key);
        }
        presenter.getAddressList(params,isShowProgress);
    }

    private void deleteAddress(int id) {
        Map<String,Object> params = new HashMap<>();
        params.put("id", id);
        presenter.delAddress(params);
    }

    @OnEditorAction
    public boolean searchByKeyword(TextView view, int actionId, KeyEvent event) {
        // Only the search action is consumed and returns true; any other action returns false so
        // the editor handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            setRefresh(true);
            loadAddresses(true,etKeyword.getText().toString());
            return true;
        }
        return false;
    }

    @OnTextChanged
    void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // Runs on each text change, so every keystroke sets a refresh and sends a new request
        // without a progress indicator.
        setRefresh(true);
        loadAddresses(false,keyword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckFlag checkFlag) {
        // Delivered on the main thread; a CheckFlag that is not enabled is ignored.
        if (checkFlag.isEnabled()) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in loadData.
        EventBus.getDefault().unregister(this);
    }
}
