/*
 * Shows a web page inside a toolbar screen using AgentWeb. initActivity styles the system bars and
 * toolbar, builds the AgentWeb instance inside the binding's web container, loads the address
 * taken from a launching-intent extra, and then tunes the WebView's zoom and viewport. mAgentWeb
 * is created there and later used by back handling, the options menu and onDestroy. The menu can
 * reload the page, copy the current address to the clipboard, or start an activity with that
 * address as intent data.
 */
package com.app.top.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.app.top.base.BaseActivity;
import com.valdeno.music.activity.GenericClickListener;
import com.valdeno.top.databinding.ActivityBrowserBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.Objects;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> 
{

    /**
     * Assigned only in initActivity. onBackPressed, onDestroy and onOptionsItemSelected use it
     * without a null check, so they rely on initActivity having run first.
     */
    private AgentWeb mAgentWeb;
    private WebViewClient mWebViewClient = new BrowserWebViewClient();
    /**
     * Built when the object is constructed, with this activity passed in. It is handed to the
     * AgentWeb builder together with mWebViewClient.
     */
    private final WebChromeClient mWebChromeClient = new BrowserChromeClient(this);

    /**
     * Static bridge that lets code outside the class reach the private finishFromNavigation.
     */
    public static void handleNavigationClick(BrowserActivity activity, View view) {
        activity.finishFromNavigation(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The uiMode check compares the whole configuration value to 33 exactly, so any other
        // value, including one with extra flag bits set, selects dark status-bar text and dark
        // navigation icons.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColor(2131034163);
        // uiMode 33 为深色模式
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        this.binding.toolbar.setTitle(2131755063);
        this.setSupportActionBar(this.binding.toolbar);
        // requireNonNull throws if setSupportActionBar produced no action bar. The next line
        // depends on that same bar being non-null.
        Objects.requireNonNull(this.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.binding.toolbar.setNavigationOnClickListener(new GenericClickListener(3, this));
        this.binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(this.context, 2131165401));

        // The WebView fills binding.web, since -1 is MATCH_PARENT in both directions. The address
        // passed to go() is the intent string extra stored under a key produced by stringDecrypt.
        this.mAgentWeb = AgentWeb.with((Activity) context)
            .setAgentWebParent(this.binding.web, new LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(theme.ThemeColors.resolveColor(this.context, 2130903351, 2131034167))
            .setWebChromeClient(this.mWebChromeClient).setWebViewClient(this.mWebViewClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .interceptUnkownUrl().setWebView(new AgentWebView(this.context)).createAgentWeb()
            .ready().go(this.getIntent().getStringExtra(BrowserActivity.stringDecrypt("", 0x32)));

        // Mode 2 is View.OVER_SCROLL_NEVER, so no edge glow or bounce is shown.
        this.mAgentWeb.getWebCreator().getWebView().setOverScrollMode(2);
        this.mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
        this.mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
        // Wide viewport, overview mode and initial scale 1 together make the page fit the screen
        // width when it loads. Pinch zoom stays available while the on-screen zoom buttons are
        // hidden.
        this.mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        this.mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        this.mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        this.mAgentWeb.getWebCreator().getWebView().setInitialScale(1);
    }

    /**
     * The view argument is ignored. The activity finishes and runs any shared-element return
     * transition first.
     */
    private void finishFromNavigation(View view) 
    {
        supportFinishAfterTransition();
    }

    /**
     * super.onBackPressed is deliberately not called, so the platform default cannot close the
     * screen while page history remains. Closing happens only in the branch below.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // back() itself goes back one page when there is one
        if (!this.mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0, 1 and 2 match the checks in onOptionsItemSelected. Show-as-action 2 is
        // SHOW_AS_ACTION_ALWAYS, and 0 is NEVER, so items 1 and 2 appear in the overflow menu.
        menu.add(0, 0, 0, BrowserActivity.stringDecrypt("", 0x32)).setIcon(2131165408).setShowAsAction(2);
        menu.add(0, 1, 0, BrowserActivity.stringDecrypt("", 0x32)).setShowAsAction(0);
        menu.add(0, 2, 0, BrowserActivity.stringDecrypt("", 0x32)).setShowAsAction(0);

        return super.onCreateOptionsMenu(menu);
    }

    @Override 
    public void onDestroy() 
    {
        // Destroys the AgentWeb-owned WebView before normal teardown. After this, mAgentWeb's
        // WebView must not be touched.
        this.mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) 
    {
        // The three ifs test the same id independently. Any other id falls straight through to
        // super.
        int itemId = menuItem.getItemId();

        if (itemId == 0) {
            this.mAgentWeb.getWebCreator().getWebView().reload();
        }

        // Puts the WebView's current address on the clipboard as plain text, then shows a short
        // toast.
        if (itemId == 1) {
            ((ClipboardManager) this.getSystemService(BrowserActivity.stringDecrypt("", 0x32))).setPrimaryClip(ClipData.newPlainText(BrowserActivity.stringDecrypt("", 0x32), this.mAgentWeb.getWebCreator().getWebView().getUrl()));
            Toast.makeText(this.context, BrowserActivity.stringDecrypt("", 0x32), Toast.LENGTH_SHORT).show();
        }

        if (itemId == 2) {
            // Starts an activity with a decoded action and the current address as data. Failures
            // such as ActivityNotFoundException are printed and ignored.
            try {
                Intent intent = new Intent();
                intent.setAction(BrowserActivity.stringDecrypt("", 0x32));
                intent.setData(Uri.parse(this.mAgentWeb.getWebCreator().getWebView().getUrl()));
                startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // Returns the superclass result, so handled items are not reported as consumed here.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Each pair of input characters becomes one byte: the first character's position in the lookup
     * alphabet gives the high nibble and the second gives the low nibble. An odd last character is
     * dropped. Bytes are then unchained left to right and read with the named charset. If the
     * input is shorter than two characters, bytes is empty, so bytes[0] throws and the catch
     * returns an empty string.
     */
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; ++index) {
                bytes[index] = (byte)("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }

            // Every call in this class passes i = 0x32, which gives xor2 = 0x32 ^ 0x7d = 0x4f.
            byte xor2 = (byte)(i ^ 0x7d);
            bytes[0] = (byte)(bytes[0] ^ 0x1f);
            byte prev = bytes[0];

            for (int index = 1; index < length; ++index) {
                // Each output byte depends on the previously decoded byte, so the loop must run in
                // order from index 1.
                prev = (byte)(bytes[index] ^ prev ^ xor2);
                bytes[index] = prev;
            }

            return new String(bytes, "");
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

}
