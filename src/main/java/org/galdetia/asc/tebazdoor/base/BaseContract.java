/*
 * Groups the view, presenter and model contracts. The presenter receives server responses or
 * errors tagged with an int apiType, with an optional message and action. The view offers error
 * and loading displays. BaseModel declares nothing.
 */
package org.galdetia.asc.tebazdoor.base;

public interface BaseContract {
    interface BaseView {
        void jsonParseError();

        void serverResponseError();

        void serverResponseError(String Message);

        void serverResponseError(String Message, int action);

        void showLoadingWidget();

        void hideLoadingWidget();
    }

    interface BasePresenter {
        void onServerError(int apiType);

        void onServerError(int apiType, String s);

        void onServerError(int apiType, String s, int action);

        void onServerResponse(int apiType, String response);

        void showLoadingWidget();

        void hideLoadingWidget();
    }

    interface BaseModel {

    }
}
