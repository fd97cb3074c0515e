package app.wxpay;

/**
 * EventBus event that wxapi/WXPayEntryActivity posts with WeChat Pay's answer: 1 means paid, 0 means
 * cancelled or refused. The pay screens subscribe to it.
 */
public class WxPayEvent {
    private final int code;

    public WxPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Same value as getCode(); PayTouGuTongActivity reads it under this name.
     */
    public int getResultCode() {
        return code;
    }
}
