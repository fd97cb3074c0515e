/*
 * Lists notices and opens one when it is tapped, first marking it read on the server if it is
 * unread. A tap on a notice already read navigates straight away. An unread one goes through
 * markRead, whose response handler sets the local read flag, navigates and redraws the list.
 * convert picks each row's label text and icon from the notice's type string and shows or hides
 * the unread dot from the read flag. NoticeViewHolder gathers the row's five views so convert can
 * reach them by name.
 */
package com.valvivo.itradeent.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;
import com.prinotor.itrade.api.bean.postbody.Notice_Id;

import app.api.ApiService;
import app.common.NoticeNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class HomeNoticeAdapter extends BaseAdapter<NoticeList> {
    /**
     * Kept so the click handler and the markRead response can navigate from this activity.
     */
    private BaseActivity activity;
    /**
     * Icons by category: 0 activity, 1 product, 2 order, 3 both kinds of investment report, 4 both
     * channel notices.
     */
    private int[] icons = {R.mipmap.home_id_img1,
            R.mipmap.home_id_img2,
            R.mipmap.home_id_img3,
            R.mipmap.home_id_img4,
            R.mipmap.home_id_img5};
    public HomeNoticeAdapter(BaseActivity activity) {
        super(activity, R.layout.homepagthree_item, new ArrayList());
        this.activity = activity;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The tapped notice is read from the adapter data at index pos.
                NoticeList Notice = (NoticeList) getData().get(pos);
                // Read notices skip the server call. For unread ones, navigation happens only
                // inside markRead's response handler.
                if (Notice.getIs_read()) {
                    NoticeNavigator.navigate(HomeNoticeAdapter.this.activity, Notice);
                    return;
                }
                HomeNoticeAdapter.this.markRead(Notice);
            }
        });
    }


    private void markRead(NoticeList Notice) {
        Notice_Id notice_id = new Notice_Id();
        // The server call is keyed by the notice's msg_id.
        notice_id.setNotice_id(Notice.getMsg_id());
        RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).readNotice(notice_id),
                new ToastCallback<Object>() {
                    @Override
                    public void onResponse(Object object) {
                        super.onResponse(object);
                        // The local flag is set only once the response arrives, so the unread dot
                        // stays until then. notifyDataSetChanged redraws every row, not just this
                        // one.
                        Notice.setIs_read(true);
                        NoticeNavigator.navigate(HomeNoticeAdapter.this.activity, Notice);
                        HomeNoticeAdapter.this.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void convert(BaseViewHolder helper, NoticeList item) {
        // A new wrapper is made on every bind and only holds the view lookups for this one call.
        NoticeViewHolder noticeViewHolder = new NoticeViewHolder(helper);

        // Each case sets the label, time and title, shows the dot only when the notice is unread,
        // and sets the icon. Any type string not listed matches no case, so this call sets none of
        // the row's views.
        switch (item.getType()) {
            case "3":
                AppUtils.setTextIfNotEmpty("活动信息", noticeViewHolder.getTypeLabel());
                AppUtils.setTextIfNotEmpty(item.getCreate_time(), noticeViewHolder.getTimeView());
                AppUtils.setTextIfNotEmpty(item.getTitle(), noticeViewHolder.getTitleView());
                if (!item.getIs_read()) {
                    noticeViewHolder.getUnreadView().setVisibility(View.VISIBLE);
                } else {
                    noticeViewHolder.getUnreadView().setVisibility(View.GONE);
                }
                noticeViewHolder.getIconView().setImageResource(icons[0]);
                break;
            case "5":
                AppUtils.setTextIfNotEmpty("产品信息", noticeViewHolder.getTypeLabel());
                AppUtils.setTextIfNotEmpty(item.getCreate_time(), noticeViewHolder.getTimeView());
                AppUtils.setTextIfNotEmpty(item.getTitle(), noticeViewHolder.getTitleView());
                if (!item.getIs_read()) {
                    noticeViewHolder.getUnreadView().setVisibility(View.VISIBLE);
                } else {
                    noticeViewHolder.getUnreadView().setVisibility(View.GONE);
                }
                noticeViewHolder.getIconView().setImageResource(icons[1]);
                break;
            // "4" and "14" share one label and the order icon.
            case "4":
            case "14":
                AppUtils.setTextIfNotEmpty("订单信息", noticeViewHolder.getTypeLabel());
                AppUtils.setTextIfNotEmpty(item.getCreate_time(), noticeViewHolder.getTimeView());
                AppUtils.setTextIfNotEmpty(item.getTitle(), noticeViewHolder.getTitleView());
                if (!item.getIs_read()) {
                    noticeViewHolder.getUnreadView().setVisibility(View.VISIBLE);
                } else {
                    noticeViewHolder.getUnreadView().setVisibility(View.GONE);
                }
                noticeViewHolder.getIconView().setImageResource(icons[2]);
                break;
            case "8":
                AppUtils.setTextIfNotEmpty("订单投资报告", noticeViewHolder.getTypeLabel());
                AppUtils.setTextIfNotEmpty(item.getCreate_time(), noticeViewHolder.getTimeView());
                AppUtils.setTextIfNotEmpty(item.getTitle(), noticeViewHolder.getTitleView());
                if (!item.getIs_read()) {
                    noticeViewHolder.getUnreadView().setVisibility(View.VISIBLE);
                } else {
                    noticeViewHolder.getUnreadView().setVisibility(View.GONE);
                }
                noticeViewHolder.getIconView().setImageResource(icons[3]);
                break;
            // "10" has its own label but shares icons[3] with "8".
            case "10":
                AppUtils.setTextIfNotEmpty("产品投资报告", noticeViewHolder.getTypeLabel());
                AppUtils.setTextIfNotEmpty(item.getCreate_time(), noticeViewHolder.getTimeView());
                AppUtils.setTextIfNotEmpty(item.getTitle(), noticeViewHolder.getTitleView());
                if (!item.getIs_read()) {
                    noticeViewHolder.getUnreadView().setVisibility(View.VISIBLE);
                } else {
                    noticeViewHolder.getUnreadView().setVisibility(View.GONE);
                }
                noticeViewHolder.getIconView().setImageResource(icons[3]);
                break;
            case "11":
                AppUtils.setTextIfNotEmpty("渠道注册", noticeViewHolder.getTypeLabel());
                AppUtils.setTextIfNotEmpty(item.getCreate_time(), noticeViewHolder.getTimeView());
                AppUtils.setTextIfNotEmpty(item.getTitle(), noticeViewHolder.getTitleView());
                if (!item.getIs_read()) {
                    noticeViewHolder.getUnreadView().setVisibility(View.VISIBLE);
                } else {
                    noticeViewHolder.getUnreadView().setVisibility(View.GONE);
                }
                noticeViewHolder.getIconView().setImageResource(icons[4]);
                break;
            // "12" has its own label but shares icons[4] with "11".
            case "12":
                AppUtils.setTextIfNotEmpty("渠道认证", noticeViewHolder.getTypeLabel());
                AppUtils.setTextIfNotEmpty(item.getCreate_time(), noticeViewHolder.getTimeView());
                AppUtils.setTextIfNotEmpty(item.getTitle(), noticeViewHolder.getTitleView());
                if (!item.getIs_read()) {
                    noticeViewHolder.getUnreadView().setVisibility(View.VISIBLE);
                } else {
                    noticeViewHolder.getUnreadView().setVisibility(View.GONE);
                }
                noticeViewHolder.getIconView().setImageResource(icons[4]);
                break;
        }
    }

    /**
     * Finds the five views of one notice row by id. The unread dot is a TextView that convert only
     * shows or hides.
     */
    public class NoticeViewHolder {
        private TextView typeLabel;
        private ImageView iconView;
        private TextView timeView;
        private TextView titleView;
        private TextView unreadDot;

        public NoticeViewHolder(BaseViewHolder view) {
            typeLabel = view.getView(R.id.item_infomessage_order);
            iconView = view.getView(R.id.home_information_item_img);
            timeView = view.getView(R.id.home_infomessage_item_time);
            titleView = view.getView(R.id.home_id_infotitle);
            unreadDot = view.getView(R.id.home_id_num);
        }

        public TextView getTypeLabel() {
            return typeLabel;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getUnreadView() {
            return unreadDot;
        }

        public ImageView getIconView() {
            return iconView;
        }
    }
}
