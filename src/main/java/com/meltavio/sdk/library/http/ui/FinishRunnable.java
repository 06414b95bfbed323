/*
 * Holds a response body and hands it to the wrapped callback's onFinish when run, letting
 * UiThreadCallback deliver results on the UI thread.
 */
package com.meltavio.sdk.library.http.ui;

import com.meltavio.sdk.library.http.HttpCallback;

class FinishRunnable implements Runnable {

    final UiThreadCallback owner;
    private final HttpCallback callback;
    private final String result;

    FinishRunnable(UiThreadCallback owner, HttpCallback callback, String result) {
        this.owner = owner;
        this.callback = callback;
        this.result = result;
    }

    public void run() {
        this.callback.onFinish(this.result);
    }
}
