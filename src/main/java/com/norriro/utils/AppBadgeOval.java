/*
 * Builds an oval badge drawable from two stacked ovals: an outer oval filled with a linear
 * gradient and an inner solid oval inset by the stroke width, so the gradient shows as a ring
 * around the fill. The setters return this for chaining and only change fields that draw() reads,
 * so they must be called before draw(). Each draw() call builds new drawables. The defaults are a
 * black-to-black gradient, a white fill and a 1.5 dp ring.
 */
package com.norriro.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class AppBadgeOval {



    /**
     * Stored by reference and passed as-is to the outer oval, so later changes the caller makes to
     * the array show up on the next draw().
     */
    private int[] strokeColors;

    /**
     * Stroke width in dp, converted to whole pixels by strokeSize() at draw time.
     */
    private float strokeWidth = 1.5f;

    private int badgeBackgroundColor;

    Context context;
    /**
     * Captured once in the constructor, so dp conversions use the density at construction.
     */
    DisplayMetrics metrics;

    public AppBadgeOval(Context context) {
        this.context = context;
        this.metrics = context.getResources().getDisplayMetrics();
        strokeColors = new int[]{Color.BLACK, Color.BLACK};
        badgeBackgroundColor = Color.WHITE;
    }

    private float dimension(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public Drawable draw() {
        GradientDrawable strokeOval = new GradientDrawable();
        strokeOval.setColors(strokeColors);
        strokeOval.setShape(GradientDrawable.OVAL);

        strokeOval.setGradientRadius(12);
        strokeOval.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        GradientDrawable backgroundOval = new GradientDrawable();
        backgroundOval.setColor(badgeBackgroundColor);
        backgroundOval.setShape(GradientDrawable.OVAL);
        backgroundOval.setGradientRadius(12);
        strokeOval.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        Drawable[] layers = new Drawable[2];
        layers[0] = strokeOval;
        layers[1] = backgroundOval;
        LayerDrawable iconLayer = new LayerDrawable(layers);
        // The gradient layer covers the full bounds, and the inner layer covers all of it except
        // the ring.
        iconLayer.setLayerInset(0, 0, 0, 0, 0);
        // Inset the background layer so the outer layer shows as a stroke
        iconLayer.setLayerInset(1, strokeSize(), strokeSize(), strokeSize(), strokeSize());
        return iconLayer;
    }

    /**
     * Truncates rather than rounds: 1.5 dp at density 2.0 gives 3 px, and at density 1.5 gives
     * 2.25, so 2 px. Widths under 1 px become 0, which leaves no visible ring.
     */
    private int strokeSize() {
        return (int) dimension(strokeWidth);
    }

    public AppBadgeOval setBadgeBackgroundColor(int badgeBackgroundColor) {
        this.badgeBackgroundColor = badgeBackgroundColor;
        return this;
    }

    public AppBadgeOval setStrokeColors(int[] strokeColors) {
        this.strokeColors = strokeColors;
        return this;
    }

    public AppBadgeOval setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
