package com.pelnorex.thinkride.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滑动监听：向下滑到底部时回调 onScrollToBottom，用于加载下一页
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 停止滑动且不能再向下滑时即为到底
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            onScrollToBottom();
        }
    }

    /**
     * 滑动到底部
     */
    public void onScrollToBottom() {
    }
}
