/*
 * Turns a jump type string into a screen to open, and falls back to opening a URL in a web page
 * when the type matches none. route compares jumps_type with each JumpsTypeEnum value's type, in a
 * fixed order, and launches the activity class of the first match through
 * ActivityNavigator.launchClass. The enum side is the receiver of equals, so a null jumps_type
 * matches nothing and reaches the URL fallback. One branch runs login and verification checks
 * before it launches.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import com.prinotor.itrade.ui.activity.homepager.HomeProductList;
import com.prinotor.itrade.ui.activity.my.MyManager;
import com.valvivo.itradeent.act.JoinActPageActivity;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.channel.ChannelsActivity;
import com.valvivo.itradeent.clientmy.MyClientMember;
import com.valvivo.itradeent.commission.CommissionTabActivity;
import com.valvivo.itradeent.course.FavoriteContentActivity;
import com.valvivo.itradeent.my.BanksActivity;
import com.valvivo.itradeent.my.StatementActivity;
import com.valvivo.itradeent.order.MyOrderActivity;
import com.valvivo.itradeent.plan.MyPlanActivity;
import com.valvivo.itradeent.product2.SupportActivity;
import com.valvivo.itradeent.proset.ProjectConfigActivity;
import com.valvivo.itradeent.remember.RemembersActivity;
import com.valvivo.itradeent.report.ReportActivity;
import com.valvivo.itradeent.self_service.ServiceHomeActivity;
import com.valvivo.itradeent.utils.JumpsTypeEnum;

import app.common.ActivityNavigator;
import app.links.AppUtils;

public class JumpRouter {

    /**
     * jump_url is used only when no type matches, so a known type opens its native screen even
     * when a URL is also given.
     */
    public static void route(Context context, String jump_url,String jumps_type){
        // Branches are tested top to bottom and the first equal type string wins; every other
        // branch is then skipped.
        if (JumpsTypeEnum.MY_CLIENT.getType().equals(jumps_type)) {
            ActivityNavigator.launchClass(context, MyClientMember.class);
        } else if (JumpsTypeEnum.MY_PLAN.getType().equals(jumps_type)) {
            ActivityNavigator.launchClass(context, MyPlanActivity.class);
        } else if (JumpsTypeEnum.MY_ORDER.getType().equals(jumps_type)) {
            ActivityNavigator.launchClass(context, MyOrderActivity.class);
        } else if (JumpsTypeEnum.MY_STATEMENT.getType().equals(jumps_type)) {
            ActivityNavigator.launchClass(context, StatementActivity.class);
        } else if (JumpsTypeEnum.JOINACT.getType().equals(jumps_type)) {
            ActivityNavigator.launchClass(context, JoinActPageActivity.class);
        } else if (JumpsTypeEnum.PRO_COLLECT.getType().equals(jumps_type)) {
            ActivityNavigator.launchClass(context, HomeProductList.class);
        } else if (JumpsTypeEnum.MY_COLLECT.getType().equals(jumps_type)) {//学习内容列表
            ActivityNavigator.launchClass(context, FavoriteContentActivity.class);
        } else if (JumpsTypeEnum.REPORT.getType().equals(jumps_type)) {//报表
            ActivityNavigator.launchClass(context, ReportActivity.class);
        } else if (JumpsTypeEnum.CLIENT_SUPPORT.getType().equals(jumps_type)) {//客户支持
            ActivityNavigator.launchClass(context, SupportActivity.class);
        } else if (JumpsTypeEnum.COMMISSION_TAB.getType().equals(jumps_type)) {//佣金基础数据
            ActivityNavigator.launchClass(context, CommissionTabActivity.class);
        } else if (JumpsTypeEnum.MY_BANK.getType().equals(jumps_type)) {//我的银行卡
            ActivityNavigator.launchClass(context, BanksActivity.class);
        } else if (JumpsTypeEnum.MY_SERVICE.getType().equals(jumps_type)) {//我的群/客服
            ActivityNavigator.launchClass(context, MyManager.class);
        } else if (JumpsTypeEnum.MY_CHANNELS.getType().equals(jumps_type)) {//我的渠道
            ActivityNavigator.launchClass(context, ChannelsActivity.class);
        } else if (JumpsTypeEnum.MY_REMEMBERS.getType().equals(jumps_type)) {//提醒保存中心
            ActivityNavigator.launchClass(context, RemembersActivity.class);
        } else if (JumpsTypeEnum.SERVICE_MORE.getType().equals(jumps_type)) {
            // Launches only when both AppUtils checks return true. ensureLoggedIn runs first, and
            // because of && checkLegalize runs only if it passes; if either fails, nothing is
            // launched and the call ends.
            if (AppUtils.ensureLoggedIn() && AppUtils.checkLegalize(context))
                ActivityNavigator.launchClass(context, ServiceHomeActivity.class);
        } else if (JumpsTypeEnum.SHOP_MANAGE_STUDY.getType().equals(jumps_type)) {//机构信息
            ActivityNavigator.launchClass(context, InstitutionsInfoActivity.class);
        } else if (JumpsTypeEnum.SHOP_MANAGE_LIVE.getType().equals(jumps_type)) {//直播间
            ActivityNavigator.launchClass(context, ProjectConfigActivity.class);
        } else {
           // TextUtils.isEmpty is true for both null and "", so a missing URL leaves the call with
           // no navigation at all.
           if (jump_url == null || TextUtils.isEmpty(jump_url)) {
          } else {
               // Opens the web page with an empty title string and the given URL.
               ActivityNavigator.openWebNew(context, "", jump_url);
            }
        }

    }

}
