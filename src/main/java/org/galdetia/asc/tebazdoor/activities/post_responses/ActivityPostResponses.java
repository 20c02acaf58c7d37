package org.galdetia.asc.tebazdoor.activities.post_responses;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.adapters.CommentsForPostAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.CommentForPostItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityPostResponsesBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;

/**
 * Lists the comments on one post and, for users who are not doctors, lets them add a comment. The
 * post id comes from the launching intent's "post_id" extra. onResume reloads the comments each
 * time the screen comes to the front, and a successful send reloads them again and clears the
 * input. Requests go from view to PresenterPostResponses to the model, and results come back
 * through onCommentsSuccess, newCommentSuccess or an error toast. A progress bar is shown while
 * each request runs.
 */
public class ActivityPostResponses extends ActivityParent implements ContractPostResponses.view {

    PresenterPostResponses presenter;
    ActivityPostResponsesBinding root;
    int postId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityPostResponsesBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        // The intent must carry extras, or getExtras returns null and this line throws. With
        // extras but no "post_id" key, Bundle.getInt gives 0.
        postId = getIntent().getExtras().getInt("post_id");
        prepareViews();
        setViewFunctions();
        // The presenter is created in onCreate, which always runs before onResume, where it is
        // first used.
        presenter = new PresenterPostResponses(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches the list on the first show and each time
        // the user returns to this screen.
        presenter.doServerThings(postId);
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
        // Doctors get no input row. GONE also removes the row's space from the layout.
        if (Statics.isDoctor()) {
            root.llNewComment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();

        root.btnSend.setOnClickListener(v -> {
            // Text shorter than 10 characters is rejected and nothing is sent. For example,
            // "hello" has 5 characters and only shows the error. Spaces count toward the length.
            if (TextUtils.isEmpty(root.edtDsc.getText().toString()) || root.edtDsc.getText().toString().length() < 10) {
                root.edtDsc.setError("نباید خالی باشد");
            } else {
                presenter.sendNewCommentForPost(postId, root.edtDsc.getText().toString());
            }
        });
    }

    @Override
    public void newCommentSuccess() {
        // Reloading shows the new comment. The field is cleared only here, so the typed text
        // survives a failed send.
        presenter.doServerThings(postId);
        root.edtDsc.setText("");
    }

    @Override
    public void showLoadingWidget() {
        // The same progress bar covers both the list load and the comment send.
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void serverResponseError() {
        // All three error overloads show the same generic toast and ignore the message and
        // response code.
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String errorMessage) {
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String errorMessage, int responseCode) {
        Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(this, "خطا در تفسیر اطلاعات سرور", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentsSuccess(ArrayList<CommentForPostItem> items) {
        // The click lambda is empty, so tapping a comment does nothing. Each load builds a new
        // adapter that replaces the old list.
        CommentsForPostAdapter adapter = new CommentsForPostAdapter(this, items, item -> {

        });

        root.recVCommentList.setAdapter(adapter);
        // A span count of 1 gives a single vertical column, the same layout as on the patient
        // screen.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        root.recVCommentList.setLayoutManager(mLayoutManager);
    }
}
