package com.example.loveamall.base;

import android.app.Activity;
import android.view.View;

import com.example.loveamall.dialog.LoadingDialog;

import rx.subscriptions.CompositeSubscription;

/**
 * A tab page shown by MainActivity. Its view is made once by createView and kept.
 */
public abstract class BasePage {

    protected Activity activity;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected boolean initialized, needRefresh;
    private View rootView;

    public BasePage(Activity activity) {
        this.activity = activity;
    }

    public abstract View createView();

    public View getRootView() {
        if (rootView == null) {
            rootView = createView();
        }
        return rootView;
    }

    public void initData() {
    }

    public void onResume() {
    }

    /** Ends the page's requests and closes the loading dialog that they would have closed. */
    public void onDestroy() {
        subscriptions.unsubscribe();
        LoadingDialog.dismiss();
    }
}
