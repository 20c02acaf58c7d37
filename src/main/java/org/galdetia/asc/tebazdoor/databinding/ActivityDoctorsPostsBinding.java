/*
 * Wraps the inflated posts screen, a RelativeLayout root holding a loading indicator and a
 * RecyclerView, in an object whose final fields point straight at those views. Both inflate
 * overloads end in bind, which looks each view up by id once and throws if any is absent. After
 * that, callers read the views from fields instead of searching the view tree again.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

@SuppressWarnings("unused")
public final class ActivityDoctorsPostsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView pbLoading;

    @NonNull
    public final RecyclerView recVPosts;

    private ActivityDoctorsPostsBinding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView pbLoading, @NonNull RecyclerView recVPosts) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.recVPosts = recVPosts;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoctorsPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoctorsPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater can build layout params from it without
        // attaching; attaching is done next by hand, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_doctors_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoctorsPostsBinding bind(@NonNull View rootView) {
        int id;
        String idName;
        // Each step stores its id and name before the lookup, so a break jumps to the throw
        // carrying the first missing view: if pb_loading is found but rec_v_posts is not, the
        // message ends in recVPosts.
        missingId: {
            id = R.id.pb_loading;
            idName = "pbLoading";
            AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rec_v_posts;
            idName = "recVPosts";
            RecyclerView recVPosts = rootView.findViewById(id);
            if (recVPosts == null) {
                break missingId;
            }

            // The cast needs the root itself to be a RelativeLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityDoctorsPostsBinding((RelativeLayout) rootView, pbLoading,
                    recVPosts);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
