/*
 * Chat input bar made of a text field with send, image and emoji buttons, above a menu area that
 * shows either the action panel or the emoji picker. Clicking a panel button toggles that panel
 * and hides the other one first. Each show or hide sets isMenuShowing, notifies the
 * MenuClickListener and calls updateSoftInputMode, which chooses the window's soft-input mode from
 * that flag and closes the keyboard. Text changes are cached in lastText, which the send button
 * passes to the listener, and hideAllMenus opens a short window that swallows the next panel
 * click.
 */
package com.dalmevan.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jiguang.imui.chatinput.emoji.EmojiBean;
import cn.jiguang.imui.chatinput.emoji.Constants;
import cn.jiguang.imui.chatinput.emoji.EmoticonsKeyboardUtils;

import cn.jiguang.imui.chatinput.emoji.EmojiView;
import cn.jiguang.imui.chatinput.emoji.widget.EmoticonsEditText;

import cn.jiguang.imui.chatinput.emoji.data.EmoticonEntity;

import cn.jiguang.imui.chatinput.emoji.listener.EmoticonClickListener;


import prinotor.com.admini.ittade.R;

import listener.MenuClickListener;

import cn.jiguang.imui.chatinput.utils.SimpleCommonUtils;

import app.util.ScreenUtils2;

import tracking.ClickTracker;

public class InputView extends LinearLayout implements TextWatcher {

    private MenuClickListener menuClickListener;
    private FrameLayout menuContainer;
    private EmoticonsEditText editText;
    private CharSequence lastText;
    private ImageView imageButton;
    private ImageView emojiButton;
    private ChatActionView actionView;
    private Button sendButton;
    private EmojiView emojiView;
    private Activity activity;
    public int menuHeight = 770;
    private Window window;
    /**
     * updateSoftInputMode reads this flag, so each show or hide method sets it before calling that
     * method.
     */
    private boolean isMenuShowing = false;
    /**
     * hideAllMenus sets this flag. It is cleared either 200 ms later or by the first image or
     * emoji click, which it swallows.
     */
    private boolean isSuppressed = false;
    private boolean softShow = false;

    public InputView(Context context) {
        super(context);
        init(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void init(Context context) {
        // The context has to be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        window = activity.getWindow();
        // The window starts in resize mode, and updateSoftInputMode switches it to pan while a
        // menu is open.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 获取应用键盘高度用于底部四宫格弹出布局初始高度
        int keyboardHeight = EmoticonsKeyboardUtils.getDefKeyboardHeight(activity);
        // A non-positive result from getDefKeyboardHeight, such as 0, falls back to 385dp
        // converted by ScreenUtils2.dp2px. Because every constructor runs init, the 770 field
        // default is always replaced here.
        menuHeight = keyboardHeight > 0 ? keyboardHeight : ScreenUtils2.dp2px(context, 385.0F);
        inflate(context, R.layout.layout_chat_input, this);

        editText = findViewById(R.id.ed_input);
        editText.addTextChangedListener(this);
        menuContainer = findViewById(R.id.fl_menu);
        // The menu area takes the full width and menuHeight as its height, and setMenuHeight
        // rebuilds these params later.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight);
        menuContainer.setLayoutParams(params);

        imageButton = findViewById(R.id.btn_img);
        emojiButton = findViewById(R.id.btn_emoji);
        actionView = findViewById(R.id.chatActionView);
        emojiView = findViewById(R.id.emoji_view);
        sendButton = findViewById(R.id.btn_send);

        // clickListener and emojiListener are field initialisers, which run right after super(),
        // so both already exist when init wires them up here.
        imageButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        emojiButton.setOnClickListener(clickListener);

        // setup emoji
        SimpleCommonUtils.initEmoticonsEditText(editText);
        emojiView.setAdapter(SimpleCommonUtils.getCommonAdapter(activity, emojiListener));
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        init(context);
    }

    public EmoticonClickListener emojiListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object data, int type, boolean isMatched) {
            // A matched selection is handled as a deletion through SimpleCommonUtils.
            if (isMatched) {
                SimpleCommonUtils.delClick(editText);
            } else {
                if (data == null) {
                    return;
                }
                // Big-image emoticons are ignored, and only text emoji are inserted into the
                // field.
                if (type != Constants.EMOTICON_CLICK_BIGIMAGE) {
                    String emoji = null;
                    if (data instanceof EmojiBean) {
                        emoji = ((EmojiBean) data).emoji;
                    } else if (data instanceof EmoticonEntity) {
                        emoji = ((EmoticonEntity) data).getContent();
                    }
                    if (TextUtils.isEmpty(emoji)) {
                        return;
                    }
                    // The emoji goes in at the cursor. For example, with text "abc" and the cursor
                    // at 1, the result is "a", then the emoji, then "bc".
                    int index = editText.getSelectionStart();
                    editText.getText().insert(index, emoji);
                }
            }
        }
    };


