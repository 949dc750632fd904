/*
 * Lists every download task Aria reports, newest first, and keeps the rows current as tasks
 * change. initActivity registers the activity with Aria, copies the total task list into mData,
 * reverses it and builds a DownloadAdapter from it. The listener proxy then calls the task methods
 * below, and each one passes the task's entity to the adapter for a state or progress refresh. The
 * single overflow item removes all tasks and empties the list.
 */
package com.app.top.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.valdeno.top.R;
import com.valdeno.top.adapter.DownloadAdapter;
import com.app.top.base.BaseActivity;
import com.valdeno.top.databinding.ActivityDownloadBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {

    /**
     * Passed to the adapter's constructor; the menu handler clears it and then notifies the
     * adapter so the rows disappear.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownloadAdapter mAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("",7));
        binding.ctl.setSubtitle(stringDecrypt("",7));
        binding.toolbar.setNavigationOnClickListener(view -> goBack(view));

        // Registers this activity with Aria's download receiver so task events can reach the
        // callback methods below.
        Aria.download(context).register();

        // Lets the RecyclerView hold up to 9999 off-screen item views instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> taskList = Aria.download(this).getTotalTaskList();
        // A null or empty result leaves mData empty, and the adapter starts with no rows.
        if (taskList != null && !taskList.isEmpty()){
            mData.addAll(taskList);
        }
        // Reversing puts the last task of Aria's list on top, so [A, B, C] shows as C, B, A.
        Collections.reverse(mData);

        mAdapter = new DownloadAdapter(mData);
        binding.rv.setAdapter(mAdapter);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Static entry point that lets other code reach the private goBack.
     */
    public static void handleBackClick(DownloadActivity activity, View view) {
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

            // Only the low byte of key XOR 90 is kept; with key 7 the mask is 93.
            int mask = (byte) (key ^ 90);
            // The first byte has no predecessor, so it is XORed with the fixed 6 instead of the
            // chain.
            bytes[0] = (byte) (bytes[0] ^ 6);
            for (int i=1; i < len; i++){
                // bytes[i-1] was already decoded in the previous pass, so each byte depends on the
                // decoded byte before it.
                bytes[i] = (byte) (bytes[i] ^ bytes[i-1]^mask);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item gets id Menu.NONE (0), which onOptionsItemSelected checks for.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, stringDecrypt("",7)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == Menu.NONE){
            Aria.download(this).removeAllTask(false);

            mData.clear();
            // The adapter is set in initActivity; requireNonNull throws if the RecyclerView has
            // none.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    // Download callbacks, invoked through DownloadActivity$$DownloadListenerProxy.

    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskFail(DownloadTask task) {
        // Unlike the other callbacks, this one checks both the task and its entity for null before
        // updating.
        if (task!=null&&task.getEntity()!=null){
            mAdapter.updateState(task.getEntity());
        }
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Running events go to setProgress rather than updateState, so only progress is refreshed
        // while a task downloads.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
}
