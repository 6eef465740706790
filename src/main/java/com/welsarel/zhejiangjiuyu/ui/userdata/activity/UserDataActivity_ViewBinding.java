/*
 * Binds the views of a UserDataActivity by id into twelve of its fields and wires five clickable
 * rows to the activity. The WeChat user, edit-user-data, edit-name and choose-sex rows call
 * onViewClicked(View), while the area row calls the no-argument onViewClicked(). Only llWechatUser
 * is both a field and a click target. The other four rows are found but not stored on the
 * activity. unbind nulls the fields, removes all five click listeners through the private view
 * references and then clears target.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;

public class UserDataActivity_ViewBinding<T extends UserDataActivity> implements Unbinder {
    protected T target;

    /**
     * Views that hold click listeners, kept so unbind can clear them. The activity has fields for
     * none of these except the WeChat user row.
     */
    private View viewLlEditUserData;
    private View viewLlEditName;
    private View viewLlChooseSex;
    private View viewLlArea;
    private View viewLlWechatUser;

    public UserDataActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // The lookup fails if the view at iv_user_pic is not a CircleImageView.
        target.ivUserPic = finder.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", CircleImageView.class);
        target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        // viewLine is bound as a plain View with no cast, so any view type at that id is accepted.
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llRealName = finder.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
        target.tvRealName = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvMyLevel = finder.findRequiredViewAsType(source, R.id.tv_my_level, "field 'tvMyLevel'", TextView.class);
        View view;
        // The WeChat user row is both a field and a click target, so it is fetched once as a View
        // and then cast to LinearLayout.
        view = finder.findRequiredView(source, R.id.ll_wechat_user, "field 'llWechatUser' and method 'onViewClicked'");
        target.llWechatUser = finder.castView(view, R.id.ll_wechat_user, "field 'llWechatUser'", LinearLayout.class);
        viewLlWechatUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWechatUser = finder.findRequiredViewAsType(source, R.id.tv_wechat_user, "field 'tvWechatUser'", TextView.class);
        // Only the method is named in the description, so a missing view here is reported against
        // the onViewClicked binding rather than a field.
        view = finder.findRequiredView(source, R.id.ll_edit_user_data, "method 'onViewClicked'");
        viewLlEditUserData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_edit_name, "method 'onViewClicked'");
        viewLlEditName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_choose_sex, "method 'onViewClicked'");
        viewLlChooseSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
        viewLlArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other rows, this one calls the no-argument onViewClicked overload, so
                // no View reaches the activity for the area row.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here rather than touching the nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolBar = null;
        target.ivUserPic = null;
        target.tvSex = null;
        target.tvArea = null;
        target.tvName = null;
        target.tvAccount = null;
        target.viewLine = null;
        target.llRealName = null;
        target.tvRealName = null;
        target.tvMyLevel = null;
        target.llWechatUser = null;
        target.tvWechatUser = null;

        // After the fields, each listener is removed and its view reference dropped, so the
        // binding holds no views once unbind returns.
        viewLlWechatUser.setOnClickListener(null);
        viewLlWechatUser = null;
        viewLlEditUserData.setOnClickListener(null);
        viewLlEditUserData = null;
        viewLlEditName.setOnClickListener(null);
        viewLlEditName = null;
        viewLlChooseSex.setOnClickListener(null);
        viewLlChooseSex = null;
        viewLlArea.setOnClickListener(null);
        viewLlArea = null;

        this.target = null;
    }
}
