// Stand-in for RollViewPager's LoopPagerAdapter: repeats the real pages so the pager can loop.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.c_2;

public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int LOOPS = 1000;

    private final RollPagerView pagerView;

    public LoopPagerAdapter(RollPagerView pagerView) {
        this.pagerView = pagerView;
    }

    public abstract View a(ViewGroup container, int position);

    public abstract int a();

    @Override
    public int getCount() {
        return a() > 1 ? a() * LOOPS : a();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = position % a();
        View view = a(container, realPosition);
        view.setOnClickListener(v -> {
            c_2 listener = pagerView.getOnItemClickListener();
            if (listener != null) {
                listener.a(realPosition);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
