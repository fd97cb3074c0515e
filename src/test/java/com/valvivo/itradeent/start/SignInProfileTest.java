package com.valvivo.itradeent.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.links.AppUtils;
import testsupport.AppTest;

/**
 * A sign-in in a fresh start asks for the advisor profile before the tab shell exists; the tab
 * shell fetches it (a class of its own: no tab shell of an earlier test is listening).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInProfileTest extends AppTest {

    @Test
    public void passwordSignInLoadsTheCertifiedAndVipState() {
        assertFalse(AppUtils.isLegalized());
        signIn();
        assertTrue("the advisor's legalize state was not loaded", waitUntil(AppUtils::isLegalized, 5000));
        assertTrue(AppUtils.isVip());
    }
}