    // 输入框不为空且监听器允许发送时返回 true
    private boolean hasText() {
        if (TextUtils.isEmpty(lastText)) {
            return false;
        }

        // This is where the text is actually handed off, through onSendText. A true result tells
        // the click handler to clear the field.
        if (menuClickListener != null) {
            return menuClickListener.onSendText(lastText);
        }

        return false;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ClickTracker.track(view);
            // The field is cleared only when hasText returns true, so a send that is empty or
            // rejected keeps the draft.
            if (view.getId() == R.id.btn_send) {
                if (hasText()) {
                    editText.setText("");
                }
            } else {
                // Focus is cleared before the suppression check, so even a swallowed click takes
                // focus off the field.
                editText.clearFocus();
                // An image or emoji click within 200 ms of hideAllMenus is dropped, and resetting
                // the flag here lets the next click through.
                if (isSuppressed) {
                    isSuppressed = false;
                    return;
                }
                if (view.getId() == R.id.btn_img) {
                    // Pressing the same button again hides both the container and the panel.
                    // Otherwise the other panel is hidden first, so that clicks never leave both
                    // panels visible.
                    if (actionView.getVisibility() == VISIBLE) {
                        hideMenuContainer();
                        hideActionMenu();
                    } else {
                        hideEmojiMenu();
                        showActionMenu();
                    }
                } else if (view.getId() == R.id.btn_emoji) {
                    if (emojiView.getVisibility() == VISIBLE) {
                        hideMenuContainer();
                        hideEmojiMenu();
                    } else {
                        hideActionMenu();
                        showEmojiMenu();
                    }
                }
            }
        }
    };

    /**
     * The per-panel hide methods never hide the container, which is why the toggles call this
     * method separately.
     */
    private void hideMenuContainer() {
        if (menuContainer.getVisibility() == VISIBLE) {
            menuContainer.setVisibility(GONE);
        }
    }


    private void showMenuContainer() {
        if (menuContainer.getVisibility() != VISIBLE) {
            menuContainer.setVisibility(VISIBLE);
        }
    }

    public int getMenuHeight() {
        return menuHeight;
    }

    /**
     * The window uses ADJUST_PAN while a menu is open and ADJUST_RESIZE otherwise. The soft
     * keyboard is closed in both cases, so showing or hiding any panel dismisses it.
     */
    public void updateSoftInputMode() {
        if (isMenuShowing()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
    }


    public void hideActionMenu() {
        // The flag is cleared before updateSoftInputMode runs, so the window goes back to resize
        // mode.
        isMenuShowing = false;
        if (menuClickListener != null) {
            menuClickListener.onActionMenuChanged(false);
        }
        updateSoftInputMode();
        actionView.setVisibility(GONE);
    }

    public void hideEmojiMenu() {
        isMenuShowing = false;
        if (menuClickListener != null) {
            menuClickListener.onEmojiMenuChanged(false);
        }
        updateSoftInputMode();
        emojiView.setVisibility(GONE);
    }


    public boolean isMenuShowing() {
        return isMenuShowing;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The sequence from the latest change is kept here, and hasText reads it when the user
        // sends.
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public void showActionMenu() {
        // The flag is set before updateSoftInputMode runs, so the window switches to pan mode
        // before the panel appears.
        isMenuShowing = true;
        updateSoftInputMode();
        if (menuClickListener != null) {
            menuClickListener.onActionMenuChanged(true);
        }
        showMenuContainer();
        actionView.setVisibility(VISIBLE);
    }

    public void showEmojiMenu() {
        isMenuShowing = true;
        updateSoftInputMode();
        if (menuClickListener != null) {
            menuClickListener.onEmojiMenuChanged(true);
        }
        showMenuContainer();
        emojiView.setVisibility(VISIBLE);
    }

    public void hideAllMenus() {
        // Everything is hidden directly, without listener callbacks or updateSoftInputMode, so the
        // window keeps its current soft-input mode.
        isMenuShowing = false;
        isSuppressed = true;
        menuContainer.setVisibility(GONE);
        actionView.setVisibility(GONE);
        emojiView.setVisibility(GONE);
        // The callback is posted on actionView, and 200 ms later suppression ends even if no click
        // arrived.
        actionView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSuppressed = false;
            }
        }, 200);
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setMenuHeight(int menuHeight) {
        // Zero or negative heights are ignored, and the previous height and layout stay in place.
        if (menuHeight > 0) {
            this.menuHeight = menuHeight;
            // 重新设置应用键盘高度
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, this.menuHeight);
            menuContainer.setLayoutParams(params);
        }
    }

    public void setSoftShow(boolean softShow) {
        this.softShow = softShow;
    }

    /**
     * The view's screen rectangle is compared with inclusive bounds. For example, at (0, 1500)
     * with a measured size of 1080 by 200, y from 1500 to 1700 matches and y = 1400 returns false.
     */
    public boolean isTouchInside(float x, float y) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        int startX = location[0];
        int startY = location[1];
        // Measured sizes are used here, so before the first measure both are 0 and only the
        // top-left point counts as inside.
        int endX = startX + this.getMeasuredWidth();
        int endY = startY + this.getMeasuredHeight();
        return y >= startY && y <= endY && x >= startX && x <= endX;
    }
}
