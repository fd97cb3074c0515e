package com.valvivo.itradeent.product2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valvivo.itradeent.product.ProductLibraryTest;
import com.valvivo.itradeent.start.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.links.Navigator;
import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** P15 a product's sub-pages opened from its detail: common questions (tap to open an answer). */
@RunWith(RobolectricTestRunner.class)
public class SubPagesTest extends AppTest {

    private Activity open(Activity detail, int id) {
        settle(1100);
        click(detail, id);
        Activity page = follow(detail, 3000);
        settle(1000);
        ProductLibraryTest.firstList(page);
        return page;
    }

    @Test
    public void theProductsQuestionsOpenToTheirAnswers() {
        TabMainActivity tabs = ProductLibraryTest.signInLegalized();
        Navigator.openProductDetail(tabs, "B2001", 1, "2001", "1");
        Activity detail = follow(tabs, 5000);
        settle(1500);
        Activity answers = open(detail, R.id.tv_flow_tab3);
        assertTrue(texts(answers), texts(answers).contains("起投金额是多少？"));
        assertFalse("the answer shows before the question is opened", texts(answers).contains("100万元起投。"));
        clickText(answers.getWindow().getDecorView(), "起投金额是多少？");
        ProductLibraryTest.firstList(answers);
        assertTrue(texts(answers), texts(answers).contains("100万元起投。"));
    }
}
