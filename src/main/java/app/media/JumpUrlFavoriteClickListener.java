/*
 * Handles a click on the favorite item in a popup by sending a request to flip the product's
 * favorite state, then closing the popup. The request body asks for the opposite of data's current
 * flag and carries the product id and type. The activity enqueues the call with a
 * JumpUrlFavoriteCallback, which reads this listener's package-private fields to update data and
 * the widgets when the response arrives.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.JumpUrlWebData;
import com.prinotor.itrade.api.bean.postbody.BodyFinance;

import app.api.ApiService;
import app.net.RetrofitClient;

import tracking.ClickTracker;

public final class JumpUrlFavoriteClickListener implements View.OnClickListener {
    /**
     * Package-private so JumpUrlFavoriteCallback can read and change these fields; data's favorite
     * flag stays as it is until that callback runs.
     */
    final JumpUrlWebData data;
    final BaseActivity activity;
    final ImageView imageView;
    final TextView textView;
    private final PopupWindow popupWindow;

    public JumpUrlFavoriteClickListener(JumpUrlWebData data, BaseActivity activity, ImageView imageView,
                                        TextView textView, PopupWindow popupWindow) {
        this.data = data;
        this.activity = activity;
        this.imageView = imageView;
        this.textView = textView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BodyFinance financebody = new BodyFinance();
        // The request asks for the inverse of the current flag, so favorited becomes false and not
        // favorited becomes true.
        if (data.isIs_favor()) { // 取消收藏
            financebody.setIs_favor(false);
        } else { // 收藏
            financebody.setIs_favor(true);
        }
        financebody.setProduct_id(data.getProduct_id());
        financebody.setProduct_type(data.getProduct_type());
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).favorFinance(financebody),
                new JumpUrlFavoriteCallback(this, financebody));
        // Closes the popup right after the call is queued, without waiting for the response.
        popupWindow.dismiss();
    }
}
