/*
 * Binds the views of a TeamSumStockActivity search list into its fields and wires three callbacks:
 * the keyword field's editor action goes to searchByKeyword, every text change goes to
 * afterTextChanged, and the reload button goes to onViewClicked. The keyword view, its TextWatcher
 * and the reload view are kept as fields because unbind needs those same instances to detach them.
 * unbind clears the activity's fields first, then the listeners, then the target, and calling it
 * twice throws.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;
import com.welsarel.zhejiangjiuyu.widget.EmptyRecyclerView;

public class SumStockActivityBinding<T extends TeamSumStockActivity> implements Unbinder {
    protected T target;

    private View keywordView;
    private TextWatcher textWatcher;
    private View reloadView;

    /**
     * finder is final because the anonymous TextWatcher uses it to cast the changed text.
     */
    public SumStockActivityBinding(final T target, final Finder finder, Object source) {
        this.target = target;

        View view;
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mEmptyView = finder.findRequiredViewAsType(source, R.id.id_empty_view, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyImage = finder.findRequiredViewAsType(source, R.id.iv_empty_pic, "field 'mEmptyImage'", ImageView.class);
        target.llNoNetwork = finder.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
        target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
        keywordView = view;
        // The activity's boolean is handed back to the TextView, which treats true as meaning the
        // action was handled.
        TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.searchByKeyword(textView, actionId, event);
            }
        };
        ((TextView) view).setOnEditorActionListener(editorActionListener);
        // Only onTextChanged forwards anything. It casts the changed text to Editable through
        // castParam, which throws if the cast fails, and passes it to target.afterTextChanged, so
        // the activity hears about each edit once. beforeTextChanged and afterTextChanged do
        // nothing.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged((Editable) finder.castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        // mSerchCancel is only stored; no listener is attached to it here.
        target.mSerchCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mSerchCancel'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
        reloadView = view;
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mEmptyImage = null;
        target.llNoNetwork = null;
        target.etKeyword = null;
        target.mSerchCancel = null;

        ((TextView) keywordView).setOnEditorActionListener(null);
        ((TextView) keywordView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        keywordView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;

        this.target = null;
    }
}
