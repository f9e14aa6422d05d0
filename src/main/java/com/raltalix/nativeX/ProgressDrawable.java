/*
 * Draws a 270-degree arc and, while started, reschedules itself every frame to turn it: start
 * queues run, run advances the angle, redraws and queues itself again, and stop ends the chain.
 */
package com.raltalix.nativeX;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A turning arc that shows work in progress, in the colour set.
 */
public class ProgressDrawable extends Drawable implements Animatable, Runnable {

    /**
     * This gives about 62 frames a second; at 10 degrees a frame, a full turn takes 36 frames,
     * about 576 ms.
     */
    private static final long FRAME_MILLIS = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private boolean running;
    private float angle;

    public ProgressDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is a tenth of the shorter side and at least 2 px: bounds of 100x60 give 6,
        // and bounds of 15x15 give 1.5, which is raised to 2.
        float stroke = Math.max(2f, Math.min(getBounds().width(), getBounds().height()) / 10f);
        paint.setStrokeWidth(stroke);
        arc.set(getBounds());
        // Insetting by the stroke keeps the thick line and its round caps inside the bounds.
        arc.inset(stroke, stroke);
        canvas.drawArc(arc, angle, 270, false, paint);
    }

    @Override
    public void start() {
        // The flag stops a second start from queuing a second callback chain.
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // The modulo keeps the angle between 0 and 350 in steps of 10.
        angle = (angle + 10) % 360;
        invalidateSelf();
        // Once stop has cleared the flag, this frame still redraws but queues no further frame.
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
