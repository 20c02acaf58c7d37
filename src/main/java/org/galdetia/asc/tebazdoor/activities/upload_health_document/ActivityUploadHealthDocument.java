/*
 * Lets the user pick a health-document image from the camera or from storage, enter a title and a
 * description, and upload them in two steps. The chooser dialog built in onCreate leads either to
 * the camera or, once read permission is held, to a content picker; onActivityResult stores the
 * returned bitmap and shows it. sendData checks the image, the title and the description in that
 * order, then uploadBitmap posts the image as a multipart request with the user token. Only an
 * HTTP 200 sends the title and description through ApiHelper, whose callback to this activity
 * closes it on success or after an error toast.
 */
package org.galdetia.asc.tebazdoor.activities.upload_health_document;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.databinding.ActivityUploadHealthDocumentBinding;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.galdetia.asc.tebazdoor.utils.Utils;
import org.galdetia.asc.tebazdoor.utils.VolleyMultipartRequest;

public class ActivityUploadHealthDocument extends ActivityParent implements Handler.Callback, IApi {

    /**
     * Codes 1 and 2 tell picker and camera results apart in onActivityResult; 100 marks the
     * storage permission request in onRequestPermissionsResult.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int CAMERA_PIC_REQUEST = 2;
    private static final int _REQUEST_CODE_READ_STORAGE_PERMISSIONS = 100;

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array yields true, since nothing is then checked.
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

    ActivityUploadHealthDocumentBinding root;
    /**
     * Set only in onActivityResult; while it is null no image has been chosen, and sendData
     * reopens the chooser instead of uploading.
     */
    private Bitmap bitmap;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this, R.layout.activity_upload_health_document);
        // Built once and reused by both the image tap and sendData.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("انتخاب کنید")
                .setPositiveButton("دوربین", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    openCamera();
                })
                .setNegativeButton("حافظه", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // When permission is missing, a request is started and this branch only logs;
                    // the picker then opens from onRequestPermissionsResult if the grant succeeds.
                    if (checkStorageReadPermissions())
                        showFileChooser();
                    else
                        Log.d(TAG, "onClick: read permission denied");
                });
        dialog = builder.create();

        root.btnUpload.setOnClickListener(v -> sendData());
        root.imgToUpload.setOnClickListener(v -> dialog.show());

    }

    private void sendData() {
        // The checks run in order and stop at the first failure, so one tap marks at most one
        // field.
        if (bitmap == null) {
            Log.d("teb_az_door", "onCreate: here1");
            dialog.show();
        } else if (TextUtils.isEmpty(root.edtTitle.getText().toString())) {
            Log.d("teb_az_door", "onCreate: here2");
            root.edtTitle.setError("نباید خالی باشد.");
        } else if (TextUtils.isEmpty(root.edtDsc.getText().toString())) {
            Log.d("teb_az_door", "onCreate: here3");
            root.edtDsc.setError("نباید خالی باشد.");
        } else {
            Log.d("teb_az_door", "onCreate: here4");
            // The bitmap field only gates this call; the image uploaded is the one the view
            // returns from getBitmap.
            uploadBitmap(root.imgToUpload.getBitmap());
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result needs a non-null data URI, while the camera branch below only needs a
        // non-null intent.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            // The resolved path is only logged, but a null path still counts as no image, even
            // though the bitmap itself is read from the URI.
            String imagePath = getPath(filePath);
            if (imagePath != null) {
                Log.d("teb_az_door", imagePath);
                try {
                    //Getting the Bitmap from Gallery
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                    //Setting the Bitmap to ImageView
                    root.imgToUpload.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityUploadHealthDocument.this, "no image selected",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ActivityUploadHealthDocument.this, "no image selected",
                        Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK && data != null) {
            // When no output URI is given, the camera app returns its picture as the "data" extra,
            // a small bitmap.
            bitmap = (Bitmap) data.getExtras().get("data");
            root.imgToUpload.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current grant state is checked again instead of reading grantResults, so the picker
        // opens only if every requested permission is now held.
        if (requestCode == _REQUEST_CODE_READ_STORAGE_PERMISSIONS && hasPermissions(this, permissions)) {
            showFileChooser();
        }
    }

    /**
     * Reads the first column of the first row as a document id and keeps the text after the last
     * ':' as the MediaStore _ID, e.g. "image:42" gives "42". If there is no colon, the whole
     * string is kept. It then returns the DATA column of that image, or null when a provider
     * answers with no cursor or no row (no document row gives an empty id, which no image has).
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return null;
        String document_id = cursor.moveToFirst() ? cursor.getString(0) : "";
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        // The first cursor is closed before the variable is reused for the MediaStore lookup.
        cursor.close();
        cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        if (cursor == null) return null;
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
        cursor.close();

        return path;
    }

    private void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_PIC_REQUEST);
    }

    private void uploadBitmap(final Bitmap bitmap) {

        // The image and the token go in one multipart POST; the title and description are sent
        // only after this request succeeds.
        Log.d("teb_az_door", "uploadBitmap: " + Statics.getWebServiceUrl() + "customer/application/android/healthDocument");

        //our custom volley request
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Statics.getWebServiceUrl() + "customer/application/android/healthDocument",
                response -> {
                    Log.d("teb_az_door", "onResponse: code is " + response.statusCode);
                    Log.d("teb_az_door", "onResponse: message is " + new String(response.data));
                    // Only status 200 continues to the second request; any other success code ends
                    // the flow here with nothing shown.
                    if (response.statusCode == 200)
                        sendStrings(root.edtTitle.getText().toString(), root.edtDsc.getText().toString());
                }, error -> {

            String errorMessage = "Unknown error";
            // Without a server response, the error class picks the message: a timeout and a failed
            // connection each have their own text, and any other error keeps "Unknown error".
            if (error.networkResponse == null) {
                if (error.getClass().equals(TimeoutError.class)) {
                    errorMessage = "Request timeout";
                } else if (error.getClass().equals(NoConnectionError.class)) {
                    errorMessage = "Failed to connect server";
                }
            } else {
                String result = new String(error.networkResponse.data);
                // The body must be JSON with status and message; if parsing fails the message
                // stays "Unknown error", and codes other than 404, 401, 400 and 500 also keep it.
                try {
                    JSONObject response = new JSONObject(result);
                    String status = response.getString("status");
                    String message = response.getString("message");

                    Log.e("teb_az_door", status);
                    Log.e("teb_az_door", message);

                    if (error.networkResponse.statusCode == 404) {
                        errorMessage = "Resource not found";
                    } else if (error.networkResponse.statusCode == 401) {
                        errorMessage = message + " Please login again";
                    } else if (error.networkResponse.statusCode == 400) {
                        errorMessage = message + " Check your inputs";
                    } else if (error.networkResponse.statusCode == 500) {
                        errorMessage = message + " Something is getting wrong";
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            // The message is only logged, so a failed image upload shows the user nothing.
            Log.i("teb_az_door", errorMessage);
            error.printStackTrace();
        }) {

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                // The part is named "image"; its file name is the current epoch milliseconds
                // followed by ".jpg".
                params.put("image", new VolleyMultipartRequest.DataPart(imagename + ".jpg", Utils.getInstance().getFileDataFromDrawable(true, bitmap)));
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                // user_token travels as a plain form field next to the image part.
                Map<String, String> params = new Hashtable<>();
                params.put("user_token", Statics.getUserToken());
                return params;
            }
        };

        // Uses a 30-second timeout. With a negative retry count, Volley's first retry check
        // already fails, so the request is sent only once.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        volleyMultipartRequest.setShouldCache(false);

        //adding the request to volley
        App.getInstance().addToRequestQueue(volleyMultipartRequest);
    }

    private void sendStrings(String title, String dsc) {
        // This activity is the callback, so the outcome of this second request arrives in
        // onResponse or in one of the onError methods below.
        ApiHelper.getInstance().updateHealthDocument(this, title, dsc);
    }


    /**
     * Returns true only when the permission is already held; false means a request was just issued
     * and its answer will arrive in onRequestPermissionsResult.
     */
    private boolean checkStorageReadPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean result = false;
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, _REQUEST_CODE_READ_STORAGE_PERMISSIONS);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returning false reports the message as not handled by this callback.
        return false;
    }

    @Override
    public void onResponse(int type, String result) {
        // The second request succeeded, so the screen closes without any further message.
        finish();
    }

    @Override
    public void onError(int type, String msg) {
        // Every error variant shows the same short toast and closes the screen, so the user has to
        // start over.
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(int type, String msg, int errorCode) {
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(int type) {
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
        finish();
    }
}
