/*
 * A presenter for AllRightContract that only hands the hosting BasicsActivity to the base MVP
 * presenter, adding no behavior.
 */
package com.ixvera.MicroSchool.view;

import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class AllRightPresenter  extends BasicsMVPPresenter<AllRightContract.View> implements AllRightContract.Presenter{
 public AllRightPresenter(BasicsActivity context){
     super(context);
 }
}
