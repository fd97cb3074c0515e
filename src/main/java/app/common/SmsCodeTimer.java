/*
 * Drives a verification-code button through a countdown: while it runs, the button is disabled and
 * shows the whole seconds left in grey. When it finishes, the button is re-enabled with its idle
 * label and accent color.
 */
package app.common;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

public class SmsCodeTimer extends CountDownTimer {
    private Button button;

    public SmsCodeTimer(Button button, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText("获取验证码");
        button.setTextColor(Color.parseColor("#737edf"));
        button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds come from integer division, so 59999 ms left shows 59; the label is
        // rewritten on every tick.
        button.setClickable(false);
        button.setText("重新发送(" + (millisUntilFinished/1000)+")");
        button.setTextColor(Color.parseColor("#6C6C6C"));
    }
}
