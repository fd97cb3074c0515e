package com.valvivo.itradeent.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinotor.com.admini.ittade.R;
import testsupport.AppTest;

/** Adding or viewing a prospect (CH4). */
@RunWith(RobolectricTestRunner.class)
public class ProspectTest extends AppTest {

    @Test
    public void prospectOpensWithItsStoredDetails() {
        signIn();
        // as a prospect row of the channel list opens it
        AddSneakActivity sneak = launch(new Intent(RuntimeEnvironment.getApplication(), AddSneakActivity.class)
                .putExtra("intent_data", "6003"));
        assertTrue(waitUntil(() -> "吴敏".equals(sneak.edit_input2.getText().toString()), 5000));
        assertTrue(texts(sneak), texts(sneak).contains("wumin@example.com"));
    }

    @Test
    public void newProspectNeedsANameAndAnAreaCode() {
        signIn();
        AddSneakActivity sneak = launch(new Intent(RuntimeEnvironment.getApplication(), AddSneakActivity.class));
        click(sneak, R.id.btn_bottom); // a new prospect starts as a person
        assertEquals("请输入潜客姓名", toast());
        sneak.edit_input2.setText("钱多多");
        settle(1100);
        click(sneak, R.id.btn_bottom);
        assertEquals("请选择手机号区号！", toast());
    }
}
