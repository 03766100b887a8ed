/*
 * Base for presenters. It keeps the activity passed at construction and the view passed later
 * through attachView, and exposes the activity as a LifecycleProvider so subclasses can tie their
 * requests to its events.
 */
package com.ixvera.base.presenter;

import com.ixvera.base.contract.BasicsMVPContract;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * Holds the screen's activity and view. Requests bind to the activity's lifecycle through
 * getLifecycleProvider().
 */
public abstract class BasicsMVPPresenter<V extends BasicsMVPContract.View> implements BasicsMVPContract.Presenter<V> {

    protected BasicsActivity context;
    /**
     * Null until attachView runs, so subclasses must not use it earlier.
     */
    protected V view;

    public BasicsMVPPresenter(BasicsActivity context) {
        this.context = context;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        // This works because BasicsActivity extends RxAppCompatActivity, which is a
        // LifecycleProvider of ActivityEvent.
        return context;
    }
}
