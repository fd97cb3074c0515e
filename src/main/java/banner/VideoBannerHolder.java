/*
 * Holds one video banner page, looking up the BannerVideo player by id once so MixedBannerAdapter
 * can set its cover, source and play listener.
 */
package banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvivo.itradeent.widget.BannerVideo;

import androidx.annotation.NonNull;

import prinotor.com.admini.ittade.R;

public class VideoBannerHolder extends RecyclerView.ViewHolder {
    public BannerVideo video;

    public VideoBannerHolder(@NonNull View view) {
        super(view);
        this.video = (BannerVideo) view.findViewById(R.id.video);
    }
}
