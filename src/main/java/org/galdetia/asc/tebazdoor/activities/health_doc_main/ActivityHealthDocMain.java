/*
 * Shows the user's health documents in a one-column list and offers a dialog for starting a new
 * one. onCreate builds the view binding, creates the presenter (which builds its own model) and
 * wires the new-document button. onResume asks the presenter for the documents each time the
 * screen comes to the front. The model drives the progress bar through showLoadingWidget and
 * hideLoadingWidget. The presenter calls healthDocumentsResponse with the parsed items, and that
 * call replaces the list's adapter.
 */
package org.galdetia.asc.tebazdoor.activities.health_doc_main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.activities.just_string_health_document.ActivityJustStringHealthDocument;
import org.galdetia.asc.tebazdoor.activities.upload_health_document.ActivityUploadHealthDocument;
import org.galdetia.asc.tebazdoor.adapters.HealthDocumentsAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.HealthDocumentItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityHealthDocMainBinding;

public class ActivityHealthDocMain extends ActivityParent implements ContractHealthDocMain.view {

    ActivityHealthDocMainBinding root;
    PresenterHealthDocMain presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any method below, since all of
        // them reach views through root.
        root = ActivityHealthDocMainBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        // Created in onCreate, so the presenter is set before the first onResume uses it.
        presenter = new PresenterHealthDocMain(this);
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the list each time the user comes back, for
        // example after leaving one of the document-creating screens.
        presenter.doServerThings();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        root.btnNewDoc.setOnClickListener(v -> {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityHealthDocMain.this);

            // Let the user choose between an image-and-text document and a text-only one
            alertDialogBuilder
                    .setMessage("انتخاب کنید")
                    .setPositiveButton("عکس و متن", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissing before starting the next screen keeps the dialog from
                            // still being open when the user returns here.
                            dialog.dismiss();
                            startActivity(new Intent(ActivityHealthDocMain.this,
                                    ActivityUploadHealthDocument.class));
                        }
                    })
                    .setNegativeButton("فقط متن", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(ActivityHealthDocMain.this,
                                    ActivityJustStringHealthDocument.class));
                        }
                    });
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        });
    }

    @Override
    public void jsonParseError() {

    }

    @Override
    public void healthDocumentsResponse(ArrayList<HealthDocumentItem> list) {
        // Each response builds a new adapter, so the whole list is replaced rather than appended
        // to. A click on an item only logs its title.
        HealthDocumentsAdapter adapter = new HealthDocumentsAdapter(ActivityHealthDocMain.this, list,
                item -> Log.d(TAG, "onItemClick: " + item.getTitle()));
        root.recVHealthDocuments.setAdapter(adapter);
        // A GridLayoutManager with a span count of 1 in vertical orientation lays the items out as
        // a plain single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityHealthDocMain.this, 1, LinearLayoutManager.VERTICAL, false);
        root.recVHealthDocuments.setLayoutManager(gridLayoutManager);
        // The model hides the progress bar before the presenter parses the reply, and the bar is
        // hidden again here once the list is in place.
        root.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void serverResponseError() {

    }

    @Override
    public void serverResponseError(String error) {

    }

    @Override
    public void serverResponseError(String error, int type) {

    }

    @Override
    public void showLoadingWidget() {
        // Called through the presenter just before the model sends its request.
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }
}
