// Stand-in for XUI's MaterialDialog (com.xuexiang.xui.widget.dialog.materialdialog): the Builder chain the app calls,
// built on android.app.AlertDialog. Content text, a text input (android.R.id.edit) and a single-choice list
// (android.R.id.list) are stacked in its view. The positive button is enabled only while the input length is in
// range; pressing it passes the input to the InputCallback, the checked row to the single-choice callback (which
// keeps the dialog open by returning false), then calls onPositive.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * This is built on AlertDialog with plain framework views, so the library's Material layout and
 * styling never appear. The Builder offers only part of the library's options; for example, it has
 * no negative-button callback.
 */
public class MaterialDialog extends AlertDialog {

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final Builder builder;
    private EditText input;
    private ListView list;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.iconRes != 0) {
            setIcon(builder.iconRes);
        }
        setTitle(builder.title);
        setCancelable(builder.cancelable);
        LinearLayout body = new LinearLayout(builder.context);
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * builder.context.getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad / 2, pad, 0);
        if (builder.content != null) {
            TextView content = new TextView(builder.context);
            content.setText(builder.content);
            body.addView(content);
        }
        if (builder.inputCallback != null) {
            input = new EditText(builder.context);
            input.setId(android.R.id.edit);
            if (builder.inputType != 0) {
                input.setInputType(builder.inputType);
            }
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            body.addView(input);
        }
        if (builder.items != null) {
            list = new ListView(builder.context);
            list.setId(android.R.id.list);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice,
                    builder.items));
            if (builder.selectedIndex >= 0) {
                list.setItemChecked(builder.selectedIndex, true);
            }
            body.addView(list);
        }
        setView(body);
        DialogInterface.OnClickListener none = (d, w) -> { };
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, none);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, none);
        }
    }

    public EditText getInputEditText() {
        return input;
    }

    public int getSelectedIndex() {
        return list == null ? -1 : list.getCheckedItemPosition();
    }

    @Override
    public void show() {
        super.show();
        final Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null) {
            positive.setOnClickListener(v -> onPositive());
            if (input != null) {
                positive.setEnabled(inputFits());
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        positive.setEnabled(inputFits());
                    }
                });
            }
        }
    }

    private boolean inputFits() {
        int length = input.getText().length();
        if (length == 0) {
            return builder.inputAllowEmpty;
        }
        return length >= builder.inputMin && (builder.inputMax <= 0 || length <= builder.inputMax);
    }

    private void onPositive() {
        boolean dismiss = true;
        if (input != null) {
            builder.inputCallback.onInput(this, input.getText());
        }
        if (builder.singleChoiceCallback != null) {
            int which = getSelectedIndex();
            View itemView = which < 0 ? null : list.getChildAt(which - list.getFirstVisiblePosition());
            CharSequence text = which < 0 ? null : builder.items[which];
            dismiss = builder.singleChoiceCallback.onSelection(this, itemView, which, text);
        }
        if (builder.onPositive != null) {
            builder.onPositive.onClick(this, DialogAction.POSITIVE);
        }
        if (dismiss) {
            dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private int iconRes;
        private CharSequence title;
        private CharSequence content;
        private int inputType;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private boolean inputAllowEmpty = true;
        private InputCallback inputCallback;
        private int inputMin;
        private int inputMax;
        private CharSequence[] items;
        private int selectedIndex = -1;
        private ListCallbackSingleChoice singleChoiceCallback;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder inputRange(int minLength, int maxLength) {
            this.inputMin = minLength;
            this.inputMax = maxLength;
            return this;
        }

        /**
         * Only a string-array resource is accepted here. The library can also take the items
         * directly.
         */
        public Builder items(int arrayRes) {
            this.items = context.getResources().getTextArray(arrayRes);
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
