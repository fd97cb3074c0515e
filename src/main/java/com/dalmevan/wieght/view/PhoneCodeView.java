/*
 * Shows a row of display-only boxes for a fixed-length verification code while the real typing
 * goes into one hidden EditText from the layout. The constructor reads styled attributes and the
 * screen width, then onFinishInflate builds the boxes, adds them to the container and attaches
 * listeners, so the box array exists only after inflation from XML. Each typed character is moved
 * from the hidden field into the first empty box by setText, and a delete key press goes to
 * deleteLast. setCourse keeps the blinking cursor view over the current box, and an optional
 * listener hears each added or removed digit.
 */
package com.dalmevan.wieght.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prinotor.com.admini.ittade.R;

public class PhoneCodeView extends RelativeLayout {
    private int textCount;// 验证码的数字数目
    private LinearLayout containerLayout;// 添加验证码内容的容器
    private EditText editText;//验证码的edittext
    private View cursorView;  //光标View
    private TextView[] textViews;//保存实例化的TextView
    private float textSize;//text字体大小
    private int textColor;//text字体颜色
    private Drawable dividerDrawable;//text之间分隔线的drawable
    private Drawable focusBackground;//当前输入位置的背景
    private Drawable normalBackground;//正常背景
    private int itemWidth;//text的宽度

    private int itemSize;//最终确定的text的宽高
    private int dividerWidth;//中间divider的宽度
    public DisplayMetrics displayMetrics;//用来确定屏幕的宽度
    private int screenWidth;//屏幕宽度

    /**
     * Fired once per digit placed by setText (onCodeEntered) and once per digit cleared by
     * deleteLast (onCodeRemoved); reset fires neither.
     */
    public interface InputCompleteListener {
        void onCodeEntered();

        void onCodeRemoved();
    }

    private InputCompleteListener inputCompleteListener;

    public PhoneCodeView(Context context) {
        this(context, null);
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before displayMetrics and screenWidth are set, so initAttributes must
     * not rely on them; setupItems and dp2px need both later.
     */
    public PhoneCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates the layout into this view itself, so the container, cursor and hidden EditText
        // found below are children of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.phonecode_view, this);
        containerLayout = (LinearLayout) findViewById(R.id.container_et);
        cursorView = findViewById(R.id.course);
        editText = (EditText) findViewById(R.id.et);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdentifyingCodeView, defStyleAttr, 0);

        // Without attributes the view has one box, 16sp white text, and null divider and
        // background drawables.
        textCount = typedArray.getInteger(R.styleable.IdentifyingCodeView_icv_et_number, 1);
        itemWidth = typedArray.getDimensionPixelSize(R.styleable.IdentifyingCodeView_icv_et_width, 42);

        dividerDrawable = typedArray.getDrawable(R.styleable.IdentifyingCodeView_icv_et_divider_drawable);
        textSize = typedArray.getDimensionPixelSize(R.styleable.IdentifyingCodeView_icv_et_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(R.styleable.IdentifyingCodeView_icv_et_text_color, 0xffffffff);

        focusBackground = typedArray.getDrawable(R.styleable.IdentifyingCodeView_icv_et_bg_focus);
        normalBackground = typedArray.getDrawable(R.styleable.IdentifyingCodeView_icv_et_bg_normal);

        typedArray.recycle();

    }

    private void addViews(TextView[] textViews) {
        for (int i = 0; i < textViews.length; i++) {
            containerLayout.addView(textViews[i]);
        }
    }

