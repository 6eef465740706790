/*
 * Builds an order-cancel dialog whose reason list comes from an options array: one row per option
 * with a label and a check box, then a free-text field that is shown only for the last option. The
 * first option starts selected. onOptionSelected keeps one box checked and updates selectedReason,
 * using an empty string to mean the typed text. Both buttons report to an OrderCancelListener set
 * through setListener, and neither handler calls dismiss().
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelDialog extends Dialog {

    private final View contentView;
    List<CheckBox> checkBoxes = new ArrayList<CheckBox>(); //所有选项的checkbox集合
    String selectedReason; //已选择的取消原因
    EditText reasonInput; //其他原因
    TextView cancelButton;
    TextView confirmButton;
    /**
     * Stays null until setListener is called; while it is null, both button clicks do nothing.
     */
    OrderCancelListener listener = null;

    /**
     * The inflated layout must contain btn_dialog_cancel and btn_dialog_confirm, since listeners
     * are set on them without a null check.
     */
    public OrderCancelDialog(Context context, int resource, String[] options) {
        super(context, R.style.commonDialogStyle);
        contentView = LayoutInflater.from(context).inflate(resource, null);

        LinearLayout optionArea = (LinearLayout) contentView.findViewById(R.id.ll_option_area);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_dialog_cancel);
        confirmButton = (TextView) contentView.findViewById(R.id.btn_dialog_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onCancel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // An empty selectedReason marks the last option, so the trimmed typed text is
                    // sent instead; e.g. with options {"A","B","Other"}, choosing Other and typing
                    // "  late " sends "late". If no rows were built, selectedReason is null and
                    // null is passed.
                    if ("".equals(selectedReason)) {
                        listener.onConfirm(reasonInput.getText().toString().trim());
                    } else {
                        listener.onConfirm(selectedReason);
                    }
                }
            }
        });

        // Rows are built only when the layout has the option area and options is non-empty;
        // otherwise reasonInput stays null and nothing is preselected.
        if (optionArea != null && options != null && options.length > 0) {
            optionArea.removeAllViews();
            checkBoxes.clear();
            Drawable drawable = context.getResources().getDrawable(R.drawable.selector_order_check);
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            // Check box ids equal the option index and checkBoxes is filled in the same order, so
            // an id read in a click handler indexes the list directly.
            for (int i = 0; i < options.length; i++) {
                // The two branches differ only in the top margin that later rows get from
                // DensityUtils.dp2px(context, 10).
                if (i == 0) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(llLayoutParams);

                    TextView textView = new TextView(context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(context.getResources().getColor(R.color.text));
                    textView.setText(options[i]);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // Zero width with weight 1 lets the label take the space the check box leaves,
                    // which keeps each box at the row's end; long labels are cut to one line with
                    // an ellipsis.
                    textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 0),
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    linearLayout.addView(textView);

                    final CheckBox checkBox = createCheckBox(context, i, options[i]);
                    // A CheckBox toggles itself before this listener runs, so clicking the checked
                    // option unchecks it, and onOptionSelected checks it again.
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOptionSelected(checkBox.getId());
                        }
                    });
                    linearLayout.addView(checkBox);
                    optionArea.addView(linearLayout);
                    checkBoxes.add(checkBox);
                } else {
                    LinearLayout linearLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llLayoutParams.setMargins(0, DensityUtils.dp2px(context, 10), 0, 0);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(llLayoutParams);

                    TextView textView = new TextView(context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(context.getResources().getColor(R.color.text));
                    textView.setText(options[i]);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 0),
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    linearLayout.addView(textView);

                    final CheckBox checkBox = createCheckBox(context, i, options[i]);
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOptionSelected(checkBox.getId());
                        }
                    });
                    linearLayout.addView(checkBox);
                    checkBoxes.add(checkBox);
                    optionArea.addView(linearLayout);
                }
            }

            // The text field is added after all rows and stays hidden until the last option is
            // picked.
            reasonInput = createReasonInput(context);
            reasonInput.setVisibility(View.GONE);
            optionArea.addView(reasonInput);

            // The default selection sets the box and the reason directly, without
            // onOptionSelected, so with a single option its text is the reason until the box is
            // clicked.
            if (checkBoxes != null && checkBoxes.size() > 0) {
                checkBoxes.get(0).setChecked(true);
                selectedReason = checkBoxes.get(0).getTag().toString();
            }
        }

        setContentView(contentView);
        setCancelable(true);
    }

    public void setListener(OrderCancelListener listener) {
        this.listener = listener;
    }

    private CheckBox createCheckBox(Context context, int index, String text) {
        final CheckBox checkBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.layout_order_cancel_checkbox, null);
        // The index as id drives selection, and the option text as tag is read back as the reason.
        checkBox.setId(index);
        checkBox.setTag(text);
        return checkBox;
    }

    private EditText createReasonInput(Context context) {
        EditText reasonInput = (EditText) LayoutInflater.from(context).inflate(R.layout.layout_order_cancel_reason, null);
        LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 70));
        llLayoutParams.setMargins(0, DensityUtils.dp2px(context, 15), 0, 0);
        reasonInput.setLayoutParams(llLayoutParams);
        return reasonInput;
    }

    /**
     * checkIndex is a check box id, which is an option index. The last index shows the text field
     * and sets selectedReason to "". Any other index hides the field and takes that box's tag. For
     * example, with three options, index 1 gives the second option's text and index 2 gives "".
     */
    private void onOptionSelected(int checkIndex) {
        if (checkBoxes != null && checkBoxes.size() > 0) {
            if (checkIndex == checkBoxes.size() - 1) {
                reasonInput.setVisibility(View.VISIBLE);
            } else {
                reasonInput.setVisibility(View.GONE);
            }
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (i == checkIndex) {
                    if (i == checkBoxes.size() - 1) {
                        checkBoxes.get(i).setChecked(true);
                        selectedReason = "";
                    } else {
                        checkBoxes.get(i).setChecked(true);
                        selectedReason = checkBoxes.get(i).getTag().toString();
                    }
                } else {
                    checkBoxes.get(i).setChecked(false);
                }
            }
        }
    }

    /**
     * onCancel reports the cancel button; onConfirm receives the chosen option text or the trimmed
     * typed reason.
     */
    public interface OrderCancelListener {
        void onCancel();

        void onConfirm(String reason);
    }
}
