package com.ixvera.base.contract;

/**
 * The view and presenter every screen's contract extends. The base activity and fragment hand
 * themselves to their presenter through attachView.
 */
public interface BasicsMVPContract {

    interface View {
        void showToast(String msg);
    }

    interface Presenter<V extends BasicsMVPContract.View> {
        void attachView(V view);
    }
}
