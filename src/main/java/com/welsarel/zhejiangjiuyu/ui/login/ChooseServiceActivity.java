/*
 * Shows a fixed, ordered list of named API hosts for the user to choose from. initViews sets the
 * toolbar title, then loadOptions fills apiOptions, and then setupRecyclerView shows the list over
 * that same list. Tapping a row saves that host's URL under "current_domain" in shared preferences
 * and exits the app.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.SellerApiBean;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseServiceActivity extends BaseActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.rl_service)
    RecyclerView rlService;
    BaseQuickAdapter adapter;
    /**
     * List order is display order, so a tapped position maps straight to an entry here.
     */
    List<SellerApiBean> apiOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_service;
    }


    @Override
    protected void initViews() {
        initToolbar(toolBar, "选择域名", true);

        // loadOptions must come before setupRecyclerView, because the adapter is built over
        // apiOptions.
        loadOptions();
        setupRecyclerView();
    }

    void loadOptions() {
        apiOptions = new ArrayList<>();
        // Hosts are stored as bare names with no scheme or path.
        apiOptions.add(new SellerApiBean("测试环境", "main.alpha.example"));
        apiOptions.add(new SellerApiBean("测试环境预备域名", "tenant-a.svc.alpha.example"));
        //预存款测试需要使用的请求域名
        apiOptions.add(new SellerApiBean("预存款测试预备域名", "tenant-b.svc.alpha.example"));
        apiOptions.add(new SellerApiBean("示例商城", "main.beta.example"));
        apiOptions.add(new SellerApiBean("示例公测", "main.gamma.example"));
        apiOptions.add(new SellerApiBean("预存正式", "tenant-c.svc.gamma.example"));
        //海外购测试
        apiOptions.add(new SellerApiBean("海外购测试", "tenant-d.svc.alpha.example"));
        //商家单品授权
        apiOptions.add(new SellerApiBean("单品授权测试", "tenant-e.svc.alpha.example"));
        apiOptions.add(new SellerApiBean("单品授权公测", "tenant-f.svc.gamma.example"));
    }


    void setupRecyclerView() {

        adapter = new BaseQuickAdapter<SellerApiBean, BaseViewHolder>(R.layout.item_service, apiOptions) {
            @Override
            protected void convert(BaseViewHolder holder, SellerApiBean element) {
                holder.setText(R.id.tv_domain_name, element.getTitle());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, position 3 saves "main.beta.example"; the value passes through
                // StringUtil.nullToEmpty before saving.
                SharedPrefsUtil.saveString(ChooseServiceActivity.this, "current_domain", StringUtil.nullToEmpty(apiOptions.get(position).getApi_url()));
                // There is no further navigation after the save; the app is ended at once.
                AnXinApplication.getInstance().exitApp();
            }
        });

        rlService.setAdapter(adapter);
        rlService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlService.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }


}
