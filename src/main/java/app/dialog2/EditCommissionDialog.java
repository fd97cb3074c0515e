/*
 * A dialog with one numeric field that rebuilds a hint on every edit, using the
 * hint_pro_edit_comm_2 string filled with the typed value and with that value passed through
 * RateUtils.multiply with 0.80, each followed by a percent sign. Cancel and confirm both dismiss
 * the dialog before calling the optional listener. Confirm passes the raw field text and the type
 * given at construction. Views are bound in the constructor, so setHints and the public view
 * fields can be used right after it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.media.RateUtils;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import tracking.ClickTracker;

public class EditCommissionDialog extends Dialog {

    private OnConfirmListener listener;

    private int type;

    public TextView changeHint, hintInput;

    public EditText inputEdit;

    public interface OnConfirmListener {
        void onCancel();

        void onConfirm(String hint, int type);
    }

    public EditCommissionDialog(Context context, int type) {
        super(context, R.style.dialog);
        this.type = type;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_dialog_edit_comm);
        // The width is the shorter screen side less 24 dp, which keeps a margin in either
        // orientation; the height wraps the content.
        getWindow().setLayout(ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(24.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        changeHint = findViewById(R.id.tv_change_hint);
        hintInput = findViewById(R.id.tv_hint_input);
        inputEdit = findViewById(R.id.edit_num);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                dismiss();
                if (listener != null)
                    listener.onCancel();
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or unparsable text such as "." or "-" falls back to "0" and 0.0. Otherwise
                // the typed text itself is shown, so "05" appears as "05%" while the computation
                // uses 5.0.
                String jiangjinStr = s.toString();
                Double jiangjin;
                if (!TextUtils.isEmpty(s)) {
                    try {
                        jiangjin = Double.valueOf(jiangjinStr);
                    } catch (NumberFormatException e) {
                        jiangjinStr = "0";
                        jiangjin = 0.0;
                    }
                } else {
                    jiangjinStr = "0";
                    jiangjin = 0.0;
                }

                double pingcang = RateUtils.multiply(jiangjin, 0.80);
                String pingcangStr = String.valueOf(pingcang);

                // The format string receives four arguments: the entered text twice, then the
                // computed value twice, each with a percent sign.
                String hintStr = String.format(getContext().getResources().getString(R.string.hint_pro_edit_comm_2), jiangjinStr + "%", jiangjinStr + "%", pingcangStr + "%", pingcangStr + "%");

                changeHint.setText(hintStr);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                dismiss();
                if (listener != null)
                    listener.onConfirm(inputEdit.getText().toString(), type);
            }
        });
    }

    public void setHints(String hintStr, String inputStr) {
        // Sets all four placeholders to 0%. Setting the input text next fires the TextWatcher,
        // which then rebuilds the hint from hintStr.
        String hintStrNew = String.format(getContext().getResources().getString(R.string.hint_pro_edit_comm_2), "0%", "0%", "0%", "0%");

        changeHint.setText(hintStrNew);
        inputEdit.setText(hintStr);
        hintInput.setText(inputStr);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
