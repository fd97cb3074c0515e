/*
 * Shows management team members as RecyclerView rows, each with an avatar loaded by Glide and a
 * name, and opens TrdManagementTeamDetails when a row with a non-empty management id is tapped.
 * The list starts null and shows nothing until setTeamMembers supplies data and triggers a full
 * rebind. The same Activity is used for inflating, image loading and launching the detail screen.
 */
package adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinotor.itrade.api.bean.jsonbean.TrdManagement_Team_Members;
import com.valvivo.itradeent.product.TrdManagementTeamDetails;

import java.util.List;

import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.links.AppUtils;
import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class ManagementTeamAdapter extends RecyclerView.Adapter<ManagementTeamAdapter.TeamViewHolder> {
    private List<TrdManagement_Team_Members> teamMembers;
    private LayoutInflater inflater;
    private Activity activity;

    public ManagementTeamAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_management_rcyview, viewGroup, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder viewHolder, int i) {
        // Captured as final so the click listener below reads this row's member, not one bound to
        // the holder later.
        final TrdManagement_Team_Members member = teamMembers.get(i);
        Glide.with(activity).load(member.getLogo_url())
                .apply(GlideOptions.fitCenterOptions())
                .into(viewHolder.avatarView);

        viewHolder.positionView.setText(member.getName());

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // A member with an empty management id still records the click but opens nothing.
                if (AppUtils.isNotEmpty(member.getManagement_id())) {
                    Bundle bundle = new Bundle();
                    // The id travels under the key "intent_data", so whatever reads this bundle
                    // has to use the same key.
                    bundle.putString("intent_data", member.getManagement_id());
                    ActivityNavigator.launchActivity(activity, TrdManagementTeamDetails.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setTeamMembers supplies a non-null list, so onBindViewHolder never runs
        // against a null list.
        return teamMembers == null ? 0 : teamMembers.size();
    }

    public void setTeamMembers(List<TrdManagement_Team_Members> teamMembers) {
        this.teamMembers = teamMembers;
        // Redraws every row, since the whole list reference is swapped rather than edited item by
        // item.
        notifyDataSetChanged();
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView positionView;
        private LinearLayout itemLayout;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.id_manage_itemm_avatar);
            positionView = itemView.findViewById(R.id.id_rcyview_tv_postion);
            itemLayout = itemView.findViewById(R.id.item_id_mm_tm_linear);
        }
    }
}
