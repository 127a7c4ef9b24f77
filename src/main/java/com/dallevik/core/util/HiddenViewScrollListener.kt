/*
 * RecyclerView scroll listener overriding both the scroll-state callback and the per-scroll
 * callback that receives horizontal and vertical deltas.
 */
package com.dallevik.core.util

import androidx.recyclerview.widget.RecyclerView

class HiddenViewScrollListener: RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        throw NullPointerException()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        throw NullPointerException()
    }
}
