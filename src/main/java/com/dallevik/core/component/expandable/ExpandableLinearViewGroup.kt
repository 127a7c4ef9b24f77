/*
 * Measures itself once per configuration. When it has a single RecyclerView child it records that
 * child's attached view count, notifies the expand-size listener and reads the resulting height.
 * If that height is positive, it sets its height to an exact 0 and requests a new layout.
 * setConfiguration accepts only ViewGroupExpandableConfiguration and resets the once-only flag, so
 * the next measure pass runs the full logic again.
 */
package com.dallevik.core.component.expandable

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

internal class ExpandableLinearViewGroup protected constructor() : LinearLayout(null), ExpandableView {
    private var onExpandSizeComputed: (() -> Unit)? = null
    private var configuration: ViewGroupExpandableConfiguration? = null

    private var measured = false
    private var childCount = 0

    fun setConfiguration(expandableConfiguration: ExpandableConfiguration) {
        // Any other configuration type is ignored, and the previous configuration and measured
        // flag stay as they were.
        if (expandableConfiguration is ViewGroupExpandableConfiguration) {
            this.configuration = expandableConfiguration

            measured = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Later passes keep only the super measurement, until setConfiguration clears the flag.
        if (measured) {
            return
        }
        // getChildCount() counts this layout's own children. The private childCount field stores
        // the RecyclerView's attached views instead.
        if (getChildCount() == 1) {
            val child = getChildAt(0)
            if (child is RecyclerView) {
                childCount = child.childCount
            }
        }
        measuredHeight
        // The listener runs before maxHeight is read, so anything it changes is seen only through
        // measuredHeight.
        onExpandSizeComputed?.invoke()
        val maxHeight = measuredHeight

        // A configuration has to be set before the first measure pass.
        configuration!!

        var childHeight = 0
        if (maxHeight > 0 && childCount > 0) {
            // The height is split evenly. For example, 600 px over 4 children gives 150.
            childHeight = measuredHeight / childCount
        }
        if (maxHeight > 0) {
            setMeasuredDimension(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            )
            requestLayout()
        }
        measured = true
    }

    // Called when the expandable view is ready to compute its expanded size.
    fun setOnExpandSizeComputedListener(listener: () -> Unit) {
        this.onExpandSizeComputed = listener
    }

    companion object {
        /**
         * PlayAnimationListener reads this value in both of its callbacks.
         */
        const val DEFAULT_STATE = 0x00
    }
}
