/*
 * Presenter for an image-upload view. It builds an Api from RetrofitFactory and also keeps a
 * LoginContract.View supplied by its caller.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.LoginContract;
import com.ixvera.MicroSchool.contract.UploadImageContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.io.File;
import java.util.ArrayList;

public class UploadImagePresenter extends BasicsMVPPresenter<UploadImageContract.View> implements UploadImageContract.UploadImagePresenter {
    private Api apiService;
    /**
     * Separate from the inherited view and set once, in the constructor, from the second argument.
     */
    private LoginContract.View loginView;

    public UploadImagePresenter(BasicsActivity context,LoginContract.View loginView) {
        super(context);
        this.loginView=loginView;
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void uploadImage(ArrayList<File> filePaths) {
    }
}
