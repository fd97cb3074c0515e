/*
 * Shows a summary of one chosen house and its deposit, then passes the selection on to
 * PrdClientAppointmentActivity. Every value comes from the launching Intent: a Houses object under
 * "date", the deposit under "ddje", a product name, and the pass-through extras "id", "context"
 * and "house_ids". The "isSubDate" flag picks which label set the four detail lines use and
 * whether the house image is loaded. The confirm button builds a new Bundle from the stored and
 * captured values, so the next screen gets the same extras this one received.
 */
package com.valvivo.itradeent.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.Houses;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.utils.CustomTitleBar;

import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class TrdSelectHouses extends BaseActivity {

    /**
     * These fields are filled by TrdSelectHouses_ViewBinding, and initView reads them, so binding
     * must happen before it runs.
     */
    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;
    @BindView(R.id.toolbar)
    public CustomTitleBar titleBar;
    @BindView(R.id.id_roommark)
    public TextView id_roommark;
    @BindView(R.id.iv_img)
    public ImageView iv_img;
    @BindView(R.id.trd_sumupmoney)
    public TextView trd_sumupmoney;
    @BindView(R.id.order_number)
    public TextView order_number;
    @BindView(R.id.order_numbers)
    public TextView order_numbers;
    @BindView(R.id.trdselect_type)
    public TextView trdselect_type;
    @BindView(R.id.trdselect_towards)
    public TextView trdselect_towards;
    @BindView(R.id.trd_select_product)
    public TextView trd_select_product;
    @BindView(R.id.trdselect_price)
    public TextView trdselect_price;
    /**
     * type and entity are fields so the confirm listener can pass them on; houseIds and
     * orderAmount are captured as final locals instead.
     */
    private int type;
    private TrdParticulars entity;

    private void initView() {

        titleBar.setTitle_text("选择房产");

        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                // The left title button closes the screen, and the right one does nothing.
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        Intent intent= getIntent();

        // Falls back to 0 when the "id" extra is absent, and that 0 is then passed on as is.
        type = intent.getIntExtra("id", 0);

        // Passed through unchanged to the next screen, so a missing extra is forwarded as null.
        entity = (TrdParticulars) intent.getSerializableExtra("context");

        final String houseIds = intent.getStringExtra("house_ids");

        // If this extra is absent, the string concatenations below show the text "null" for the
        // amount.
        final String orderAmount = intent.getStringExtra("ddje");

        // house is dereferenced in both branches and for the room mark, so the "date" extra must
        // be present.
        Houses house = (Houses) intent.getSerializableExtra("date");

        // When true, the same four getters fill building, floor, room and property-type labels,
        // and no image is requested; the flag defaults to false.
        if(intent.getBooleanExtra("isSubDate",false)){

            trdselect_type.setText("楼栋:"+house.getType());
            trdselect_price.setText("楼层:"+house.getPrice());
            trd_sumupmoney.setText("房间号:"+house.getAmount());
            trdselect_towards.setText("房产类型:"+house.getName());

        }else{

            trdselect_type.setText("户型:"+house.getType());
            trdselect_price.setText("单价:"+house.getPrice());
            trd_sumupmoney.setText("总房价:"+house.getAmount());
            trdselect_towards.setText("房产编号:"+house.getName());

            // The placeholder stays on screen until the house image at house.getUrl() has loaded.
            RequestOptions options = new RequestOptions();
            // bg_house fills iv_img until Glide finishes loading the house image.
            options.placeholder(R.mipmap.bg_house);

            Glide.with(activity).load(house.getUrl())
                    .apply(options)
                    .into(iv_img);
        }

        // The room number is set after both branches, so it is shown whichever label set was
        // chosen.
        id_roommark.setText("房间号:"+house.getNumber());

        order_number.setText("订金:￥"+orderAmount);

        // The second view shows the same deposit, with the label in grey and the amount in blue.
        new SpanTextBuilder()
                .appendColor("订金:",Color.parseColor("#666666"))
                .appendColor("￥"+orderAmount,Color.parseColor("#306FF4"))
                .applyTo(order_numbers);

        trd_select_product.setText(getIntent().getStringExtra("name"));

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before navigation, so it is counted even if the launch
                // fails.
                ClickTracker.track(v);

                Bundle bundle = new Bundle();
                // The keys repeat the incoming extras' names, so the next screen reads them the
                // same way this one did.
                bundle.putInt("id", type);
                bundle.putSerializable("context", entity);
                bundle.putString("house_ids",houseIds);
                bundle.putString("ddje",orderAmount);

                ActivityNavigator.launchActivity(TrdSelectHouses.this,PrdClientAppointmentActivity.class,bundle);
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.trdselecthouses;
    }

    @Override
    public void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);

        initView();
    }
}
