// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// told when an emoticon (or the delete key) of the emoji panel is clicked.
package cn.jiguang.imui.chatinput.emoji.listener;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
