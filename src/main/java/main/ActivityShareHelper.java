/*
 * Picks how to share an activity item, based on two flags on the item. Live items open
 * ShareDialog2. Items that can be shared to investors first show a two-entry list dialog, where
 * each entry leads to a different share path. All other items open ShareCourseDialog directly. The
 * share dialogs are only constructed here; no reference to them is kept.
 */
package main;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.valvivo.itradeent.widget.ShareCourseDialog;
import com.valvivo.itradeent.widget.ShareDialog2;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.ItemClickListener;
import app.wechat.WeChatShare2;
import dialog.DialogHelper;

public class ActivityShareHelper {


    public static void shareActivity(BaseActivity context, ActItemBean item) {
        if (item.isIs_live()) {
            ShareDialog2.Info info = new ShareDialog2.Info(item.getId(), item.getCompere(), item.getLogo(),
                    item.getPoster_date_time(), item.getSource(), item.getLive_tag_id(), item.getShare_info());

            ShareDialog2 dailog = new ShareDialog2(context, info);

        } else {
            if (item.isCan_share_to_investor()) {
                // DialogHelper is given the activity first, since createListDialog takes no
                // context of its own.
                DialogHelper.init(context);
                List<String> list = new ArrayList<>();
                list.add("发送客户");
                list.add("发送理财师");
                DialogHelper.createListDialog(list, new ItemClickListener() {
                    @Override
                    public void onItemClick(CharSequence action, int pos) {
                        // Index 1 is the second label ("发送理财师"), which opens the course share
                        // dialog; any other index, such as 0 for the first label, takes the WeChat
                        // path below.
                        if (pos == 1) {
                            ShareCourseDialog.Info info = new ShareCourseDialog.Info(item.getId(), item.getShare_info(), 1, item.getShare_poster(), item.getActivity_poster_type());
                            ShareCourseDialog dailog = new ShareCourseDialog(context, info);
                        } else {
                            // The click is logged under this event key with the item id before the
                            // WeChat share is started.
                            context.onStatistics("activity_detail:send_to_investor:click", item.getId());

                            WeChatShare2.share(item.getShare_info(), "only");
                        }
                    }
                }).setCancelable(true, true).show();
            } else {
                // Items without the investor flag get the same course dialog as list index 1, with
                // no list dialog shown first.
                ShareCourseDialog.Info info = new ShareCourseDialog.Info(item.getId(), item.getShare_info(), 1, item.getShare_poster(), item.getActivity_poster_type());
                ShareCourseDialog dailog = new ShareCourseDialog(context, info);
            }
        }
    }


}
