/*
 * Binds the evaluate contract's view to BasicsMVPPresenter by passing the activity up; it adds no
 * requests and no state.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.contract.EvaluateContract;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class EvaluatePresenter extends BasicsMVPPresenter<EvaluateContract.View> implements EvaluateContract.Presenter {
    public EvaluatePresenter(BasicsActivity context) {
        super(context);
    }
}
