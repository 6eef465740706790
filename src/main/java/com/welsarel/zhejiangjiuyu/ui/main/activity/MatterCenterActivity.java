/*
 * Shows the matter-center categories as scrollable tabs, each backed by a
 * MatterCenterClassifyFragment in a ViewPager. initViews builds the pager adapter from the
 * fragments and tabList lists, links the TabLayout to the pager and asks the presenter for the tab
 * list. The presenter answers through showTabs, which fills those same two list objects and then
 * notifies the adapter. Fragment i is made from tab bean i, so the tab order and the page order
 * match.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.MatterCenterFragmentPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MatterTabContract;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterCenterClassifyFragment;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterTabPresenter;
import com.welsarel.zhejiangjiuyu.util.GlideImageLoader;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 事项中心-分类列表页
 */
public class MatterCenterActivity extends BaseMvpActivity<MatterTabPresenter> implements MatterTabContract.MatterTabView{

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Created in initViews; showTabs calls notifyDataSetChanged on it, so initViews must run
     * before the presenter returns tabs.
     */
    MatterCenterFragmentPagerAdapter pagerAdapter = null;
    List<MatterCenterClassifyFragment> fragments = new ArrayList<>();
    List<MatterCenterTabBean> tabList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_center;
    }

    @Override
    protected void initViews() {
        //初始化图片加载组件
        NineGridView.setImageLoader(new GlideImageLoader());

        //设置toolbar
        initToolbar(mToolBar,getString(R.string.matter_center_str),true);
        // The adapter gets the two lists while they are still empty; showTabs fills them later.
        pagerAdapter = new MatterCenterFragmentPagerAdapter(getSupportFragmentManager(),fragments,tabList);
        //为ViewPager设置适配器
        mViewPager.setAdapter(pagerAdapter);
        //设置ViewPager最大缓存的页面个数
        mViewPager.setOffscreenPageLimit(2);
        //绑定TabLayout和ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the page with the same index.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //请求标签列表
        requestTabList();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    public void showTabs(List<MatterCenterTabBean> list) {
        // A null or empty list leaves the current tabs and pages as they are.
        if(list!=null && list.size()>0) {
            tabList.clear();
            tabList.addAll(list);

            //添加tab
            for (int i = 0; i < list.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(list.get(i).getName()));
            }

            for(MatterCenterTabBean item : list){
                // One fragment per bean, in list order, so tab position i opens the fragment for
                // list item i.
                MatterCenterClassifyFragment fragment = MatterCenterClassifyFragment.newInstance(item);
                fragments.add(fragment);
            }
            //通知适配器数据已更新
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求标签列表
     */
    private void requestTabList() {
        presenter.loadTabList();
    }
}
