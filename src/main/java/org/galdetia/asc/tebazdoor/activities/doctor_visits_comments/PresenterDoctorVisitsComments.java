/*
 * Presenter that ties the visit-comments view to its model. It builds its own model in the
 * constructor, passes a request id straight to it, and relays loading and error callbacks to the
 * view. A server response reaches the view as a freshly constructed comment item, without the
 * response text being parsed.
 */
package org.galdetia.asc.tebazdoor.activities.doctor_visits_comments;

import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;

public class PresenterDoctorVisitsComments implements ContractDoctorVisitsComments.presenter {
    ModelDoctorVisitsComments model;
    ContractDoctorVisitsComments.view view;

    public PresenterDoctorVisitsComments(ContractDoctorVisitsComments.view view) {
        // Passing this before view is assigned works because the model constructor only stores the
        // reference and calls back later.
        this.model = new ModelDoctorVisitsComments(this);
        this.view = view;
    }

    @Override
    public void doServerThings(int id) {
        model.getDoctorVisitsComments(id);
    }

    @Override
    public void onServerResponse(int type, String response) {
        view.onCommentsSuccess(new CommentForVisitItem());
    }

    @Override
    public void onServerError(int type) {
        view.serverResponseError();
    }

    @Override
    public void onServerError(int type, String message, int statusCode) {
        view.serverResponseError(message, statusCode);
    }

    @Override
    public void showLoadingWidget() {
        view.showLoadingWidget();
    }

    @Override
    public void hideLoadingWidget() {
        view.hideLoadingWidget();
    }

    @Override
    public void onServerError(int type, String message) {
        view.serverResponseError(message);
    }
}
