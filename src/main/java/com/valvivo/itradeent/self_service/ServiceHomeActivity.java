/*
 * Home screen of the self-service area. It shows a two-column grid of ten fixed service entries,
 * three hot-word shortcuts and a banner image loaded from the server. Grid taps pass login and
 * verification checks before opening the matching screen, chosen by position. Banner taps open a
 * browser page only once banner data with a title or jump target has arrived. Each user action
 * also sends a statistics event through onStatistics.
 */
package com.valvivo.itradeent.self_service;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.ui.activity.homepager.HouseCollocation;
import com.prinotor.itrade.ui.activity.homepager.InsuranceActivity;
import com.valvivo.itradeent.bean.ImgPath;
import com.valvivo.itradeent.plan.CreatePlanActivity;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/ServiceHomeActivity") public class ServiceHomeActivity extends ToolbarActivity {

  @BindView(R.id.recyclerView) public RecyclerView recyclerView;
  @BindView(R.id.img_path) public ImageView img_path;
  @BindView(R.id.tv_hot1) public TextView tv_hot1;
  @BindView(R.id.tv_hot2) public TextView tv_hot2;
  @BindView(R.id.tv_hot3) public TextView tv_hot3;

  /**
   * Null until getWorkOrderIndex returns a non-null body; the banner click handler reads it.
   */
  public ImgPath imgPath;

  /**
   * The event is recorded before the switch, so it is sent for all three hot words. Unlike the
   * grid items, these shortcuts skip the login and verification checks.
   */
  @OnClick({ R.id.tv_hot1, R.id.tv_hot2, R.id.tv_hot3 }) public void OnClick(View view) {
    onStatistics("self_help_page:hot_search_word:click", "");
    switch (view.getId()) {
      case R.id.tv_hot1:
        ActivityNavigator.launchClass(activity, ClientOpenAccount.class);
        break;
      case R.id.tv_hot2:
        ActivityNavigator.launchClass(activity, PropertyActivity.class);
        break;
      case R.id.tv_hot3:
        ActivityNavigator.launchClass(activity, ReleOrderServiceActivity.class);
        break;
    }
  }

  @Override public int getLayout() {
    return R.layout.activity_self_service;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onStatistics("self_help_page:init:visit", "");
    setTitle("自助服务");

    // initRecycler
    recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
    // The order of this list must match the position switch in the click listener below: position
    // 0 is the first item, and so on up to position 9. Adding, removing or reordering entries
    // without updating that switch opens the wrong screen.
    List<ServiceItem> items = new ArrayList<>();
    items.add(new ServiceItem(R.mipmap.ico_worker_1, "需求诊断", "资产配置专家在这里"));
    items.add(new ServiceItem(R.mipmap.ico_worker_2, "培训服务", "专业的培训服务"));
    items.add(new ServiceItem(R.mipmap.ico_worker_3, "客户银行开户", "银行开户无忧审核"));
    items.add(new ServiceItem(R.mipmap.ico_worker_4, "系统操作指导", "轻松玩转iTrade"));
    items.add(new ServiceItem(R.mipmap.ico_worker_5, "客户房屋托管", "管理房屋更轻松"));
    items.add(new ServiceItem(R.mipmap.ico_worker_6, "保单托管", "全面售后服务"));
    items.add(new ServiceItem(R.mipmap.ico_worker_7, "资产转卖", "自由转让资产"));
    items.add(new ServiceItem(R.mipmap.ico_worker_8, "计划书申请", "计划书抢先看"));
    items.add(new ServiceItem(R.mipmap.ico_worker_9, "关单服务", "关单天团在身边"));
    items.add(new ServiceItem(R.mipmap.ico_worker_10, "我要合作", "品牌加盟全套支持"));

    // The adapter fills each cell from the item's icon, title and content.
    BaseAdapter<ServiceItem> adapter =
        new BaseAdapter<ServiceItem>(activity, R.layout.item_self_service, items, false, false) {
          @Override public void convert(BaseViewHolder helper, ServiceItem item) {
            helper.setImageResource(R.id.iv_item_image, item.iconRes);
            helper.setText(R.id.tv_item_title, item.title);
            helper.setText(R.id.tv_item_content, item.content);
          }
        };

    // Gap on the inner side of each column, equal to half the shorter screen side minus 160 dp.
    // For example, with a 1080 px short side and dpToPx(160) giving 480, the margin is 540 - 480 =
    // 60 px. If the screen is narrower than 320 dp the value goes negative.
    int margin = ScreenUtils2.getMinScreenSide() / 2 - ScreenUtils2.dpToPx(160.0F);
    final int itemPadding = ScreenUtils2.dpToPx(20.0F);
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Returns RecyclerView.NO_POSITION, which is -1, for a view not bound to an adapter
        // position. In Java -1 % 2 is -1, so such a view takes the right-column branch.
        int index = parent.getChildAdapterPosition(view);
        // Even positions are the left column: a 20 dp outer edge on the left and the computed gap
        // on the right. Odd positions mirror that, and both columns get 20 dp below each cell.
        if (index % 2 == 0) {
          // left
          outRect.left = itemPadding;
          outRect.right = margin;
          outRect.bottom = itemPadding;
        } else {
          outRect.left = margin;
          outRect.bottom = outRect.right = itemPadding;
        }
      }
    });
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // A tap stops if the user is not logged in. If that check passes, checkLegalize must also
        // return true; when ensureLoggedIn fails, checkLegalize is not called.
        if (!AppUtils.ensureLoggedIn() || (!AppUtils.checkLegalize(activity))) {
          return;
        }
        // Positions 2 and 6 open the same screens as hot words 1 and 2, and position 8 the same as
        // hot word 3.
        switch (position) {
          case 0:
            onStatistics("self_help_page:request_diagnosis_button:click", "");
            ActivityNavigator.launchClass(activity, DemandActivity.class);
            break;
          case 1:
            onStatistics("self_help_page:train_service_button:click", "");
            ActivityNavigator.launchClass(activity, TrainingService.class);
            break;
          case 2:
            onStatistics("self_help_page:bank_open_account_button:click", "");
            ActivityNavigator.launchClass(activity, ClientOpenAccount.class);
            break;
          case 3:
            onStatistics("self_help_page:sys_operate_guide_button:click", "");
            ActivityNavigator.launchClass(activity, SystemActivity.class);
            break;
          case 4:
            onStatistics("self_help_page:estate_house_trusteeship_button:click", "");
            ActivityNavigator.launchClass(activity, HouseCollocation.class);
            break;
          case 5:
            onStatistics("self_help_page:insurance_trusteeship_button:click", "");
            ActivityNavigator.launchClass(activity, InsuranceActivity.class);
            break;
          case 6:
            onStatistics("self_help_page:product_resell_button:click", "");
            ActivityNavigator.launchClass(activity, PropertyActivity.class);
            break;
          case 7:
            onStatistics("self_help_page:plan_book_apply_button:click", "");
            // The plan screen is the only target that gets extras, with intent_data set to 0.
            Bundle bundle = new Bundle();
            bundle.putInt("intent_data", 0);
            ActivityNavigator.launchActivity(activity, CreatePlanActivity.class, bundle);
            break;
          case 8:
            onStatistics("self_help_page:close_order_service_button:click", "");
            ActivityNavigator.launchClass(activity, ReleOrderServiceActivity.class);
            break;
          case 9:
            onStatistics("self_help_page:cooperate_button:click", "");
            ActivityNavigator.launchClass(activity, MyCooperationActivity.class);
            break;
        }
      }
    });

    // A null body leaves imgPath null and the banner without an image, so its clicks are ignored.
    enqueueCall(RetrofitClient.getService(ApiService.class).getWorkOrderIndex(),
        new ToastCallback<ImgPath>() {
          @Override public void onResponse(ImgPath imgPath1) {
            super.onResponse(imgPath1);
            if (imgPath1 != null) {
              imgPath = imgPath1;
              RequestOptions options = new RequestOptions();
              // The placeholder shows until the remote picture loads.
              options.placeholder(R.mipmap.itade_bg_zw_hotspot);
              Glide.with(activity).load(imgPath1.getPic_url()).apply(options).into(img_path);
            }
          }
        });

    // The listener is set right after the request is enqueued, so a tap can arrive before the
    // response; the null check below covers that case.
    img_path.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        tracking.ClickTracker.trackClick(v);
        onStatistics("self_help_page:pic:click", "");
        // the banner data may not have loaded yet
        if (imgPath == null
            || (TextUtils.isEmpty(imgPath.getTitle()) && TextUtils.isEmpty(imgPath.getJump_dest()))) {
          return;
        }
        // Runs only when imgPath is loaded and has a title or a jump target; either one may still
        // be empty here.
        ActivityNavigator.openBrowserPage(activity, imgPath.getTitle(), imgPath.getJump_dest());
      }
    });
  }

  /**
   * Shows the full menu; SelfServiceSucceed inflates the same menu but hides the service item.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.meun_service, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_service) {
      AppUtils.openCustomerService(activity);
      return true;
    }

    if (item.getItemId() == R.id.menu_question) {
      WeChatShare.showShareDialog(activity);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Replacing the stored intent makes later getIntent calls see the intent sent by
   * SelfServiceSucceed.finish when this existing instance is brought to the front.
   */
  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  /**
   * Plain holder for one grid cell; the fields are read by the adapter's convert method.
   */
  public class ServiceItem {
    @DrawableRes public int iconRes;
    public String title;
    public String content;

    public ServiceItem(int iconRes, String title, String content) {
      this.iconRes = iconRes;
      this.title = title;
      this.content = content;
    }
  }
}
