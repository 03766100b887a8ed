/*
 * Pairs a View with a Presenter. The View receives the fetched settings, a fetch failure or a
 * change confirmation, and the Presenter has two calls that take ten string settings each.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.ChangePrivacyBean;
import com.ixvera.base.contract.BasicsMVPContract;

/**
 * Reading and changing the user's privacy settings.
 */
public interface ChangePrivacyContract {

    interface View extends BasicsMVPContract.View {
        void getPrivacySuccess(ChangePrivacyBean bean);

        void getPrivacyFail();

        /**
         * Takes no argument, so the View learns only that the change went through, not the new
         * values.
         */
        void changePrivacySuccess();
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        /**
         * Every setting is a String, so the order of the ten parameters is the only thing that
         * tells them apart; a swapped argument still compiles.
         */
        void getPrivacy(String id, String collet, String fans, String fans_list,
                        String follow, String follow_list, String hide_position,
                        String is_show, String like, String position);

        void changePrivacy(String id, String collet, String fans,
                           String fansList, String follow, String followList,
                           String hide_list, String is_show, String like,
                           String position);
    }
}
