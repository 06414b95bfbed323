package com.meltavio.sdk.library.dengluzhuce.activity;

/**
 * PayWebPActivity_copy2 starts one of these on every onResume, and each instance waits for the
 * shared static flag.
 */
class FinishWaitCopy2Thread extends Thread
{
  final PayWebPActivity_copy2 activity;

  FinishWaitCopy2Thread(PayWebPActivity_copy2 activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    // busy-waits until the finish flag is set, then finishes the activity on the UI thread
    while (!PayWebPActivity_copy2.isDoFinish)
    {
    }
    this.activity.runOnUiThread(new FinishCopy2ActivityRunnable(FinishWaitCopy2Thread.this));
  }
}
