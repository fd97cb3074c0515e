/*
 * Inflates layout trdhouseone for product details and exposes its views as public fields, which
 * PrdHouseDetailsInfo_ViewBinding fills by id and clears again on unbind. initView reads only the
 * "id" and "btype" extras from the host activity's intent into productId and businessType. Nothing
 * in this class writes the bound views, the adapters, particulars or headerImage.
 */
package com.valvivo.itradeent.product;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.adapter.TrdHouseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;

import prinotor.com.admini.ittade.R;

public class PrdHouseDetailsInfo extends BaseFragment {
    /**
     * Bound fields are public so the binding class can assign them directly. Each id must exist in
     * trdhouseone with the declared view type.
     */
    @BindView(R.id.id_trd_house_name)
    public TextView id_trd_house_name;
    @BindView(R.id.id_trdhouse_address)
    public TextView id_trdhouse_address;
    @BindView(R.id.id_trdhouse_commission)
    public TextView id_trdhouse_commission;
    @BindView(R.id.id_trdhouse_amount)
    public TextView id_trdhouse_amount;
    @BindView(R.id.id_trdhouse_sf)
    public TextView id_trdhouse_sf;
    @BindView(R.id.id_trdhouse_increase)
    public TextView id_trdhouse_increase;
    @BindView(R.id.id_trdhouse_year)
    public TextView id_trdhouse_year;
    @BindView(R.id.id_trdhouser_delivery_date)
    public TextView id_trdhouser_delivery_date;
    @BindView(R.id.id_trdhouse_property_years)
    public TextView id_trdhouse_property_years;
    @BindView(R.id.id_trdhouse_intro)
    public TextView id_trdhouse_intro;
    @BindView(R.id.id_trd_property_type)
    public TextView id_trd_property_type;
    @BindView(R.id.id_trd_house_num)
    public TextView id_trd_house_num;
    @BindView(R.id.id_trd_project_area)
    public TextView id_trd_project_area;
    @BindView(R.id.id_trd_support_loans)
    public TextView id_trd_support_loans;
    @BindView(R.id.id_trdhousemap_image)
    public ImageView id_trdhousemap_image;
    /**
     * The field name differs from its id, id_trdhouse_recView, which is the id the binding uses.
     */
    @BindView(R.id.id_trdhouse_recView)
    public RecyclerView mRecyView;
    @BindView(R.id.trd_product_data)
    public TextView trd_product_data;
    @BindView(R.id.trd_train)
    public LinearLayout trd_train;
    @BindView(R.id.trd_has_video)
    public ImageView trd_has_video;
    @BindView(R.id.trd_hiede_consult)
    public LinearLayout trd_hiede_consult;
    @BindView(R.id.trd_material)
    public FrameLayout trd_material;
    @BindView(R.id.trd_round_rl)
    public RelativeLayout trd_round_rl;
    @BindView(R.id.trdhouse_reView)
    public RecyclerView trdhouse_reView;
    private RelevantInfoAdapter relevantAdapter;
    private TrdHouseAdapter houseAdapter;
    /**
     * Both stay null until initView runs, and also when the intent lacks the extra.
     */
    private String productId = null;
    private String businessType = null;
    private TrdParticulars particulars;
    /**
     * Carries no BindView annotation, so the binding class never sets or clears it.
     */
    public ImageView headerImage;


    public static PrdHouseDetailsInfo newInstance() {
        return new PrdHouseDetailsInfo();
    }


    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // activity is the host reference held by BaseFragment. getStringExtra returns null when
        // the extra is absent.
        productId = activity.getIntent().getStringExtra("id");
        businessType = activity.getIntent().getStringExtra("btype");

    }



    @Override
    public int getLayout() {
        return R.layout.trdhouseone;
    }

}
