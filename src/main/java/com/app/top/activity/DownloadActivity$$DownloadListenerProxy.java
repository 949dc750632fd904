/*
 * Relays Aria download-task events to a DownloadActivity. setListener stores the target by casting
 * it to DownloadActivity, so it throws if the target is another type. Every callback afterwards
 * hands the same DownloadTask to the matching activity method, which means setListener has to run
 * before any event arrives.
 */
package com.app.top.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask>{

  private DownloadActivity activity;

  @Override
  public void onPre(DownloadTask task) {
    activity.onPre(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    activity.taskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    activity.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task,Exception e) {
    // The exception is not passed on; the activity only receives the task.
    activity.taskFail(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    activity.taskResume(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    activity.taskRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    activity.taskStart(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    activity.taskStop(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    activity.onWait(task);
  }

  @Override
  public void setListener(Object targetTarget) {
    activity= (DownloadActivity)targetTarget;
  }
}
