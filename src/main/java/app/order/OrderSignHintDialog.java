/*
 * Shows a hint dialog whose content comes from a fixed layout.
 */
package app.order;

import androidx.appcompat.app.AlertDialog;

import com.dalmevan.base.activity.BaseActivity;

import prinotor.com.admini.ittade.R;

public class OrderSignHintDialog {

    public OrderSignHintDialog() {
    }

    public static void showOrderSignHint(BaseActivity context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.show();
        // The layout is set after show(), because the AlertDialog builds its own default content
        // when first shown.
        dialog.setContentView(R.layout.dialog_layout_order_sign_hint);
    }

}
