/*
 * Shows the signed-in user's profile and lets them fill it in or edit it, and also uploads a new
 * profile picture. onCreate only builds the presenter and asks it for server data, and the layout
 * is bound later in profileSuccess, so the binding and every view listener exist only after that
 * callback. Text watchers, the date picker and the gender toggle copy the inputs into plain
 * fields. sendProfileData checks those fields and passes them to presenter.setProfile, and
 * profileIsOk then moves on to the role's main screen. A picture from the camera or the gallery
 * goes through onActivityResult into uploadBitmap, which posts it as multipart data and shows the
 * returned image.
 */
package org.galdetia.asc.tebazdoor.activities.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.bumptech.glide.Glide;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.activities.main_new.ActivityMainNew;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.ProfileItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityProfileBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.galdetia.asc.tebazdoor.utils.Utils;
import org.galdetia.asc.tebazdoor.utils.VolleyMultipartRequest;

/**
 * Serves as the view side of ContractProfile, whose callbacks drive the screen. It also receives
 * the Persian date picker's result through onDateSet.
 */
public class ActivityProfile extends ActivityParent implements ContractProfile.view, DatePickerDialog.OnDateSetListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on them to tell a
     * gallery pick from a camera shot.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int CAMERA_PIC_REQUEST = 2;

    /**
     * It stays distinct from the two activity request codes, 1 and 2.
     */
    private static final int _REQUEST_CODE_READ_STORAGE_PERMISSIONS = 100;
    /**
     * Stays null until profileSuccess binds the layout, so nothing may touch views before the
     * presenter has answered.
     */
    ActivityProfileBinding root;
    PresenterProfile presenter;

    /**
     * These mirror the editable fields and are kept current by the text watchers. An empty string
     * counts as "not filled" in sendProfileData.
     */
    String name = "";
    String family = "";
    String tel = "";
    String identityCode = "";

    /**
     * These are doctor-only values. For other roles prepareViews sets them to a single space so
     * that the shared length checks in sendProfileData still pass.
     */
    String eduDegree = "";
    String speciality = "";
    String dsc = "";
    String nezamPezeshkiCode = "";

    /**
     * Epoch milliseconds of the birthday; 0 means none chosen yet, which sendProfileData rejects.
     */
    private long birthDay = 0; // in ms
    /**
     * 0 means no choice yet and fails validation. The toggle stores 36 when checked and 45 when
     * unchecked, and profileSuccess compares loaded values against 36.
     */
    private int gender = 0;
    boolean agree;

    /**
     * Decides two things: whether a complete profile opens in the editable form or the read-only
     * summary, and whether profileIsOk navigates away.
     */
    private boolean editMode = false;
    /**
     * Holds the most recent picture-source dialog; each tap on the profile picture replaces it.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before doServerThing, because its results come back through
        // this view's callbacks.
        presenter = new PresenterProfile(this);

        // Only the presence of the "edit" extra matters; its value is never read.
        if (getIntent().hasExtra("edit")) {
            editMode = true;
        }

        // setContentView is deliberately not called here; the layout appears only once
        // profileSuccess runs.
        presenter.doServerThing();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs from profileSuccess after prepareViews, so the filler values for non-doctors are
     * already in place before any watcher is attached.
     */
    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();

        // Each watcher copies the whole text after every change. Because they are attached before
        // profileSuccess fills the edit fields, those programmatic setText calls update the
        // mirrored fields as well.
        root.edtSpeciality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                speciality = root.edtSpeciality.getText().toString();
            }
        });

        root.edtEduDegree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                eduDegree = root.edtEduDegree.getText().toString();
            }
        });

        root.edtNezamPezeshkiCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nezamPezeshkiCode = root.edtNezamPezeshkiCode.getText().toString();
            }
        });

        root.edtDsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dsc = root.edtDsc.getText().toString();
            }
        });

        root.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                name = root.edtName.getText().toString();
            }
        });

        root.edtFamily.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                family = root.edtFamily.getText().toString();
            }
        });

        root.edtIdentityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identityCode = root.edtIdentityCode.getText().toString();
            }
        });

        root.edtTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tel = root.edtTel.getText().toString();
            }
        });

        // Toggling the agreement box is the only way agree becomes true from the form;
        // profileSuccess also checks it when prefilling.
        root.chbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            agree = isChecked;
        });

        // The picker opens 32 Persian years before today, on today's month and day; for example, a
        // current year of 1403 opens at 1371. It allows years from 1300 up to the current one, and
        // the chosen date comes back through onDateSet.
        root.txtBirthday.setOnClickListener(v -> {
            PersianCalendar now = new PersianCalendar();
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    ActivityProfile.this,
                    now.getPersianYear() - 32,
                    now.getPersianMonth(),
                    now.getPersianDay()
            );
            datePickerDialog.setThemeDark(true);
            datePickerDialog.setYearRange(1300, now.getPersianYear());
            datePickerDialog.show(getFragmentManager(), "tpd");
        });

        // Besides storing the gender code, this swaps which of the two images is visible, so the
        // picture always matches the stored value.
        root.btnGender.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                root.imgMale.setVisibility(View.GONE);
                root.imgFemale.setVisibility(View.VISIBLE);
                gender = 36;
            } else {
                root.imgMale.setVisibility(View.VISIBLE);
                root.imgFemale.setVisibility(View.GONE);
                gender = 45;
            }
        });

        root.btnSend.setOnClickListener(v -> sendProfileData());
        // The positive button starts the camera at once. The negative one needs read permission:
        // if permission is missing, checkStorageReadPermissions starts the request, and
        // onRequestPermissionsResult opens the chooser after a grant.
        root.imgProfilePic.setOnClickListener(v -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("انتخاب کنید")
                    .setPositiveButton("دوربین", (dialog1, id) -> {
                        dialog1.dismiss();
                        openCamera();
                    })
                    .setNegativeButton("حافظه", (dialog1, id) -> {
                        dialog1.dismiss();
                        if (checkStorageReadPermissions()) {
                            showFileChooser();
                        } else {
                            Log.d(TAG, "onClick: read permission denied");
                        }
                    });
            dialog = builder.create();
            dialog.show();

        });
    }

    /**
     * For non-doctors, hides the four doctor-only inputs and their labels and fills their fields
     * with a space so validation does not block them. It also pads the remaining summary labels
     * vertically to fill the space.
     */
    @Override
    protected void prepareViews() {
        super.prepareViews();
        root.btnGender.setText("جنسیت");

        if (!Statics.isDoctor()) {
            nezamPezeshkiCode = " ";
            eduDegree = " ";
            speciality = " ";
            dsc = " ";

            root.edtEduDegree.setVisibility(View.GONE);
            root.txtEduDegree.setVisibility(View.GONE);

            root.edtSpeciality.setVisibility(View.GONE);
            root.txtSpeciality.setVisibility(View.GONE);

            root.edtDsc.setVisibility(View.GONE);
            root.txtDsc.setVisibility(View.GONE);

            root.edtNezamPezeshkiCode.setVisibility(View.GONE);
            root.txtNezamPezeshkiCode.setVisibility(View.GONE);


            root.txtName.setPadding(5, 100, 5, 100);
            root.txtFamily.setPadding(5, 100, 5, 100);
            root.txtIdCode.setPadding(5, 100, 5, 100);
            root.txtTel.setPadding(5, 100, 5, 100);
        }
    }

    /**
     * Navigates only when App.shouldGoToMain is set or the screen was opened for editing;
     * otherwise the user stays here. Clearing the flag first stops a later call from navigating
     * again unless editMode holds. finish() takes the profile screen off the back stack.
     */
    @Override
    public void profileIsOk() {
        if (App.shouldGoToMain || editMode) {
            App.shouldGoToMain = false;

            if (Statics.isDoctor()) {
                startActivity(new Intent(this, ActivityMainDoctor.class));
            } else {
                startActivity(new Intent(this, ActivityMainNew.class));
            }
            finish();
        }
    }

    /**
     * Binds the layout, then prepareViews, then setViewFunctions. A profile counts as complete
     * only when all five strings are non-empty, birthday and gender are non-zero, and it is
     * agreed. Complete plus editMode gives a prefilled form, complete alone gives the read-only
     * summary, and incomplete gives an empty form.
     */
    @Override
    public void profileSuccess(ProfileItem profileItem) {
        root = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        prepareViews();
        setViewFunctions();


        // With no image URL the view keeps whatever the layout gives it; otherwise Glide loads a
        // circle-cropped picture with the camera placeholder.
        if (!TextUtils.isEmpty(profileItem.getImage())) {
            Glide.with(this)
                    .load(profileItem.getImage())
                    .circleCrop()
                    .placeholder(R.drawable.baseline_camera_alt_grey_500_24dp)
                    .into(root.imgProfilePic);
        }

        root.txtPhoneNumber.setText("شماره موبایل : " + profileItem.getPhoneNumber());
        if (!TextUtils.isEmpty(profileItem.getName()) &&
                !TextUtils.isEmpty(profileItem.getFamily()) &&
                !TextUtils.isEmpty(profileItem.getTel()) &&
                !TextUtils.isEmpty(profileItem.getIdentityCode()) &&
                !TextUtils.isEmpty(profileItem.getPhoneNumber()) &&
                profileItem.getBirthday() != 0 &&
                profileItem.getGender() != 0 &&
                profileItem.isAgreed()) {
            // Copied before the branch so that both the form and the summary start with a valid
            // gender and agreement, and sending again without touching them passes validation.
            gender = profileItem.getGender();
            agree = true;

            if (editMode) {


                root.scAfter.setVisibility(View.GONE);
                root.scBefore.setVisibility(View.VISIBLE);

                root.edtName.setText(profileItem.getName());
                name = profileItem.getName();
                root.edtFamily.setText(profileItem.getFamily());
                family = profileItem.getFamily();
                root.edtTel.setText(profileItem.getTel());
                tel = profileItem.getTel();
                root.edtIdentityCode.setText(profileItem.getIdentityCode());
                identityCode = profileItem.getIdentityCode();
                birthDay = profileItem.getBirthday();
                // Checking the box fires its listener, which keeps agree true, matching the line
                // above.
                root.chbAgreement.setChecked(true);
                root.txtBirthday.setText("تاریح تولد  : " +
                        profileItem.getPersianDateBirthday().getYear() + "/" +
                        profileItem.getPersianDateBirthday().getMonthName() + "/" +
                        profileItem.getPersianDateBirthday().getDayOfMonth());

                root.txtBirthdayAfter.setText("تاریح تولد  : " +
                        profileItem.getPersianDateBirthday().getYear() + "/" +
                        profileItem.getPersianDateBirthday().getMonthName() + "/" +
                        profileItem.getPersianDateBirthday().getDayOfMonth());


                // setChecked fires the toggle listener only when the state changes. Because it
                // starts unchecked, a loaded gender other than 36 triggers no event, which is why
                // the visibility is also set explicitly in both branches.
                if (gender == 36) {
                    root.btnGender.setChecked(true);
                    root.imgMale.setVisibility(View.GONE);
                    root.imgFemale.setVisibility(View.VISIBLE);
                } else {
                    root.btnGender.setChecked(false);
                    root.imgMale.setVisibility(View.VISIBLE);
                    root.imgFemale.setVisibility(View.GONE);
                }
                // Doctor fields are filled only for doctors; for other roles they keep the space
                // fillers from prepareViews.
                if (Statics.isDoctor()) {
                    root.edtDsc.setText(profileItem.getDsc());
                    dsc = profileItem.getDsc();
                    root.edtNezamPezeshkiCode.setText(profileItem.getNezamPezeshkiCode());
                    nezamPezeshkiCode = profileItem.getNezamPezeshkiCode();
                    root.edtEduDegree.setText(profileItem.getEduDegree());
                    eduDegree = profileItem.getEduDegree();
                    root.edtSpeciality.setText(profileItem.getSpeciality());
                    speciality = profileItem.getSpeciality();
                }


            } else {

                root.scAfter.setVisibility(View.VISIBLE);
                root.scBefore.setVisibility(View.GONE);

                root.txtName.setText("نام : " + profileItem.getName());
                name = profileItem.getName();
                root.txtFamily.setText("نام خانوادگی : " + profileItem.getFamily());
                family = profileItem.getFamily();
                root.txtTel.setText("تلفن : " + profileItem.getTel());
                tel = profileItem.getTel();
                root.txtIdCode.setText("کد ملی : " + profileItem.getIdentityCode());
                identityCode = profileItem.getIdentityCode();
                birthDay = profileItem.getBirthday();
                root.txtBirthdayAfter.setText("تاریح تولد  : " +
                        profileItem.getPersianDateBirthday().getYear() + "/" +
                        profileItem.getPersianDateBirthday().getMonth() + "/" +
                        profileItem.getPersianDateBirthday().getDayOfMonth());


                if (gender == 36) {
                    root.imgMaleAfter.setVisibility(View.GONE);
                    root.imgFemaleAfter.setVisibility(View.VISIBLE);
                } else {
                    root.imgMaleAfter.setVisibility(View.VISIBLE);
                    root.imgFemaleAfter.setVisibility(View.GONE);
                }
                if (Statics.isDoctor()) {
                    root.txtDsc.setText("توضیحات : " + profileItem.getDsc());
                    dsc = profileItem.getDsc();
                    root.txtNezamPezeshkiCode.setText("کد نظام پزشکی : " + profileItem.getNezamPezeshkiCode());
                    nezamPezeshkiCode = profileItem.getNezamPezeshkiCode();
                    root.txtEduDegree.setText("سطح تحصیلات : " + profileItem.getEduDegree());
                    eduDegree = profileItem.getEduDegree();
                    root.txtSpeciality.setText("تخصص : " + profileItem.getSpeciality());
                    speciality = profileItem.getSpeciality();
                }

            }
        } else {
            // An incomplete profile prefills nothing, so every value must come from the user
            // before sending.
            root.scBefore.setVisibility(View.VISIBLE);
            root.scAfter.setVisibility(View.GONE);
        }

        // Hidden last, after whichever of the three layouts was chosen.
        root.pbLoading.setVisibility(View.GONE);
    }

    /**
     * Turns the chosen Persian date into epoch milliseconds through PersianCalendar. The Calendar
     * round trip returns the same instant, and the label shows the year, month name and day.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        PersianCalendar p = new PersianCalendar();
        p.setPersianDate(year, monthOfYear, dayOfMonth);

        Calendar gr = Calendar.getInstance();
        gr.setTimeInMillis(p.getTimeInMillis());

        birthDay = gr.getTimeInMillis();
        Log.d(TAG, "onDateSet: " + birthDay);
        root.txtBirthday.setText("تاریح تولد  : " + year + "/" + p.getPersianMonthName() + "/" + dayOfMonth);
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid inputs are marked
     * at once. The presenter is called only when all of them pass.
     */
    private void sendProfileData() {
        boolean checkpoint = true;
        Log.d(TAG, "sendProfileData: name = " + name);
        Log.d(TAG, "sendProfileData: family = " + family);
        Log.d(TAG, "sendProfileData: tel = " + tel);
        Log.d(TAG, "sendProfileData: birthday = " + birthDay);
        Log.d(TAG, "sendProfileData: gender = " + gender);
        Log.d(TAG, "sendProfileData: identityCode = " + identityCode);
        Log.d(TAG, "sendProfileData: agree = " + agree);

        // Only empty strings fail; a value made only of spaces has length above 0 and passes. The
        // non-doctor fillers rely on this.
        if (name.length() <= 0) {
            checkpoint = false;
            root.edtName.setError("error");

        }
        if (family.length() <= 0) {
            checkpoint = false;
            root.edtFamily.setError("error");
        }
        if (tel.length() <= 0) {
            checkpoint = false;
            root.edtTel.setError("error");
        }
        if (identityCode.length() <= 0) {
            checkpoint = false;
            root.edtIdentityCode.setError("error");

        }
        // Doctor-only checks run for every role; non-doctors pass them through the space fillers
        // set in prepareViews.
        if (nezamPezeshkiCode.length() <= 0) {
            checkpoint = false;
            root.edtNezamPezeshkiCode.setError("error");

        }
        if (eduDegree.length() <= 0) {
            checkpoint = false;
            root.edtEduDegree.setError("error");

        }

        if (speciality.length() <= 0) {
            checkpoint = false;
            root.edtSpeciality.setError("error");

        }
        if (dsc.length() <= 0) {
            checkpoint = false;
            root.edtDsc.setError("error");

        }

        // Dates, gender and agreement have no input field to mark, so each failure shows a toast
        // instead.
        if (birthDay == 0) {
            checkpoint = false;
            Toast.makeText(this, "تاریخ تولد را وارد کنید", Toast.LENGTH_SHORT).show();

        }
        if (gender == 0) {
            checkpoint = false;
            Toast.makeText(this, "جنسیت را وارد کنید", Toast.LENGTH_SHORT).show();

        }
        if (!agree) {
            checkpoint = false;
            Toast.makeText(this, "تیک قوانین را  بزنید ", Toast.LENGTH_SHORT).show();

        }
        if (checkpoint) {
            presenter.setProfile(name, family, tel, birthDay, gender, identityCode, agree, nezamPezeshkiCode, eduDegree, speciality, dsc);

        }
    }

    @Override
    public void serverResponseError() {

    }

    @Override
    public void serverResponseError(String s) {

    }

    @Override
    public void jsonParseError() {

    }

    // resolves the file path of an image picked through the document chooser
    public String getPath(Uri uri) {
        // This expects a document URI whose first column holds an id after the last ':'. For
        // example, "image:1234" gives "1234". That id is then looked up as a MediaStore image _ID.
        // A provider that answers with no cursor or no row gives null (no row: an empty id, which
        // no image has).
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return null;
        String document_id = cursor.moveToFirst() ? cursor.getString(0) : "";
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();

        cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        if (cursor == null) return null;
        // Null when no MediaStore row matches the id; onActivityResult then reports that no image
        // was selected.
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
        cursor.close();

        return path;
    }

    //checking the read storage permission
    private boolean checkStorageReadPermissions() {
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, _REQUEST_CODE_READ_STORAGE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array all give true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The camera branch reads the Bitmap from the "data" extra. The gallery branch uses getPath
     * only as a gate and decodes the bitmap straight from the content URI. Any other request code,
     * a cancelled result or missing data does nothing beyond logging.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: req code is " + requestCode);
        Log.d(TAG, "onActivityResult: result code is " + resultCode);
        Log.d(TAG, "onActivityResult: data is null " + (data == null ? "true" : "false"));

        if (requestCode == CAMERA_PIC_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Log.d(TAG, "onActivityResult: camera result");
            Bitmap mPhoto = (Bitmap) data.getExtras().get("data");
            uploadBitmap(mPhoto);

        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();

            final String path = getPath(filePath);
            Log.d("teb_az_door", String.valueOf(path));
            if (path != null) {
                Handler mResult = new Handler(msg -> {
                    Log.d("teb_az_door", "handleMessage: " + msg);
                    return true;
                });

                try {
                    // A read failure shows the same "no image selected" toast as an unresolved
                    // path.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                    uploadBitmap(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "no image selected", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "no image selected", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the chooser only for the storage request code, and only when every returned
        // permission now reports as granted.
        if (requestCode == _REQUEST_CODE_READ_STORAGE_PERMISSIONS && hasPermissions(this, permissions)) {
            showFileChooser();
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    private void openCamera() {

        // No output URI is supplied, so the camera app hands back its picture as a Bitmap in the
        // result extras, which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_PIC_REQUEST);

    }

    /**
     * Posts the bitmap to a URL picked by role; for example, a doctor gets the base URL followed
     * by "doctor/application/android/profilePic". On HTTP 200 the JSON reply's file_name is loaded
     * into the profile picture. Failures are only logged.
     */
    private void uploadBitmap(final Bitmap bitmap) {
        Log.d(TAG, "uploadBitmap: ");
        //our custom volley request
        String url = Statics.getWebServiceUrl() + (Statics.isDoctor() ? "doctor" : "customer") + "/application/android/profilePic";
        Log.d(TAG, "uploadBitmap: url is " + url);
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                response -> {
                    Log.d("teb_az_door", "onResponse: code is " + response.statusCode);
                    Log.d("teb_az_door", "onResponse: message is " + new String(response.data));
                    // Only a 200 response updates the picture. A reply without file_name, or one
                    // that is not JSON, is caught and logged, and the old image stays.
                    if (response.statusCode == 200) {
                        try {
                            JSONObject data = new JSONObject(new String(response.data));
                            Glide.with(ActivityProfile.this)
                                    .load(data.getString("file_name"))
                                    .circleCrop()
                                    .into(root.imgProfilePic);

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                },
                error -> {
                    String message = "Unknown error";
                    // With no HTTP response, the error's exact class decides the message, so any
                    // other class, subclasses included, stays "Unknown error".
                    if (error.networkResponse == null) {
                        if (error.getClass().equals(TimeoutError.class)) {
                            message = "Request timeout";
                        } else if (error.getClass().equals(NoConnectionError.class)) {
                            message = "Failed to connect server";
                        }
                    } else {
                        // The error body must be JSON with both status and message. If either is
                        // missing, the exception skips the status mapping and the message stays
                        // "Unknown error", as it does for status codes other than 404, 401, 400
                        // and 500.
                        String result = new String(error.networkResponse.data);
                        try {
                            JSONObject response = new JSONObject(result);
                            String status = response.getString("status");
                            String msg = response.getString("message");

                            Log.e("teb_az_door", status);
                            Log.e("teb_az_door", msg);

                            if (error.networkResponse.statusCode == 404) {
                                message = "Resource not found";
                            } else if (error.networkResponse.statusCode == 401) {
                                message = msg + " Please login again";
                            } else if (error.networkResponse.statusCode == 400) {
                                message = msg + " Check your inputs";
                            } else if (error.networkResponse.statusCode == 500) {
                                message = msg + " Something is getting wrong";
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.i("teb_az_door", message);
                    error.printStackTrace();
                }) {
            @Override
            protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                // the file is named after the current time
                long imageName = System.currentTimeMillis();
                params.put("image", new VolleyMultipartRequest.DataPart(imageName + ".jpg", Utils.getInstance().getFileDataFromDrawable(true, bitmap)));
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                // Hashtable rejects null values, so a null token from Statics.getUserToken would
                // throw here instead of sending an empty field.
                Map<String, String> params = new Hashtable<>();
                params.put("user_token", Statics.getUserToken());
                return params;
            }
        };

        // Sets a 30000 ms timeout with Volley's default backoff multiplier.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Caching is off, so each upload goes to the server.
        volleyMultipartRequest.setShouldCache(false);
        //adding the request to volley
        App.getInstance().addToRequestQueue(volleyMultipartRequest);
    }
}
