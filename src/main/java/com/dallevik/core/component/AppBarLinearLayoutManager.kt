package com.dallevik.core.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AppBarLinearLayoutManager protected constructor() : LinearLayoutManager(0) {

    /**
     * Reports the first child, scanning forward, whose screen span overlaps the parent's globally
     * visible rectangle, mapped through RecyclerView.LayoutManager.L. It returns -1 when nothing
     * overlaps or there are no children.
     */
    override fun Q0(): Int {
        val child = findFirstVisibleChild(0, this.v())
        return if (child == null) -1 else RecyclerView.LayoutManager.L(child)
    }

    override fun R0(): Int {
        // Runs the same scan in reverse, from index v() - 1 down to 0, so it finds the last
        // overlapping child.
        val child = findFirstVisibleChild(this.v() - 1, -1)
        return if (child == null) -1 else RecyclerView.LayoutManager.L(child)
    }

    /**
     * The direction follows the bounds. If toIndex is greater than fromIndex it steps up,
     * otherwise it steps down. Equal bounds skip the loop and return null.
     */
    fun findFirstVisibleChild(fromIndex: Int, toIndex: Int): View? {
        val next = if (toIndex > fromIndex) 1 else -1
        var i = fromIndex
        while (i != toIndex) {
            val view = u(i)
            if (view != null) {
                val loc = IntArray(2)
                // Screen coordinates from getLocationOnScreen are compared with the parent's
                // global visible rect, so both use the same frame of reference.
                view.getLocationOnScreen(loc)
                val parentView = view.parent as View
                val accessibleRect = Rect()
                parentView.getGlobalVisibleRect(accessibleRect)
                // When p is 0 only the horizontal extents are compared. Any other value compares
                // the vertical extents.
                if (p == 0) {
                    val viewLeft = loc[0]
                    val viewRight = viewLeft + view.width
                    if (viewLeft <= accessibleRect.right && viewRight >= accessibleRect.left) {
                        return view
                    }
                } else {
                    val viewTop = loc[1]
                    // Bottom is derived from top plus height. A child with top 900 and height 100
                    // spans 900..1000, and it still matches a visible area ending at 900.
                    val viewBottom = viewTop + view.height
                    if (viewTop <= accessibleRect.bottom && viewBottom >= accessibleRect.top) {
                        return view
                    }
                }
                i += next
            }
        }

        return null
    }
}
