/*
 * Shows a full-width, non-focusable popup for voice search with a hold-to-talk button, a waveform,
 * a loading icon and hint texts. It turns touches into press, release, cancel and too-short
 * callbacks on a Listener. Touches arrive two ways: an OnTouchListener on the start button, and
 * dispatchTouch, which a caller feeds events and which tracks press time plus the listening and
 * cancelling flags. Moving the finger to or above the button's top edge enters a cancel state, and
 * releasing there reports onCancel. The caller then drives the display through showWave,
 * setRecognizing, startLoading, stopLoading and onRecognitionEnd, which share the wave, hint and
 * loading views.
 */
package app.voice.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvivo.itradeent.widget.WaveLineView;

import java.lang.reflect.Method;

import prinotor.com.admini.ittade.R;

public class VoiceSearchPopup extends PopupWindow {

    private Context context;

    public View contentView;
    public TextView startButton;
    public ImageView loadingView;
    public TextView hintButton;
    public TextView hintInput;
    public View contentTop;
    public WaveLineView waveView;
    public Animation rotateAnimation;
    /**
     * Set by a DOWN inside the button in dispatchTouch; a release within 1000 ms of it counts as
     * too short.
     */
    public long pressTime;
    /**
     * True from a DOWN inside the button until the next UP or onRecognitionEnd; while false,
     * dispatchTouch ignores MOVE and UP.
     */
    private boolean listening;
    /**
     * True while the finger is at or above the button's top edge, so the following UP reports
     * onCancel.
     */
    private boolean cancelling;

    /**
     * Cleared for 1.5 s after a too-short error in onRecognitionEnd; while false, dispatchTouch
     * reports every event handled and runs no callback.
     */
    private boolean touchEnabled = true;

    public Listener listener;

