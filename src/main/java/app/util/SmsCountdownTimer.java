/*
 * Drives a verification-code button during a countdown: each tick makes it unclickable and shows
 * the whole seconds left, and the finish restores its label, color and clickability.
 */
package app.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

public class SmsCountdownTimer extends CountDownTimer {
    private Button button;

    public SmsCountdownTimer(Button button, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        this.button.setText("获取验证码");
        this.button.setTextColor(Color.parseColor("#737edf"));
        this.button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.button.setClickable(false);
        // Integer division truncates, so 59,999 ms remaining shows 59.
        this.button.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
        this.button.setTextColor(Color.parseColor("#6C6C6C"));
    }
}
