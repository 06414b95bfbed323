/*
 * Carries an error and its message to the UI thread and passes them to the wrapped callback's
 * onError when run.
 */
package com.meltavio.sdk.library.http.ui;

import com.meltavio.sdk.library.http.HttpCallback;

class ErrorRunnable implements Runnable {

    final UiThreadCallback owner;
    private final HttpCallback callback;
    private final Throwable error;
    private final String message;

    ErrorRunnable(UiThreadCallback owner, HttpCallback callback, Throwable error, String message) {
        this.owner = owner;
        this.callback = callback;
        this.error = error;
        this.message = message;
    }

    public void run() {
        this.callback.onError(this.error, this.message);
    }
}
