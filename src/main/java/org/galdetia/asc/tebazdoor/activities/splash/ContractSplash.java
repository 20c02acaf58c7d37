/*
 * Declares the splash screen's view, presenter and model roles on top of the shared base
 * contracts. The model offers the three checks the presenter runs in sequence: version, then
 * token, then profile.
 */
package org.galdetia.asc.tebazdoor.activities.splash;

import org.galdetia.asc.tebazdoor.base.BaseContract;

interface ContractSplash {

    interface view extends BaseContract.BaseView {

        void profileIsOk();

        void profileIsNotOk();

        void tokenIsNotValid();

        /**
         * The url is the download link the presenter reads from the version check's error body.
         */
        void downloadTheLastVersion(String url);
    }

    interface presenter extends BaseContract.BasePresenter{

        void doServerThings();
    }

    interface model extends BaseContract.BaseModel{

        void checkVersion();

        void checkTokenValidation();

        void checkProfile();
    }
}
