// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// emoji helpers: the default emoji set, the delete key, and setting up the text field.
package cn.jiguang.imui.chatinput.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.jiguang.imui.chatinput.emoji.EmojiBean;
import cn.jiguang.imui.chatinput.emoji.adpater.PageSetAdapter;
import cn.jiguang.imui.chatinput.emoji.listener.EmoticonClickListener;
import cn.jiguang.imui.chatinput.emoji.widget.EmoticonsEditText;

public class SimpleCommonUtils {
    private static final int[] DEFAULT_EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F622, 0x1F62D, 0x1F620, 0x1F621, 0x1F631, 0x1F44D,
            0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F389, 0x1F339};

    /** Deletes the character (or emoji) before the cursor, as the delete key does. */
    public static void delClick(EditText editText) {
        int action = KeyEvent.ACTION_DOWN;
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(action, KeyEvent.KEYCODE_DEL));
    }

    /** The default emoji page set, its clicks going to the listener. */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        PageSetAdapter adapter = new PageSetAdapter();
        for (int code : DEFAULT_EMOJI) adapter.add(new EmojiBean(code, new String(Character.toChars(code))));
        adapter.setEmoticonClickListener(emoticonClickListener);
        return adapter;
    }

    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        etContent.setSingleLine(false);
    }
}
