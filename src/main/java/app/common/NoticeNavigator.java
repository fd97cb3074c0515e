/*
 * Opens the screen for a tapped notice. navigate stores the activity in a static field, then
 * routes by jump_type and type to activity launches, web pages or file previews through
 * ActivityNavigator and app.links.Navigator. openFileNotice reads the activity from that static
 * field, so it works only after navigate has stored it.
 */
package app.common;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;
import com.prinotor.itrade.ui.activity.homepager.SystemInfo;
import com.valvivo.itradeent.channel.ChannelActivity;
import com.valvivo.itradeent.channel.ChannelsActivity;
import com.valvivo.itradeent.my.StatementActivity;
import com.valvivo.itradeent.plan.PlanDetailsActivity;

import app.links.AppUtils;

public class NoticeNavigator {

    /**
     * Holds the last activity passed to navigate and keeps it until the next call.
     */
    private static BaseActivity currentActivity;


    public static void navigate(BaseActivity activity, NoticeList item) {
        setCurrentActivity(activity);

        String id = item.getId();
        String sub_type = item.getSub_type();
        String type = item.getType();

        // Only jump_type 1 is routed by type; any other value opens the notice's web URL with an
        // empty title.
        if (item.getJump_type() == 1) {
            // A null type throws NullPointerException from the string switch, and a type that
            // matches no case does nothing.
            switch (type) {
                case "5":
                    // The product detail opens only when checkLegalize returns true.
                    boolean isValid = AppUtils.checkLegalize(activity);
                    if (isValid) {
                        app.links.Navigator.openProductDetail(activity, item.getPrd_base_id(), item.getJump_type(), id, sub_type);
                    }
                    break;

                case "2":
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", id);
                    ActivityNavigator.launchActivity(activity, SystemInfo.class, bundle2);
                    break;

                case "3":
                    ActivityNavigator.openLiveDetails(activity, id);
                    break;

                case "8":
                    // Types 8 and 10 both open the notice file.
                    openFileNotice(item);
                    break;

                case "7":
                    Bundle bundleState = new Bundle();
                    ActivityNavigator.launchActivity(activity, StatementActivity.class, bundleState);
                    break;

                case "4":
                    // The event is logged only when both id and sub_type are non-empty.
                    if (id!=null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(sub_type)) {
                        ActivityNavigator.logEvent(activity, id, sub_type);
                    }
                    break;

                case "15":
                    // sub_type must be a decimal integer here; otherwise parseInt throws, and
                    // nothing in this method catches it.
                    ActivityNavigator.openWebNewLegacy(activity, item.getTitle(), Integer.parseInt(sub_type), item.getJump_web_url());
                    break;

                case "10":
                    openFileNotice(item);
                    break;

                case "13":
                    ActivityNavigator.openWebNew(activity, "资讯详情", item.getJump_web_url());
                    break;

                case "19":
                    ActivityNavigator.openCardEdit(activity, id);
                    break;

                case "11":
                case "12":
                    // An empty id or "0" opens the channel list with no extras and returns early.
                    if (TextUtils.isEmpty(id) || id.equals("0")) {

                        ActivityNavigator.launchClass(activity, ChannelsActivity.class);
                        return;
                    }
                    //已领取展示
                    boolean is_cliamed = "true".equals(item.getIs_claimed());
                    // Only the exact string "true" counts as claimed, so null or "TRUE" falls to
                    // the unclaimed branch.
                    if (is_cliamed) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", id);
                        bundle.putInt("intent_extra2", 1);
                        ActivityNavigator.launchActivity(activity, ChannelActivity.class, bundle);
                    } else {//未领取的展示
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_type", 1);
                        bundle.putString("intent_data", id);
                        ActivityNavigator.launchActivity(activity, ChannelsActivity.class, bundle);
                    }

                    break;

                case "14":
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    ActivityNavigator.launchActivity(activity, PlanDetailsActivity.class, bundle);
                    break;


            }
        } else {
            ActivityNavigator.openWebNew(activity, "", item.getJump_web_url());
        }
    }

    private static void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }


    private static void openFileNotice(NoticeList item) {
        ActivityNavigator.openPdf(currentActivity, item.getFile_show_name(), item.getUrl(), item.getFile_type(), true, true);
    }

}
