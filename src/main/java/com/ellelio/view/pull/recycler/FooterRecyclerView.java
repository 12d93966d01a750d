package com.ellelio.view.pull.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellelio.view.pull.adapter.FooterRecyclerViewAdapter;
import com.ellelio.view.pull.interfaces.OnLoadMoreListener;

/**
 * A list that asks its OnLoadMoreListener for the next page when scrolled to its end, with a footer
 * row saying whether more is loading or the list has ended.
 */
public class FooterRecyclerView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;
    private TextView footerView;
    private boolean loading;
    private boolean noMore;
    private boolean loadMoreEnabled = true;
    private String loadingHint = "loading";
    private String noMoreHint = "end";

    public FooterRecyclerView(Context context) {
        this(context, null);
    }

    public FooterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setVisibility(GONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (onLoadMoreListener != null && loadMoreEnabled && !loading && !noMore && dy > 0 && !canScrollVertically(1)) {
                    loading = true;
                    showFooter(loadingHint);
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /** Shows the adapter's items with the footer row after them. */
    public void setFooterAdapter(RecyclerView.Adapter adapter) {
        FooterRecyclerViewAdapter footerAdapter = new FooterRecyclerViewAdapter(adapter);
        footerAdapter.addFooterView(footerView);
        setAdapter(footerAdapter);
    }

    @Override
    public FooterRecyclerViewAdapter getAdapter() {
        return (FooterRecyclerViewAdapter) super.getAdapter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** false: scrolling to the end no longer asks for the next page. */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** The page finished loading (or failed). */
    public void refreshComplete() {
        loading = false;
        if (!noMore) footerView.setVisibility(GONE);
    }

    /** The page finished loading; hasNext tells whether another page can be loaded. */
    public void refreshComplete(boolean hasNext) {
        loading = false;
        setNoMore(!hasNext);
    }

    /** The page finished loading; fewer items than one page of pageSize means the list has ended. */
    public void refreshComplete(int pageSize) {
        refreshComplete(getAdapter() != null && getAdapter().getInnerAdapter().getItemCount() >= pageSize);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        if (noMore) showFooter(noMoreHint);
        else footerView.setVisibility(GONE);
    }

    private void showFooter(String hint) {
        footerView.setText(hint);
        footerView.setVisibility(isEmpty(hint) ? GONE : VISIBLE);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        this.loadingHint = loading;
        this.noMoreHint = noMore;
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerView.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /** A one-pixel line of the colour below each row. */
    public void setDivider(int colorRes) {
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
                }
            }
        });
    }
}
