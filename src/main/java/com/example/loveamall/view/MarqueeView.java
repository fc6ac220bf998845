/*
 * Turns a list of strings into single-line rows that are cut off with an ellipsis at the end, and
 * flips through them every 3000 ms. A tap on a row is reported with the row's index. setData
 * rebuilds all children on each call. The listener field is read when the tap happens, so it can
 * be set before or after the data.
 */
package com.example.loveamall.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows the titles one at a time, flipping to the next every few seconds.
 */
public class MarqueeView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setData(List<String> titles) {
        // Stopping and clearing first means a second call replaces the rows instead of adding to
        // them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // A final copy of the loop index lets each row report its own position; for example, a
            // tap on the second title reports 1.
            final int position = i;
            final LinearLayout layout = new LinearLayout(getContext());
            layout.setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(titles.get(i));
            layout.addView(textView);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The row layout is passed along too, so the caller can reach the row's
                        // TextView at child index 0.
                        onItemClickListener.onItemClick(position, layout);
                    }
                }
            });
            addView(layout);
        }
        // With zero titles or one title the flipper stays still, because there is no other child
        // to flip to.
        if (titles.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LinearLayout layout);
    }
}
