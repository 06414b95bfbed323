/*
 * UI-thread step that runs the idle animation on the handler of the ShowFloatTask that posted it.
 */
package com.meltavio.sdk.library.floatview;

class TranslateFloatTask implements Runnable {
    final ShowFloatTask task;

    TranslateFloatTask(ShowFloatTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.handler.doTranslateWhenQuiet();
    }
}