    public VoiceSearchPopup(Context context, int height) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.soft_keyboard_top_tool_view, null);
        startButton = contentView.findViewById(R.id.but_start);
        loadingView = contentView.findViewById(R.id.iv_loading);
        hintButton = contentView.findViewById(R.id.tv_hint_btn);
        hintInput = contentView.findViewById(R.id.tv_hint_input);
        contentTop = contentView.findViewById(R.id.ll_content_top);
        waveView = contentView.findViewById(R.id.wave);
        //设置内容视图
        setContentView(contentView);


        setTouchable(false);
        setOutsideTouchable(false);
        // Not focusable, so the window underneath keeps input focus; the INPUT_METHOD_NEEDED mode
        // below lets the popup sit alongside the soft keyboard.
        setFocusable(false);
        enableTouchModal(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The caller sets the height, while the width always spans the parent.
        setHeight(height);

        initTouchListener();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // This path keeps no press time, so UP reports only onRelease or onCancel, never
        // onTooShort.
        startButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean slidUp = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Always true, so the button consumes every event it receives.
                boolean isClick = true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        slidUp = false;
                        if (null != listener) {
                            listener.onPress();
                        }
                        break;


                    case MotionEvent.ACTION_MOVE:
                        //如果手指不在按钮范围内，则滑到上滑取消状态
                        float textLeft = event.getX();
                        // textRight holds the event's Y relative to the button, so a value of 0 or
                        // less means the finger is at or above its top edge.
                        float textRight = event.getY();
                        if (textRight <= 0) {
                            // Returning early when the state is unchanged avoids resetting the
                            // hint on every move event.
                            if (slidUp) {
                                return isClick;
                            }
                            slidUp = true;
                            hintButton.setText("松开手指取消搜索");
                        } else {
                            if (slidUp) {
                                slidUp = false;
                                hintButton.setText("手指上滑取消搜索");
                            } else {
                                return isClick;
                            }
                        }
                        Log.d("onTouch", textLeft + "  " + textRight);
                        break;

                    case MotionEvent.ACTION_UP:
                        if (null != listener) {
                            if (slidUp) {
                                listener.onCancel();
                            } else {
                                listener.onRelease();
                            }
                        }
                        break;

                }
                return isClick;
            }
        });
    }

    private void initRotateAnimation() {
        if (null == rotateAnimation) {
            rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // No repeat count is set, so each start spins the icon once, from 0 to 360 degrees
            // about its centre over 1000 ms.
            rotateAnimation.setDuration(1000);
        }
    }


    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public boolean dispatchTouch(MotionEvent event) {
        if (!isTouchEnabled()) {
            return true;
        }

        int[] location = new int[2];
        startButton.getLocationOnScreen(location);
        // The containment and top-edge checks compare event.getX() and getY() with these screen
        // coordinates, so events passed in must use screen coordinates too.
        Rect buttonRect = new Rect(location[0], location[1], location[0] + startButton.getWidth(), location[1] + startButton.getHeight());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press inside the button starts listening; a DOWN outside returns false
                // and leaves all state unchanged.
                if (buttonRect.contains((int) event.getX(), (int) event.getY())) {
                    pressTime = System.currentTimeMillis();
                    listening = true;
                    cancelling = false;
                    if (null != listener) {
                        listener.onPress();
                    }
                } else {
                    return false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (listening) {
                    //如果手指不在按钮范围内，则滑到上滑取消状态
                    if (event.getY() <= buttonRect.top) {
                        if (cancelling) {
                            // A move that doesn't change the cancel state returns false rather
                            // than true.
                            return false;
                        }
                        cancelling = true;
                        setHintButtonText("松开手指取消搜索");
                    } else {
                        if (cancelling) {
                            cancelling = false;
                            setHintButtonText("手指上滑取消搜索");
                        } else {
                            return false;
                        }
                    }
                    break;
                }

            // A MOVE while not listening falls through into this case, and with listening false it
            // reaches default, returning false.
            case MotionEvent.ACTION_UP:
                if (listening) {
                    listening = false;
                    if (null != listener) {
                        if (cancelling) {
                            listener.onCancel();
                        } else if ((System.currentTimeMillis() - pressTime) <= 1000) {
                            listener.onTooShort();
                        } else {
                            listener.onRelease();
                        }
                    }
                    break;
                }

            default:
                // ACTION_CANCEL and any other action also land here and return false without
                // changing state.
                return false;
        }
        return true;
    }


    /**
     * true swaps the wave and hint for the loading icon; false restores the listening layout but
     * hides contentTop, which showWave makes visible again.
     */
    public void setRecognizing(boolean recognizing) {
        if (recognizing) {
            waveView.setVisibility(View.INVISIBLE);
            hintButton.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            hintInput.setText("识别中");
        } else {
            contentTop.setVisibility(View.INVISIBLE);

            hintButton.setVisibility(View.VISIBLE);


            waveView.setVisibility(View.VISIBLE);

            hintInput.setText("请说话    我在听");

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setHintButtonText(String text) {
        hintButton.setText(text);
    }

    public void setHintInputText(String text) {
        hintInput.setText(text);
    }

    //setTouchModal 为隐藏方法，通过反射调用
    public void enableTouchModal(boolean enable) {
        // Any failure, such as NoSuchMethodException when the method is absent, is only printed
        // and leaves the modal setting unchanged.
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(this, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAtBottom(int offset) {
        enableTouchModal(true);
        // Gravity.TOP with y = offset places the popup offset pixels below the top; contentView
        // only supplies the window token.
        showAtLocation(contentView, Gravity.TOP, 0, offset);
    }

    public void startLoading() {
        // Creates the shared animation lazily, so repeated calls reuse one instance.
        initRotateAnimation();
        loadingView.startAnimation(rotateAnimation);
    }

    public void showWave() {
        contentTop.setVisibility(View.VISIBLE);
        waveView.startAnimation();
    }

    public void setWaveOffset(int offset) {
        waveView.setOffsetExt(offset);
    }

    public void stopLoading() {
        Animation animation = loadingView.getAnimation();
        // Acts only when an animation is attached; the icon is hidden with GONE, and only
        // setRecognizing(true) makes it visible again.
        if (null != animation) {
            animation.cancel();
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives callbacks from both touch paths; onTooShort comes only from dispatchTouch.
     */
    public interface Listener {
        void onPress();

        void onRelease();

        void onCancel();

        void onTooShort();
    }


    /**
     * 停止波形动画；begin 为 true 时恢复上滑取消提示（error 时先提示说话时间太短，1.5 秒后恢复），
     * 否则切换到识别中状态并显示加载动画
     */
    public void onRecognitionEnd(boolean begin, boolean error) {
        // Once listening is cleared, a later UP in dispatchTouch ends in default without any
        // callback.
        listening = false;
        waveView.cancelAnimation();
        if (begin) {
            setHintButtonText("手指上滑取消搜索");
            if (error) {
                waveView.setVisibility(View.INVISIBLE);
                hintButton.setVisibility(View.INVISIBLE);
                hintInput.setText("说话时间太短\n请长按说话");
                // Touch stays disabled while the message shows, so a new press can't start before
                // the listening layout is restored 1.5 s later.
                setTouchEnabled(false);
                hintInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTouchEnabled(true);
                        setRecognizing(false);
                    }
                }, 1500);
            } else {
                contentTop.setVisibility(View.INVISIBLE);

            }
        } else {
            // When begin is false, it switches to the recognizing layout and spins the loading
            // icon.
            setRecognizing(true);
            //start loading anim
            startLoading();
        }
    }


    /**
     * 设置开始按钮的文字
     */
    public void setStartButtonText(boolean isReview) {
        if (isReview) {
            startButton.setText("松开完成输入");
        } else {
            startButton.setText("按住说出你要搜索的内容");
        }
    }


}
