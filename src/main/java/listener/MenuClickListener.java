package listener;

/**
 * What com.dalmevan.chat.widget.InputView tells its screen: text to send and the emoji and
 * action menus opening or closing.
 */
public interface MenuClickListener {
    /** Sends text; returns true when it was accepted (the input is then cleared). */
    boolean onSendText(CharSequence text);

    boolean onEmojiMenuChanged(boolean open);

    boolean onActionMenuChanged(boolean open);
}
