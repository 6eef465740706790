/*
 * A bottom-anchored dialog for one comment. onCreate styles the window and sends all three buttons
 * to onClick. Copy puts the comment's text on the clipboard and shows a toast. Delete builds a
 * request for the presenter and passes along the two positions it was given, unchanged. Every tap
 * closes the dialog afterwards.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenter;
import com.welsarel.zhejiangjiuyu.util.ClipboardUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 自己评论的操作弹窗
 * <p>
 * Offers, from the bottom of the screen, to copy one's own comment or to delete it. Deleting asks
 * the presenter to delete the comment by its id; the presenter's view then removes the comment at
 * commentPosition of the matter at matterPosition. The dismiss listener, when given, is told when
 * the dialog closes.
 */
public class CommentOptionsDialog extends Dialog implements View.OnClickListener {

    private final CommentItemBean comment;
    private final int matterPosition;
    private final int commentPosition;
    private final MatterListPresenter presenter;

    /**
     * The dismiss listener is registered before the dialog is shown, so it also hears closes that
     * happen without a button, such as a tap outside or the back key.
     */
    public CommentOptionsDialog(Context context, CommentItemBean comment, int matterPosition, int commentPosition,
                                MatterListPresenter presenter, DialogInterface.OnDismissListener dismissListener) {
        super(context);
        this.comment = comment;
        this.matterPosition = matterPosition;
        this.commentPosition = commentPosition;
        this.presenter = presenter;
        setOnDismissListener(dismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment_options);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own backgrounds show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            // The width fills the screen, the height follows the content, and the gravity set
            // above keeps the sheet at the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_comment_options_copy).setOnClickListener(this);
        findViewById(R.id.tv_comment_options_delete).setOnClickListener(this);
        findViewById(R.id.tv_comment_options_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_comment_options_copy) {
            ClipboardUtil.copyToClipboard(String.valueOf(comment.getContent()), getContext());
            ToastUtil.showCenterToast(getContext().getString(R.string.widget_comment_copied));
        } else if (id == R.id.tv_comment_options_delete) {
            Map<String, Object> params = new HashMap<>();
            // The id, under the key "id", is the only field the delete request carries; the
            // positions go to the presenter as separate arguments.
            params.put("id", comment.getId());
            presenter.deleteCommentMessage(params, matterPosition, commentPosition);
        }
        // Cancel and both actions all end here. The dialog closes right after the delete request
        // is handed off, without waiting for its result.
        dismiss();
    }
}
