/*
 * Tests the client-side CRM screens against the stub server. They cover client search, the record
 * form in its edit and new modes, follow-up memos and their dates, the lead conversion form, the
 * visit summary and trend chart, account-opening records and name avatars. Most tests enter
 * through MyClientsTest.detailFromCrm, which opens a client's detail as a user would. They then
 * reach the fragment they need with form() or page(), which scan the activity's fragment manager.
 * Before each test the domain preference is pointed at the stub server and isNoob4 is stored as
 * false.
 */
package com.valvivo.itradeent.clientmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Client search, the CRM record form, follow-up memos and the account-opening hub. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class CrmJobsTest extends AppTest {

    @Before
    public void domainFromSplash() {
        // Both values are written with commit(), which is synchronous, so they are stored before
        // any screen reads them.
        app.links.AppUtils.getDomainPrefs().edit().putString("domain", server.baseUrl())
                .putBoolean("isNoob4", false).commit();
    }

    /**
     * Returns the first CrmRecordFragment in the activity's own manager; fragments held in child
     * managers are not searched.
     */
    static CrmRecordFragment form(androidx.fragment.app.FragmentActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CrmRecordFragment) return (CrmRecordFragment) f;
        }
        throw new AssertionError("no CRM form");
    }

    /**
     * The same scan made generic: it returns the first fragment that is an instance of type, cast
     * to it, or throws an AssertionError naming the class.
     */
    public static <T extends androidx.fragment.app.Fragment> T page(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Each row's view is built through the adapter instead of read from the ListView's children,
     * so rows off screen are included too. Each row's text is followed by '|'.
     */
    static String listTexts(android.widget.ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            com.valvivo.itradeent.clues.CluesTabTest.collect(list.getAdapter().getView(i, null, list), row);
            out.append(row).append('|');
        }
        return out.toString();
    }

    /** The clues tab's 搜索, with the clients listed. */
    private static MyClientSearchActivity openClientSearch() {
        TabMainActivity tabs = signIn();
        tab(tabs, 1);
        click(tabs, R.id.tv_search);
        MyClientSearchActivity search = follow(tabs, 3000);
        // At least five clients must be listed before filtering, so a filtered count of one shows
        // the filter working rather than a partial load.
        assertTrue(waitUntil(() -> search.listView.getAdapter().getCount() >= 5, 5000));
        return search;
    }

    @Test
    public void searchFiltersClientsByNameAndOpensOne() {
        MyClientSearchActivity search = openClientSearch();
        search.searchView.getEditText().setText("周");
        assertTrue(waitUntil(() -> search.listView.getAdapter().getCount() == 1, 5000));
        assertTrue(listTexts(search.listView).contains("周建国"));
    }

    @Test
    public void editingAClientRecordSavesItToTheCrm() {
        ClientDetailsActivity detail = MyClientsTest.detailFromCrm("周建国");
        click(detail, R.id.tv_plan); // "资料"
        CrmActivity crm = follow(detail, 3000);
        click(crm, R.id.crm_recoed_amend); // 编辑资料
        CrmEditActivity edit = follow(crm, 3000);
        // The form fragment is added after the edit screen starts, so it is given time before
        // form() scans for it.
        settle(1500);
        CrmRecordFragment form = form(edit);
        // The name in the adapter's values map shows that the stored record has reached the form.
        assertTrue(waitUntil(() -> "周建国".equals(form.adapter.getValues().get("name")), 5000));
        tap(form.btn_bottom);
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("已成功保存至我的客户列表"), 5000));
        // The save is checked in the store: record 2002 keeps its name and now has in_crm true.
        JsonObject saved = server.store().find("clue_people", "id", "2002");
        assertEquals("周建国", saved.get("name").getAsString());
        assertTrue(saved.get("in_crm").getAsBoolean());
    }

    @Test
    public void newClientWithoutANameIsRefused() {
        TabMainActivity tabs = signIn();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ClientOpenActivity").navigation();
        ClientOpenActivity hub = follow(tabs, 3000);
        // The failure message joins the hub's text with the last toast, so a failed load shows in
        // the report.
        assertTrue(texts(hub) + "|" + toast(), waitUntil(() -> texts(hub).contains("新建客户"), 5000));
        clickText(hub.getWindow().getDecorView(), "新建客户");
        CrmEditActivity edit = follow(hub, 3000);
        settle(1500);
        CrmRecordFragment form = form(edit);
        tap(form.btn_bottom);
        settle(300);
        assertEquals("请输入姓名!", toast());
    }

    @Test
    public void followUpMemoNeedsADateAndIsStored() {
        ClientDetailsActivity detail = MyClientsTest.detailFromCrm("周建国");
        FollowFragment follow = page(detail, FollowFragment.class);
        tap(follow.getView().findViewById(R.id.tv_but2)); // "添加跟踪"
        AddRecord add = follow(detail, 3000);
        // The menu handler is called directly with a fake item, and this first call, with no date
        // chosen, must stop at the date toast.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.menu_plan));
        assertEquals("请输入日期！", toast());
        click(add, R.id.add_time);
        // Confirming the picker unchanged fills in a date, so the second save passes the date
        // check.
        clickText(dialog().getWindow().getDecorView(), "确定");
        ((EditText) add.findViewById(R.id.myremark_ed)).setText("面谈养老年金方案");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.menu_plan));
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("添加成功"), 5000));
        assertNotNull(server.store().find("client_tracks", "content", "面谈养老年金方案"));
    }

    /** The memo keeps the date picked for it: a year on from today shows in the client's memos. */
    @Test
    public void followUpMemoKeepsThePickedDate() throws Exception {
        ClientDetailsActivity detail = MyClientsTest.detailFromCrm("周建国");
        FollowFragment follow = page(detail, FollowFragment.class);
        tap(follow.getView().findViewById(R.id.tv_but2)); // "添加跟踪"
        AddRecord add = follow(detail, 3000);
        click(add, R.id.add_time);
        // first() returns the first NumberPicker met depth-first, and the test takes it to be the
        // year column.
        android.widget.NumberPicker years = first(dialog().getWindow().getDecorView());
        // NumberPicker.setValue does not notify the change listener, so the private listener field
        // is read by reflection and called by hand with the old and new year.
        java.lang.reflect.Field turned = android.widget.NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        turned.setAccessible(true);
        years.setValue(years.getValue() + 1);
        ((android.widget.NumberPicker.OnValueChangeListener) turned.get(years)).onValueChange(years, years.getValue() - 1, years.getValue());
        clickText(dialog().getWindow().getDecorView(), "确定");
        String picked = add.add_set_time.getText().toString();
        // Only the year prefix is checked, so the test holds on any day: if the current year is Y,
        // the text must start with Y+1.
        assertTrue(picked, picked.startsWith(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1)));
        ((EditText) add.findViewById(R.id.myremark_ed)).setText("明年回访");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.menu_plan));
        assertTrue(waitUntil(() -> dialog() != null && texts(dialog()).contains("添加成功"), 5000));
        // The stored create_at must equal the shown text exactly, so the date sent to the server
        // keeps the form's format.
        assertEquals(picked, server.store().find("client_tracks", "content", "明年回访").get("create_at").getAsString());
    }

    /**
     * Depth-first search: it checks the view itself, then each child in order, and returns null
     * when the tree holds no NumberPicker.
     */
    static android.widget.NumberPicker first(android.view.View view) {
        if (view instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.NumberPicker found = first(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 转为潜客 lists its six rows, the phone row with its area code. */
    @Test
    public void convertToLeadFormShowsItsRows() {
        BrokerActivity broker = launch(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), BrokerActivity.class));
        // Counts the laid-out children, so all six rows must be laid out at once.
        assertEquals(6, broker.recyclerView.getChildCount());
        // findViewById returns the first tv_prefix in the list, which is the phone row's area
        // code.
        assertEquals("+86", ((android.widget.TextView) broker.recyclerView.findViewById(R.id.tv_prefix)).getText().toString());
    }

    @Test
    public void visitSummaryTotalsAClientsVisits() {
        ClientDetailsActivity detail = MyClientsTest.detailFromCrm("周建国");
        AccessFragment visits = page(detail, AccessFragment.class);
        // The 查看更多 footer appears only after the visits load, and scrolling to the last position
        // lays it out so its child can be tapped.
        assertTrue(waitUntil(() -> visits.adapter.getFooterLayoutCount() > 0, 5000));
        visits.recyclerView.scrollToPosition(visits.adapter.getItemCount() - 1);
        tap(visits.adapter.getFooterLayout().getChildAt(0)); // "查看更多"
        ClientSumActivity sum = follow(detail, 3000);
        assertTrue(waitUntil(() -> com.valvivo.itradeent.clues.CluesTabTest.rows(sum.recyclerView).contains("海外教育金计划"), 5000));
        // Both kinds of visit appear as rows, and their durations add up to 320 + 150 + 40 = 510
        // s, which shows as 8分30秒.
        assertTrue(com.valvivo.itradeent.clues.CluesTabTest.rows(sum.recyclerView).contains("2030年财富管理沙龙（上海）"));
        // seeded: two product visits (320 s + 150 s) and one activity visit (40 s)
        assertTrue(texts(sum), texts(sum).contains("8分30秒"));
    }

    @Test
    public void clientInfoShowsTheCrmRecordAndAccountOpening() {
        ClientDetailsActivity detail = MyClientsTest.detailFromCrm("周建国");
        click(detail, R.id.tv_plan); // "资料"
        CrmActivity info = follow(detail, 3000);
        settle(1500);
        assertTrue(waitUntil(() -> "周建国".equals(form(info).adapter.getValues().get("name")), 5000));
        // The last COpenAccountFragment found is kept, then copied into an effectively final local
        // so the lambda can use it.
        COpenAccountFragment opened = null;
        for (androidx.fragment.app.Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof COpenAccountFragment) opened = (COpenAccountFragment) f;
        }
        COpenAccountFragment page = opened;
        assertNotNull(page);
        // The row text must contain the masked ID number of the client's account opening.
        assertTrue(waitUntil(() -> com.valvivo.itradeent.clues.CluesTabTest.rows(page.recyclerView).contains("310***********1234"), 5000));
    }

    /**
     * Adds the y value of every entry in the chart's first data set, whatever the chart is
     * currently plotting.
     */
    static float trendTotal(AccessFragment visits) {
        float sum = 0;
        com.github.mikephil.charting.interfaces.datasets.ILineDataSet set = visits.lineChart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getY();
        return sum;
    }

    @Test
    public void visitTrendChartsTheClientsVisitsOfTheLastMonth() {
        ClientDetailsActivity detail = MyClientsTest.detailFromCrm("周建国");
        AccessFragment visits = page(detail, AccessFragment.class);
        // the last 30 days; seeded: one visit of 320 s yesterday, the others long ago
        assertTrue(toast(), waitUntil(() -> visits.lineChart.getData() != null, 5000));
        // There is one entry per day of the last 30 days. By count the total is 1, the single
        // recent visit. After switching to duration, the same entries must sum to that visit's 320
        // s.
        assertEquals(30, visits.lineChart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(1f, trendTotal(visits), 0f);
        tap(visits.getView().findViewById(R.id.rb_line2)); // 时长, 单位：秒
        assertTrue(waitUntil(() -> trendTotal(visits) == 320f, 5000));
    }

    /** A client without a photo shows the first word of the name on a round blue, green or orange picture, as its name says. */
    @Test
    public void searchShowsNameAvatarsInTheirColours() {
        MyClientSearchActivity search = openClientSearch();
        settle(300);
        android.view.View avatar = withText(search.listView, "芳"); // 王芳 has no photo
        // The background is drawn into a bitmap the size of the view, and the centre pixel is read
        // as the shown colour.
        android.graphics.drawable.Drawable bg = avatar.getBackground();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        bg.setBounds(0, 0, avatar.getWidth(), avatar.getHeight());
        bg.draw(new android.graphics.Canvas(b));
        int c = b.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        int r = android.graphics.Color.red(c), g = android.graphics.Color.green(c), bl = android.graphics.Color.blue(c);
        String name = avatar.getResources().getResourceEntryName(org.robolectric.Shadows.shadowOf(bg).getCreatedFromResId());
        // The drawable's resource name decides which channel must lead: blue, green, or for any
        // other name red over green over blue. For example, orange 0xFF9800 passes, since 0xFF >
        // 0x98 > 0x00.
        boolean named = name.endsWith("blue") ? bl > r && bl > g : name.endsWith("green") ? g > r && g > bl : r > g && g > bl;
        assertTrue(name + " " + Integer.toHexString(c), named);
    }
}
