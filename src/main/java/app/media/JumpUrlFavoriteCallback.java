/*
 * Updates the favorite button after a favorite request succeeds, using the widgets and data held
 * by the click listener. onResponse reads the favorite flag from before the request to tell which
 * way the toggle went. It swaps the icon and label, and logs a statistics event when a favorite is
 * removed. It then stores the value that was sent in the request body.
 */
package app.media;

import com.prinotor.itrade.api.bean.postbody.BodyFinance;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;
import app.net.ToastCallback;

public class JumpUrlFavoriteCallback extends ToastCallback<Object> {
    private final JumpUrlFavoriteClickListener listener;
    private final BodyFinance finance;

    public JumpUrlFavoriteCallback(JumpUrlFavoriteClickListener listener, BodyFinance financebody) {
        this.listener = listener;
        this.finance = financebody;
    }

    @Override
    public void onResponse(Object data) {
        super.onResponse(data);
        if (listener.data.isIs_favor()) {
            AppUtils.showToast("取消收藏");
            listener.imageView.setImageResource(R.mipmap.ic_pro_fav);
            listener.textView.setText("加入收藏");
            listener.activity.onStatistics("product_detail:collect:click", listener.data.getProduct_id(), listener.data.getProduct_type());
        } else {
            AppUtils.showToast("收藏成功");
            listener.imageView.setImageResource(R.mipmap.ic_pro_fav_);
            listener.textView.setText("取消收藏");
        }
        // Runs after the branch so the branch still sees the old flag; the new flag is taken from
        // the request body, not from the response data.
        listener.data.setIs_favor(finance.getIs_favor());
    }

}
