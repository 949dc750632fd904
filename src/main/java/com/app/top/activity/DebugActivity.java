/*
 * Shows a text passed in the launching intent inside a collapsing-toolbar screen. initActivity
 * styles the system bars, sets the collapsing toolbar's title and subtitle from decoded strings,
 * and displays the intent extra. If that extra contains a decoded marker, it also starts an
 * activity with a decoded action and URI. The toolbar navigation and the floating button each get
 * a DebugClickListener, built with 0 and 1 respectively. Going back closes this activity together
 * with the rest of its task affinity.
 */
package com.app.top.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityDebugBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class DebugActivity extends BaseActivity<ActivityDebugBinding> 
{

    /**
     * Static bridges that let code outside the class reach the private click handlers.
     */
    public static void handleBackClick(DebugActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void handleFabClick(DebugActivity activity, View view) {
        activity.onFabClicked(view);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // titleBar makes ImmersionBar pad the toolbar by the status bar height.
        immersionBar.titleBar(((ActivityDebugBinding) this.binding).toolbar);
        immersionBar.navigationBarColor(2131034169);
        // uiMode 33 为深色模式
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        this.setSupportActionBar(((ActivityDebugBinding) this.binding).toolbar);
        ((ActivityDebugBinding) this.binding).ctl.setTitle(DebugActivity.stringDecrypt("", 0x3a));
        ((ActivityDebugBinding) this.binding).ctl.setSubtitle(DebugActivity.stringDecrypt("", 0x3a));
        ((ActivityDebugBinding) this.binding).toolbar.setNavigationOnClickListener(new DebugClickListener(this, 0));
        ((ActivityDebugBinding) this.binding).text.setText(this.getIntent().getStringExtra(DebugActivity.stringDecrypt("", 0x3a)));

        // requireNonNull throws a NullPointerException when the extra is absent. Nothing here
        // catches it, and by this point the text view has already been set from the same extra.
        if (Objects.requireNonNull(this.getIntent().getStringExtra(DebugActivity.stringDecrypt("", 0x3a))).contains(DebugActivity.stringDecrypt("", 0x3a))) {
            // A failed start is printed and setup continues, so the fab listener below is still
            // attached.
            try {
                Intent intent = new Intent();
                intent.setAction(DebugActivity.stringDecrypt("", 0x3a));
                intent.setData(Uri.parse(DebugActivity.stringDecrypt("", 0x3a)));
                this.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        ((ActivityDebugBinding) this.binding).fab.setOnClickListener(new DebugClickListener(this, 1));
    }

    private void onBackClicked(View view) 
    {
        onBackPressed();
    }

    /**
     * The URI is three decoded pieces joined in order, first + (second + third), and it is started
     * with a decoded action. Unlike the launch in initActivity, nothing catches a failure here.
     */
    private void onFabClicked(View view) 
    {
        startActivity(new Intent(stringDecrypt("", 0x3a), Uri.parse(stringDecrypt("", 0x3a).concat(stringDecrypt("", 0x3a).concat(stringDecrypt("", 0x3a))))));
    }

    @Override
    public void onBackPressed() 
    {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        this.finishAffinity();
    }

    /**
     * Uses the same pair-to-byte and chained-XOR scheme as BrowserActivity.stringDecrypt, but with
     * constants 0x23 and 0x5b. Every call here passes 0x3a, which gives xor2 = 0x3a ^ 0x23 = 0x19.
     */
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; ++index) {
                bytes[index] = (byte)("".indexOf(chars[index * 2]) << 4 | "".indexOf(chars[index * 2 + 1]));
            }

            byte xor2 = (byte)(i ^ 0x23);
            bytes[0] = (byte)(bytes[0] ^ 0x5b);
            byte prev = bytes[0];

            for (int index = 1; index < length; ++index) {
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
