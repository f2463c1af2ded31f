/*
 * Drives paged loading for a staggered-grid RecyclerView. On each scroll it compares the item
 * count and the last visible position with what it saw before; when fewer than the threshold of
 * items remain, it shows the spinner and calls the callback after two seconds with an increasing
 * page number. The loading flag acts as a latch: it is set when a load is requested and cleared
 * only when the item count grows, so one request is pending at a time. A drop in the item count
 * counts as a refresh and resets the page counter.
 */
package ui.pagination

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import widget.SpinnerHolder

class LoadMoreScrollListener(layoutManager: StaggeredGridLayoutManager, holder: SpinnerHolder, callback: LoadMoreCallback) : RecyclerView.OnScrollListener() {

    private val threshold: Int
    private var pendingLoads = 0

    private val holder: SpinnerHolder
    private val callback: LoadMoreCallback
    private val layoutManager: StaggeredGridLayoutManager
    var loading = true
    private var lastTotal = 0

    init {
        this.callback = callback
        this.holder = holder

        this.layoutManager = layoutManager
        // Five rows ahead, so a spanCount of 3 gives a threshold of 15.
        threshold = 5 * this.layoutManager.spanCount
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        var lastVisiblePosition = lastVisibleItemPosition

        if (total < lastTotal) { // Refresh has occurred
            pendingLoads = 0
            lastTotal = total
            // An empty list also re-arms the latch, so no load is requested until the first items
            // arrive.
            if (total == 0) {
                loading = true
            }
        }

        if (loading && total > lastTotal) {
            loading = false
            lastTotal = total
        }

        // With total 40 and threshold 15, a load starts once the last visible position passes 25.
        if (!loading && lastVisiblePosition + threshold > total) {
            val page = ++pendingLoads
            holder.spinKit.visibility = View.VISIBLE
            val looper = Looper.myLooper()
            // The callback runs on the current thread's looper. page is captured by value, so
            // later increments do not change it.
            if (looper != null) Handler(looper).postDelayed(
                { callback.onLoadMore(page, holder) }, 2000
            )
            loading = true
        }
    }

    private val lastVisibleItemPosition: Int
        get() = if (layoutManager is StaggeredGridLayoutManager) {
            // get maximum element within the list
            getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null))
        } else if ((layoutManager as Any) is GridLayoutManager) {
            (layoutManager as Any as GridLayoutManager).findFirstVisibleItemPosition()
        } else {
            if ((layoutManager as Any) is LinearLayoutManager) {
                (layoutManager as Any as LinearLayoutManager).findFirstVisibleItemPosition()
            } else {
                0
            }
        }

    // returns max item from the list
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray?): Int {
        // Returns the largest last-visible position across all spans; null or empty input gives 0.
        var maxSize = 0
        if (lastVisibleItemPositions != null) {
            for (i in lastVisibleItemPositions.indices) {
                if (i == 0) {
                    maxSize = lastVisibleItemPositions[i]
                } else if (lastVisibleItemPositions[i] > maxSize) {
                    maxSize = lastVisibleItemPositions[i]
                }
            }
        }
        return maxSize
    }
}
