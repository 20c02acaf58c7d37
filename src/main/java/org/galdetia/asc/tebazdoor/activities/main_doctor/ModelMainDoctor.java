/*
 * Sends each doctor-screen request through the shared ApiHelper singleton and relays the outcome
 * to the presenter. Each request method first asks the presenter to show the loading widget, then
 * passes this object as the callback together with a type code. Each onResponse and onError
 * overload hides the widget and forwards the type it received to the presenter, which uses it to
 * pick a parser or an error message.
 */
package org.galdetia.asc.tebazdoor.activities.main_doctor;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

class ModelMainDoctor implements ContractMainDoctor.model , IApi{

    private final PresenterMainDoctor presenter;
    /**
     * Request type codes. They must stay distinct because PresenterMainDoctor switches on them to
     * route a reply to its parser. A code that onServerResponse does not list ends in the view's
     * generic server error.
     */
    protected static final int TYPE_HEALTH_DOCUMENTS = 0;
    protected static final int TYPE_WALLET = 2;
    protected static final int TYPE_MY_RESERVES = 4;
    protected static final int TYPE_RESERVES = 6;
    protected static final int TYPE_CHOOSE_RESERVES = 8;
    protected static final int TYPE_MAKE_A_TURN = 10;
    protected static final int TYPE_END_TURN = 12;
    protected static final int TYPE_FINISH_RESERVE = 14;
    protected static final int TYPE_PATIENTS = 16;
    protected static final int TYPE_POSTS = 18;
    protected static final int _GET_DOCTOR_TYPE = 200;

    protected static final int _GET_COMMENTS_FOR_DOCTOR_VISITS = 100;

    public ModelMainDoctor(PresenterMainDoctor presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onResponse(int type, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type, response);
    }

    @Override
    public void onError(int type, String errorMsg) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, errorMsg);
    }

    @Override
    public void onError(int type, String errorMsg, int responseCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, errorMsg, responseCode);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }


    @Override
    public void getWallet() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getWallet(this, TYPE_WALLET);
    }

    @Override
    public void getWeblog() {
        presenter.showLoadingWidget();
    }

    @Override
    public void getMyReserves() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getMyReserves(this, TYPE_MY_RESERVES);
    }

    @Override
    public void getReserves() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getReserves(this, TYPE_RESERVES);
    }

    @Override
    public void chooseReserves(int reserveId) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().chooseReserve(this, TYPE_CHOOSE_RESERVES, reserveId);
    }

    @Override
    public void makeATurn(int reserveId) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().startATurn(this, TYPE_MAKE_A_TURN, reserveId);
    }

    @Override
    public void finishATurn(int reserveId, int turnId) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().endTurn(this, TYPE_END_TURN, reserveId, turnId);
    }

    @Override
    public void finishReserve(int reserveId) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().finishReserve(this, TYPE_FINISH_RESERVE, reserveId);
    }

    @Override
    public void getPatients() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getPatients(this, TYPE_PATIENTS);
    }

    @Override
    public void getPosts() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getPostsOfDoctor(this, TYPE_POSTS);
    }

    @Override
    public void getDoctor() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getDoctor(this, _GET_DOCTOR_TYPE);
    }

    @Override
    public void getCommentsForDoctorVisits() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getCommentsForDoctorVisits(this, _GET_COMMENTS_FOR_DOCTOR_VISITS);
    }
}
