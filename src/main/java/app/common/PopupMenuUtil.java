/*
 * Shows a full-screen popup menu from one shared instance, with animated items and a rotating
 * arrow. showMenu inflates a new window through showPopup, which binds each item to a
 * MenuClickListener with a position code, and then animateOpen slides the items in. closeMenu
 * plays the reverse animation and dismisses the window 300 ms later. The activity, the window, the
 * item views and the keyframe offsets are fields shared by these calls. Position 4 fetches a staff
 * list and either shows a hint dialog or opens the add screen.
 */
package app.common;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.ui.activity.my.MyItradeOpen;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.bean.Remember;
import com.valvivo.itradeent.commission.CommissionActivity;
import com.valvivo.itradeent.home.security.SecurityHomeActivity;
import com.valvivo.itradeent.proset.ProjectConfigActivity;
import com.valvivo.itradeent.remember.AddRememberActivity;
import com.valvivo.itradeent.self_service.ServiceHomeActivity;

import app.api.ApiService;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class PopupMenuUtil {

    private static final String TAG = "PopupMenuUtil";
    private PopupWindow popupWindow;
    private View popupView;
    private RelativeLayout clickLayout;
    private ImageView arrowImage;
    private LinearLayout securityAccountItem;
    private LinearLayout selfServiceItem;
    private LinearLayout inviteClientItem;
    private LinearLayout promotionFeeItem;
    private LinearLayout customerServiceItem;
    private BaseActivity activity;
    public Dialog hintDialog;

    /**
     * Slides a view from 0 to x pixels on the Y axis; closeMenu uses it to move items back to
     * startOffset.
     */
    private void animateTranslation(View view, int duration, int x) {
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "translationY", 0, x);
        translationAnim.setDuration(duration);
        translationAnim.start();
    }

    /**
     * Maps a position code to an action. Position 0, the backdrop, only closes the menu. Every
     * other position requires ensureLoggedIn; when that fails nothing happens and the menu stays
     * open.
     */
    public class MenuClickListener implements View.OnClickListener {
        public int position;
        public Activity activity;

        public MenuClickListener(int position, Activity activity) {
            this.position = position;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            if(position == 0){
                closeMenu();
            }else{
                if(AppUtils.ensureLoggedIn()){
                    switch (position) {
                        case 1:
                            ActivityNavigator.launchClass(activity, SecurityHomeActivity.class);
                            break;
                        case 2://自助服务
                            // Navigates only when checkLegalize passes, but the menu still closes
                            // afterwards.
                            if (AppUtils.checkLegalize(activity)) {
                                AppUtils.trackEvent(activity,"tab_add_page:self_help_button:click","");
                                ActivityNavigator.launchClass(activity, ServiceHomeActivity.class);
                            }
                            break;
                        case 5://邀约客户页
                            AppUtils.trackEvent(activity,"invite_page:invite_customer_button:click",null);
                            ActivityNavigator.launchClass(activity, MyItradeOpen.class);
                            break;
                        case 4:
                            // The request is asynchronous, so the menu closes before the response
                            // arrives.
                            loadRememberList();
                            break;
                        case 7://佣金页
                            AppUtils.trackEvent(activity,"nvite_page:invite_advisor_button:click", null);
                            ActivityNavigator.launchClass(activity, CommissionActivity.class);
                            break;
                        case 8:
                            AppUtils.openCustomerService(activity);
                            break;
                    }
                    // Runs after any click from a logged-in user, including positions with no
                    // case.
                    closeMenu();
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    // 展开动画的位移关键帧
    public float[] offsets = null;
    public int maxOffset = 0;
    /**
     * Start position of the open animation in pixels, set as a side effect when offsets is first
     * built; closeMenu slides items back to it.
     */
    public int startOffset = 0;
    /**
     * Reused by showToast so repeated calls update the text of one Toast.
     */
    public Toast toast = null;
    /**
     * Stored from showMenuKeepOpen's hasTrans argument.
     */
    public boolean keepOpen = false;


    /**
     * INSTANCE is created when InstanceHolder is first loaded, which the JVM does once and
     * thread-safely.
     */
    public static PopupMenuUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {

        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();

        private InstanceHolder() {
        }
    }

    /**
     * Builds a new view and window on every call, so the item fields always point at the views of
     * the latest popup and the latest activity.
     */
    private void showPopup(BaseActivity activity) {
        this.activity = activity;
        popupView = LayoutInflater.from(activity).inflate(R.layout.popup_menu, null);

        int popupWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int popupHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);

        // A non-focusable PopupWindow does not take key focus, so keys such as back go to the
        // activity window.
        popupWindow.setFocusable(false);

        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 点击窗口外部不消失
        popupWindow.setOutsideTouchable(false);

        // Computed once, using the density of the first activity shown. At density 3 the keyframes
        // are 630, 60, -30, -30, 0: only the first value is converted from dp, and the rest are
        // raw pixels, giving an overshoot and a settle.
        if (offsets == null) {
            maxOffset = dpToPx(activity, 310);
            // The assignment inside the initializer also sets startOffset.
            float[] floats = {startOffset = dpToPx(activity, 210), 60, -30, -30, 0};
            offsets = floats;
        }
        bindViews(activity);
    }

    /**
     * ToastCallback's onBefore shows a loading view and onAfter hides it. flag_type "1" shows hint
     * type 1 (brand info) and "2" shows hint type 2 (sellable products). Any other value opens
     * AddRememberActivity with request code 11000.
     */
    private void loadRememberList() {
        app.net.RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).getStaffList("", 0,
                1, null, null), new ToastCallback<HomeHotLIst<ArrayList<Remember>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<Remember>> response) {
                super.onResponse(response);
                if (response.getFlag_type().equals("1")) {
                    showHint(PopupMenuUtil.this, 1);
                    return;
                }
                if (response.getFlag_type().equals("2")) {
                    showHint(PopupMenuUtil.this, 2);
                } else {
                    ActivityNavigator.startActivityWithRequest(
                            getActivity(PopupMenuUtil.this), AddRememberActivity.class, null, 11000);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                getActivity(PopupMenuUtil.this).hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                getActivity(PopupMenuUtil.this).showLoding("");
            }
        });
    }

    /**
     * Static accessors used from the anonymous callback to reach this instance's activity and
     * dialog.
     */
    public static BaseActivity getActivity(PopupMenuUtil popupMenuUtil) {
        return popupMenuUtil.activity;
    }

    public static void showHint(PopupMenuUtil popupMenuUtil, int i) {
        popupMenuUtil.showHintDialog(i);
    }

    /**
     * Dismisses a visible hint dialog before creating a new one, so only one shows at a time. A
     * tap on the content opens the matching config screen with request code 11000, and the dialog
     * itself stays open.
     */
    private void showHintDialog(int type) {
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
        hintDialog = new Dialog(activity, R.style.dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_dialog_hint_add_remember, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        if (type == 1) {
            tv_content.setText("请先配置品牌信息");
        } else {
            tv_content.setText("请先配置可售产品");
        }
        hintDialog.setContentView(view);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setCancelable(true);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (type == 1) {
                    ActivityNavigator.startActivityWithRequest(
                            getActivity(PopupMenuUtil.this), InstitutionsInfoActivity.class, null, 11000);
                } else {
                    ActivityNavigator.startActivityWithRequest(
                            getActivity(PopupMenuUtil.this), ProjectConfigActivity.class, null, 11000);
                }
            }
        });
        hintDialog.show();
    }

    /**
     * Links layout ids to position codes. The backdrop pop_rl_click gets 0, and the items get 1,
     * 2, 5, 7 and 8.
     */
    private void bindViews(Activity activity) {
        clickLayout = popupView.findViewById(R.id.pop_rl_click);
        arrowImage = popupView.findViewById(R.id.pop_iv_img);
        inviteClientItem = popupView.findViewById(R.id.test5);
        promotionFeeItem = popupView.findViewById(R.id.test7);
        customerServiceItem = popupView.findViewById(R.id.test8);
        selfServiceItem = popupView.findViewById(R.id.test2);
        securityAccountItem = popupView.findViewById(R.id.test1);

        TextView securityAccountText = popupView.findViewById(R.id.test1_popup);

        // Two-line label: the account name at 12 dp in dark gray, then a note at 10 dp in lighter
        // gray.
        new SpanTextBuilder()
                .appendStyled("开iTrade证券账户", ScreenUtils2.dpToPx(12), Color.parseColor("#666666"))
                .appendStyled("\n(含iTrade投资账户)", ScreenUtils2.dpToPx(10), Color.parseColor("#999999"))
                .applyTo(securityAccountText);
        clickLayout.setOnClickListener(new MenuClickListener(0, activity));
        inviteClientItem.setOnClickListener(new MenuClickListener(5, activity));
        promotionFeeItem.setOnClickListener(new MenuClickListener(7, activity));
        customerServiceItem.setOnClickListener(new MenuClickListener(8, activity));
        selfServiceItem.setOnClickListener(new MenuClickListener(2, activity));
        securityAccountItem.setOnClickListener(new MenuClickListener(1, activity));
    }


    private void showToast(Context context, String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }


    /**
     * Clearing the field makes isPopupShowing return false and lets the next showMenu start fresh.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 判断是显示中
     */
    public boolean isPopupShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    public void closeMenu() {
        // Before the first showMenu these views are null, so the call does nothing.
        if (arrowImage == null || clickLayout == null) {
            return;
        }

        // 旋转动画
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(arrowImage, "rotation", 135, 0);
        rotateAnim.setDuration(300);
        rotateAnim.start();

        animateTranslation(securityAccountItem, 300, startOffset);
        // This item runs for 200 ms while the others run for 300 ms.
        animateTranslation(inviteClientItem, 200, startOffset);
        animateTranslation(promotionFeeItem, 300, startOffset);
        animateTranslation(customerServiceItem, 300, startOffset);
        animateTranslation(selfServiceItem, 300, startOffset);

        // 延迟关闭
        clickLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPopup();
            }
        }, 300);
    }

    /**
     * showPopup always creates a window that is not yet showing, so the check passes. triggerView
     * only supplies the window token, and the popup is placed at 0,0 with no gravity.
     */
    public void showMenu(BaseActivity activity, View triggerView) {
        showPopup(activity);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(triggerView, Gravity.NO_GRAVITY, 0, 0);
            animateOpen();
        }
    }

    /**
     * Same as showMenu except that hasTrans is first stored in keepOpen.
     */
    public void showMenuKeepOpen(BaseActivity activity, boolean hasTrans, View triggerView) {
        this.keepOpen = hasTrans;
        showPopup(activity);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(triggerView, Gravity.NO_GRAVITY, 0, 0);
            animateOpen();
        }
    }

    /**
     * The arrow turns from 0 to 135 degrees in 200 ms. The items play the offsets keyframes over
     * 500 ms, and the invite item over 430 ms.
     */
    private void animateOpen() {
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(arrowImage, "rotation", 0, 135);
        rotateAnim.setDuration(200);
        rotateAnim.start();

        animateTranslationY(securityAccountItem, 500, offsets);
        animateTranslationY(inviteClientItem, 430, offsets);
        animateTranslationY(promotionFeeItem, 500, offsets);
        animateTranslationY(customerServiceItem, 500, offsets);
        animateTranslationY(selfServiceItem, 500, offsets);
    }

    private void animateTranslationY(View view, int duration, float[] offset) {
        // With several values, the animator moves through each keyframe in turn over the duration.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "translationY", offset);
        translationAnim.setDuration(duration);
        translationAnim.start();
    }
}
