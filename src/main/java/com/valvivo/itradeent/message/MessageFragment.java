/*
 * Shows the user's notices as a paged list with pull-to-refresh, load-more and an unread badge.
 * initView wires the list and starts the first load; loadNotices fetches one page, clears the list
 * only for page 1, appends the rows and advances the page unless the server reports the last page.
 * The notices list and unreadNum are shared by the adapter, the load callback, readAll and
 * openNotice, and each ends by refreshing the adapter and the badge from that state.
 */
package com.valvivo.itradeent.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.HomeMyList;
import com.prinotor.itrade.api.bean.jsonbean.NoticeList;
import com.prinotor.itrade.api.bean.postbody.Notice_Id;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.common.NoticeNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import prinotor.com.admini.ittade.R;

/**
 * The messages tab (also FragmentContentActivity type 7): my notices, 20 a page, newest first,
 * with the unread count in the title bar. Tapping a notice marks it read and opens it through
 * NoticeNavigator; "一键已读" marks all read.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Sent as the page size on every list request; the server's is_last_page flag, not the number
     * of rows returned, decides when paging stops.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private TextView tvUnread;
    private TextView tvEmpty;
    /**
     * The adapter reads rows by position straight from this list, so each change to it is followed
     * by notifyDataSetChanged.
     */
    private final List<NoticeList> notices = new ArrayList<>();
    private final NoticeAdapter adapter = new NoticeAdapter();
    /** The next page to request (1-based). */
    private int page = 1;
    /**
     * Last count from the server, lowered locally by openNotice and zeroed by readAll, so the
     * badge changes without a new request.
     */
    private int unreadNum;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fg_message;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvUnread = view.findViewById(R.id.tv_message_unread);
        tvEmpty = view.findViewById(R.id.tv_message_empty);
        refreshLayout = view.findViewById(R.id.srl_message);
        RecyclerView recyclerView = view.findViewById(R.id.rv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_message_read_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                readAll();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh restarts at page 1, which makes the response clear the list
                // before adding rows.
                page = 1;
                loadNotices();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadNotices();
            }
        });
        page = 1;
        loadNotices();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a notice: the list shows what was read meanwhile.
        if (refreshLayout != null && !notices.isEmpty()) {
            adapter.notifyDataSetChanged();
            showUnread();
        }
    }

    private void loadNotices() {
        // Captured so the response clears and advances from the page this call asked for. Trace:
        // the first load requests 1, clears, appends up to 20 rows and, if is_last_page is false,
        // sets page to 2; the next load-more then requests 2.
        final int requested = page;
        request(RetrofitClient.getService(ApiService.class).getMyNoticeList(requested, PAGE_SIZE),
                new ToastCallback<HomeMyList<List<NoticeList>>>() {
                    @Override
                    public void onResponse(HomeMyList<List<NoticeList>> data) {
                        super.onResponse(data);
                        if (requested == 1) {
                            notices.clear();
                        }
                        if (data != null && data.getNotice_list() != null) {
                            notices.addAll(data.getNotice_list());
                        }
                        // A null body resets the badge to zero rather than keeping the old count.
                        unreadNum = data == null ? 0 : data.getUn_read_num();
                        // A missing body or a null is_last_page counts as the last page, so
                        // load-more is switched off and page stays where it is.
                        boolean last = data == null || data.getIs_last_page() == null || data.getIs_last_page();
                        refreshLayout.setEnableLoadMore(!last);
                        if (!last) {
                            page = requested + 1;
                        }
                        adapter.notifyDataSetChanged();
                        showUnread();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Stops whichever spinner started this load, then shows the empty text
                        // only when no notice is held.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        tvEmpty.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void showUnread() {
        if (unreadNum > 0) {
            tvUnread.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the badge: 150 shows as "99+", 7 shows as "7".
            tvUnread.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
        } else {
            tvUnread.setVisibility(View.GONE);
        }
    }

    private void readAll() {
        request(RetrofitClient.getService(ApiService.class).readAllNotices(), new ToastCallback<String>() {
            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                // Applied only in onResponse, so every loaded notice flips to read and the badge
                // clears only once the server has answered.
                for (NoticeList notice : notices) {
                    notice.setIs_read(true);
                }
                unreadNum = 0;
                adapter.notifyDataSetChanged();
                showUnread();
            }
        });
    }

    /** Marks notice read (on the server and here), then opens it. */
    private void openNotice(NoticeList notice) {
        // Boolean.TRUE.equals treats a null is_read as unread, so such a notice is reported and
        // marked here too.
        if (!Boolean.TRUE.equals(notice.getIs_read())) {
            Notice_Id noticeId = new Notice_Id();
            noticeId.setNotice_id(notice.getId());
            request(RetrofitClient.getService(ApiService.class).readNotice(noticeId), new ToastCallback<Object>(false));
            // Marked read and the badge lowered right after the request is queued, without waiting
            // for its answer.
            notice.setIs_read(true);
            // Keeps the count from going below zero when the badge was already 0.
            if (unreadNum > 0) {
                unreadNum--;
            }
            adapter.notifyDataSetChanged();
            showUnread();
        }
        // Navigation happens for read and unread notices alike, after any local update.
        NoticeNavigator.navigate(activity, notice);
    }

    private class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final View unread;
            final TextView title;
            final TextView time;

            Holder(View itemView) {
                super(itemView);
                unread = itemView.findViewById(R.id.v_notice_unread);
                title = itemView.findViewById(R.id.tv_notice_title);
                time = itemView.findViewById(R.id.tv_notice_time);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_notice, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Final so the click listener opens the notice bound at this moment, not whatever item
            // the recycled holder shows later.
            final NoticeList notice = notices.get(position);
            holder.title.setText(notice.getTitle());
            holder.time.setText(notice.getCreate_time());
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows keep the
            // same layout.
            holder.unread.setVisibility(Boolean.TRUE.equals(notice.getIs_read()) ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracking.ClickTracker.trackClick(v);
                    openNotice(notice);
                }
            });
        }

        @Override
        public int getItemCount() {
            return notices.size();
        }
    }
}
