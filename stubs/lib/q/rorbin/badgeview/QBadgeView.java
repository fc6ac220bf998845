// Stand-in for BadgeView's QBadgeView: a number badge drawn at the top-right corner of a view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    /**
     * No fill colour is set until setBadgeBackgroundColor is called, while the library's badge
     * starts out red.
     */
    private final GradientDrawable background = new GradientDrawable();

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        background.setCornerRadius(1000);
        setBackground(background);
        setVisibility(GONE);
    }

    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        parent.addView(container, index, params);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        setText(String.valueOf(number));
        // Only zero hides the badge, and a negative number shows its digits; the library draws a
        // plain dot for a negative number.
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int colour) {
        background.setColor(colour);
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDp) {
        int px = (int) (isDp ? padding * getResources().getDisplayMetrics().density : padding);
        setPadding(px, px, px, px);
        return this;
    }
}
