/*
 * Lets the user pick either a skin version or whether the login screen shows a mask, depending on
 * the "type" extra, and saves the pick to shared preferences. start() puts the type into the
 * intent; initViews turns it into selectedMode (0 for skin, 1 for mask, otherwise -1) and sets the
 * toolbar title. loadOptions then fills dermaOptions for that mode, and setupRecyclerView shows
 * the list and handles taps. A skin value of "1" opens a second copy of this screen in mask mode,
 * while any other pick exits the app.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.DermaAndMaskBean;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.DividerItemDecoration;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseDermaActivity extends BaseActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.rl_service)
    RecyclerView rlService;
    BaseQuickAdapter adapter;
    List<DermaAndMaskBean> dermaOptions;

    /**
     * Stays -1 when the type matches neither constant, so loadOptions adds nothing and the click
     * listener does nothing.
     */
    private int selectedMode = -1;

    /**
     * These two strings are what initViews compares the "type" extra against, so start() must be
     * given one of them.
     */
    public static String DERMA_TYPE_VALUE = "type_derma";
    public static String LOGIN_MASK_TYPE_VALUE = "type_login_mask";


    /**
     * type should be DERMA_TYPE_VALUE or LOGIN_MASK_TYPE_VALUE. Any other value yields an empty
     * list.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, ChooseDermaActivity.class);
        // The key "type" must match the key read back in initViews.
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_service;
    }


    @Override
    protected void initViews() {

        // If StringUtil.isNull accepts the extra, selectedMode stays -1 and initToolbar is not
        // called, so the toolbar is left unconfigured.
        if (StringUtil.isNull(getIntent().getStringExtra("type"))) {

        } else if (getIntent().getStringExtra("type").equals(DERMA_TYPE_VALUE)) {
            selectedMode = 0;
            //选择皮肤版本
            initToolbar(toolBar, "选择皮肤版本", true);
        } else if (getIntent().getStringExtra("type").equals(LOGIN_MASK_TYPE_VALUE)) {
            selectedMode = 1;
            //选择是否有登录蒙版
            initToolbar(toolBar, "选择是否有登录蒙版", true);
        }
        // loadOptions must run first, because setupRecyclerView builds the adapter over
        // dermaOptions.
        loadOptions();
        setupRecyclerView();
    }

    void loadOptions() {
        // Each option pairs a shown title with the value "0" or "1" that is stored when it is
        // tapped.
        dermaOptions = new ArrayList<>();
        //添加皮肤数据
        if (selectedMode == 0) {
            dermaOptions.add(new DermaAndMaskBean("初始皮肤", "0"));
            dermaOptions.add(new DermaAndMaskBean("一号皮肤", "1"));
            //添加是否有登录蒙版
        } else if (selectedMode == 1) {
            dermaOptions.add(new DermaAndMaskBean("登录无蒙版", "0"));
            dermaOptions.add(new DermaAndMaskBean("登录有蒙版", "1"));
        }

    }


    void setupRecyclerView() {

        // The adapter holds dermaOptions itself, so a tapped position indexes the same list the
        // click listener reads.
        adapter = new BaseQuickAdapter<DermaAndMaskBean, BaseViewHolder>(R.layout.item_service, dermaOptions) {
            @Override
            protected void convert(BaseViewHolder holder, DermaAndMaskBean element) {
                holder.setText(R.id.tv_domain_name, element.getTitle());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override

            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedMode == 0) {
                    // For example, tapping position 1 in skin mode saves "1" under "derma" and
                    // then opens mask selection.
                    SharedPrefsUtil.saveString(ChooseDermaActivity.this, "derma", StringUtil.nullToEmpty(dermaOptions.get(position).getValue()));
                    if ("0".equals(dermaOptions.get(position).getValue())) {
                        // Picking value "0" skips the mask choice and exits straight after the
                        // save.
                        AnXinApplication.getInstance().exitApp();
                    } else {
                        ChooseDermaActivity.start(ChooseDermaActivity.this, LOGIN_MASK_TYPE_VALUE);
                    }
                } else if (selectedMode == 1) {
                    // In mask mode every pick is saved under "login_mask" and then ends the app.
                    SharedPrefsUtil.saveString(ChooseDermaActivity.this, "login_mask", StringUtil.nullToEmpty(dermaOptions.get(position).getValue()));
                    AnXinApplication.getInstance().exitApp();
                }
            }
        });

        rlService.setAdapter(adapter);
        rlService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlService.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }


}
