/*
 * Shows recommended bank images in a RecyclerView and opens a web page for an entry when it is
 * tapped. setBanks replaces the backing list and appendBanks extends it, with updateBanks choosing
 * between them; both ignore a null list. Each bind sizes the image from the shorter screen side
 * and loads it with rounded corners and a placeholder. It also attaches a click handler gated by
 * login and certification checks.
 */
package adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinotor.itrade.api.bean.jsonbean.TopTicBank;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.util.ScreenUtils2;
import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class TopBanksAdapter extends RecyclerView.Adapter<TopBanksAdapter.BankHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * After setBanks this is the caller's own list, so a later appendBanks adds to that list and
     * getData returns it.
     */
    private List<TopTicBank> topBanks;

    public TopBanksAdapter(Activity activity) {
        topBanks = new ArrayList<>();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void appendBanks(List<TopTicBank> topBanks) {
        //当后台返回数据为null时，不改变界面
        if (topBanks != null) {
            this.topBanks.addAll(topBanks);
            notifyDataSetChanged();
        }
    }

    /**
     * isUp true replaces the contents and false appends them; a null beans list leaves the data
     * unchanged either way.
     */
    public void updateBanks(boolean isUp, List<TopTicBank> beans) {
        if (isUp) {
            this.setBanks(beans);
        } else {
            this.appendBanks(beans);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BankHolder holder, int position) {
        final TopTicBank bank = topBanks.get(position);

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        // Half the shorter screen side minus 15 dp, which fits two images across with 30 dp left
        // over. For example, 1080 px with 30 dp = 90 px gives 540 − 45 = 495 px wide and 495 × 8 /
        // 15 = 264 px tall.
        layoutParams.width = (int) (ScreenUtils2.getMinScreenSide() / 2 -
                (ScreenUtils2.dpToPx(30) / 2));
        layoutParams.height = layoutParams.width * 8 / 15;
        holder.imageView.setLayoutParams(layoutParams);

        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10)) //圆角尺寸，单位PX
                .placeholder(R.mipmap.itade_bg_zw_hotspot);//占位图，资源id
        Glide.with(activity).load(bank.getHead_img()).apply(options).into(holder.imageView);
        // The conditions short-circuit left to right, so the certification check runs only when
        // the user is logged in. The page opens only with a non-empty id and title and a type
        // other than 0; otherwise the tap does nothing beyond click tracking.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                //banner ===> web
                if (AppUtils.ensureLoggedIn()
                        && AppUtils.checkLegalize(activity)
                        && !TextUtils.isEmpty(bank.getId())
                        && !TextUtils.isEmpty(bank.getTitle())
                        && bank.getType() != 0) {
                    // Records the bank id with the event, then opens the page with the title, type
                    // and jump URL.
                    AppUtils.trackEvent(activity, "product_library:week_recommend:click", bank.getId());
                    ActivityNavigator.openWebNewLegacy(
                            activity,
                            bank.getTitle(),
                            bank.getType(),
                            bank.getJump_web_url());
                }
            }
        });
    }

    public List<TopTicBank> getData() {
        return topBanks;
    }

    @Override
    public int getItemCount() {
        return topBanks.size();
    }

    public void setBanks(List<TopTicBank> topBanks) {
        //当后台返回数据为null时，不改变界面
        if (topBanks != null) {
            this.topBanks = topBanks;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rcv_trdiongs, parent, false);
        return new BankHolder(view);
    }

    public class BankHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BankHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.id_gallery_item_image);
        }
    }
}
