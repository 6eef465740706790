package com.welsarel.zhejiangjiuyu.widget.autofit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

import java.util.ArrayList;

/**
 * 自动调整TextView字号大小
 */
public class AutofitHelper {
    // Base textView
    private TextView textView;

    // Min text size in PX
    private float minTextSize;

    // Max text size in PX
    private float maxTextSize;

    // Precision to apply
    private float precision;

    // Whether autofit is enabled
    private boolean enabled;

    // Whether a resize is in progress
    private boolean isResizing;

    // Original text size in PX
    private float originalTextSize;

    // Max lines (this prop may be not supported)
    private int maxLines;

    // Text change listener
    private TextWatcher textWatcher;

    // onLayoutChange listener
    private View.OnLayoutChangeListener layoutChangeListener;

    // Text size changed listener
    private ArrayList<OnTextSizeChangeListener> listeners;

    // Internal text paint
    private TextPaint textPaint;

    /**
     * Creates a new instance of AutofitHelper that wraps a given text view and
     * applies autofit features to it.
     *
     * @param view View to wrap
     * @return An instance of AutofitHelper that wraps the views textView.
     */
    public static AutofitHelper create(TextView view) {
        // With no attribute set, the constructor defaults are kept and autofit is switched on.
        return create(view, null, 0);
    }

