package ui.pagination;

import widget.SpinnerHolder;

/**
 * Told by LoadMoreScrollListener when the next page should be loaded.
 */
public interface LoadMoreCallback {
    void onLoadMore(int page, SpinnerHolder holder);
}
