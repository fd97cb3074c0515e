// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// the emoticons the emoji panel shows, and who hears their clicks.
package cn.jiguang.imui.chatinput.emoji.adpater;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.chatinput.emoji.EmojiBean;
import cn.jiguang.imui.chatinput.emoji.listener.EmoticonClickListener;

public class PageSetAdapter {
    private final List<EmojiBean> emojis = new ArrayList<>();
    private EmoticonClickListener listener;

    public void add(EmojiBean emoji) {
        emojis.add(emoji);
    }

    public List<EmojiBean> getEmojis() {
        return emojis;
    }

    public void setEmoticonClickListener(EmoticonClickListener listener) {
        this.listener = listener;
    }

    public EmoticonClickListener getEmoticonClickListener() {
        return listener;
    }
}
