/*
 * Declares one callback, onLoadMore, with no arguments for implementers.
 */
package com.brivaza.crayringtones2018.model;

public interface OnLoadMoreListener {
    void onLoadMore();
}