    /**
     * Creates a new instance of AutofitHelper that wraps a given text view and
     * applies autofit features to it.
     *
     * @param view             View to wrap
     * @param set              Attribute set
     * @param defStyle         Default style to apply
     * @return An instance of AutofitHelper that wraps the views textView.
     */
    public static AutofitHelper create(TextView view, AttributeSet set, int defStyle) {
        AutofitHelper helper = new AutofitHelper(view);
        boolean enabled = true;
        if (set != null) {
            Context context = view.getContext();
            // getDimensionPixelSize takes and returns an int, so the default minimum is truncated
            // to whole pixels first.
            int minTextSize = (int)helper.getMinTextSize();
            float precision = helper.getPrecision();

            // The minimum size is read in pixels. Each default is the helper's current value.
            TypedArray textViewAttributes = context.obtainStyledAttributes(set, R.styleable.AutofitTextView, defStyle, 0);
            {
                //是否自动调整字号
                enabled = textViewAttributes.getBoolean(R.styleable.AutofitTextView_sizeToFit, enabled);
                minTextSize = textViewAttributes.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, minTextSize);
                precision = textViewAttributes.getFloat(R.styleable.AutofitTextView_precision, precision);
            }
            textViewAttributes.recycle();

            // The minimum is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
            // second time.
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    .setPrecision(precision);
        }
        // enabled starts false in a new helper, so setEnabled(true) registers the listeners and
        // runs the first fit, while setEnabled(false) changes nothing.
        helper.setEnabled(enabled);
        return helper;
    }

    /**
     * Resize text so that it fits within the provided width and maxLines.
     *
     * @param textView     textView to resize
     * @param textPaint    paint to reuse
     * @param minTextSize  min text size in PX
     * @param maxTextSize  max text size in PX
     * @param maxLines     max lines
     * @param precision    precision to apply
     */
    private static void resizeText(TextView textView, TextPaint textPaint, float minTextSize, float maxTextSize, int maxLines, float precision) {
        // If there are no lines, skip
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) return;

        // Get width of text textView
        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        // Wait for textView to be laid out
        if (targetWidth <= 0) return;

        // Get text in textView as string
        CharSequence text = textView.getText();

        // Get the transformation method of this textView
        // (All caps, lower case, etc)
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            // Transform the textView as needed, such as
            // making all the text uppercase
            text = method.getTransformation(text, textView);
        }

        // Get the context and its resources
        Context context = textView.getContext();
        Resources resources = Resources.getSystem();
        if (context != null) {
            resources = context.getResources();
        }

        // Get the display metrics
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // Copy the paint of the given textView
        textPaint.set(textView.getPaint());

        // Start from the maximum text size
        float targetTextSize = maxTextSize;

        // Apply attributes
        textPaint.setTextSize(targetTextSize);

        // Request binary search if there is more than one line or if the width
        // of the string is greater than the width of the field
        if ((maxLines == 1
                && textPaint.measureText(text, 0, text.length()) > targetWidth)
                || countLines(text, textPaint, targetTextSize, targetWidth, displayMetrics) > maxLines) {
            // Perform search
            targetTextSize = binarySearchTextSize(text, textPaint, targetWidth, maxLines, 0, targetTextSize, precision, displayMetrics);
        }

        // The search uses 0 as its lower bound, so the minimum is applied only here, after the
        // search. Text may still overflow at the minimum size.
        targetTextSize = (targetTextSize < minTextSize) ? minTextSize : targetTextSize;

        // Set new size accordingly
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
    }

    /**
     * Perform a simple binary search to look for a text size that best fits
     * a textView.
     *
     * @param text         Text to binary search on
     * @param textPaint    Paint to apply to text
     * @param targetWidth  Width to fit inside
     * @param maxLines     Max number of lines for text to fit in
     * @param lowTextSize  Low bound of text size
     * @param highTextSize High bound of text size
     * @param precision    Precision to apply
     * @param displayMetrics Display metrics
     * @return The best fitting text size.
     */
    private static float binarySearchTextSize(
            CharSequence text,
            TextPaint textPaint,
            float targetWidth,
            int maxLines,
            float lowTextSize,
            float highTextSize,
            float precision,
            DisplayMetrics displayMetrics) {
        // Calculate midpoint of high and low sizes
        float proposedSize = (highTextSize + lowTextSize) / 2;
        StaticLayout layout = null;
        float maxLineWidth = 0;
        // With maxLines 1 no layout is built and lineCount stays 1, so only the measured width
        // steers the search.
        int lineCount = 1;

        // Apply dimensions and calculate lines taken
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, proposedSize, displayMetrics));
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the paint is set to
        // proposedSize in pixels. The shared paint keeps the last size tried.
        if (maxLines != 1) {
            layout = new StaticLayout(text, textPaint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
            lineCount = layout.getLineCount();
        }

        // Each call halves the range [low, high]. From 0 to 48 px with precision 0.5, the range
        // falls below 0.5 after 7 halvings (48 / 128 = 0.375).
        if (lineCount > maxLines) {
            // Too many lines, search smaller sizes
            return ((highTextSize - lowTextSize) < precision) ? lowTextSize : binarySearchTextSize(text, textPaint, targetWidth, maxLines, lowTextSize, proposedSize, precision, displayMetrics);
        } else if (lineCount < maxLines) {
            // Too few lines, search larger sizes
            return binarySearchTextSize(text, textPaint, targetWidth, maxLines, proposedSize, highTextSize, precision, displayMetrics);
        } else {
            // Measure if we have one line
            maxLineWidth = maxLines == 1 ? textPaint.measureText(text, 0, text.length()) : 0;

            // Otherwise measure the widest line
            if (maxLines != 1) {
                // The text fits only when the widest line, not the last one, stays within
                // targetWidth.
                for (int i = 0; i < lineCount; ++i) {
                    if (layout.getLineWidth(i) > maxLineWidth) {
                        maxLineWidth = layout.getLineWidth(i);
                    }
                }
            }

            // low is only ever raised to a size that fitted, so returning it gives a fitting size
            // or the starting 0.
            if ((highTextSize - lowTextSize) < precision) {
                return lowTextSize;
            } else if (maxLineWidth < targetWidth) {
                return binarySearchTextSize(text, textPaint, targetWidth, maxLines, proposedSize, highTextSize, precision, displayMetrics);
            } else if (maxLineWidth > targetWidth) {
                // Still too long, search smaller sizes
                return binarySearchTextSize(text, textPaint, targetWidth, maxLines, lowTextSize, proposedSize, precision, displayMetrics);
            } else {
                // Perfect hit?? Very unusual
                return proposedSize;
            }
        }
    }

    /**
     * Get total line count a textView takes.
     *
     * @param text           Text to get count for
     * @param textPaint      Paint to get line count with
     * @param textSize       Text size to set paint to measure with
     * @param widthConstraint Width to lay out within
     * @param displayMetrics Display metrics
     * @return The number of lines the text takes up.
     */
    private static int countLines(CharSequence text, TextPaint textPaint, float textSize, float widthConstraint, DisplayMetrics displayMetrics) {
        // Set textSize
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics));

        // Draw using a static layout
        StaticLayout layout = new StaticLayout(text, textPaint, (int) widthConstraint, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);

        // Return line count
        return layout.getLineCount();
    }

    /**
     * Get maximum lines of textView if supported.
     *
     * @param textView textView to get maxLines for
     * @return The number of max lines a textView can support.
     */
    private static int readMaxLines(TextView textView) {
        // -1 is kept when the limit cannot be read. resizeText then skips resizing, as it does for
        // Integer.MAX_VALUE.
        int result = -1;

        TransformationMethod method = textView.getTransformationMethod();
        // A single-line transformation, as installed by setSingleLine, counts as 1 line without
        // asking getMaxLines.
        if (method != null && method instanceof SingleLineTransformationMethod) {
            result = 1;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // getMaxLines exists only from Jelly Bean on; older versions keep -1.
            result = textView.getMaxLines();
        }
        return result;
    }


    // Text change watcher for editable text views
    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit. The text is read back from the view, not from s.
            autofit();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ignore
        }

    }

    // OnLayoutChangeHandler class
    private class OnLayoutChangeHandler implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Refits after any layout that reports new bounds, e.g. once the width is first known,
            // since resizeText does nothing at width 0.
            autofit();
        }

    }

    /**
     * Listens to changes to textSize.
     */
    public interface OnTextSizeChangeListener {

        /**
         * Notifies a change in text size from oldTextSize to newTextSize in PX.
         *
         * @param textSize    New text size of view.
         * @param oldTextSize Old text size that the view was at.
         */
        void onTextSizeChange(float textSize, float oldTextSize);

    }

    /**
     * Private Constructor for setup.
     *
     * @param textView textView being wrapped.
     */
    private AutofitHelper(TextView textView) {
        // Created once, so setEnabled(false) can remove the same instances it added.
        textWatcher = new TextChangeWatcher();

        layoutChangeListener = new OnLayoutChangeHandler();

        // Get the resources
        Resources resources = textView.getContext().getResources();

        // Get metrics
        float scaledDensity = resources.getDisplayMetrics().scaledDensity;

        // Set textView
        this.textView = textView;

        // Set internal paint
        this.textPaint = new TextPaint();

        // Store values
        setOriginalTextSize(textView.getTextSize());
        // Read only here; later changes to the view's max lines are seen only through setMaxLines.
        this.maxLines = readMaxLines(this.textView);
        // 8 sp in pixels: with scaledDensity 3 this is 24 px.
        this.minTextSize = 8 * scaledDensity;
        // The view's starting size is the ceiling, so text is never fitted larger than it unless
        // the minimum is above it.
        this.maxTextSize = this.originalTextSize;
        // The search stops once the size range is narrower than half a pixel.
        this.precision = .5f;
    }

    /**
     * Add a listener for text size changes.
     *
     * @param listener Listener to add
     * @return The same AutofitHelper instance.
     */
    public AutofitHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        // The list is created on first use; adding the same listener twice notifies it twice.
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
        return this;
    }

    /**
     * Get the precision value.
     *
     * @return The precision value.
     */
    public float getPrecision() {
        return precision;
    }

    /**
     * Set precision value. The precision value determines how different the
     * text sizes can be until we decide to add that step value to the text size.
     * The recommended value is .5.
     *
     * @param precision Value to set precision to.
     * @return An instance of AutofitHelper.
     */
    public AutofitHelper setPrecision(float precision) {
        // Like the other setters, this refits only when the value changes, whether or not the
        // helper is enabled.
        if (this.precision != precision) {
            this.precision = precision;
            autofit();
        }
        return this;
    }

    /**
     * Get minimum text size. The floor for autofit.
     *
     * @return The minimum text size for autofit in PX.
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Updates minimum text size to new specified value.
     *
     * @param size Size to set minTextSize to.
     * @param unit Units for size.
     * @return An instance of AutofitHelper.
     */
    public AutofitHelper setMinTextSize(int unit, float size) {
        Context context = textView.getContext();
        Resources resources = Resources.getSystem();
        if (context != null) {
            resources = context.getResources();
        }
        // size is converted with the given unit, e.g. 12 in COMPLEX_UNIT_SP at scaledDensity 2
        // becomes 24 px. The unit comes first in the argument list.
        applyMinTextSize(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
        return this;
    }

    /**
     * Update minimum text size to new specified value.
     *
     * @param minTextSize the new minimum text size.
     */
    private void applyMinTextSize(float minTextSize) {
        // Stored and compared in pixels.
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;
            autofit();
        }
    }

    /**
     * Get maximum text size. The ceiling for autofit.
     *
     * @return The maximum text size for autofit in PX.
     */
    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * Updates maximum text size to new specified value in SP.
     *
     * @param size Size to set maxTextSize to.
     * @return An instance of AutofitHelper.
     */
    public AutofitHelper setMaxTextSizeSp(float size) {
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Updates maximum text size to new specified value.
     *
     * @param size Size to set maxTextSize to.
     * @param unit Units for size.
     * @return An instance of AutofitHelper.
     */
    public AutofitHelper setMaxTextSize(int unit, float size) {
        Context context = textView.getContext();
        Resources resources = Resources.getSystem();
        if(context != null){
            resources = context.getResources();
        }
        applyMaxTextSize(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
        return this;
    }

    /**
     * Update maximum text size to new specified value
     *
     * @param maxTextSize new maximum text size.
     */
    private void applyMaxTextSize(float maxTextSize) {
        if (maxTextSize != this.maxTextSize) {
            this.maxTextSize = maxTextSize;
            autofit();
        }
    }

    /**
     * Apply new max lines count to textView and/or autofit.
     *
     * @param maxLines the new max count.
     * @return An instance of AutofitHelper.
     */
    public AutofitHelper setMaxLines(int maxLines) {
        // A value of 0, a negative value or Integer.MAX_VALUE makes later fits do nothing.
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            autofit();
        }
        return this;
    }

    /**
     * Set if autofit is enabled or not.
     *
     * @param enabled If true, autofit will occur. If false, no resizing
     *                will occur.
     * @return An instance of AutofitHelper.
     */
    public AutofitHelper setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // Listeners are added only on the change from false to true, so enabling twice does
            // not register them twice.
            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                autofit();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);
                // Disabling restores the size kept as original, undoing any fitted size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }
        return this;
    }

    /**
     * Set text size of view and store its original text size.
     *
     * @param unit Unit for text size.
     * @param size The text size to set.
     */
    public void setTextSize(int unit, float size) {
        // Ignored while isResizing is set, so a size applied during a fit is not taken as the new
        // original. Only originalTextSize changes here; the view's size and maxTextSize stay as
        // they are.
        if (!isResizing) {
            Context context = textView.getContext();
            Resources resources = Resources.getSystem();
            if (context != null) {
                resources = context.getResources();
            }
            setOriginalTextSize(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
        }
    }

    /**
     * Set original text size for autofit.
     *
     * @param originalTextSize the new original text size for autofit.
     */
    private void setOriginalTextSize(float originalTextSize) {
        if (this.originalTextSize != originalTextSize) {
            this.originalTextSize = originalTextSize;
        }
    }

    /**
     * Called when the text content changes, view size changes, or max lines change.
     */
    private void autofit() {
        // Get text size before
        float before = textView.getTextSize();

        // Mark that we are resizing to avoid infinite loop
        isResizing = true;

        // Resize text to fit
        resizeText(textView, textPaint, minTextSize, maxTextSize, maxLines, precision);

        // Done resizing
        isResizing = false;

        // If the text size has changed notify listeners
        float textSize = textView.getTextSize();
        // Compared in pixels. Listeners fire only when the view's size actually changed and
        // receive the new value first.
        if (textSize != before) {
            notifyTextSizeChanged(textSize, before);
        }

    }

    /**
     * Notify listeners that the text size has changed.
     *
     * @param textSize    New text size of view.
     * @param oldTextSize Old text size that the view was at.
     */
    private void notifyTextSizeChanged(float textSize, float oldTextSize) {
        // Nothing to notify until a listener has been added.
        if (listeners != null) {
            for (OnTextSizeChangeListener listener : listeners) {
                listener.onTextSizeChange(textSize, oldTextSize);
            }
        }
    }

}
