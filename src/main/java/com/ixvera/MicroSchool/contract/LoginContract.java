/*
 * Declares one View for verification codes, registration, login, password reset, course categories
 * and the agreement. Its callbacks cover success only.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.bean.CodeBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.util.List;

public interface LoginContract {

    interface View extends BasicsMVPContract.View {

        void getCodeSuccess(CodeBean data);

        void registerSuccess();

        void toLoginSuccess();

        void getCourseCateSuccess(List<CourseCategoryBean> data);

        void getAgreementSuccess(AgreementBean data);
    }

    interface LoginPresenter extends BasicsMVPContract.Presenter<View> {

        void getVerificationCode(String phone, String type);

        /**
         * Takes thirteen String parameters in a fixed order, so a misordered call still compiles.
         * Match each argument to its name, such as ver_pwd and invitation_code.
         */
        void register(String phone, String code, String pwd, String ver_pwd, String name, String sex, String age,
                      String sidname, String grade, String subject, String area, String invitation_code,
                      String content);

        void toLogin(String account, String pwd);

        /**
         * The View declares no callback named for forgetPwd, unlike toLogin and register.
         */
        void forgetPwd(String mobile, String password, String code);

        void getCourseCate(String schoolId, String level);

        void getAgreement();

    }

}
