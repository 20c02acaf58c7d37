/*
 * Relays a text-only document submission from the screen to its model and maps the results back to
 * the screen. Any server response counts as success, whatever its type or body. All three error
 * overloads end in the same onMakeError call, so the message and error code never reach the view.
 */
package org.galdetia.asc.tebazdoor.activities.just_string_health_document;

public class PresenterJustStringHealthDocument implements ContractJustStringHealthDocument.presenter {
    ContractJustStringHealthDocument.view view;
    ModelJustStringHealthDocument model;
    public PresenterJustStringHealthDocument(ContractJustStringHealthDocument.view view){
        this.view = view;
        // The model keeps this presenter so that it can route its callbacks back here. There is
        // one model per presenter.
        this.model = new ModelJustStringHealthDocument(this);
    }

    @Override
    public void makeHealthDocJustString(String title, String dsc) {
        model.makeHealthDocJustString(title, dsc);
    }

    @Override
    public void onServerResponse(int type, String jsonResponse) {
        view.onMakeSuccess();
    }

    @Override
    public void onServerError(int type, String message) {
        view.onMakeError();
    }

    @Override
    public void onServerError(int type, String message, int errorCode) {
        view.onMakeError();
    }

    @Override
    public void onServerError(int type) {
        view.onMakeError();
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
    public void doServerThings() {

    }
}
