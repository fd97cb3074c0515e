/*
 * Checks UrlBuilder's string joins and page links against session prefs written before each test,
 * then its query parser on app links. The link builders read the referral code, token and secret
 * from the collect prefs, so the expected links embed C1, T1 or S1. The last test feeds a built
 * product page link back through parseQueryParams to show that the builder and the parser agree.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.links.AppUtils;
import testsupport.AppTest;

/** Page links carry the session's referral code and tokens; the joins add the app's source once. */
@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest extends AppTest {

    @Before
    public void session() {
        // commit() writes synchronously, so the builders called right after this read C1, T1 and
        // S1.
        AppUtils.getCollectPrefs().edit().putString("code", "C1").putString("mx_toke", "T1")
                .putString("mx_secret", "S1").commit();
    }

    @Test
    public void joinAddsOneSlashAndTheSourceParameter() {
        assertEquals("https://h.example/p?source=itrade_android", UrlBuilder.joinUrlTrimmed("https://h.example", "p"));
        assertEquals("https://h.example/p?x=1&source=itrade_android", UrlBuilder.joinUrlTrimmed("https://h.example/", "p?x=1"));
        assertEquals("https://h.example/p?source=itrade_android", UrlBuilder.joinUrlWithSource("https://h.example", "/p"));
        // With an empty base the two joins differ: joinUrlTrimmed drops the path's leading slash
        // and gives "p", while joinUrlWithSource keeps "/p".
        assertEquals("p?source=itrade_android", UrlBuilder.joinUrlTrimmed("", "/p"));
        assertEquals("/p?source=itrade_android", UrlBuilder.joinUrlWithSource("", "/p"));
    }

    @Test
    public void inviteLinkCarriesTheReferralCode() {
        assertEquals("https://h.example/i?a=1&introduce_code=C1&source=itrade_android",
                UrlBuilder.buildInviteLink(2, "https://h.example/i?a=1"));
        // Type 1 ends its output with the source parameter followed by a trailing "&"; type 5
        // yields an empty string.
        assertTrue(UrlBuilder.buildInviteLink(1, "b?").endsWith("&source=itrade_android&"));
        assertEquals("", UrlBuilder.buildInviteLink(5, "b?"));
    }

    @Test
    public void pagesPutCodeTokenAndIdsInTheirPlaces() {
        String host = app.api2.ApiConfig.getServerUrl(2);
        assertEquals(host + "/article?introduce_code=C1&share_id=S9&source=itrade_android&article_id=A7",
                UrlBuilder.buildArticleUrlWithShare("A7", "S9"));
        // The video id sits in the path, and the query opens with "?&" before the token and
        // secret; unlike the other pages, this one carries no source parameter.
        assertEquals(host + "/videoPlayer/V3?&mx_token=T1&mx_secret=S1", UrlBuilder.buildVideoPlayerUrl("V3"));
        assertEquals(app.api2.ApiConfig.getServerUrl(3) + "/snsapiBase.html?skip_target=product&skip_id=P1"
                        + "&skip_type=2&skip_url=&introduce_code=C1&source=itrade_android&related_product_type=",
                UrlBuilder.buildProductUrl("P1", "2"));
    }

    @Test
    public void queryParamsNeedExactlyOneQuestionMark() {
        HashMap<String, String> params = UrlBuilder.parseQueryParams("app://goCourseDetails?course_id=9&type=2");
        assertEquals("9", params.get("course_id"));
        assertEquals("2", params.get("type"));
        assertTrue(UrlBuilder.parseQueryParams("app://goCourseList").isEmpty());
        // A link with no "?", or with two of them, yields an empty map rather than a partial one.
        assertTrue(UrlBuilder.parseQueryParams("a?b=1?c=2").isEmpty());
    }

    @Test
    public void ownProductPageLinkParsesDespiteItsEmptyPair() {
        HashMap<String, String> params = UrlBuilder.parseQueryParams(UrlBuilder.buildProductPageUrl("app://goProductDetails", "P1", "2"));
        assertEquals("P1", params.get("product_id"));
        assertEquals("2", params.get("product_type"));
    }
}
