/*
 * Holds a final PayWebActivity reference inside a Serializable wrapper object.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import java.io.Serializable;

class ActivityHolder implements Serializable {
    final PayWebActivity activity;

    ActivityHolder(PayWebActivity activity) {
        this.activity = activity;
    }
}
