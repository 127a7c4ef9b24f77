/*
 * Finds which laid-out child first overlaps its parent's on-screen visible area, scanning forward
 * from the first child or backward from the last. Q0 and R0 both call findFirstVisibleChild with
 * opposite bounds and pass the matching view to RecyclerView.LayoutManager.L, returning -1 when no
 * child matches.
 */
package com.dallevik.core.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AppBarGridLayoutManager protected constructor() : GridLayoutManager(0) {

    override fun Q0(): Int {
        // Scans indices 0 up to v() exclusively. When v() is 0 the loop never runs and the result
        // is -1.
        val child = findFirstVisibleChild(0, this.v())
        return if (child == null) -1 else RecyclerView.LayoutManager.L(child)
    }

    override fun R0(): Int {
        // Starts at the last index and walks down to 0, since -1 is the exclusive stop.
        val child = findFirstVisibleChild(this.v() - 1, -1)
        return if (child == null) -1 else RecyclerView.LayoutManager.L(child)
    }

    /**
     * The step sign comes from the bounds. For example, (4, -1) walks 4, 3, 2, 1, 0, while (0, 5)
     * walks 0 to 4.
     */
    fun findFirstVisibleChild(fromIndex: Int, toIndex: Int): View? {
        val next = if (toIndex > fromIndex) 1 else -1
        var i = fromIndex
        while (i != toIndex) {
            val view = u(i)
            if (view != null) {
                val loc = IntArray(2)
                view.getLocationOnScreen(loc)
                // The cast requires each scanned child to be attached to a parent that is a View.
                val parentView = view.parent as View
                val accessibleRect = Rect()
                parentView.getGlobalVisibleRect(accessibleRect)
                if (p == 0) {
                    val viewLeft = loc[0]
                    val viewRight = viewLeft + view.width
                    // Edges count as overlapping. A child at x=100 and 50 wide spans 100..150, so
                    // it matches a visible rect of 0..120 or 150..300.
                    if (viewLeft <= accessibleRect.right && viewRight >= accessibleRect.left) {
                        return view
                    }
                } else {
                    val viewTop = loc[1]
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
