/*
 * Click callback: item clicks are required, and the bottom-button click is an optional no-op.
 */
package app.ui.callback;

public abstract class ItemClickListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {

    }
}
