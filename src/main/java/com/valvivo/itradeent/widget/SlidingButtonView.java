/*
 * Swipe-to-reveal list row: a horizontal scroll view whose RelativeLayout child holds the content
 * at index 0, with optional left and right menus inflated from attributes and added beside it on
 * the first measure pass. Each changed layout scrolls to leftWidth so only the content shows. On
 * finger up or cancel, settle snaps either to the fully shown right menu or back to the content.
 * open and close post to the handler, which scrolls later, while the flag and the listener change
 * at once.
 */
package com.valvivo.itradeent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import prinotor.com.admini.ittade.R;

/**
 * 描述: List滑动的自定义View
 */
public class SlidingButtonView extends HorizontalScrollView {

    private View leftView;
    private View rightView;
    //左侧菜单宽度
    private int leftWidth;
    //右侧菜单宽度
    private int rightWidth;
    //菜单打开状态
    private Boolean open = false;
    //是否响应触摸事件
    private boolean canTouch = true;
    //是否已添加左右菜单
    private Boolean measured = false;
    //菜单监听
    private SlidingButtonListener slidingListener;

    //关闭菜单
    public void close() {
        // The check uses only the flag: when it is already false, no message is sent.
        if (!open) {
            return;
        }
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
        // The flag changes at once, before the handler has run the scroll.
        open = false;
    }

    public boolean getCanTouch() {
        return canTouch;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void open() {
        // Message 1 scrolls to x 0, which shows the left menu; settle instead opens the right one.
        // There is no early return here, so onOpened fires on every call.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        open = true;
        if (slidingListener != null) {
            slidingListener.onOpened(SlidingButtonView.this);
        }
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view, so each
     * smooth scroll runs after the calling method returns.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //做关闭处理
                case 2:
                    SlidingButtonView.this.smoothScrollTo(leftWidth, 0);
                    break;

                case 1:
                    SlidingButtonView.this.smoothScrollTo(0, 0);
                    break;
                default:
                    break;

            }
        }
    };

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingButtonView);
        // Id 0 means the attribute is absent, and that menu stays null.
        int rightMenuId = a.getResourceId(R.styleable.SlidingButtonView_rightMenuView, 0);
        int leftMenuId = a.getResourceId(R.styleable.SlidingButtonView_leftMenuView, 0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        //通过id装载布局
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (leftMenuId != 0) {
            leftView = layoutInflater.inflate(leftMenuId, this, false);
        }
        if (rightMenuId != 0) {
            // Inflated without a parent, so layout params on the menu's XML root are dropped;
            // onMeasure gives both menus WRAP_CONTENT params.
            rightView = View.inflate(context, rightMenuId, null);
        }
        a.recycle();
    }

    public int getLeftWidth() {
        return leftWidth;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // On a changed layout the menu widths are read again and the left menu is parked
        // off-screen, while the open flag keeps its value.
        if (changed) {
            if (rightView != null) {
                rightWidth = rightView.getWidth();
            }
            if (leftView != null) {
                leftWidth = leftView.getWidth();
            }
            scrollTo(leftWidth, 0);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measured = true;  //用于屏蔽多次调用onMeasure
            if (leftView != null || rightView != null) {
                // The cast throws unless the first child is a RelativeLayout. measured is already
                // true at this point, so if a child is missing now, the menus are never added
                // later.
                RelativeLayout rlay = (RelativeLayout) getChildAt(0);
                if (rlay == null) {
                    return;
                }
                View contentLay = rlay.getChildAt(0);
                if (contentLay == null) {
                    return;
                }
                if (leftView != null) {
                    RelativeLayout.LayoutParams leftParams = new
                            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    leftParams.addRule(RelativeLayout.LEFT_OF, contentLay.getId());
                    leftView.setSelected(true);
                    rlay.addView(leftView, leftParams);
                }
                if (rightView != null) {
                    RelativeLayout.LayoutParams rightParams = new
                            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rightParams.addRule(RelativeLayout.RIGHT_OF, contentLay.getId());
                    rightView.setSelected(true);
                    rlay.addView(rightView, rightParams);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, every event is consumed and nothing scrolls or notifies.
        if (!canTouch) {
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (slidingListener != null) {
                    // Sent on down and on each move, so it repeats throughout a drag.
                    slidingListener.onTouchStart(SlidingButtonView.this);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // super is skipped, so the scroll view never sees this event and starts no fling
                // of its own; settle alone picks the end position.
                settle();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    //手指抬起时判断依据
    public void settle() {
        int scrollX = getScrollX();
        // Example: with leftWidth 0 and rightWidth 200, scrollX 100 meets 200 / 2 and opens to
        // 200, while 99 snaps back to 0.
        if (scrollX - leftWidth >= rightWidth / 2) {
            this.smoothScrollTo(leftWidth + rightWidth, 0);
            open = true;
            if (slidingListener != null) {
                slidingListener.onOpened(SlidingButtonView.this);
            }
        } else {
            this.smoothScrollTo(leftWidth, 0);
            open = false;
        }

    }

    public void setSlidingButtonListener(SlidingButtonListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    public Boolean getOpen() {
        return open;
    }

    //定义接口

    public interface SlidingButtonListener {
        //菜单打开时调用
        void onOpened(View view);

        //触摸按下或移动时调用
        void onTouchStart(SlidingButtonView slidingButtonView);
    }

}
