/*
 * Callback base for indexed text changes; onReady is an optional hook.
 */
package app.listener;

public abstract class TextListener {
    public abstract void onTextChanged(CharSequence text, int index);

    public void onReady(){

    }
}
