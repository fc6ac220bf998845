// Stand-in for RollViewPager's RollPagerView: a looping ViewPager that rolls on its own, with a hint view.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {
    private static final int ROLL_DELAY = 3000;

    private final ViewPager pager;
    private View hintView;
    private OnItemClickListener listener;
    /**
     * Rolling runs on a fixed three-second delay and does not stop while the user drags, whereas
     * the library offers setPlayDelay and pauses on touch.
     */
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            postDelayed(this, ROLL_DELAY);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint();
            }
        });
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        pause();
        pager.setAdapter(adapter);
        int half = adapter.getCount() / 2;
        pager.setCurrentItem(half - half % Math.max(1, adapter.getRealCount()), false);
        updateHint();
        if (adapter.getRealCount() > 1) {
            postDelayed(roll, ROLL_DELAY);
        }
    }

    /**
     * Any View is accepted, but only a ColorPointHintView is ever updated; the library takes a
     * HintView and drives it through that interface.
     */
    public void setHintView(View hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = hint;
        if (hint != null) {
            addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            updateHint();
        }
    }

    public void pause() {
        removeCallbacks(roll);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    private void updateHint() {
        if (hintView instanceof ColorPointHintView && pager.getAdapter() != null) {
            int count = ((LoopPagerAdapter) pager.getAdapter()).getRealCount();
            ((ColorPointHintView) hintView).show(count, count == 0 ? 0 : pager.getCurrentItem() % count);
        }
    }
}
