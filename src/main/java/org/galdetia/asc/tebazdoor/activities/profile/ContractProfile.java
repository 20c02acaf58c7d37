/*
 * Defines the three roles of the profile screen's view–presenter–model split. The view exposes
 * outcome callbacks. The presenter takes user actions plus server callbacks keyed by a request
 * type code. The model only starts requests, and their replies come back later through the
 * presenter's onServerResponse and onServerError rather than as return values.
 */
package org.galdetia.asc.tebazdoor.activities.profile;

import org.galdetia.asc.tebazdoor.constructors.ProfileItem;

interface ContractProfile {

    interface view {

        void profileIsOk();

        void profileSuccess(ProfileItem profileItem);

        void serverResponseError();

        void serverResponseError(String s);

        void jsonParseError();
    }

    interface presenter {

        void doServerThing();

        void setProfilePic();

        void setProfile(String name, String family, String tel, long birthday, int gender, String identityCode, boolean agree, String nezamPezeshkiCode, String eduDegree, String speciality, String dsc);

        void checkProfileIsOk();

        /**
         * The type is the request code the model attached when it started the call.
         */
        void onServerResponse(int type, String response);

        void onServerError(int type);

        void onServerError(int type, String errorMessage);

        void onServerError(int type, String errorMessage, int code);
    }

    interface model {

        void getProfile();

        void setProfilePic();

        void setProfile(String name, String family, String tel, long birthday, int gender, String identityCode, boolean agree, String nezamPezeshkiCode, String eduDegree, String speciality, String dsc);

        void checkProfileIsOk();
    }
}
