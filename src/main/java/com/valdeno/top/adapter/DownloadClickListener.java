/*
 * Acts as the main button for one download row, driving the task through DownloadAdapter according
 * to its current state. Waiting, other, failed, stopped and preparing tasks are started or
 * resumed, and running tasks are stopped. Completed tasks are opened in another app through a
 * FileProvider content URI. Any state not tested below makes the click do nothing.
 */
package com.valdeno.top.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.bumptech.glide.AppUtils;
import com.valdeno.top.utils.MimeTypes;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadAdapter downloadAdapter;
    public final AbsEntity entity;

    @Override
    public final void onClick(View v) {
        final int state = this.entity.getState();
        final DownloadAdapter downloadAdapter = this.downloadAdapter;
        if (state == IEntity.STATE_WAIT || state == IEntity.STATE_OTHER || state == IEntity.STATE_FAIL || state == IEntity.STATE_STOP || state == IEntity.STATE_PRE || state == IEntity.STATE_POST_PRE) {
            // Entities with a negative id go through startTask and all others through resumeTask,
            // so within these states the choice rests only on the sign of the id.
            if (this.entity.getId() < 0) {
                DownloadAdapter.startTask(downloadAdapter, this.entity);
            } else {
                DownloadAdapter.resumeTask(downloadAdapter, this.entity);
            }
        } else if (state == IEntity.STATE_RUNNING) {
            DownloadAdapter.stopTask(downloadAdapter, this.entity);
        } else if (state == IEntity.STATE_COMPLETE) {
            String filePath;
            // A single download is opened by its own file path; otherwise the entity is treated as
            // a group and the directory holding its files is used.
            if (DownloadAdapter.isSimpleEntity(downloadAdapter, this.entity)) {
                filePath = ((DownloadEntity) this.entity).getFilePath();
            } else {
                filePath = ((DownloadGroupEntity) this.entity).getDirPath();
            }
            try {
                File apkFile = new File(filePath);
                Context context = downloadAdapter.context;
                // The authority is the package name plus a suffix and must match a provider the
                // app declares. getUriForFile throws IllegalArgumentException for a file outside
                // that provider's paths, and the catch below turns that into a toast.
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + AppUtils.decode(""), apkFile);
                
                // Grant read access on the file URI to this app's own package
                context.grantUriPermission(context.getPackageName(), apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                
                Intent intent = new Intent(AppUtils.decode(""));
                intent.addCategory(AppUtils.decode(""));
                // NEW_TASK lets the activity start from a context that need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, MimeTypes.getMimeType(filePath));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(downloadAdapter.context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public DownloadClickListener(DownloadAdapter adapter, AbsEntity entity) {
        downloadAdapter = adapter;
        this.entity = entity;
    }
}
