/*
 * Splash screen that styles the system bars and the bottom panel, then requests remote
 * configuration from the first encrypted address in urls, with StartCallback receiving the
 * outcome. If the request cannot even be built, a try is counted, and the screen then either opens
 * DebugActivity or shows a one-item mirror dialog whose buttons are wired after it appears. Static
 * call, get and set helpers let same-package listeners and callbacks reach private state such as
 * the timer, duration and tries. The static peizhi map is shared with them and read by
 * LinkClickListener.
 */
package com.valdeno.top;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.app.top.activity.DebugActivity;
import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityStartBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import http.NetRequest;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity<ActivityStartBinding> {

    /**
     * 配置
     */
    public static HashMap<String, Object> peizhi = new HashMap<>();

    /**
     * 计时时长
     */
    private int duration = 5;

    /**
     * 计时器
     */
    private final Timer timer = new Timer();

    /**
     * 执行
     */
    private final TimerTask timerTask = new UiTask(this);

    /**
     * 网络地址
     */
    private String[] urls = new String[]{
            stringDecrypt("", 56),
            stringDecrypt("", 56),
            stringDecrypt("", 56),
            stringDecrypt("", 56)
    };

    /**
     * 名称
     */
    private String[] titles = new String[]{
            stringDecrypt("", 56),
            stringDecrypt("", 56),
            stringDecrypt("", 56),
            stringDecrypt("", 56)
    };

    /**
     * 最大尝试次数
     */
    private final int max_tries = 1;

    /**
     * 尝试次数
     */
    private int tries = 0;

    // 供同包的监听器和回调访问私有成员

    public static void callFinish(StartActivity activity, View view) {
        activity.finishOnClick(view);
    }

    public static TimerTask getTimerTask(StartActivity activity) {
        return activity.timerTask;
    }

    public static int getDuration(StartActivity activity) {
        return activity.duration;
    }

    public static void setTries(StartActivity activity, int tries) {
        activity.tries = tries;
    }

    public static void callOpenLink(StartActivity activity, View view) {
        activity.openLinkOnClick(view);
    }

    public static void setDuration(StartActivity activity, int duration) {
        activity.duration = duration;
    }

    public static void callSwitchUrl(StartActivity activity, int index) {
        activity.switchUrl(index);
    }

    /**
     * The parameters arrive as (di, dialog, activity) but are passed on as (dialog, mirror_urls,
     * di), so keep both orders in step if either signature changes.
     */
    public static void callSetupDialogButtons(DialogInterface di, AlertDialog dialog, StartActivity activity, String[] mirror_urls) {
        activity.setupDialogButtons(dialog, mirror_urls, di);
    }

    public static int getTries(StartActivity activity) {
        return activity.tries;
    }

    public static void callPositiveClick(StartActivity activity, AlertDialog dialog, DialogInterface item, String[] mirror_urls,
            View v) {
        activity.onPositiveClick(dialog, item, mirror_urls, v);
    }

    public static Timer getTimer(StartActivity activity) {
        return activity.timer;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBarMarginTop(binding.skip);
        immersionBar.navigationBarColor(2131034163);
        // Dark status-bar text, and the dark navigation icons on the next line, are used for every
        // uiMode value except exactly 0x21.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();

        // 底部布局背景：白色，上方两角为圆角
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        drawable.setElevation(com.bumptech.glide.AppUtils.dp2px(context, 0));
        drawable.setShadowColor(0);
        drawable.setFillColor(ColorStateList.valueOf(-1));
        drawable.setShadowCompatRotation(0);
        drawable.setShadowCompatibilityMode(0);
        drawable.initializeElevationOverlay(context);
        ShapeAppearanceModel.Builder builder = drawable.getShapeAppearanceModel().toBuilder();
        // Only the top corners get a 30 dp radius; the bottom corners have radius 0 and stay
        // square.
        builder.setTopLeftCorner(CornerFamily.ROUNDED, com.bumptech.glide.AppUtils.dp2px(context, 30));
        builder.setTopRightCorner(CornerFamily.ROUNDED, com.bumptech.glide.AppUtils.dp2px(context, 30));
        builder.setBottomRightCorner(CornerFamily.ROUNDED, com.bumptech.glide.AppUtils.dp2px(context, 0));
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, com.bumptech.glide.AppUtils.dp2px(context, 0));
        drawable.setShapeAppearanceModel(builder.build());
        ViewCompat.setBackground(binding.bottomLayout, drawable);

        // The first attempt always uses urls[0]. The entries stay encrypted until makeHttpRequest
        // decrypts them.
        makeHttpRequest(urls[0]);
    }

    /**
     * Decrypts the address, adds a header carrying the default WebView user agent, and enqueues
     * the request asynchronously so StartCallback handles the result. Only the two caught
     * exception types are handled here; anything else propagates to the caller.
     */
    public void makeHttpRequest(String dz) {

        try {

            NetRequest netRequest = new NetRequest();
            netRequest.url = com.bumptech.glide.CryptoUtils.decrypt(dz, stringDecrypt("", 56), stringDecrypt("", 56));
            netRequest.addHeader(stringDecrypt("", 56), WebSettings.getDefaultUserAgent(context));

            netRequest.build().enqueue(new StartCallback(this));

        } catch (IllegalArgumentException | UnsupportedEncodingException e) {

            e.printStackTrace();

            // Example with max_tries = 1: tries goes from 0 to 1, and 1 >= 1 holds, so
            // DebugActivity opens. switchUrl runs only while tries is still below max_tries after
            // the increment.
            tries += 1;
            com.bumptech.glide.AppUtils.dismissLoading();

            if (tries >= max_tries) {

                try {

                    Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
                    intent.putExtra(stringDecrypt("", 56), stringDecrypt("", 56));
                    startActivity(intent);

                } catch (Exception xe) {

                    xe.printStackTrace();
                }
            } else {

                switchUrl(tries);
            }
        }
    }

    /**
     * Dismisses the dialog explicitly, because a listener set directly on the button replaces the
     * dialog's own auto-dismiss. Picking row 0 sets tries to 0 and re-requests mirror_urls[0],
     * still in encrypted form.
     */
    private void onPositiveClick(AlertDialog dialog, DialogInterface item, String[] mirror_urls, View v) {

        dialog.dismiss();

        int act_value = ((AlertDialog) item).getListView().getCheckedItemPosition();

        // -1 is ListView's value for no checked row, and in that case no request is made.
        if (act_value != -1) {

            tries = act_value;

            makeHttpRequest(mirror_urls[act_value]);
        }
    }

    private void finishOnClick(View v) {

        finishAffinity();
    }

    /**
     * Both the intent action and the URI come from encoded strings. A failure such as no app
     * handling the intent is only logged.
     */
    private void openLinkOnClick(View v) {

        try {

            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 56));
            intent.setData(Uri.parse(stringDecrypt("", 56)));

            startActivity(intent);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * getButton returns the buttons only after the dialog has been shown, so this must run after
     * show(). Because the listeners are set directly on the buttons, no click closes the dialog by
     * itself.
     */
    private void setupDialogButtons(AlertDialog dialog, String[] mirror_urls, DialogInterface di) {

        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        positiveButton.setOnClickListener(new DialogClickListener(di, dialog, this, mirror_urls));
        negativeButton.setOnClickListener(new NavClickListener(this, 0));
        neutralButton.setOnClickListener(new NavClickListener(this, 1));
    }

    /**
     * Each pair of characters becomes one byte, the high and low nibbles being each character's
     * index in base. The first byte is XORed with 6, and every later byte with the already decoded
     * previous byte and with key ^ 0x57; for key 56 that mask is 0x38 ^ 0x57 = 0x6F. An odd
     * trailing character is dropped by the integer division. Any exception, including an unknown
     * charset name, leaves result at its initial value.
     */
    public static String stringDecrypt(String input, int key) {

        String result = "";

        try {

            String base = "";

            byte[] encodedMsg = new byte[input.length() / 2];

            for (int x = 0; x < encodedMsg.length; ++x) {
                encodedMsg[x] = (byte) ((base.indexOf(input.charAt(x * 2)) << 4) | base.indexOf(input.charAt(x * 2 + 1)));
            }

            key ^= 0x57;

            encodedMsg[0] ^= 0x6;

            for (int x = 1; x < encodedMsg.length; ++x) {
                encodedMsg[x] ^= encodedMsg[x - 1] ^ key;
            }

            result = new String(encodedMsg, "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a non-cancelable single-choice dialog that offers only the first mirror, with index
     * as the preselected row, so the user must press a button to go on. The buttons get null
     * listeners here, and their handlers are attached in setupDialogButtons.
     */
    private void switchUrl(int index) {

        // The title and URL arrays must stay parallel, because onPositiveClick uses the checked
        // row's position to index second_mirror_url.
        String[] second_mirror_title = new String[]{
                titles[0]
        };

        String[] second_mirror_url = new String[]{
                urls[0]
        };

        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(stringDecrypt("", 56))
                .setCancelable(false)
                .setPositiveButton(stringDecrypt("", 56), null)
                .setNegativeButton(stringDecrypt("", 56), null)
                .setNeutralButton(stringDecrypt("", 56), null)
                .setSingleChoiceItems(second_mirror_title, index, null)
                .create();

        // The show listener receives this dialog and the one-item URL list, the same pair that
        // callSetupDialogButtons takes to wire the buttons.
        dialog.setOnShowListener(new DialogShowListener(this, dialog, second_mirror_url, 0));

        dialog.show();
    }

}
