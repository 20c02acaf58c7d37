/*
 * Runs the startup checks as a chain of version check, then token validation, then profile
 * completeness, and starts each next request only from the previous one's success reply. Success
 * replies advance the chain by type code. Each error overload maps a failing step to a view
 * callback: a failed version check is reported as a server error or a download offer, a failed
 * token check calls tokenIsNotValid, and a failed profile check calls profileIsNotOk.
 */
package org.galdetia.asc.tebazdoor.activities.splash;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.utils.Statics;

class PresenterSplash implements ContractSplash.presenter {

    private final ContractSplash.view view;
    private final ModelSplash model;

    public PresenterSplash(ContractSplash.view view) {
        this.view = view;
        this.model = new ModelSplash(this);
    }

    @Override
    public void doServerThings() {
        model.checkVersion();
    }

    @Override
    public void onServerResponse(int type, String response) {
        // Reply bodies are not read on success; the type code alone decides the next step, and an
        // unknown code is reported as a server error.
        switch (type) {

            case ModelSplash.checkVersionType: {

                Log.d("teb_az_door", "onServerResponse: user token is set " + !TextUtils.isEmpty(Statics.getUserToken()));

                // TextUtils.isEmpty treats both null and "" as no token. In that case the token
                // request is skipped and the view goes straight to tokenIsNotValid.
                if (TextUtils.isEmpty(Statics.getUserToken())) {
                    Log.d("teb_az_door", "onServerResponse: 1");
                    view.tokenIsNotValid();
                } else {
                    Log.d("teb_az_door", "onServerResponse: 2");
                    model.checkTokenValidation();
                }

                break;
            }

            case ModelSplash.tokenValidationType: {
                model.checkProfile();
                break;
            }

            case ModelSplash.isProfileOkType: {
                view.profileIsOk();
                break;
            }

            default: {
                view.serverResponseError();
            }
        }
    }

    @Override
    public void onServerError(int type) {
        Log.d("teb_az_door", "onServerError: ");
        // Unlike onServerResponse, the error overloads have no default branch, so an error for an
        // unknown type code changes nothing on screen.
        switch (type) {

            case ModelSplash.checkVersionType: {
                view.serverResponseError();
                break;
            }

            case ModelSplash.tokenValidationType: {
                view.tokenIsNotValid();
                break;
            }

            case ModelSplash.isProfileOkType: {
                view.profileIsNotOk();
                break;
            }
        }
    }

    @Override
    public void onServerError(int type, String response) {

        Log.d("teb_az_door", "onServerError: ");
        switch (type) {

            case ModelSplash.checkVersionType: {
                view.serverResponseError(response);
                break;
            }

            case ModelSplash.tokenValidationType: {
                view.tokenIsNotValid();
                break;
            }

            case ModelSplash.isProfileOkType: {
                view.profileIsNotOk();
                break;
            }
        }
    }

    @Override
    public void onServerError(int type, String response, int code) {

        // The message argument forwarded by ModelSplash is handled here as a raw JSON body,
        // because the version branch parses it for the download link.
        Log.d("teb_az_door", "onServerError: " + response);
        switch (type) {

            case ModelSplash.checkVersionType: {
                // version is not ok
                if (code == 406) {
                    // Code 406 with data.download_link in the body offers the download; any other
                    // code, or a body without the link, is an error.
                    try {
                        JSONObject data = new JSONObject(response);
                        JSONObject dataObj = data.getJSONObject("data");
                        String download_link = dataObj.getString("download_link");
                        view.downloadTheLastVersion(download_link);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.jsonParseError();
                    }
                } else {
                    view.serverResponseError(response, code);
                }
                break;
            }

            case ModelSplash.tokenValidationType: {
                view.tokenIsNotValid();
                break;
            }

            case ModelSplash.isProfileOkType: {
                view.profileIsNotOk();
                break;
            }
        }
    }

    /**
     * Loading calls are only relayed to the view, and ActivitySplash leaves both empty.
     */
    @Override
    public void showLoadingWidget() {
        view.showLoadingWidget();
    }

    @Override
    public void hideLoadingWidget() {
        view.hideLoadingWidget();
    }
}
