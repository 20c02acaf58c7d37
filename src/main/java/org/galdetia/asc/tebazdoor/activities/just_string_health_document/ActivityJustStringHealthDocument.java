/*
 * Lets the user submit a health document made of only a title and a description. The upload button
 * checks the two fields. If both are non-empty, it hands them to the presenter, whose model sends
 * them through ApiHelper. On success, onMakeSuccess shows a toast and closes the screen two
 * seconds later. On failure, onMakeError shows an error toast and leaves the typed text in place
 * for another try.
 */
package org.galdetia.asc.tebazdoor.activities.just_string_health_document;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.databinding.ActivityJustStringHealthDocumentBinding;

public class ActivityJustStringHealthDocument extends ActivityParent implements ContractJustStringHealthDocument.view {

    ActivityJustStringHealthDocumentBinding root;
    PresenterJustStringHealthDocument presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityJustStringHealthDocumentBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        presenter = new PresenterJustStringHealthDocument(this);
        root.btnUpload.setOnClickListener(v -> {
            sendData();
        });
    }

    private void sendData() {
        // The title is checked first, so when both fields are empty only the title is flagged. The
        // description is checked on a later press. TextUtils.isEmpty tests length only, so text
        // made only of spaces passes.
        if (TextUtils.isEmpty(root.edtTitle.getText().toString())){
            Log.d("teb_az_door", "onCreate: here2");
            root.edtTitle.setError("نباید خالی باشد.");
        }else if (TextUtils.isEmpty(root.edtDsc.getText().toString())){
            Log.d("teb_az_door", "onCreate: here3");
            root.edtDsc.setError("نباید خالی باشد.");
        }else {
            // Both values are read again from the fields at the moment of sending.
            presenter.makeHealthDocJustString(root.edtTitle.getText().toString(),
                    root.edtDsc.getText().toString());
        }
    }

    @Override
    public void jsonParseError() {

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

    }

    @Override
    public void hideLoadingWidget() {

    }

    @Override
    public void onMakeSuccess() {
        Toast.makeText(ActivityJustStringHealthDocument.this,
                "ارسال شد.",
                Toast.LENGTH_SHORT).show();
        // The delay lets the toast be seen before finish closes the screen. If this screen was
        // opened from the documents list, that screen's onResume then reloads its list.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            finish();
        }, 2000);

    }

    @Override
    public void onMakeError() {
        Toast.makeText(ActivityJustStringHealthDocument.this,
                "خطا در ارسال دوباره امتحان کنید.",
                Toast.LENGTH_SHORT).show();
    }
}
