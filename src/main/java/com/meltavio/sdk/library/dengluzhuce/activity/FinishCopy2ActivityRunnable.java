/*
 * When run, finishes the PayWebPActivity_copy2 held by the given FinishWaitCopy2Thread, unless
 * that activity is already finishing.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

class FinishCopy2ActivityRunnable implements Runnable
{
  final FinishWaitCopy2Thread thread;

  FinishCopy2ActivityRunnable(FinishWaitCopy2Thread thread)
  {
    this.thread = thread;
  }

  public void run()
  {
    if (!this.thread.activity.isFinishing())
      this.thread.activity.finish();
  }
}
