/*
 * Updates the favorite button after a favorite request succeeds, and flips the shared one-element
 * state array that the click listener reads to build its next request. It swaps the icon and
 * label, logs a statistics event only when a favorite is removed, and copies the new state into
 * particulars.
 */
package app.media;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;
import app.net.ToastCallback;

public class TrdFavoriteCallback extends ToastCallback<Object> {
    private final TrdFavoriteClickListener listener;

    public TrdFavoriteCallback(TrdFavoriteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object data) {
        super.onResponse(data);
        // The same array is held by TrdFavoriteClickListener, so flipping index 0 here decides
        // what the next click will request.
        boolean[] state = listener.state;
        if (state[0]) {
            state[0] = false;
            AppUtils.showToast("取消收藏");
            listener.imageView.setImageResource(R.mipmap.ic_pro_fav);
            listener.textView.setText("加入收藏");
            listener.activity.onStatistics("product_detail:collect:click", listener.particulars.getId(), listener.particulars.getProduct_type());
        } else {
            state[0] = true;
            AppUtils.showToast("收藏成功");
            listener.imageView.setImageResource(R.mipmap.ic_pro_fav_);
            listener.textView.setText("取消收藏");
        }
        // Runs after the flip, so particulars receives the new state, not the old one.
        listener.particulars.setIs_favor(listener.state[0]);
    }
}
