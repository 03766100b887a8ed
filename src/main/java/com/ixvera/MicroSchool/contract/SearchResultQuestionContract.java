/*
 * Declares an empty view and presenter pair on PagesContract that adds no members of its own.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.PagesContract;

public interface SearchResultQuestionContract {
    interface View extends PagesContract.View {

    }

    interface Presenter extends PagesContract.Presenter<View> {

    }
}
