/*
 * Builds a reusable membership prompt dialog, plus small helpers that set a menu item's title and
 * icon. showVipDialog picks one of two fixed text pairs by type. It wires the confirm button to
 * the caller's listener and the close icon to a plain dismiss.
 */
package app.links;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import prinotor.com.admini.ittade.R;
import androidx.annotation.DrawableRes;
import tracking.ClickTracker;

public class DialogHelper {
    public static int TYPE_EXPERIENCE = 1;
    public static int TYPE_NOT_VIP = 2;

    /**
     * Callback for showVipDialog. Only onConfirmDismiss is invoked there, from the confirm button,
     * before the dialog is dismissed.
     */
    public interface VipDialogListener {
        void onConfirmDismiss();

        void onCancelDismiss();
    }

    /**
     * 展示会员对话框
     *
     * @param context  context
     * @param type     对话框类型:1:三天试用,2:未开通会员
     * @param listener listener
     */
    public static void showVipDialog(final Activity context, int type, VipDialogListener listener) {
        AlertDialog vipDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // show() comes before setContentView so the AlertDialog has created its window first. The
        // custom layout then replaces the default alert content, and the findViewById calls below
        // need that layout in place.
        vipDialog.show();
        vipDialog.setCanceledOnTouchOutside(true);
        vipDialog.setCancelable(true);
        vipDialog.setContentView(R.layout.module_dialog_vip);
        Button btn_bottom = (Button) vipDialog.findViewById(R.id.btn_bottom);
        TextView tv_content = vipDialog.findViewById(R.id.tv_content);
        ImageView iv_close = vipDialog.findViewById(R.id.iv_close);
        // Any type other than TYPE_NOT_VIP, including TYPE_EXPERIENCE or an unknown value, gets
        // the trial text.
        if (type == TYPE_NOT_VIP) {
            tv_content.setText("您还没有开通投顾通会员\n开通后才可以使用此功能");
            btn_bottom.setText("立即开通");
        } else {
            tv_content.setText("您获得3天\"投顾通\"会员免费体验的资格");
            btn_bottom.setText("立即体验");
        }
        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                // listener must be non-null by the time the button is tapped.
                listener.onConfirmDismiss();
                vipDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                vipDialog.dismiss();
            }
        });

    }

    public static void setMenuItemTitle(Menu menu, int id, String title) {
        // findItem returns null when the menu has no item with this id, so the id must exist in
        // the menu. The icon is removed here, unlike in the other two helpers.
        MenuItem itemMyTrade = menu.findItem(id);
        itemMyTrade.setTitle(title);
        itemMyTrade.setIcon(null);
    }

    public static void setMenuItemTitleAndIcon(Menu menu, int id, String title, @DrawableRes int iconResId) {
        MenuItem menuItem = menu.findItem(id);
        menuItem.setIcon(iconResId);
        menuItem.setTitle(title);
    }

    public static void setMenuItemIcon(MenuItem menuItem, String title, @DrawableRes int iconResId) {
        menuItem.setIcon(iconResId);
        menuItem.setTitle(title);
    }
}
