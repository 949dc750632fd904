/*
 * Robolectric tests of the in-app browser screen. Each test starts BrowserActivity with a page URL
 * in its intent extra and reaches the WebView that the screen adds to its container. It then
 * checks, through ShadowWebView, the loaded URL, the toolbar title set from the page title, and
 * how back presses walk the history before the screen finishes.
 */
package com.app.top.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * ShadowWebView records this URL without fetching it, so nothing needs to listen on this port.
     */
    private static final String PAGE = "http://127.0.0.1:8080/page.html";

    private BrowserActivity open() {
        // The extra's key comes from the screen's own decoder, as its starters build it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.stringDecrypt("", 0x32), PAGE);
        // setup runs the activity through create, start and resume, so the web view exists and has
        // been asked to load the page.
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    private static WebView webView(BrowserActivity activity) {
        // The web view is taken as the last child of the container.
        return (WebView) activity.binding.web.getChildAt(activity.binding.web.getChildCount() - 1);
    }

    @Test
    public void loadsThePageAndShowsItsTitle() {
        BrowserActivity activity = open();
        WebView web = webView(activity);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        // Calls the page-title callback directly, standing in for a real page load.
        shadow.getWebChromeClient().onReceivedTitle(web, "Local page");
        assertEquals("Local page", activity.binding.toolbar.getTitle().toString());
    }

    @Test
    public void backGoesBackOnePageThenLeaves() {
        BrowserActivity activity = open();
        ShadowWebView shadow = shadowOf(webView(activity));
        // Three entries in the history give the first back press a page to return to.
        shadow.pushEntryToHistory(PAGE);
        shadow.pushEntryToHistory(PAGE + "?2");
        shadow.pushEntryToHistory(PAGE + "?3");

        activity.onBackPressed();
        // The first press must go back inside the web view instead of closing the screen.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        activity.onBackPressed();
        // By the third press there is no page left to go back to, so the screen finishes.
        assertTrue(activity.isFinishing());
    }
}
