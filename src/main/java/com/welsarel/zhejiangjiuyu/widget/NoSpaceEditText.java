/*
 * All three constructors call init. init appends one InputFilter after the EditText's existing
 * filters, so those filters still apply. The filter copies the incoming text only once it meets a
 * space, and from then on leaves out each space.
 */
package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 不能输入空格的输入框
 * <p>
 * Spaces are dropped from whatever is typed, pasted or set, so getText() never holds one.
 */
public class NoSpaceEditText extends AppCompatEditText {

    public NoSpaceEditText(Context context) {
        super(context);
        init();
    }

    public NoSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] filters = getFilters();
        // The new array is one slot longer; the existing filters keep their order and the space
        // filter goes last.
        InputFilter[] withNoSpace = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, withNoSpace, 0, filters.length);
        withNoSpace[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    // Character.isSpaceChar matches Unicode space, line and paragraph separators,
                    // such as the no-break space, but not tabs or newlines, which pass through.
                    if (Character.isSpaceChar(source.charAt(i))) {
                        if (kept == null) {
                            // For the source "ab c", kept becomes "ab" at the space and then gets
                            // "c", giving "abc". Source with no spaces leaves kept null, so the
                            // text goes in unchanged.
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(source.charAt(i));
                    }
                }
                // null keeps the source as it is.
                return kept;
            }
        };
        setFilters(withNoSpace);
    }
}
