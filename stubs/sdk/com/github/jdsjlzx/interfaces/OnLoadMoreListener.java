/* Stand-in for the LRecyclerView library (com.github.jdsjlzx, not served): a small working replacement, written from its callers. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
