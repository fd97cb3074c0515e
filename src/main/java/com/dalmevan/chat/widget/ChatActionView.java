/*
 * Bottom panel that offers a photo entry and a camera entry. It inflates layout_chat_action into
 * itself and sends clicks on both entries to one shared listener, which reports each click to
 * ClickTracker. InputView shows and hides this panel as its action menu.
 */
package com.dalmevan.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.jiguang.imui.chatinput.model.FileItem;

import prinotor.com.admini.ittade.R;

import java.util.List;

import tracking.ClickTracker;

/**
 * 底部拍照 照片
 */
public class ChatActionView extends LinearLayout {
    private Activity mActivity;

    /**
     * Each constructor ends in initView. The two constructors that take attributes get there
     * through initAttrs, which ignores the attributes.
     */
    public ChatActionView(Context context) {
        super(context);
        initView(context);
    }

    public ChatActionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
    }

    public ChatActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        // The context has to be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
        inflate(context, R.layout.layout_chat_action, this);
        View flPhoto = findViewById(R.id.fl_photo);
        flPhoto.setOnClickListener(actionClickListener);
        View flCramer = findViewById(R.id.fl_cramer);
        flCramer.setOnClickListener(actionClickListener);
    }

    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.track(v);
            if (v.getId() != R.id.fl_photo) {
                v.getId();
            }
        }
    };


    private void initAttrs(Context context, AttributeSet attrs) {
        initView(context);
    }

    public interface OnFilesSelectedListener {
        void onFilesSelected(List<FileItem> files);
    }
}
