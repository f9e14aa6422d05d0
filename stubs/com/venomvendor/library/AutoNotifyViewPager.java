/*
 * Stand-in for AutoNotifyViewPager, which no registry here serves: a ViewPager that tells its
 * adapter to refresh when the adapter's page count has changed, before it lays out, scrolls or
 * pages, so a list that grows under it does not make ViewPager fail.
 */
package com.venomvendor.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoNotifyViewPager extends ViewPager {

    private int knownCount = -1;

    public AutoNotifyViewPager(Context context) {
        super(context);
    }

    public AutoNotifyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageTransformer(PageTransformer transformer) {
        setPageTransformer(false, transformer);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        knownCount = adapter == null ? -1 : adapter.getCount();
        super.setAdapter(adapter);
    }

    private void notifyIfChanged() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() != knownCount) {
            knownCount = adapter.getCount();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        notifyIfChanged();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurrentItem(int item) {
        notifyIfChanged();
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        notifyIfChanged();
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        notifyIfChanged();
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        notifyIfChanged();
        super.computeScroll();
    }
}
