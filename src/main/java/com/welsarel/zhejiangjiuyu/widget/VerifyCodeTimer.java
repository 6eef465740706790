/*
 * Runs a countdown on a TextView used as a resend-code button. Each tick makes the view
 * unclickable, switches it to the disabled color and shows the whole seconds left. When it
 * finishes, it restores the idle label, the normal color and clickability, then calls the optional
 * finish listener. Instances come from the constructor or the create factories and run through
 * CountDownTimer's start().
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

public class VerifyCodeTimer extends CountDownTimer {

    public TextView textView;
    /**
     * Both fields hold color resource ids, not color values, because they are resolved with
     * getResources().getColor on each tick and on finish. setTextColor therefore expects an id as
     * well.
     */
    public int textColor = R.color.theme_bg_blue;
    public int disabledTextColor = R.color.text_8c;

    private String idleText = "重新获取";

    private String tickSuffix = "S后重新获取";

    private CountdownFinishListener finishListener;

    public interface CountdownFinishListener {
        void onCountdownFinished();
    }

    /**
     * @param millisInFuture 表示以毫秒为单位 倒计时的总数
     *                       <p>
     *                       例如 millisInFuture=1000 表示1秒
     * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
     *                          <p>
     *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
     */
    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView textView,
            CountdownFinishListener finishListener) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.finishListener = finishListener;
    }

    public static VerifyCodeTimer create(long millisInFuture, long countDownInterval,
            TextView textView) {
        // Without a listener, onFinish skips the callback because of its null check.
        return new VerifyCodeTimer(millisInFuture, countDownInterval, textView, null);
    }

    public static VerifyCodeTimer create(long millisInFuture, long countDownInterval,
            TextView textView, CountdownFinishListener finishListener) {
        return new VerifyCodeTimer(millisInFuture, countDownInterval, textView, finishListener);
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setDisabledTextColor(int color) {
        this.disabledTextColor = color;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setTextColor(textView.getResources().getColor(disabledTextColor));
        // Integer division truncates, so 59,999 ms left shows 59 followed by the suffix.
        textView.setText((millisUntilFinished / 1000) + tickSuffix);
    }

    @Override
    public void onFinish() {
        textView.setText(idleText);
        textView.setTextColor(textView.getResources().getColor(textColor));
        textView.setClickable(true);
        if (finishListener != null) {
            finishListener.onCountdownFinished();
        }
    }
}
