/*
 * Reports itself as focused at all times, so TextView behaviour that depends on focus, such as
 * marquee scrolling, runs even when the view does not hold real focus.
 */
package com.meltavio.sdk.library.dengluzhuce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);

    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean isFocused() {
        return true;// 始终视为已获得焦点
    }

}
