/*
 * Hosts one of several screens as a fragment, chosen by the "intent_type" extra. onCreate reads
 * the type from the extras bundle, while getLayout, onCreateOptionsMenu and onOptionsItemSelected
 * each read the same extra again with a default of 0. For the two news-material types, the menu
 * opens HomeArticleActivity with request code 11000. When that returns OK with a true
 * "intent_extra", onActivityResult finishes this activity, and finish reports RESULT_OK to its own
 * caller. HIDE_DIALOG is a static flag that every instance shares; it is set in onCreate's
 * fallback branch and cleared in onDestroy.
 */
package com.valvivo.itradeent.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.FinaleValue;
import com.dalmevan.app.fundfind.FundFindHomeFragment;
import com.dalmevan.app.home.pro.ProductSubCategoryFragment;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.req.ReqProList;
import com.prinotor.itrade.ui.activity.homepager.HomeArticleActivity;
import com.valvivo.itradeent.act.ActivityHomeFragment;
import com.valvivo.itradeent.clues.ClientHomeFragment;
import com.valvivo.itradeent.home.PageNewsFragment;
import com.valvivo.itradeent.message.MessageFragment;
import com.valvivo.itradeent.product2.PrdDocumentDetails;
import com.valvivo.itradeent.shoppro.ProLibFragment;
import com.valvivo.itradeent.shoppro.ShopHomeFragment;

import app.media.ParticularsCache;

import prinotor.com.admini.ittade.R;

import app.common.ActivityNavigator;

@Route(path = "/app/FragmentContentActivity")
public class FragmentContentActivity extends ToolbarActivity {

    public static final int TYPE_PRODUCT = 0; //产品数据列表
    public static final int TYPE_ACT = 1; //活动
    public static final int TYPE_FRIEND = 2; //新闻素材
    public static final int TYPE_PRO_FILE = 3;  //产品文件
    public static final int TYPE_PRO_LIB_NEW = 4;  //产品库新模块
    public static final int TYPE_SHOP_ADD_FRIEND = 5;  //添加文章
    public static final int CLIENT_CLUES = 6;  //客户线索
    public static final int NOTICE_MESSAGE = 7;  //消息通知
    public static final int PRODUCT_CATEGORY = 8;  //产品分类列表
    public static final int TYPE_MY_SHOP = 9;  //我的小店
    public static final int TYPE_FIND_ARTICLE = 10;  //基金发现
    /**
     * Because this is static, the value outlives any one instance and other classes can read it.
     * It starts from FinaleValue.TabIndex.tabSelected when the class loads.
     */
    public static boolean HIDE_DIALOG = FinaleValue.TabIndex.tabSelected;

