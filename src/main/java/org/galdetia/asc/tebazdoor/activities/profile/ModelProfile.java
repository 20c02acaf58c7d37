/*
 * Starts profile requests through the shared ApiHelper instance, tagging each with one of the type
 * codes below, and acts as the IApi callback for them. Every response and each of the three error
 * forms is forwarded unchanged to the PresenterProfile given at construction, which tells the
 * calls apart by type code alone.
 */
package org.galdetia.asc.tebazdoor.activities.profile;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

class ModelProfile implements ContractProfile.model, IApi {

    /**
     * The type codes must stay distinct compile-time constants, because PresenterProfile uses them
     * as switch case labels to route each reply, and ApiHelper hands the same code back in the
     * callback.
     */
    static final int _TYPE_GET_PROFILE = 1;
    static final int _TYPE_SET_PROFILE = 2;
    static final int _TYPE_CHECK_PROFILE_IS_OK = 3;

    private final PresenterProfile presenterProfile;

    public ModelProfile(PresenterProfile presenterProfile) {
        this.presenterProfile = presenterProfile;
    }

    @Override
    public void getProfile() {
        ApiHelper.getInstance().getProfile(this, _TYPE_GET_PROFILE);
    }

    @Override
    public void setProfilePic() {

    }

    @Override
    public void setProfile(String name, String family, String tel, long birthday, int gender, String identityCode, boolean agree, String nezamPezeshkiCode, String eduDegree, String speciality, String dsc) {
        ApiHelper.getInstance().setProfile(this, _TYPE_SET_PROFILE, name, family, tel, birthday, gender, identityCode, agree, nezamPezeshkiCode, eduDegree, speciality, dsc);
    }

    @Override
    public void checkProfileIsOk() {
        ApiHelper.getInstance().isProfileOk(this, _TYPE_CHECK_PROFILE_IS_OK);
    }

    @Override
    public void onResponse(int responseType, String response) {
        presenterProfile.onServerResponse(responseType, response);
    }

    @Override
    public void onError(int errorType) {
        presenterProfile.onServerError(errorType);
    }

    @Override
    public void onError(int errorType, String message, int code) {
        presenterProfile.onServerError(errorType, message, code);
    }

    @Override
    public void onError(int errorType, String message) {
        presenterProfile.onServerError(errorType, message);
    }
}
