package com.dalmevan.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.io.File;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;

/**
 * The group chat panel: the message list inside a pull-to-refresh layout (pull for older
 * messages), an album button and the chat input bar under it. init() builds it.
 */
public class ChatView extends LinearLayout {

    /** Height of the system navigation bar, kept by the chat screen for the input menus. */
    public static int sNavigationBarHeight;

    private MessageList mMsgList;
    private PullToRefreshLayout mPtrLayout;
    private ChatInputView mChatInput;
    private ImageButton mSelectAlbumBtn;
    private String mRecordVoiceFile;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if (mMsgList != null) {
            return;
        }
        setOrientation(VERTICAL);
        Context context = getContext();
        mPtrLayout = new PullToRefreshLayout(context);
        mMsgList = new MessageList(context);
        mMsgList.setHasFixedSize(true);
        mPtrLayout.addView(mMsgList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        mSelectAlbumBtn = new ImageButton(context);
        mSelectAlbumBtn.setImageResource(android.R.drawable.ic_menu_gallery);
        mSelectAlbumBtn.setContentDescription("相册");
        mChatInput = new ChatInputView(context);
        bar.addView(mSelectAlbumBtn, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(mChatInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MessageList getMessageListView() {
        return mMsgList;
    }

    public PullToRefreshLayout getPtrLayout() {
        return mPtrLayout;
    }

    public ChatInputView getChatInputView() {
        return mChatInput;
    }

    public ImageButton getSelectAlbumBtn() {
        return mSelectAlbumBtn;
    }

    public void setAdapter(MsgListAdapter adapter) {
        mMsgList.setAdapter(adapter);
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        mChatInput.setMenuClickListener(listener);
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        mChatInput.setRecordVoiceListener(listener);
    }

    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        mChatInput.setOnCameraCallbackListener(listener);
    }

    /** Where the next voice recording is written: dir/name.m4a. */
    public void setRecordVoiceFile(String dir, String name) {
        mRecordVoiceFile = new File(dir, name + ".m4a").getPath();
    }

    public String getRecordVoiceFile() {
        return mRecordVoiceFile;
    }

    /**
     * false shrinks the list by the input menu's height (a menu or keyboard is open); true gives
     * the list its full height back.
     */
    public void setMsgListHeight(boolean hideMenu) {
        ViewGroup.LayoutParams params = mPtrLayout.getLayoutParams();
        if (!hideMenu) {
            int menuHeight = mChatInput.getMenuContainerHeight();
            if (menuHeight > 0 && mMsgList.getMaxHeight() > menuHeight) {
                params.height = mMsgList.getMaxHeight() - menuHeight;
                ((LayoutParams) params).weight = 0;
                mPtrLayout.setLayoutParams(params);
            }
        } else {
            params.height = 0;
            ((LayoutParams) params).weight = 1f;
            mPtrLayout.setLayoutParams(params);
        }
    }
}
