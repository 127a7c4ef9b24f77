/*
 * Extends RecyclerView with a scroll listener that calls onLoadMore when a drag brings the visible
 * window within loadThreshold items of the end of the list. The isLoading and isLastPage flags,
 * set by the caller, suppress the callback. The userScrolled flag is set by a drag and cleared
 * after each callback, so each request needs a new drag. The listener is registered when
 * onLoadMoreListener is assigned.
 */
package com.dallevik.core.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * A RecyclerView that's backed by a LinearLayoutManager and provides functionality
 * to get callbacks when the user scrolls to the next page of elements to load.
 */
class InfiniteScrollingRecyclerView constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    var onLoadMoreListener: OnLoadMoreListener? = null
        set(value) {
            // Assigning a listener is what attaches the scroll listener. Without this assignment
            // onScrolled never fires and no pages load.
            addOnScrollListener(scrollListener)
            field = value
        }

    @set:JvmName("setIsLoading")
    var isLoading = false
        set(value) {
            field = value
            Timber.d("InfiniteRecyclerView setIsLoading ($field)")
        }
    @set:JvmName("setIsLastPage")
    var isLastPage = false
        set(value) {
            Timber.d("InfiniteRecyclerView setIsLastPage ($value)")
            field = value
        }
    var userScrolled = false
    val loadThreshold = 10
    val pageSize = 20

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a user drag arms the callback, so scrolls done in code do not request more
            // items.
            if (newState == SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast requires the layout manager to be a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val firstVisible = layoutManager.findFirstVisibleItemPosition()

            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount

            // The trigger fires near the end of the list. For example, firstVisible 25 plus 6
            // visible children is 31, which is at least 40 - 10 = 30, so more items load.
            val shouldLoadMore = !isLoading && !isLastPage && visibleItemCount + firstVisible >= totalItemCount - loadThreshold
            // A firstVisible of -1 means no item is visible, which blocks the callback. Clearing
            // userScrolled stops repeat calls until the next drag.
            if (shouldLoadMore && firstVisible >= 0 && userScrolled) {
                onLoadMoreListener?.onLoadMore()
                userScrolled = false
            }
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
