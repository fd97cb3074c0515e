/*
 * Edits the advisor's business card from the studio's my-card tab and checks each save in the
 * backend store: the remark and section visibility, deleting an impression tag after a confirm
 * dialog, the basic-info position, a new avatar photo and the refusal of a blank name.
 * openCardEdit and openBasicInfo each wait for card data to load before a test touches the screen,
 * and card() re-reads the stored row so assertions see the latest write.
 */
package com.valvivo.itradeent.shoppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** Editing my business card (remark, shown sections, impression tags) from the studio's "my card" tab. */
@RunWith(RobolectricTestRunner.class)
public class CardEditTest extends AppTest {

    /**
     * Looked up anew on each call, so it reflects whatever the last save wrote for advisor 1001.
     */
    static JsonObject card() {
        return BackendStub.store().find("cards", "advisor_id", "1001");
    }

    static CardEditActivity openCardEdit() {
        ShopUserTabActivity studio = StudioTest.openStudio();
        click(studio, R.id.fl_tab_my);
        ShopUserMyFragment my = (ShopUserMyFragment) studio.curFragment;
        // The menu item is only clicked after the my tab has its card index, and the editor is
        // returned only once its own index is loaded.
        assertTrue(waitUntil(() -> my.cardIndex != null, 5000));
        shadowOf(studio).clickMenuItem(R.id.menu_item_first);
        CardEditActivity edit = follow(studio, 3000);
        assertTrue(waitUntil(() -> edit.cardIndex != null, 5000));
        settle(200);
        return edit;
    }

    @Test
    public void saveRemarkAndHideTheHonoursSection() {
        CardEditActivity edit = openCardEdit();
        String seen = texts(edit);
        assertTrue(seen, seen.contains("张晓明") && seen.contains("专业") && seen.contains("靠谱"));
        assertEquals("十年财富管理经验，专注家庭资产配置。", edit.editText.getText().toString());
        // Tapping 荣誉奖项 hides that section: in the saved list entry 0 stays shown and entry 2 is
        // hidden.
        clickText(edit.ll_tag, "荣誉奖项");
        edit.editText.setText("专注家庭资产配置与传承。");
        shadowOf(edit).clickMenuItem(R.id.menu_plan);
        assertTrue(waitUntil(edit::isFinishing, 5000));
        assertEquals("专注家庭资产配置与传承。", Store.str(card(), "remark"));
        JsonArray shows = card().getAsJsonArray("card_show_list");
        assertTrue(Store.bool(shows.get(0).getAsJsonObject(), "is_show"));
        assertFalse(Store.bool(shows.get(2).getAsJsonObject(), "is_show"));
    }

    @Test
    public void deleteAnImpressionTagAfterConfirming() {
        CardEditActivity edit = openCardEdit();
        View chip = edit.flowlayout.getChildAt(0);
        tap(chip.findViewById(R.id.iv_praise));
        assertTrue(texts(dialog()), texts(dialog()).contains("确认删除该印象标签"));
        clickText(dialog().getWindow().getDecorView(), "删除");
        // Chip 0 is 专业, so after deleting it one tag remains, 靠谱.
        assertTrue(waitUntil(() -> card().getAsJsonArray("card_tag_list").size() == 1, 5000));
        assertEquals("靠谱", Store.str(card().getAsJsonArray("card_tag_list").get(0).getAsJsonObject(), "tag_name"));
        assertTrue(waitUntil(() -> !texts(edit).contains("专业"), 5000));
    }

    /**
     * Measures and lays the list out 360 wide and up to 6000 tall so rows are bound;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which would
     * throw here.
     */
    static android.widget.EditText row(CardEditDetailsActivity details, int position) {
        details.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        details.recyclerView.layout(0, 0, 360, details.recyclerView.getMeasuredHeight());
        return details.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.edit_content);
    }

    static CardEditDetailsActivity openBasicInfo() {
        CardEditActivity edit = openCardEdit();
        click(edit, R.id.rl_edit_basic);
        CardEditDetailsActivity details = follow(edit, 3000);
        // Item 10 reading 资深顾问 marks that the stored card has filled the adapter.
        assertTrue(waitUntil(() -> "资深顾问".equals(String.valueOf(((CardPersonDetailBaseAdapter) details.recyclerView.getAdapter()).getItem(10).value)), 5000));
        return details;
    }

    @Test
    public void editBasicInfoPosition() {
        CardEditDetailsActivity details = openBasicInfo();
        // Row 10 is the position field; the name must come through the save unchanged.
        row(details, 10).setText("财富管理总监");
        tap(details.but_save);
        assertTrue(waitUntil(details::isFinishing, 5000));
        assertEquals("财富管理总监", Store.str(card(), "position"));
        assertEquals("张晓明", Store.str(card(), "name"));
    }

    /** 性别 tapped first, then the photo: the uploaded photo becomes the avatar, and the gender stays. */
    @Test
    public void photoTakenAfterTappingGenderReplacesTheAvatar() throws Exception {
        CardEditDetailsActivity details = openBasicInfo();
        // Called only for its layout pass, so row 0's avatar view exists to be tapped.
        row(details, 0);
        tapRow(details, "性别");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(details.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_head));
        clickText(dialog().getWindow().getDecorView(), "拍照");
        // The photo is written straight to the file the screen handed the camera, then the result
        // is delivered with request code 10002 as a camera return would be.
        try (FileOutputStream out = new FileOutputStream(details.outFile)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        details.onActivityResult(10002, Activity.RESULT_OK, null);
        assertTrue(waitUntil(() -> String.valueOf(((CardPersonDetailBaseAdapter) details.recyclerView.getAdapter()).getItem(0).value).contains("/files/"), 8000));
        tap(details.but_save);
        assertTrue(waitUntil(details::isFinishing, 5000));
        assertTrue(Store.str(card(), "avatar"), Store.str(card(), "avatar").contains("/files/"));
        assertEquals("1", Store.str(card(), "gender"));
    }

    @Test
    public void blankNameIsRefused() {
        CardEditDetailsActivity details = openBasicInfo();
        // Emptying row 1, the name, makes save show 请输入姓名 and keeps both the screen open and the
        // stored name.
        row(details, 1).setText("");
        tap(details.but_save);
        assertTrue(waitUntil(() -> "请输入姓名".equals(toast()), 5000));
        assertFalse(details.isFinishing());
        assertEquals("张晓明", Store.str(card(), "name"));
    }
}
