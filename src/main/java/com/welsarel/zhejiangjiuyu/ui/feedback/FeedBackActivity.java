/*
 * Lets the user type feedback and submit it from a toolbar menu item. setupComponent injects the
 * presenter, and initViews shows the toolbar with a back button. On submit, the text is sent to
 * the presenter. When the presenter reports success through onFeedbackSubmitted, a fixed toast is
 * shown and the screen closes.
 */
package com.welsarel.zhejiangjiuyu.ui.feedback;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View2 {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_feedback)
    EditText etFeedback;


    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
       initToolbar(toolBar, getString(R.string.title_feedback), true);
    }

    /**
     * Empty input only shows a prompt and sends nothing. Otherwise the text goes to the presenter
     * under the key content.
     */
    private void submitFeedback(){
        if (ViewUtils.isTextEmpty(etFeedback)){
            ToastUtil.showCenterToast(getString(R.string.please_input_feedback));
        }else {
            Map<String,Object> map = new HashMap<>();
            map.put("content",etFeedback.getText().toString());
            presenter.uploadFeedback(map);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // The settings menu layout is reused, with its menu_setting item retitled as the submit
        // action.
        menu.findItem(R.id.menu_setting).setTitle(R.string.common_submit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                submitFeedback();
                break;
        }
        // Returning true for every id marks each selection as handled here, including ids the
        // switch does not match.
        return true;
    }

    @Override
    public void onFeedbackSubmitted(String message) {
        // The message from the presenter is not shown; the toast text comes from the feed_back
        // string resource.
        ToastUtil.showCenterToast(getString(R.string.feed_back));
        finish();
    }
}
