/*
 * Shows the image whose URL arrives as an intent extra and offers two overflow actions: download
 * it with Aria, or fetch it again as a bitmap for ImageLoadListener. initActivity shows a loading
 * indicator and starts a Glide bitmap request delivered to BitmapLoadTarget. The uri field is
 * written and read only through the static setUri and getUri accessors, and onDestroy deletes the
 * content it points to through the ContentResolver. After a download is created, a Snackbar offers
 * an action handled by PhotoViewClickListener.
 */
package com.app.top.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.arialyy.aria.core.Aria;
import com.valdeno.music.activity.BitmapLoadTarget;
import com.app.music.notification.ImageLoadListener;
import com.valdeno.top.R;
import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityPhotoViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding> {

    /**
     * Read once in initActivity and reused by both menu actions, including as the download's
     * extend field.
     */
    private String url;
    private Uri uri;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();

        binding.toolbar.setTitle(stringDecrypt("",69));
        setSupportActionBar(binding.toolbar);
        // The same listener class handles the Snackbar action, with 1 passed here and 0 there.
        binding.toolbar.setNavigationOnClickListener(new PhotoViewClickListener(this, 1));
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(context,R.drawable.ic_more));

        // The key is produced by stringDecrypt; if the intent lacks that extra, url stays null.
        url = getIntent().getStringExtra(stringDecrypt("",69));

        AppUtils.showLoading(context);
        RequestBuilder<Bitmap> requestManager = Glide.with(context)
                .asBitmap()
                .load(url)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE);

        // The loaded bitmap is delivered to BitmapLoadTarget, which receives this activity, the
        // image view and 1.
        requestManager.into(new BitmapLoadTarget(this,binding.image,1));
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void openDownloads(View view) {
        startActivity(new Intent(context,DownloadActivity.class));
    }

    /**
     * Static wrapper that lets outside code reach the private openDownloads.
     */
    public static void handleOpenDownloads(PhotoViewActivity activity, View view) {
        activity.openDownloads(view);
    }

    /**
     * Static wrapper for the private goBack, like handleOpenDownloads.
     */
    public static void handleBackClick(PhotoViewActivity activity, View view) {
        activity.goBack(view);
    }

    // Two table characters per byte, then each byte is XOR-chained with the previous one and the key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int len = encoded.length() / 2;
            char[] charArray = encoded.toCharArray();
            byte[] bytes = new byte[len];

            for(int i=0; i < len; i++) {
                bytes[i] = (byte) ((("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[i * 2 + 1])));
            }

            // Same scheme as DownloadActivity's copy with different constants; with key 69 the
            // mask is 69 XOR 4 = 65.
            int mask = (byte) (key ^ 4);
            // The first byte has no predecessor and is XORed with the fixed 34.
            bytes[0] = (byte) (bytes[0] ^ 34);
            for (int i=1; i < len; i++){
                bytes[i] = (byte) (bytes[i] ^ bytes[i-1]^mask);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Id 0 is the first item added in onCreateOptionsMenu, whose id is Menu.NONE.
        if (id == 0){
            Aria.download(context)
                    .load(url)     //读取下载地址
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(url)    //自定义扩展字段
                    .setFilePath(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + stringDecrypt("",69)+getString(R.string.app_name)
                            + stringDecrypt("",69)
                            + new SimpleDateFormat(stringDecrypt("",69))
                            .format(new Date())+stringDecrypt("",69))  //文件保存路径
                    .create();

            // Shown right after the task is created, for Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar
                    .make(binding.getRoot(), stringDecrypt("",69),Snackbar.LENGTH_LONG);
            snackbar.setAction(stringDecrypt("",69), new PhotoViewClickListener(this, 0));

            snackbar.show();
        }

        // Id 1 is the second menu item, Menu.NONE + 1; only one of the two branches can match.
        if (id==1){
            // Builds the same original-size, immediate-priority request as initActivity, but sends
            // the bitmap to ImageLoadListener instead of the view.
            RequestBuilder<Bitmap> requestManager = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE);

            requestManager.into(new ImageLoadListener(1,this));
        }
        // Both actions fall through to the superclass, so its result is what the framework sees.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, stringDecrypt("",69)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(Menu.NONE, Menu.NONE+1, Menu.NONE, stringDecrypt("",69)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Static accessors are the only way the uri field is written or read outside this class.
     */
    public static void setUri(PhotoViewActivity photoViewActivity, Uri uri) {
        photoViewActivity.uri = uri;
    }

    public static Uri getUri(PhotoViewActivity photoViewActivity) {
        return photoViewActivity.uri;
    }

    @Override
    public void onDestroy() {
        // The superclass runs first, so its teardown is done before the delete is attempted.
        super.onDestroy();

        try {
            // Deletes whatever content uri points to when the activity closes; any exception is
            // printed and swallowed so destruction completes.
            getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
