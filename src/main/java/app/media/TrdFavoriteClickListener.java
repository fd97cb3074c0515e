/*
 * Handles a click on the favorite item in a popup for a particulars record: it asks for the
 * opposite of the current favorite state and closes the popup. state is a one-element boolean
 * array used as a flag that can be changed. It is shared with the code that built this listener
 * and with TrdFavoriteCallback, which flips it in onResponse. The request sends particulars' id as
 * the product id, together with its type.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.api.bean.postbody.BodyFinance;

import app.api.ApiService;
import app.net.RetrofitClient;

import tracking.ClickTracker;

public final class TrdFavoriteClickListener implements View.OnClickListener {
    /**
     * Only index 0 is read or written, so the array must have at least one element.
     */
    final boolean[] state;
    final TrdParticulars particulars;
    final BaseActivity activity;
    final ImageView imageView;
    final TextView textView;
    private final PopupWindow popupWindow;

    public TrdFavoriteClickListener(boolean[] state, TrdParticulars particulars, BaseActivity activity, ImageView imageView, TextView textView, PopupWindow popupWindow) {
        this.state = state;
        this.particulars = particulars;
        this.activity = activity;
        this.imageView = imageView;
        this.textView = textView;
        this.popupWindow = popupWindow;
    }


    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        BodyFinance financebody = new BodyFinance();
        // The request asks for the inverse of state[0]; state[0] itself changes only in
        // TrdFavoriteCallback.onResponse.
        if (state[0]) { // 取消收藏
            financebody.setIs_favor(false);
        } else { // 收藏
            financebody.setIs_favor(true);
        }
        financebody.setProduct_id(particulars.getId());
        financebody.setProduct_type(particulars.getProduct_type());
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).favorFinance(financebody),
                new TrdFavoriteCallback(this));
        // Closes the popup right after the call is queued, without waiting for the response.
        popupWindow.dismiss();
    }
}
