/*
 * Stand-in for xyz.schwaab.avvylib.AvatarView (avvylib, not served by a registry): an image view inside a
 * border ring, over which highlight arches turn while it is animating.
 */
package xyz.schwaab.avvylib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private boolean animating;
    private int borderThickness = 2;
    private int borderColor = Color.LTGRAY;
    private int highlightBorderColor = Color.BLUE;
    private int highlightBorderColorEnd = Color.CYAN;
    private int distanceToBorder = 0;
    private int numberOfArches = 1;
    private float totalArchesDegreeArea = 90f;
    private float rotation;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setAnimating(boolean animating) { this.animating = animating; invalidate(); }
    public void setBorderThickness(int thickness) { borderThickness = thickness; updateInset(); }
    public void setBorderColor(int color) { borderColor = color; invalidate(); }
    public void setHighlightBorderColor(int color) { highlightBorderColor = color; invalidate(); }
    public void setHighlightBorderColorEnd(int color) { highlightBorderColorEnd = color; invalidate(); }
    public void setDistanceToBorder(int distance) { distanceToBorder = distance; updateInset(); }
    public void setNumberOfArches(int count) { numberOfArches = Math.max(1, count); invalidate(); }
    public void setTotalArchesDegreeArea(float degrees) { totalArchesDegreeArea = degrees; invalidate(); }

    /** The picture sits inside the ring, the gap between them being distanceToBorder. */
    private void updateInset() {
        int inset = borderThickness + distanceToBorder;
        setPadding(inset, inset, inset, inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = borderThickness / 2f;
        ring.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStrokeWidth(borderThickness);
        paint.setColor(borderColor);
        canvas.drawOval(ring, paint);
        if (!animating) return;
        // The arches share the given area and stand evenly around the ring.
        float sweep = totalArchesDegreeArea / numberOfArches;
        for (int i = 0; i < numberOfArches; i++) {
            paint.setColor(i % 2 == 0 ? highlightBorderColor : highlightBorderColorEnd);
            canvas.drawArc(ring, rotation + i * 360f / numberOfArches, sweep, false, paint);
        }
        rotation = (rotation + 4f) % 360f;
        postInvalidateOnAnimation();
    }
}
