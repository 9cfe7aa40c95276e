// 替身：代替 SmartRefreshLayout 库的 com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新 / 上拉加载的回调，默认什么都不做，由调用方重写
 */
public class SimpleMultiPurposeListener {

    /**
     * The library class also has header, footer and state-change callbacks; only these two exist
     * here.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
