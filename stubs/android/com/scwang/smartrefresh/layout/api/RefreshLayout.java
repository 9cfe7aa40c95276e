// 替身：代替 SmartRefreshLayout 库的 com.scwang.smartrefresh.layout.api.RefreshLayout（只含代码调用的方法）
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public interface RefreshLayout {

    void setOnMultiPurposeListener(SimpleMultiPurposeListener listener);

    /**
     * In the library, finishRefresh and finishLoadMore return the RefreshLayout so calls can be
     * chained; here they return void.
     */
    void finishRefresh();

    void finishLoadMore();
}
