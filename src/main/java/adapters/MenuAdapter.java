/*
 * Shows four fixed menu entries, each with a title, an icon and a target activity class, in a
 * RecyclerView. Holders bind by position from the shared items list and launch the entry's target
 * activity on click. setFirstItemBadge changes the count shown on the first entry and then
 * refreshes every row.
 */
package adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.BaseActivity;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.channel.ChannelsActivity;
import com.valvivo.itradeent.proset.ProjectConfigActivity;
import com.valvivo.itradeent.remember.RemembersActivity;
import com.valvivo.itradeent.self_service.ServiceHomeActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.common.ActivityNavigator;
import app.links.AppUtils;
import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

/**
 * 个人中心菜单
 */

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {
    private BaseActivity activity;
    /**
     * Filled only in the constructor and never resized in this class, so positions 0 to 3 stay
     * valid.
     */
    private ArrayList<MenuItem2> items = new ArrayList<>();

    public MenuAdapter(BaseActivity activity) {
        this.activity = activity;
        items.add(new MenuItem2("我的渠道", ChannelsActivity.class, R.mipmap.ic_my_jg));
        items.add(new MenuItem2("我的员工", RemembersActivity.class, R.mipmap.my_ico_financials));
        items.add(new MenuItem2("品牌设置", InstitutionsInfoActivity.class, R.mipmap.ic_my_branner));
        items.add(new MenuItem2("产品配置", ProjectConfigActivity.class, R.mipmap.ic_my_pro));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.my_grid_item, parent, false);
        return new MenuHolder(view);
    }

    public void setFirstItemBadge(String count) {
        // Index 0 is always 我的渠道, because the list is built in the constructor and never changed.
        // Passing "0", null or an empty string hides the number on the next bind.
        items.get(0).setBadge(count);
        this.notifyDataSetChanged();
    }

    public class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView, numView;
        public ImageView imageView;

        public MenuHolder(View itemView) {
            super(itemView);
            // The holder itself handles clicks and reads the position at click time through
            // getAdapterPosition.
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.pic);
            titleView = itemView.findViewById(R.id.my_grid_item_tv);
            numView = itemView.findViewById(R.id.home_pager_tvnum);

        }

        public void bind(int position) {
            MenuItem2 model = items.get(position);
            itemView.setTag(position);
            imageView.setImageResource(model.iconRes);
            titleView.setText(model.title);
            // A null, empty or "0" badge hides the number view. Visibility is set in both branches
            // because holders are reused.
            if (TextUtils.isEmpty(model.badge) || model.badge.equals("0")) {
                numView.setVisibility(View.GONE);
            } else {
                numView.setVisibility(View.VISIBLE);
                numView.setText(model.badge);
            }
        }

        @Override
        public void onClick(View v) {
            ClickTracker.trackViewClick(v);
            int index = getAdapterPosition();
            MenuItem2 item = items.get(index);
            // Entries without a title do nothing when tapped.
            if (TextUtils.isEmpty(item.title)) {
                return;
            }
            // A ServiceHomeActivity target also reports a statistics event through the activity
            // and goes on only if AppUtils.checkLegalize returns true.
            if (item.targetClass == ServiceHomeActivity.class) {
                activity.onStatistics("my_account:self_help_button:click", "");
                if (!AppUtils.checkLegalize(activity)) return;
            }
            ActivityNavigator.launchClass(activity, item.targetClass);
        }
    }

    /**
     * badge starts as null, so an entry shows no number until setBadge is called and the list is
     * rebound.
     */
    public class MenuItem2 {
        public String title;
        public Class targetClass;
        public int iconRes;
        public String badge;

        public MenuItem2(String title, Class targetClass, int iconRes) {
            this.title = title;
            this.targetClass = targetClass;
            this.iconRes = iconRes;
        }


        public void setBadge(String badge) {
            this.badge = badge;
        }
    }


}
