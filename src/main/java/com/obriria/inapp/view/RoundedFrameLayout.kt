/*
 * A FrameLayout that clips each child it draws to a rounded rectangle covering the whole view.
 * onSizeChanged builds the clip path from the current size and radius, drawChild applies it, and
 * setCornerRadius rebuilds it.
 */
package com.obriria.inapp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obriria.inapp.R

class RoundedFrameLayout : FrameLayout {

    private var mPath: Path? = null
    private var mRect: RectF? = null
    /**
     * Radius in pixels; 12 holds only when no attributes are given, because inflation with
     * attributes reads it with a default of 0.
     */
    private var mCornerRadius = 12f

    constructor(context: Context) : super(context, null, 0) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    private fun initView(attributes: AttributeSet?) {
        attributes?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.InAppRoundedFrameLayout)
            try {
                mCornerRadius = typedArray.getDimension(R.styleable.InAppRoundedFrameLayout_inapp_corner_radius, 0F)
            } finally {
                typedArray.recycle()
            }
        }
        mPath = Path()
        mRect = RectF()
        // Needed for RoundedFrameLayout to draw
        this.setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Rebuilt from scratch on each size change, so the outline always matches the current
        // bounds.
        mPath!!.reset()
        mRect!!.set(0F, 0F, w.toFloat(), h.toFloat())
        mPath!!.addRoundRect(mRect!!, mCornerRadius, mCornerRadius, Path.Direction.CCW)
        mPath!!.close()
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // Saving and restoring around each child keeps this clip from leaking into later drawing
        // on the canvas.
        val save = canvas.save()
        canvas.clipPath(mPath!!)
        val res = super.drawChild(canvas, child, drawingTime)
        canvas.restoreToCount(save)
        return res
    }

    /**
     * Sets the corner radius of the RoundedFrameLayout
     * @param cornerRadius The radius value desired
     */
    fun setCornerRadius(cornerRadius: Float) {
        mCornerRadius = cornerRadius
        // Rebuilds the path at the current size, so the new radius appears on the next draw.
        onSizeChanged(width, height, width, height)
        invalidate()
    }
}
