package com.ixvera.base.contract;

/**
 * Screens with a loading, empty, error and content state, and presenters that load their data.
 */
public interface StatusContract {

    interface View extends BasicsMVPContract.View {
        void showViewLoading();

        void showViewEmpty();

        void showViewError();

        void showViewContent();
    }

    interface Presenter<V extends StatusContract.View> extends BasicsMVPContract.Presenter<V> {
        void getData();
    }
}
