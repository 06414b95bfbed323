package com.meltavio.sdk.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button whose art is a plain placeholder: it writes its content description, the
 * button's word, in white over its image. Being an ImageView, it is found, cast and shown or
 * hidden by the code as before, and the word goes with it.
 */
public class WordImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        // With no word, only the image is drawn.
        if (word == null || word.length() == 0) {
            return;
        }
        // as large as the word fits across the button
        paint.setTextSize(Math.min(getHeight() * 0.5f, getWidth() * 0.9f / word.length()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so (h - ascent - descent) / 2 sets the baseline that puts the middle
        // of the glyphs at h/2.
        canvas.drawText(word.toString(), getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2f, paint);
    }
}
