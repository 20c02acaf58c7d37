/*
 * Shows one patient's profile and health documents. onCreate inflates the binding, builds a
 * PresenterPatient and at once asks it for the patient with id App.customer_id. The result comes
 * back through setPatientUI, which fills the text fields and the document list, or through one of
 * the error callbacks. The loading and server-error callbacks are empty, so only a parse failure
 * shows anything to the user, as a toast.
 */
package org.galdetia.asc.tebazdoor.activities.patient;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.adapters.HealthDocumentsAdapter;
import org.galdetia.asc.tebazdoor.constructors.HealthDocumentItem;
import org.galdetia.asc.tebazdoor.constructors.ProfileItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityPatientBinding;

public class ActivityPatient extends AppCompatActivity implements ContractPatient.view, HealthDocumentsAdapter.ItemListener {

    private PresenterPatient presenter;
    private ActivityPatientBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter is created, because setPatientUI writes into
        // root's views.
        root = ActivityPatientBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        setSupportActionBar(root.toolbar);
        root.toolbarLayout.setTitle(getTitle());
        // The presenter is created only after the layout is set. getPatient calls back into this
        // view right away through showLoadingWidget.
        presenter = new PresenterPatient(this);
        presenter.getPatient(App.customer_id);
    }

    @Override
    public void showLoadingWidget() {
    }

    @Override
    public void hideLoadingWidget() {
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(this, "error parsing server response", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(HealthDocumentItem item) {

    }

    @Override
    public void serverResponseError() {

    }

    @Override
    public void serverResponseError(String errorMessage) {
    }

    @Override
    public void serverResponseError(String errorMessage, int responseCode) {
    }

    @Override
    public void setPatientUI(ProfileItem patient, ArrayList<HealthDocumentItem> docs) {

        Glide.with(this).load(patient.getImage()).into(root.imgProfilePic);
        // Builds year, month name and day from getPersianDateBirthday, joined with "/". The
        // birthday was stored in milliseconds by the presenter.
        root.content.txtBirthday.setText("تولد : " + patient.getPersianDateBirthday().getYear() + "/" + patient.getPersianDateBirthday().getMonthName() + "/" + patient.getPersianDateBirthday().getDayOfMonth());

        // Gender code 45 picks the first label. Any other value picks the second, including
        // whatever ProfileItem holds when the response had no "gender".
        root.content.txtGender.setText("جنسیت : " + (patient.getGender() == 45 ? "مرد" : "زن"));
        root.content.txtName.setText("نام بیمار : " + patient.getName() + " " + patient.getFamily());
        root.content.txtPhoneNumber.setText("موبایل بیمار : " + patient.getPhoneNumber());
        root.content.txtTel.setText("تلفن ثابت : " + patient.getTel());
        root.content.txtIdCode.setText("کد ملی : " + patient.getIdentityCode());

        // This activity is the click listener, but onItemClick is empty, so tapping a document
        // does nothing. Each call builds a new adapter that replaces the previous list.
        HealthDocumentsAdapter docsAdapter = new HealthDocumentsAdapter(this, docs, this);
        root.content.recVHealthDocuments.setAdapter(docsAdapter);
        // A GridLayoutManager with a span count of 1 lays the documents out as a single vertical
        // column. It is held as a LinearLayoutManager, which it extends.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        root.content.recVHealthDocuments.setLayoutManager(mLayoutManager);
    }
}