    @Override
    public void finish() {
        // The result is set before super.finish so that each close through finish reports
        // RESULT_OK to a caller that started this activity for a result.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public int getLayout() {
        // The layout is picked from the type: 5, 2 and 3 use the toolbar frame layout, and any
        // other value, including a missing extra (0), uses fragment_content. onCreate places every
        // fragment into R.id.ll_content, so both layouts need a view with that id, or the
        // transaction throws.
        int type = getIntent().getIntExtra("intent_type", 0);
        if (type == TYPE_SHOP_ADD_FRIEND || type == TYPE_FRIEND || type == TYPE_PRO_FILE) {
            return R.layout.activity_toolbar_frame;
        }
        return R.layout.fragment_content;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11000 is the request code that onOptionsItemSelected passes to HomeArticleActivity. A
        // null data intent or a missing or false "intent_extra" leaves this screen open.
        if (requestCode == 11000 && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("intent_extra", false)) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The launching intent must carry extras, because getExtras returns null without them and
        // the next line reads from the bundle.
        Bundle bundle = getIntent().getExtras();
        // The default TYPE_PRODUCT (0) matches the 0 default used by the other methods that read
        // the type.
        int type = bundle.getInt("intent_type", TYPE_PRODUCT);
        if (type == TYPE_PRODUCT) {
            Fragment fragment = ProjectFragment.newInstance(true);
            Bundle args = new Bundle();
            // Keys are remapped here: the caller's int "intent_data" becomes the fragment's
            // "intent_type", and the fragment's "intent_data" is a boolean true. setArguments
            // replaces any arguments newInstance(true) may have attached.
            args.putInt("intent_type", bundle.getInt("intent_data"));
            args.putBoolean("intent_data", true);
            fragment.setArguments(args);
            transaction.replace(R.id.ll_content, fragment);
        } else if (type == CLIENT_CLUES) {
            transaction.replace(R.id.ll_content, ClientHomeFragment.newInstance());
        } else if (type == NOTICE_MESSAGE) {
            transaction.replace(R.id.ll_content, MessageFragment.newInstance());
        }else if (type == TYPE_FIND_ARTICLE) {
            transaction.replace(R.id.ll_content, FundFindHomeFragment.newInstance());
        } else if (type == PRODUCT_CATEGORY) {
            // In this branch the same "intent_data" key carries a Serializable ReqProList instead
            // of an int.
            ReqProList req = (ReqProList) getIntent().getSerializableExtra("intent_data");
            transaction.replace(R.id.ll_content, ProductSubCategoryFragment.newInstance(req));
        } else if (type == TYPE_MY_SHOP) {
            transaction.replace(R.id.ll_content, ShopHomeFragment.newInstance());
        } else if (type == TYPE_ACT) {
            transaction.replace(R.id.ll_content, new ActivityHomeFragment());
        } else if (TYPE_PRO_FILE == type) {
            setTitle("中文文件");
            // Document details are rebuilt from the whole extras bundle through the
            // ParticularsCache singleton.
            Fragment fragment = PrdDocumentDetails.newInstance(ParticularsCache.getInstance().
                    getParticularsFromBundle(activity, bundle));
            transaction.replace(R.id.ll_content, fragment);
        } else if (TYPE_PRO_LIB_NEW == type) {
            // A missing "intent_extra" is passed to the fragment as false.
            Fragment proFragment = ProLibFragment.newInstance(bundle.getBoolean("intent_extra", false));
            transaction.replace(R.id.ll_content, proFragment);
        } else if (type == TYPE_FRIEND) {
            setTitle("新闻素材");
            // The 1 here and the 2 in the fallback branch match the "intent_type" values
            // onOptionsItemSelected sends to HomeArticleActivity.
            transaction.replace(R.id.ll_content, PageNewsFragment.newInstance(1));
        } else {
            // The fallback branch handles TYPE_SHOP_ADD_FRIEND and also any type value not matched
            // above, so an unknown type opens the article-adding screen.
            setTitle("添加文章");
            // This is the only place an instance sets the shared flag; a missing extra sets it to
            // false.
            HIDE_DIALOG = bundle.getBoolean("intent_extra", false);
            transaction.replace(R.id.ll_content, PageNewsFragment.newInstance(2));
        }
        // commit schedules the replacement, and the fragment is attached when the fragment manager
        // runs pending transactions.
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int type = getIntent().getIntExtra("intent_type", 0);
        // Only the two news-material types (2 and 5) get the search menu, and
        // onOptionsItemSelected checks the same two types.
        if (type == TYPE_FRIEND || type == TYPE_SHOP_ADD_FRIEND) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.meun_activity_seek, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared after super.onDestroy. Because it is static, this also clears it for
        // any other live instance.
        HIDE_DIALOG = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int type = getIntent().getIntExtra("intent_type", 0);
        // Any menu item on these two types launches the article screen, since the item id is not
        // checked. On other types the item goes to the superclass handler.
        if (type == TYPE_FRIEND || type == TYPE_SHOP_ADD_FRIEND) {
            Bundle bundle = new Bundle();
            if (TYPE_SHOP_ADD_FRIEND == type) {
                bundle.putInt("intent_type", 2);
            } else {
                bundle.putInt("intent_type", 1);
            }
            // Started for a result with 11000 so that onActivityResult can close this screen when
            // the article screen asks for it.
            ActivityNavigator.startActivityWithRequest(activity, HomeArticleActivity.class, bundle, 11000);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
