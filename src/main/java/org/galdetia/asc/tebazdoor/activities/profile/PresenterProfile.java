/*
 * Turns profile actions into model requests and server replies into view callbacks. It builds its
 * own ModelProfile and passes itself as the receiver of replies, so each request returns through
 * onServerResponse with the type code it was sent with. A fetched profile is parsed from JSON into
 * a ProfileItem. A successful save triggers a fresh fetch and a completeness check, whose replies
 * reach the view as profileSuccess and profileIsOk.
 */
package org.galdetia.asc.tebazdoor.activities.profile;

import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.ProfileItem;

class PresenterProfile implements ContractProfile.presenter {

    ContractProfile.view view;
    ModelProfile model;

    public PresenterProfile(ContractProfile.view view) {
        this.view = view;
        this.model = new ModelProfile(this);
    }

    @Override
    public void doServerThing() {
        model.getProfile();
    }

    @Override
    public void setProfilePic() {

    }

    @Override
    public void setProfile(String name, String family, String tel, long birthday, int gender, String identityCode, boolean agree, String nezamPezeshkiCode, String eduDegree, String speciality, String dsc) {
        model.setProfile(name, family, tel, birthday, gender, identityCode, agree, nezamPezeshkiCode, eduDegree, speciality, dsc);
    }

    @Override
    public void checkProfileIsOk() {
        model.checkProfileIsOk();
    }

    @Override
    public void onServerResponse(int type, String response) {
        // Routing depends only on the type code; a code not listed here is dropped without telling
        // the view.
        switch (type) {
            // A successful check reply is taken to mean the profile is complete; its body is not
            // read.
            case ModelProfile._TYPE_CHECK_PROFILE_IS_OK:{
                view.profileIsOk();
                break;
            }
            case ModelProfile._TYPE_GET_PROFILE: {

                try {
                    ProfileItem profileItem = new ProfileItem();
                    // If the body is not JSON or "data" is missing or not an object, a
                    // JSONException is thrown, and the view gets jsonParseError instead of
                    // profileSuccess.
                    JSONObject obj = new JSONObject(response);
                    JSONObject data = obj.getJSONObject("data");

                    // Each field is copied only when its key exists, so missing keys leave the
                    // ProfileItem's defaults in place. A present key with the wrong type, such as
                    // a non-numeric gender, throws and ends in jsonParseError.
                    if (data.has("name")) {
                        profileItem.setName(data.getString("name"));
                    }

                    if (data.has("family")) {
                        profileItem.setFamily(data.getString("family"));
                    }

                    if (data.has("tel")) {
                        profileItem.setTel(data.getString("tel"));
                    }

                    if (data.has("identity_code")) {
                        profileItem.setIdentityCode(data.getString("identity_code"));
                    }

                    if (data.has("phone_number")) {
                        profileItem.setPhoneNumber(data.getString("phone_number"));
                    }

                    if (data.has("gender")) {
                        profileItem.setGender(data.getInt("gender"));
                    }

                    if (data.has("birthday")) {
                        // The server value is multiplied by 1000 before it is stored, so
                        // 1500000000 is stored as 1500000000000.
                        profileItem.setBirthday(data.getLong("birthday") * 1000L);
                    }

                    if (data.has("agreed")) {
                        // Only the string "1" counts as agreed; "0", "true" or any other text
                        // gives false.
                        profileItem.setAgreed(data.getString("agreed").equals("1"));
                    }

                    if (data.has("image")) {
                        profileItem.setImage(data.getString("image"));
                    }

                    if (data.has("nezam_pezeshki_code")) {
                        profileItem.setNezamPezeshkiCode(data.getString("nezam_pezeshki_code"));
                    }

                    if (data.has("edu_degree")) {
                        profileItem.setEduDegree(data.getString("edu_degree"));
                    }

                    if (data.has("speciality")) {
                        profileItem.setSpeciality(data.getString("speciality"));
                    }

                    if (data.has("dsc")) {
                        profileItem.setDsc(data.getString("dsc"));
                    }

                    view.profileSuccess(profileItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }

                break;
            }

            case ModelProfile._TYPE_SET_PROFILE: {
                // After a save, the profile is fetched again and its completeness rechecked. These
                // are two independent requests, so profileSuccess and profileIsOk may reach the
                // view in either order.
                model.getProfile();
                checkProfileIsOk();
                break;
            }
        }
    }

    @Override
    public void onServerError(int type) {

    }

    @Override
    public void onServerError(int type, String errorMessage) {

    }

    @Override
    public void onServerError(int type, String errorMessage, int code) {

    }
}
