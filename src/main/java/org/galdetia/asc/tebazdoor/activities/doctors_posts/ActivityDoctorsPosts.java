/*
 * Screen that lists one doctor's posts. It reads the doctor id from its launching intent and asks
 * PresenterDoctorsPosts to fetch that doctor's posts on every resume. A parsed list comes back
 * through onDoctorsPostsSuccess and is shown in a single-column RecyclerView. Any error comes back
 * as a toast plus a debug log. The model shows and hides the loading bar around each request,
 * passing through the presenter to reach this view.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_posts;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.adapters.PostAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityDoctorsPostsBinding;

public class ActivityDoctorsPosts extends ActivityParent implements ContractDoctorsPosts.view {

    ActivityDoctorsPostsBinding root;
    int doctor_id;
    PresenterDoctorsPosts presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityDoctorsPostsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        // The launching intent must carry extras. If the doctor_id key is absent, getInt yields 0,
        // and 0 is then sent as the id.
        doctor_id = getIntent().getExtras().getInt("doctor_id");
        presenter = new PresenterDoctorsPosts(this);
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen fetches the list again.
        presenter.doServerThings(doctor_id);
    }

    @Override
    public void onDoctorsPostsSuccess(ArrayList<PostItem> postItems) {
        // Each successful load installs a fresh adapter and layout manager in place of the
        // previous ones. The click callback does nothing, so tapping a post has no effect here.
        PostAdapter adapter = new PostAdapter(this, postItems, postItem -> {});
        root.recVPosts.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this , 1,GridLayoutManager.VERTICAL,false);
        root.recVPosts.setLayoutManager(layoutManager);

    }

    @Override
    public void showLoadingWidget() {
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void serverResponseError() {
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: ");
    }

    @Override
    public void serverResponseError(String error) {
        Toast.makeText(this, "error " + error, Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: " + error);
    }

    @Override
    public void serverResponseError(String error, int statusCode) {
        Toast.makeText(this, "error " + error + " statusCode is " + statusCode, Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: " + error + " statusCode is " + statusCode);
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(this, "parse error", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "jsonParseError: ");
    }
}
