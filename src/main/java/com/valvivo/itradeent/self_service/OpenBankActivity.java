/*
 * Lets the user choose an account type and a bank before moving on to OpenBankInfoActivity.
 * onCreate sets up a flow-laid RecyclerView of BankInfo rows and calls getBankInfo. getBankInfo
 * loads the bank list, selects the bank named by the intent_data extra or else the first one, and
 * draws its label and value rows through setDateBankView. selectItem is the shared state: the
 * adapter highlights the row whose object is identical to it, row clicks replace it, and the Next
 * button sends it along with the chosen type.
 */
package com.valvivo.itradeent.self_service;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.dalmevan.base.activity.ViewActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.service.BankInfo;
import com.valvivo.itradeent.bean.service.Lable;

import java.util.ArrayList;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.flow.SpaceItemDecoration;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;

/**
 * Registered with ARouter under this path, so the screen can be opened by route as well as by
 * class.
 */
@Route(path = "/app/OpenBankActivity")
public class OpenBankActivity extends ViewActivity {
  @BindView(R.id.mRecyclerView)
  public RecyclerView mRecyclerView;

  @BindView(R.id.layout_client_open)
  public TextView layout_client_open;

  @BindView(R.id.btn_bottom)
  public Button btn_bottom;

  @BindView(R.id.ll_banks)
  public LinearLayout ll_banks;

  /**
   * Created in onCreate before getBankInfo is called, so the response callback can fill it.
   */
  private BaseAdapter<BankInfo> baseAdapter;
  /**
   * Holds either null or one of the objects held by the adapter, which lets convert compare by
   * identity.
   */
  public BankInfo selectItem;

  private void getBankInfo() {
    this.showLoding("");
    enqueueCall(RetrofitClient.getService(ApiService.class).getBankAccountList(), new ToastCallback<ArrayList<BankInfo>>() {

      @Override
      public void onResponse(ArrayList<BankInfo> response) {
        super.onResponse(response);
        // A null or empty list clears the adapter and leaves selectItem and the detail rows as
        // they were.
        if (response != null && response.size() > 0) {
          // When present, intent_data is matched against each bank's id: with ids "a", "b" and "c"
          // and intent_data "b", the second bank is chosen; with no match, selectItem keeps its
          // earlier value.
          String intent_data = getIntent().getStringExtra("intent_data");
          if(!TextUtils.isEmpty(intent_data)){
            for (BankInfo temp:response){
              if (temp.getId().equals(intent_data)){
                selectItem = temp;
                break;
              }
            }
          }else{
            selectItem = response.get(0);
          }
          // selectItem is set before the new data arrives, so the first bind already marks it as
          // selected.
          baseAdapter.setNewData(response);
          // the requested bank may be missing from the list
          if (selectItem != null) {
            setDateBankView(selectItem);
          }
        } else {
          baseAdapter.setNewData(new ArrayList<BankInfo>());
        }
        // A second full refresh, posted on layout_client_open 200 ms later, re-runs convert on
        // every row.
        layout_client_open.postDelayed(new Runnable() {
          @Override
          public void run() {
            baseAdapter.notifyDataSetChanged();
          }
        }, 200);

      }


      // Paired with showLoding above; hides the loading view once the request finishes.
      @Override
      public void onAfter() {
        super.onAfter();
        hide();
      }
    });
  }

  @OnClick({R.id.relative1, R.id.btn_bottom, R.id.imgbut_service})
  public void OnClick(View view) {
    if (view.getId() == R.id.relative1) {
      final ArrayList<String> items = new ArrayList<>();
      // The chosen text itself, not its index, becomes intent_type on submit.
      items.add("个人账户");
      items.add("公司账户");
      OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int option3, View v) {
          layout_client_open.setText(items.get(options1));
        }
      }).build();
      //绑定数据
      pvOptions.setPicker(items);
      pvOptions.show();

    } else if (view.getId() == R.id.imgbut_service) {
      if (AppUtils.ensureLoggedIn()) AppUtils.openCustomerService(activity);
    } else if (view.getId() == R.id.btn_bottom) {

      // The check reads the label's text, so it passes whenever that label is non-empty, whether
      // the text came from the picker or from the layout.
      String type = layout_client_open.getText().toString();
      if (TextUtils.isEmpty(type)) {
        showToast("请选择开户方式");
        return;
      }
      if (selectItem == null) {
        showToast("请选择开户银行");
        return;
      }
      Bundle bundle = new Bundle();
      // putSerializable hands the BankInfo object to OpenBankInfoActivity under intent_data, next
      // to the type string under intent_type.
      bundle.putSerializable("intent_data", selectItem);
      bundle.putString("intent_type", type);
      ActivityNavigator.launchActivity(activity, OpenBankInfoActivity.class, bundle);
    }
  }

  @Override
  public int getHeadLayout() {
    return R.layout.include_but_service;
  }

  @Override
  public int getFootLayout() {
    return R.layout.include_bottom_btn1;
  }

  @Override
  public View getContentLayout() {
    return View.inflate(activity, R.layout.layout_open_bank, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    btn_bottom.setText("下一步");
    // The cast requires the content view to sit in a FrameLayout; its bottom margin is set to 49
    // dp converted by ScreenUtils2.dpToPx.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getContentView().getLayoutParams();
    params.bottomMargin = ScreenUtils2.dpToPx(49.0F);
    setTitle("客户银行开户");
    FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
    // Rows flow across lines through FlowLayoutManager, with a 10 dp spacing decoration.
    mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils2.dpToPx(10.0F)));
    mRecyclerView.setLayoutManager(flowLayoutManager);
    baseAdapter = new BaseAdapter<BankInfo>(activity, R.layout.layout_open_bank_activity,
        new ArrayList<BankInfo>()) {
      @Override
      public void convert(BaseViewHolder helper, BankInfo item) {
        TextView tv = helper.getView(R.id.layout_bank_tv);
        tv.setText(item.getBank_name());
        // An identity comparison, which matches only because selectItem is always taken from this
        // list's own objects.
        if (item == selectItem) {
          tv.setSelected(true);
        } else {
          tv.setSelected(false);
        }
      }
    };
    mRecyclerView.setAdapter(baseAdapter);
    baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Replaces the selection, redraws the detail rows, then refreshes every row so the old
        // highlight clears and the new one shows.
        selectItem = baseAdapter.getData().get(position);
        setDateBankView(selectItem);
        baseAdapter.notifyDataSetChanged();
      }
    });
    getBankInfo();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.meun_service, menu);
    menu.findItem(R.id.menu_service).setVisible(false);
    return super.onCreateOptionsMenu(menu);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_question) {
      WeChatShare.showShareDialog(activity);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Rebuilds ll_banks from scratch, with one horizontal row per Lable showing its label and value
   * side by side in 14 sp color_33 text; a null or empty list leaves ll_banks empty.
   */
  public void setDateBankView(BankInfo bankInfo) {
    ll_banks.removeAllViews();
    ArrayList<Lable> list = bankInfo.getList();
    if (list != null && list.size() > 0) {
      for (Lable label : list) {
        LinearLayout mLayout = new LinearLayout(activity);
        mLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView labelView = new TextView(activity);
        labelView.setText(label.getLable());
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setTextColor(getResources().getColor(R.color.color_33));
        TextView valueView = new TextView(activity);
        valueView.setText(label.getValue());
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setTextColor(getResources().getColor(R.color.color_33));
        mLayout.addView(labelView);
        mLayout.addView(valueView);
        ll_banks.addView(mLayout);
      }
    }
  }


}
