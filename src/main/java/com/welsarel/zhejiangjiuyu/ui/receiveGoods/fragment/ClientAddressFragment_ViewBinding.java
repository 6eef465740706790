/*
 * Wires ClientAddressFragment's views and listeners to a layout root and removes them again. The
 * constructor looks up the list, the refresh layout, the keyword field and the cancel text, and
 * stores them in the fragment's fields. It also hooks the keyword field's editor action and text
 * changes to fragment methods. unbind must run after the constructor, and only once, and undoes
 * each of these steps.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class ClientAddressFragment_ViewBinding<T extends ClientAddressFragment> implements Unbinder {
    protected T target;

    private View viewKeyword;

    private TextWatcher viewKeywordTextWatcher;

    public ClientAddressFragment_ViewBinding(final T target, final Finder finder, Object source) {
        this.target = target;

        target.rlCommon = finder.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RecyclerView.class);
        target.easyRl = finder.findRequiredViewAsType(source, R.id.easy_rl, "field 'easyRl'", EasyRefreshLayout.class);
        View view;
        view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
        target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
        // Kept so that unbind can detach both listeners from the same view after the fragment's
        // field has been cleared.
        viewKeyword = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The fragment's return value decides whether the editor action counts as handled.
                return target.searchByKeyword(textView, actionId, event);
            }
        });
        viewKeywordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Every change is forwarded to the fragment's afterTextChanged, with the changed
                // text cast to Editable; the other two callbacks do nothing.
                target.afterTextChanged(finder.<Editable>castParam(text, "onTextChanged", 0, "afterTextChanged", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(viewKeywordTextWatcher);
        target.mSearchCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mSearchCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rlCommon = null;
        target.easyRl = null;
        target.etKeyword = null;
        target.mSearchCancel = null;

        ((TextView) viewKeyword).setOnEditorActionListener(null);
        ((TextView) viewKeyword).removeTextChangedListener(viewKeywordTextWatcher);
        // The references are dropped after removal, so this binding holds neither the view nor the
        // watcher.
        viewKeywordTextWatcher = null;
        viewKeyword = null;

        this.target = null;
    }
}
