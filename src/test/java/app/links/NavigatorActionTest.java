/*
 * Hands Navigator.handleAction a BeanAction with a category and jump URL, and
 * ActivityNavigator.handleAction a home button, then reads which screen started and with which
 * extras. Plain starts are read from the Application's shadow, and starts for a result from the
 * host activity's shadow. The login and legalize flags in the collect prefs decide whether a gated
 * category reaches its screen or the login screen. The router is re-pointed at this test's
 * Application before the host is built.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.base.BeanActionCategoryEnum;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;
import com.tencent.x5.BrowserActivity;
import com.tencent.x5.BrowserNewActivity;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.product2.FundDetailActivity;
import com.valvivo.itradeent.home.HomeHotProduct;
import com.valvivo.itradeent.order.MyOrderActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.study.StudyCourseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.common.ActivityNavigator;
import testsupport.AppTest;

/** Server-configured functions (BeanAction categories) and home buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorActionTest extends AppTest {

    /**
     * A bare activity from AppUtilsGatesTest, built fresh before each test, so that gated starts
     * and for-result starts have an activity to run from.
     */
    private AppUtilsGatesTest.Host host;

    @Before
    public void host() throws Exception {
        AppUtilsGatesTest.routeFromThisApp();
        host = Robolectric.buildActivity(AppUtilsGatesTest.Host.class).setup().get();
    }

    private Intent open(BeanActionCategoryEnum category, String jumpUrl) {
        // Delegates to the int overload, which also lets a test send a category that no enum
        // constant has, such as 777 below.
        return open(category.getCategory(), jumpUrl);
    }

    private Intent open(int category, String jumpUrl) {
        BeanAction action = new BeanAction();
        action.setCategory(category);
        action.setJump_url(jumpUrl);
        Navigator.handleAction(host, action);
        // getNextStartedActivity consumes the intent, so null means this action started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void plainCategoriesOpenTheirScreens() {
        assertEquals(HomeHotProduct.class.getName(), screen(open(BeanActionCategoryEnum.public_sale, null)));
        Intent train = open(BeanActionCategoryEnum.train, null);
        assertEquals(FragmentContentActivity.class.getName(), screen(train));
        // train and fixed_income share FragmentContentActivity and differ in intent_type;
        // fixed_income also passes intent_data 1.
        assertEquals(FragmentContentActivity.TYPE_ACT, train.getIntExtra("intent_type", -1));
        Intent fixedIncome = open(BeanActionCategoryEnum.fixed_income, null);
        assertEquals(FragmentContentActivity.TYPE_PRODUCT, fixedIncome.getIntExtra("intent_type", -1));
        assertEquals(1, fixedIncome.getIntExtra("intent_data", -1));
    }

    @Test
    public void ordersSitBehindLoginAndLegalize() {
        // With login off, the orders category opens LoginActivity instead of its screen; with both
        // flags on, order_list opens the order list.
        AppUtils.getCollectPrefs().edit().putBoolean("login", false).commit();
        assertEquals(LoginActivity.class.getName(), screen(open(BeanActionCategoryEnum.orders, null)));
        AppUtils.getCollectPrefs().edit().putBoolean("login", true).putBoolean("is_legalize", true).commit();
        assertEquals(MyOrderActivity.class.getName(), screen(open(BeanActionCategoryEnum.order_list, null)));
    }

    @Test
    public void productDetailOpensByTypeForTheHostsResult() {
        AppUtils.getCollectPrefs().edit().putBoolean("login", true).putBoolean("is_legalize", true).commit();
        BeanAction action = new BeanAction();
        action.setCategory(BeanActionCategoryEnum.PRODUCT_DETAIL.getCategory());
        action.setProduct_jump_type(1);
        action.setData_sub_type("6");
        action.setData_id("42");
        Navigator.handleAction(host, action);
        // This start goes through startActivityForResult on the host, so it is read from the
        // host's shadow rather than the Application's.
        ShadowActivity.IntentForResult detail = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(FundDetailActivity.class.getName(), screen(detail == null ? null : detail.intent));
        // product_jump_type 1 with sub type "6" selects FundDetailActivity; data_id travels as
        // intent_id, and 11000 is the request code.
        assertEquals(11000, detail.requestCode);
        assertEquals("42", detail.intent.getStringExtra("intent_id"));
    }

    @Test
    public void categoryWithoutScreenOpensItsUrl() {
        Intent web = open(BeanActionCategoryEnum.APP_INDEX, "https://pages.example/a");
        assertEquals(BrowserNewActivity.class.getName(), screen(web));
        assertEquals("https://pages.example/a", web.getStringExtra("intent_url"));
        // An empty jump URL opens nothing, whereas the same category with a non-empty URL opens
        // the browser screen.
        assertNull("no URL, nothing opens", open(BeanActionCategoryEnum.APP_INDEX, ""));
    }

    @Test
    public void unknownCategoryDoesNothing() {
        assertNull(open(777, "https://pages.example/a"));
    }

    @Test
    public void favouredPolicyOnlyToasts() {
        // Even with a URL, favoured_policy starts nothing and only shows the toast.
        assertNull(open(BeanActionCategoryEnum.favoured_policy, "https://pages.example/a"));
        assertEquals("敬请期待", toast());
    }

    @Test
    public void homeButtonPrefersItsWebUrlThenItsType() {
        BaseActionBean button = new BaseActionBean();
        button.setAction_type(100);
        button.setAction_jumpWeb_url("https://pages.example/b");
        ActivityNavigator.handleAction(host, button);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), screen(web));
        assertEquals("https://pages.example/b", web.getStringExtra("intent_data"));
        button.setAction_jumpWeb_url(null);
        ActivityNavigator.handleAction(host, button);
        assertEquals(StudyCourseHomeActivity.class.getName(),
                screen(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // Each handleAction call starts exactly one screen: the web URL wins while it is set, and
        // action_type 100 picks the course home once the URL is null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
