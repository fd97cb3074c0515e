/*
 * Opens a product's comment list from its detail, tries an empty comment and then posts one, and
 * checks both the Store and the reloaded list. The form's result is delivered back by hand so the
 * list screen reloads.
 */
package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valvivo.itradeent.product.ProductLibraryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import prinotor.com.admini.ittade.R;
import stub.server.BackendStub;
import stub.server.Store;
import testsupport.AppTest;

/** Read a product's comments from its detail and post one. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends AppTest {

    @Test
    public void commentsAreReadAndANewOneIsPosted() {
        Activity detail = openProductDetail("B2001", "2001", "1");
        // tv_flow_tab5 is the detail's entry to the comments screen.
        click(detail, R.id.tv_flow_tab5);
        Activity comments = follow(detail, 3000);
        settle(1500);
        assertEquals(ProComment.class, comments.getClass());
        // The list is laid out first so its rows are bound before the texts are read.
        ProductLibraryTest.firstList(comments);
        assertTrue(texts(comments), texts(comments).contains("客户反馈付息很准时。"));

        click(comments, R.id.tv_comment);
        Intent addIntent = nextStarted(comments, 3000);
        assertNotNull(addIntent);
        Activity add = launch(addIntent);
        settle(500);
        click(add, R.id.id_addcomment_but);
        // An empty comment is rejected with a dialog asking for text, and the Store still holds
        // only its one comment, so nothing was posted.
        assertTrue(texts(dialog()), texts(dialog()).contains("请填写评论"));
        assertEquals(1, BackendStub.store().where("product_comments", r -> true).size());

        ((EditText) add.findViewById(R.id.id_tv_edittext)).setText("收益稳定，推荐。");
        click(add, R.id.id_addcomment_but);
        settle(1000);
        // After a successful post, the form must finish itself.
        assertTrue("the form stays open after posting", add.isFinishing());
        // The form must finish with RESULT_OK, which the list screen receives as its signal to
        // reload.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        assertEquals(1, BackendStub.store().where("product_comments", r -> "收益稳定，推荐。".equals(Store.str(r, "comments"))).size());

        // Robolectric does not pass a finished activity's result back by itself, so the test hands
        // RESULT_OK for the form's intent to the comments screen.
        Shadows.shadowOf(comments).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertTrue("收益稳定，推荐。", waitUntil(() -> {
            // The list is laid out again on every poll, because the reloaded rows exist only after
            // a layout pass.
            ProductLibraryTest.firstList(comments);
            return texts(comments).contains("收益稳定，推荐。");
        }, 8000));
    }
}
