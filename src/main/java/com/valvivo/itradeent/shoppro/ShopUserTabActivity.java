/*
 * Hosts a shop's three tabs (home, products, my) in one container, switching between fragments by
 * hiding and showing them rather than replacing them. A tab click, or the first call from
 * initView, goes through checkoutTab, which marks the matching label selected and calls
 * showFragment. showFragment finds or creates the fragment by tag, records it in curFragment and
 * rebuilds the options menu. The single menu item's icon and its action both depend on
 * curFragment. Indexes 0, 1 and 2 mean home, products and my throughout: in FRAGMENT_TAG,
 * mTabText, onClick and the switch in showFragment.
 */
package com.valvivo.itradeent.shoppro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

@Route(path = "/app/ShopUserTabActivity")
public class ShopUserTabActivity extends ToolbarActivity {
    @BindView(R.id.tv_tab_home)
    public TextView tv_tab_home;
    @BindView(R.id.tv_tab_product)
    public TextView tv_tab_product;
    @BindView(R.id.tv_tab_my)
    public TextView tv_tab_my;

    /**
     * Tab labels in index order; filled in initView before the first checkoutTab, which loops over
     * it.
     */
    private ArrayList<TextView> mTabText = new ArrayList<>();

    /**
     * Tags indexed by tab number; each fragment is added under its tag so findFragmentByTag can
     * locate it again after it has been hidden.
     */
    private static String[] FRAGMENT_TAG = {"ShopUserHomeFragment", "ShopUserProFragment",
            "ShopUserMyFragment"};

    /**
     * The fragment now shown; it is hidden on the next switch, and the options menu reads it to
     * choose its icon and action.
     */
    public Fragment curFragment;

    @OnClick({R.id.fl_tab_home, R.id.fl_tab_my, R.id.fl_tab_product})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_tab_home:
                checkoutTab(0);
                break;
            case R.id.fl_tab_my:
                checkoutTab(2);
                break;
            case R.id.fl_tab_product:
                checkoutTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shop_user_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("工作室");
        View view = findViewById(R.id.line_title);
        view.setVisibility(View.GONE);
        // initView reads the tab TextView fields, so they must already be bound when it runs.
        initView();
    }

    private void initView() {
        mTabText.add(tv_tab_home);
        mTabText.add(tv_tab_product);
        mTabText.add(tv_tab_my);

        tv_tab_home.setSelected(true);
        checkoutTab(0);

    }

    private void checkoutTab(int index) {
        for (int i = 0; i < mTabText.size(); i++) {
            // Exactly one label, the one at index, ends up selected.
            boolean checked = i == index ? true : false;
            mTabText.get(i).setSelected(checked);
        }
        showFragment(index);
    }

    private void showFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        // curFragment is null on the first call, so it is seeded from the tab fragment that is
        // currently visible, if any.
        if (curFragment == null) {
            for (String tag : FRAGMENT_TAG) {
                Fragment fragment = manager.findFragmentByTag(tag);
                if (fragment != null && !fragment.isHidden()) {
                    curFragment = fragment;
                    break;
                }
            }
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment the manager already holds under this tag is reused, so switching back keeps
        // its state instead of building a new one.
        Fragment targetFragment = manager.findFragmentByTag(FRAGMENT_TAG[index]);
        if (targetFragment == null) {
            switch (index) {
                case 0:
                    targetFragment = ShopUserHomeFragment.newInstance();
                    break;
                case 1:
                    targetFragment = ShopUserProFragment.newInstance();
                    break;
                // Any index other than 0 or 1 builds the my fragment.
                default:
                    targetFragment = ShopUserMyFragment.newInstance();
                    break;
            }
        }
        // An already added fragment is only shown again, while a new one is added under its tag;
        // in both branches the previous fragment is hidden in the same transaction.
        if (targetFragment.isAdded()) {
            if (curFragment != null) {
                transaction.hide(curFragment);
            }
            transaction.show(targetFragment);
            transaction.commitAllowingStateLoss();
            curFragment = targetFragment;
        } else {
            transaction.add(R.id.fl_layout, targetFragment, FRAGMENT_TAG[index]);
            if (curFragment != null) {
                transaction.hide(curFragment);
            }
            transaction.commit();
            curFragment = targetFragment;
        }
        // Makes onCreateOptionsMenu run again so the item's icon matches the new curFragment.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_one, menu);
        MenuItem item = menu.findItem(R.id.menu_item_first);
        // Home gets a settings icon; products and my get an edit icon.
        if (curFragment instanceof ShopUserHomeFragment) {
            item.setIcon(R.mipmap.module_card_ic_setting);
        } else {
            item.setIcon(R.mipmap.ic_action_edit);
        }
        item.setTitle("菜单");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection is routed to the current tab: home opens its card popup, products
        // starts ProRemoveActivity from that fragment with request code 11001, and my opens its
        // card editor.
        if (curFragment instanceof ShopUserHomeFragment) {
            ((ShopUserHomeFragment) curFragment).showCardPopup(toolbar);
            return true;
        } else if (curFragment instanceof ShopUserProFragment) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_type", null);
            ActivityNavigator.startFragmentActivityForResult(curFragment,
                    ProRemoveActivity.class, bundle, 11001);
            return true;
        } else if (curFragment instanceof ShopUserMyFragment) {
            ((ShopUserMyFragment) curFragment).openCardEdit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every finish reports RESULT_OK to the caller, whatever route closed the activity.
        setResult(RESULT_OK);
        super.finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for request 11000, reloads data in the home and my tabs; a tab never
        // opened has no fragment under its tag and is skipped.
        if (requestCode == 11000 && resultCode == RESULT_OK) {
            FragmentManager manager = getSupportFragmentManager();
            ShopUserHomeFragment homeFragment = (ShopUserHomeFragment) manager.findFragmentByTag(FRAGMENT_TAG[0]);
            if (homeFragment != null) {
                homeFragment.loadCardInfo();
            }
            ShopUserMyFragment myFragment = (ShopUserMyFragment) manager.findFragmentByTag(FRAGMENT_TAG[2]);
            if (myFragment != null) {
                myFragment.loadCardIndex();
            }
        }
    }
}
