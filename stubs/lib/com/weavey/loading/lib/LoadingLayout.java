// Stand-in for LoadingLayout: a frame around its content that shows content, empty, error or loading.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private final TextView emptyText;
    private final TextView errorText;
    private final LinearLayout errorView;
    private final ProgressBar loadingView;
    private View content;
    private OnReloadListener retryListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        Button retry = new Button(context);
        retry.setText("重试");
        retry.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onReload(v);
            }
        });
        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.addView(errorText);
        errorView.addView(retry);
        loadingView = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(emptyText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(0);
    }

    /**
     * Only 0, 1, 2 and 4 show something; status 3, which the library shows as a no-network page,
     * hides every child here, the content included, as does any other value.
     */
    public void setStatus(int status) {
        if (content != null) {
            content.setVisibility(status == 0 ? VISIBLE : GONE);
        }
        emptyText.setVisibility(status == 1 ? VISIBLE : GONE);
        errorView.setVisibility(status == 2 ? VISIBLE : GONE);
        loadingView.setVisibility(status == 4 ? VISIBLE : GONE);
    }

    public LoadingLayout setEmptyText(String emptyMessage) {
        emptyText.setText(emptyMessage);
        return this;
    }

    public LoadingLayout setErrorText(String errorMessage) {
        errorText.setText(errorMessage);
        return this;
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        retryListener = listener;
        return this;
    }
}
