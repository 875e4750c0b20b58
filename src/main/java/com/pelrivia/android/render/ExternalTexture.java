package com.pelrivia.android.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.pelrivia.android.utils.RenderQueue;

/**
 * The pixels of a texture that a view is drawn into on the UI thread. The render thread takes
 * each drawn frame at its next render event (RenderQueue.OnRenderEvent()).
 */
public abstract class ExternalTexture {
    protected final View view;
    protected final int listenerId;
    protected Bitmap pixels;

    protected ExternalTexture(View view, int listenerId) {
        this.view = view;
        this.listenerId = listenerId;
    }

    /**
     * Draws the view's current content into pixels of the view's measured size; onDrawn runs on
     * the render thread.
     */
    public void Draw(final Runnable onDrawn) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // An unmeasured view (0 size) draws nothing and schedules no callback, so onDrawn never
        // runs.
        if (width <= 0 || height <= 0) return;
        if (pixels == null || pixels.getWidth() != width || pixels.getHeight() != height) {
            // A size change recycles the old bitmap before a new one of the new size is made.
            Destroy();
            pixels = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Erasing clears the last frame, since view.draw only paints over it.
        pixels.eraseColor(Color.TRANSPARENT);
        view.draw(new Canvas(pixels));
        RenderQueue.Schedule(onDrawn);
    }

    public void Destroy() {
        if (pixels != null) {
            pixels.recycle();
            pixels = null;
        }
    }
}