    /**
     * 根据屏幕的宽度计算每个text的大小并创建text
     *
     * @param context
     * @param textCount       验证码数目
     * @param itemSize        属性中设置的text宽度，当前未使用
     * @param dividerDrawable text之间分隔线的drawable
     * @param textSize        text的字体大小
     * @param textColor       text的字体颜色
     */
    private void setupItems(Context context, int textCount, int itemSize, Drawable dividerDrawable, float textSize, int textColor) {

        // The hidden field shows no caret of its own and accepts at most textCount characters; the
        // cursor view stands in for the caret.
        editText.setCursorVisible(false);//设置光标不可见
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textCount)});//设置edittext的字符长度为传递进去的数目

        // A missing divider adds no gap to the width split that follows: a 1080px screen at
        // density 3 with 6 boxes and a 10px divider gives (1080 - 150 - 50) / 6 = 146px per box.
        dividerWidth = 0;

        if (dividerDrawable != null) {
            dividerWidth = dividerDrawable.getMinimumWidth();
            dividerDrawable.setBounds(0, 0, dividerDrawable.getMinimumWidth(), dividerDrawable.getMinimumHeight());
            containerLayout.setDividerDrawable(dividerDrawable);
        }

        //根据屏幕宽度平分每个text的大小
        this.itemSize = (screenWidth - dp2px(50) - dividerWidth * (textCount - 1)) / textCount;

        textViews = new TextView[textCount];

        for (int i = 0; i < textViews.length; i++) {
            // Each box is a non-focusable EditText, so touches and the keyboard stay with the
            // hidden field; width and height both use itemSize, giving square boxes.
            EditText textView = new EditText(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColor);

            textView.setWidth(this.itemSize);//设置text的宽度
            textView.setHeight(this.itemSize);

            if (i == 0) {
                setCourse(i);//让光标在第一个text上
                textView.setBackgroundDrawable(focusBackground);
            } else {
                textView.setBackgroundDrawable(normalBackground);
            }

            textView.setGravity(Gravity.CENTER);
            textView.setFocusable(false);

            textViews[i] = textView;
        }

        cursorView.startAnimation(getAnim());//让光标View执行透明动画

    }


    private AlphaAnimation getAnim() {

        // Fades the cursor from opaque to invisible over 500 ms and back again without end, which
        // makes it blink.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        return animation;
    }

    //添加对应的事件监听
    private void setupListeners() {
        //数字输入后状态的变化监听
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                //do nothing.
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //do nothing.
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // The typed character lands in the first empty box and the hidden field is cleared
                // at once; the clear fires this watcher again with empty text, which this check
                // skips. Pasted text longer than one character goes whole into a single box.
                if (text != null && !text.equals("")) {
                    setText(text);
                    getEditText(PhoneCodeView.this).setText("");
                }

            }
        });

        //keyevent监听
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete is handled on key down only and consumed, since the hidden field is kept
                // empty and has nothing of its own to remove; each press clears one box.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleteLast();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    //设置光标的位置
    private void setCourse(int position) {
        //设置光标可见
        if (cursorView.getVisibility() != View.VISIBLE) {
            // After setText fills the last box the cursor is hidden and its animation cleared, so
            // moving it back here restarts the blink.
            cursorView.setVisibility(View.VISIBLE);
            if (cursorView.getAnimation() == null) {
                cursorView.startAnimation(getAnim());
            }
        }

        //获取光标的布局参数，设置光标的位置和高度
        LayoutParams layoutParams = (LayoutParams) cursorView.getLayoutParams();
        // The cursor's left edge sits at the middle of the target box, counting each earlier box
        // plus its divider: with itemSize 146 and divider 10, position 2 gives 2 * 156 + 73 =
        // 385px, and the height is 146 / 3 = 48px.
        int marginLeft = position * (itemSize + dividerWidth) + itemSize / 2;
        layoutParams.leftMargin = marginLeft;
        layoutParams.height = itemSize / 3;
    }

    /**
     * 重置每个子View的背景
     */
    public void reset() {
        // Clears every box and puts the focus background and cursor back on box 0; no callback
        // fires and the hidden field is left as is. Needs the boxes built in onFinishInflate.
        for (int i = 0; i < textViews.length; i++) {
            if (i == 0) {
                setCourse(i);
                textViews[i].setBackgroundDrawable(focusBackground);
            } else {
                textViews[i].setBackgroundDrawable(normalBackground);
            }
            textViews[i].setText("");
        }
    }

    /**
     * dp转px
     *
     * @param dpVal
     * @return
     */
    public int dp2px(float dpVal) {
        // Rounds half up for positive values: 50dp at density 2.625 gives 131.25 + 0.5, truncated
        // to 131.
        return (int) (dpVal * displayMetrics.density + 0.5f);
    }

    /**
     * 点击删除按键时删除后面的内容
     */
    public void deleteLast() {
        int lastIndex = 0;
        // Walks back from the last box and clears only the last filled one, then moves cursor and
        // focus background onto it and resets the box after it to normal; if every box is empty
        // nothing happens and no callback fires.
        for (int i = textViews.length - 1; i >= 0; i--) {
            TextView textView = textViews[i];
            String textContet = textView.getText().toString().trim();


            if (!textContet.equals("")) {
                textView.setText("");
                if (inputCompleteListener != null) {
                    inputCompleteListener.onCodeRemoved();
                }

                lastIndex = i;
                setCourse(lastIndex);
                textView.setBackgroundDrawable(focusBackground);

                if (lastIndex < textCount - 1) {
                    textViews[lastIndex + 1].setBackgroundDrawable(normalBackground);
                }

                return;
            }
        }
    }

    /**
     * 获取验证码框中的内容 并拼接起来
     */
    public String getTextContent() {
        // Joins the trimmed text of every box in order; empty boxes add nothing, so a partly
        // filled code gives a string shorter than getTextCount.
        StringBuffer sb = new StringBuffer();
        for (TextView textView : textViews) {
            sb.append(textView.getText().toString().trim());
        }

        return sb.toString();
    }


    public int getTextCount() {
        return textCount;
    }

    /**
     * Runs once the XML children exist and the constructor has set screenWidth; addViews and the
     * listeners use the array that setupItems creates, so the order matters.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setupItems(getContext(), textCount, itemWidth, dividerDrawable, textSize, textColor);
        addViews(textViews);//向容器添加text
        setupListeners();//设置事件监听
    }


    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 把输入的内容填入第一个空的输入框
     *
     * @param strText
     */
    public void setText(String strText) {
        TextView textView = null;
        int lastIndex = -1;

        // Finds the first empty box; if every box is filled the input is dropped without a
        // callback.
        for (int i = 0; i < textViews.length; i++) {
            textView = textViews[i];
            String textContet = textView.getText().toString().trim();

            if (textContet.equals("")) {
                lastIndex = i;
                break;
            }
        }

        //所有输入框都已填满
        if (lastIndex == -1) {
            return;
        }

        textView.setText(strText);
        if (inputCompleteListener != null) {
            inputCompleteListener.onCodeEntered();
        }
        // The filled box returns to the normal background and focus moves to the next box, or
        // after the last box the cursor is hidden and stops blinking.
        textView.setBackgroundDrawable(normalBackground);

        if (lastIndex < textCount - 1) {
            setCourse(lastIndex + 1);
            textViews[lastIndex + 1].setBackgroundDrawable(focusBackground);
        } else {
            cursorView.setVisibility(GONE);
            cursorView.clearAnimation();
        }
    }

    /**
     * Gives the text watcher access to the hidden input field so it can clear it.
     */
    public static EditText getEditText(PhoneCodeView instance) {
        return instance.editText;
    }
}
