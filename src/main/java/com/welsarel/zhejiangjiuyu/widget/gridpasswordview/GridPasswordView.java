/*
 * Stacks two layers in a FrameLayout: a transparent EditText that owns focus, the keyboard and the
 * text, and above it a row of equal-width TextView cells inside one border with line-coloured
 * dividers. The text lives only in the EditText. A TextWatcher rewrites every cell from it after
 * each change and then calls the listener, so clearPassword and typing take the same path. A
 * length filter set to the cell count keeps the text from growing past the cells, which lets the
 * finish test compare lengths for equality.
 */
package com.welsarel.zhejiangjiuyu.widget.gridpasswordview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 格子密码输入框
 * <p>
 * A row of gpvPasswordLength cells (6 unless set) for a numeric password or code. What is typed
 * goes into a hidden field and shows one character per cell, as a dot unless gpvPasswordVisible
 * is set. Every change is reported to onTextChanged with the whole input; filling the last cell
 * is reported to onInputFinish as well.
 */
public class GridPasswordView extends FrameLayout {

    /**
     * Mask shown in a cell in place of a typed character when the password is hidden.
     */
    private static final String DOT = "\u25CF";

    private final EditText inputView;
    /**
     * One cell per password position; the array's length also drives the finish test in the
     * watcher.
     */
    private final TextView[] cells;
    /**
     * Final and read once from the attributes, so the mask choice holds for the view's life.
     */
    private final boolean passwordVisible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridPasswordView, defStyleAttr, 0);
        // Values below 1 are raised to 1, so an XML value of 0 or -4 still gives a single cell and
        // a non-empty array.
        int length = Math.max(1, a.getInt(R.styleable.GridPasswordView_gpvPasswordLength, 6));
        int textColor = a.getColor(R.styleable.GridPasswordView_gpvTextColor, getResources().getColor(R.color.widget_text));
        float textSize = a.getDimension(R.styleable.GridPasswordView_gpvTextSize, dp(18));
        int lineColor = a.getColor(R.styleable.GridPasswordView_gpvLineColor, Color.LTGRAY);
        // Pixel width of the border and dividers; the grid is also padded by it so the cells sit
        // inside the stroke.
        int lineWidth = a.getDimensionPixelSize(R.styleable.GridPasswordView_gpvLineWidth, (int) dp(1));
        int gridColor = a.getColor(R.styleable.GridPasswordView_gpvGridColor, Color.WHITE);
        passwordVisible = a.getBoolean(R.styleable.GridPasswordView_gpvPasswordVisible, false);
        a.recycle();
        // Floor on the measured height: 44dp converted to pixels.
        setMinimumHeight((int) dp(44));

        // The field that takes the keyboard's input: under the cells, and not seen.
        inputView = new EditText(context);
        // Asks input methods for a numeric keyboard in its password variation.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // Transparent text and background plus a hidden cursor keep the field unseen while it
        // still takes focus and holds the typed text.
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setBackgroundColor(Color.TRANSPARENT);
        inputView.setCursorVisible(false);
        // Turning off long press on the hidden field removes its text selection menu.
        inputView.setLongClickable(false);
        // Added first, so it is drawn beneath the grid that is added next.
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(gridColor);
        border.setStroke(lineWidth, lineColor);
        grid.setBackground(border);
        // Padding by the stroke width keeps the cells from covering the border.
        grid.setPadding(lineWidth, lineWidth, lineWidth, lineWidth);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(lineColor);
        // Between horizontal cells only the divider's width counts: each divider takes lineWidth
        // pixels between two cells and is drawn across the row's height.
        divider.setSize(lineWidth, 1);
        grid.setDividerDrawable(divider);
        grid.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        cells = new TextView[length];
        for (int i = 0; i < length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(textColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            cells[i] = cell;
            // Zero width with weight 1 shares the space left after dividers and padding equally
            // among the cells.
            grid.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The cells take no touches, so a tap reaches the field under them.
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // Every cell is rewritten from the whole text, not just the changed position, so
                // deleting and clearing also blank the trailing cells; for example, with 6 cells
                // and input "123", cells 0 to 2 show the mask and cells 3 to 5 become empty.
                for (int i = 0; i < cells.length; i++) {
                    if (i < password.length()) {
                        cells[i].setText(passwordVisible ? String.valueOf(password.charAt(i)) : DOT);
                    } else {
                        cells[i].setText("");
                    }
                }
                // onTextChanged runs on every change, including the empty text from clearPassword;
                // onInputFinish runs whenever a change leaves the text at exactly the cell count.
                if (listener != null) {
                    listener.onTextChanged(password);
                    if (password.length() == cells.length) {
                        listener.onInputFinish(password);
                    }
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Empties every cell; the listener hears the empty input.
     */
    public void clearPassword() {
        inputView.setText("");
    }

    /**
     * Gives the input focus and brings up the keyboard.
     */
    public void showKeyboard() {
        // Focus comes first so the input method is bound to this field when showSoftInput is asked
        // for it.
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so hiding has an effect only while the view is
            // attached to a window.
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    /**
     * Converts dp to pixels with the display density; for example, 18dp at density 2 is 36px.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnPasswordChangedListener {
        /**
         * The input changed; psw is all of it.
         */
        void onTextChanged(String psw);

        /**
         * Every cell is filled; psw is the whole password.
         */
        void onInputFinish(String psw);
    }
}
