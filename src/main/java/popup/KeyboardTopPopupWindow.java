package popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import prinotor.com.admini.ittade.R;

/**
 * The bar that sits on top of the soft keyboard while a card tag is typed (CardEditActivity): it
 * covers the screen from below the app bar down to the keyboard, with the tag input, a "完成"
 * button that hands the typed name to OnKeyboardTopPopupWindowListener, and a button that folds
 * the keyboard away through OnKeyboardMinifyListener. The input is emptied whenever it closes.
 */
public class KeyboardTopPopupWindow extends PopupWindow {

    public interface OnKeyboardTopPopupWindowListener {
        void onRecordButtonClick(String tagName);
    }

    public interface OnKeyboardMinifyListener {
        void onKeyboardMinifyClick();
    }

    private final Activity activity;
    private final EditText et_keyboard_tag;
    private OnKeyboardTopPopupWindowListener recordListener;
    private OnKeyboardMinifyListener minifyListener;

    public KeyboardTopPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_keyboard_top, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable so the keyboard types into the tag input; the window keeps its size, the
        // host measures the keyboard and sizes this popup itself.
        setFocusable(true);
        setOutsideTouchable(false);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        et_keyboard_tag = contentView.findViewById(R.id.et_keyboard_tag);
        contentView.findViewById(R.id.tv_keyboard_record).setOnClickListener(v -> record());
        et_keyboard_tag.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                record();
                return true;
            }
            return false;
        });
        contentView.findViewById(R.id.iv_keyboard_minify).setOnClickListener(v -> {
            if (minifyListener != null) {
                minifyListener.onKeyboardMinifyClick();
            }
        });
        setOnDismissListener(() -> et_keyboard_tag.setText(""));
    }

    private void record() {
        if (recordListener != null) {
            recordListener.onRecordButtonClick(et_keyboard_tag.getText().toString().trim());
        }
    }

    public void setOnKeyboardTopPopupWindowListener(OnKeyboardTopPopupWindowListener listener) {
        this.recordListener = listener;
    }

    public void setOnKeyboardMinifyListener(OnKeyboardMinifyListener listener) {
        this.minifyListener = listener;
    }

    /**
     * Opens the bar y pixels from the top of the window, height pixels high, and puts the cursor
     * in the tag input.
     */
    public void showAt(int y, int height) {
        setHeight(height);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, 0, y);
        et_keyboard_tag.requestFocus();
    }
}
