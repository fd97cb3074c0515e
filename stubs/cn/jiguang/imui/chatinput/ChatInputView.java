// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// the chat input bar: a text field and a send button that hands the typed text to the
// OnMenuClickListener (the field is cleared when the listener accepts it), above a menu area.
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jiguang.imui.chatinput.emoji.widget.EmoticonsEditText;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import cn.jiguang.imui.chatinput.photo.SelectPhotoView;

/**
 * Builds a vertical layout: a row holding an emoji-capable text field and a send button, above a
 * menu container that starts hidden and at zero height. Unlike the IMUI view, it offers no voice,
 * gallery, camera or emoji menu buttons, and the voice and camera listeners it stores are never
 * called.
 */
public class ChatInputView extends LinearLayout {
    private final EmoticonsEditText mChatInput;
    private final Button mSendBtn;
    private final FrameLayout mMenuContainer;
    private OnMenuClickListener mListener;
    private RecordVoiceListener mRecordVoiceListener;
    private OnCameraCallbackListener mCameraListener;
    private int mMenuContainerHeight;
    private SelectPhotoView mSelectPhotoView;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        mChatInput = new EmoticonsEditText(context);
        mSendBtn = new Button(context);
        mSendBtn.setText("发送");
        bar.addView(mChatInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mSendBtn, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mMenuContainer = new FrameLayout(context);
        mMenuContainer.setVisibility(GONE);
        addView(mMenuContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    private void sendText() {
        CharSequence text = mChatInput.getText();
        if (mListener == null || TextUtils.isEmpty(text)) return;
        if (mListener.onSendTextMessage(text)) mChatInput.setText("");
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        mRecordVoiceListener = listener;
    }

    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        mCameraListener = listener;
    }

    public EmoticonsEditText getInputView() {
        return mChatInput;
    }

    /** Visibility of the menu area (View.VISIBLE when a menu is open). */
    public int getMenuState() {
        return mMenuContainer.getVisibility();
    }

    public void setMenuContainerHeight(int height) {
        if (height <= 0) return;
        mMenuContainerHeight = height;
        ViewGroup.LayoutParams lp = mMenuContainer.getLayoutParams();
        lp.height = height;
        mMenuContainer.setLayoutParams(lp);
    }

    public int getMenuContainerHeight() {
        return mMenuContainerHeight;
    }

    public void showMenuLayout() {
        mMenuContainer.setVisibility(VISIBLE);
    }

    public void dismissMenuLayout() {
        mMenuContainer.setVisibility(GONE);
    }

    /** The gallery panel of the menu area. */
    public SelectPhotoView getSelectPhotoView() {
        if (mSelectPhotoView == null) {
            mSelectPhotoView = new SelectPhotoView(getContext());
            mMenuContainer.addView(mSelectPhotoView);
        }
        return mSelectPhotoView;
    }
}
