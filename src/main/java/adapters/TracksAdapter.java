/*
 * Lists Tracks entries with their creation time and content, and tapping a row's image opens
 * AddRecord for that entry. The list stays null until setTracks supplies one, and getItemCount
 * reports a null list as zero rows. Holders find their views through BaseHolder.findView.
 */
package adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.api.bean.jsonbean.Tracks;
import com.valvivo.itradeent.clientmy.AddRecord;

import androidx.annotation.NonNull;

import java.util.List;

import app.common.ActivityNavigator;
import app.links.AppUtils;
import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class TracksAdapter extends RecyclerView.Adapter<TracksAdapter.TracksHolder> {
    /**
     * Null until setTracks receives a non-null list; later null calls keep the current list.
     */
    private List<Tracks> tracks;
    private Activity activity;
    private LayoutInflater inflater;

    public TracksAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull TracksHolder holder, final int position) {
        AppUtils.setTextIfNotEmpty(tracks.get(position).getCreate_at(), holder.dateView);
        AppUtils.setTextIfNotEmpty(tracks.get(position).getContent(), holder.contentView);
        // Opens AddRecord with a fixed "id" of 2 and the tapped track under "context".
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                Bundle bundle = new Bundle();
                bundle.putInt("id", 2);
                // The track is read when the tap happens, using the position captured at bind
                // time.
                bundle.putSerializable("context", tracks.get(position));
                ActivityNavigator.launchActivity(activity, AddRecord.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tracks == null ? 0 : tracks.size();
    }

    @NonNull
    @Override
    public TracksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TracksHolder(inflater.inflate(R.layout.member_item, parent, false));
    }

    public void setTracks(List<Tracks> tracks) {
        //当后台返回数据为null时，不改变界面
        if (tracks != null) {
            this.tracks = tracks;
            notifyDataSetChanged();
        }
    }

    public class TracksHolder extends BaseHolder {
        public TextView dateView, contentView;
        public ImageView imageView;

        public TracksHolder(View view) {
            super(view);
            // findView infers TextView or ImageView from the field it is assigned to, so no casts
            // are needed.
            dateView = findView(view, R.id.member_tv_data);
            contentView = findView(view, R.id.context);
            imageView = findView(view, R.id.imageView);
        }
    }
}
