package com.welsarel.zhejiangjiuyu.ui.about;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.util.AppUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sl_about)
    ScrollView slAbout;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
    @Override
    protected void initViews() {

        initToolbar(toolBar, getString(R.string.about_us), true);
        // The business title is read twice: once for the StringUtil.isNull check and once more to
        // display it when it is present.
        tvAppName.setText(StringUtil.isNull(BusinessBean.getInstance().getTitle()) ? getString(R.string.app_name) :
                BusinessBean.getInstance().getTitle());
        tvCopyright.setText(StringUtil.nullToEmpty(BusinessBean.getInstance().getCopyright()));
        tvContent.setText(StringUtil.nullToEmpty(BusinessBean.getInstance().getSeller_info()));
        tvVersion.setText(AppUtil.getVersionName());
        // Loads a local mipmap resource, so no network is involved; the trailing 10 is handed to
        // ImageLoaderUtil unchanged.
        ImageLoaderUtil.loadResourceImage(this, R.mipmap.ic_logo, ivLogo, 10);
    }

}
