package com.meltavio.sdk.library.dengluzhuce.activity;

import java.io.Serializable;

class ActivityHolder implements Serializable {
    final PayWebPActivity activity;

    ActivityHolder(PayWebPActivity activity) {
        this.activity = activity;
    }
}
