/*
 * Draws the words in a vertical column of equal-height slots between the paddings. A touch's y is
 * mapped to a slot index with the same slot height, so hit testing matches what is drawn. The
 * marked word is kept in touchWord: onTouchEvent and setTouchIndex write it, and onDraw reads it
 * to pick each colour. Marking is by string equality, so duplicate words light up together, and
 * touching a second copy of the marked word reports nothing.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 字母索引栏
 * <p>
 * Shows its words (letters) one under another in equal slots. Touching or sliding over a word
 * marks it and reports it to the listener once per change; setTouchIndex marks a word from
 * outside, e.g. the group of the list's first visible row.
 */
public class WordsNavigation extends View {

    /**
     * Never null, because setWords swaps null for an empty array, so onDraw and onTouchEvent only
     * need to test its length.
     */
    private String[] words = new String[0];
    /**
     * Compared by equals rather than by index; null or a word not in words leaves every word
     * unmarked.
     */
    private String touchWord;
    private OnWordsChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor;
    private int selectedTextColor;

    public WordsNavigation(Context context) {
        this(context, null);
    }

    public WordsNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordsNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fallback text size of 12sp, converted to pixels, used when wnTextSize is absent.
        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WordsNavigation, defStyleAttr, 0);
        textColor = a.getColor(R.styleable.WordsNavigation_wnTextColor, Color.GRAY);
        selectedTextColor = a.getColor(R.styleable.WordsNavigation_wnSelectedTextColor,
                getResources().getColor(R.color.widget_accent));
        paint.setTextSize(a.getDimension(R.styleable.WordsNavigation_wnTextSize, defaultSize));
        a.recycle();
        // With centre alignment, x in onDraw is the horizontal middle of each word.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWords(String[] words) {
        this.words = words == null ? new String[0] : words;
        invalidate();
    }

    /**
     * Marks the word without telling the listener.
     */
    public void setTouchIndex(String word) {
        // Passing null clears the mark, since no word equals null.
        touchWord = word;
        invalidate();
    }

    public void setOnWordsChangeListener(OnWordsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (words.length == 0) {
            return;
        }
        // The height between the paddings is split evenly; for example, 540px high with 10px top
        // and bottom padding and 26 words gives a 20px slot, and onTouchEvent must use the same
        // formula.
        float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) words.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Font-metrics top is negative and bottom is positive, so this centres the glyph box in
        // the slot: for slot 20, top -11 and bottom 3, the offset is (20-3+11)/2 = 14, and the box
        // spans 3 to 17.
        float baselineOffset = (slot - metrics.bottom - metrics.top) / 2f;
        for (int i = 0; i < words.length; i++) {
            paint.setColor(words[i].equals(touchWord) ? selectedTextColor : textColor);
            canvas.drawText(words[i], x, getPaddingTop() + slot * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (words.length > 0) {
                    float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) words.length;
                    // For y 75, top padding 10 and slot 20, (65/20)=3.25 truncates to 3; a y above
                    // the padding gives zero or a negative value, which the clamp below handles.
                    int index = (int) ((event.getY() - getPaddingTop()) / slot);
                    // The clamp keeps a slide that leaves the top or bottom of the view on the
                    // first or last word instead of indexing out of range.
                    index = Math.max(0, Math.min(words.length - 1, index));
                    // The listener fires only on a change, so sliding within one slot reports
                    // once.
                    if (!words[index].equals(touchWord)) {
                        touchWord = words[index];
                        invalidate();
                        if (listener != null) {
                            listener.onWordChanged(touchWord);
                        }
                    }
                }
                // The event is consumed even with no words, so the view keeps receiving the rest
                // of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
                // A tap goes through performClick, so any OnClickListener and the accessibility
                // click event run.
                performClick();
                return true;
            default:
                return true;
        }
    }

    /**
     * Overridden so onTouchEvent has a performClick to call; it adds no behaviour of its own.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnWordsChangeListener {
        void onWordChanged(String word);
    }
}
