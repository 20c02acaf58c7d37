/*
 * Wraps the post_item layout so callers reach its twelve required child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each child by ID in a fixed order and constructs the object only
 * after all of them are found. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that view, so an instance never exists with only some fields set.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

public final class PostItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; every public field
     * below was found by searching this view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvProject;

    @NonNull
    public final View divider4;

    /**
     * Declared as the zoom library's ImageViewZoom rather than ImageView, so the element with ID
     * img must be that widget or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageViewZoom img;

    @NonNull
    public final ImageView imgComment;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgPostOwnerPic;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView txtCommentCount;

    @NonNull
    public final TextView txtDsc;

    @NonNull
    public final TextView txtLikeCount;

    @NonNull
    public final TextView txtPostOwnerName;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private PostItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
            @NonNull View divider4, @NonNull ImageViewZoom img, @NonNull ImageView imgComment,
            @NonNull ImageView imgLike, @NonNull ImageView imgMore,
            @NonNull ImageView imgPostOwnerPic, @NonNull LinearLayout layout,
            @NonNull TextView txtCommentCount, @NonNull TextView txtDsc,
            @NonNull TextView txtLikeCount, @NonNull TextView txtPostOwnerName) {
        this.rootView = rootView;
        this.cvProject = cvProject;
        this.divider4 = divider4;
        this.img = img;
        this.imgComment = imgComment;
        this.imgLike = imgLike;
        this.imgMore = imgMore;
        this.imgPostOwnerPic = imgPostOwnerPic;
        this.layout = layout;
        this.txtCommentCount = txtCommentCount;
        this.txtDsc = txtDsc;
        this.txtLikeCount = txtLikeCount;
        this.txtPostOwnerName = txtPostOwnerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params for the root and nothing is
     * attached.
     */
    @NonNull
    public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build layout params for the
        // root from parent, while attachment is left to the explicit addView. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.post_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are resolved from the root itself, so the binding is the same whether or not
        // the root was attached.
        return bind(root);
    }

    /**
     * Resolves every child from rootView by ID. id and missingId are set before each lookup, so
     * after a failed lookup they describe exactly that view.
     */
    @NonNull
    public static PostItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Any break skips the return and lands on the throw below; the only exit that does not
        // throw is the return after the last lookup succeeds.
        missingId: {
            id = R.id.cvProject;
            missingId = "cvProject";
            CardView cvProject = rootView.findViewById(id);
            if (cvProject == null) {
                break missingId;
            }

            id = R.id.divider4;
            missingId = "divider4";
            View divider4 = rootView.findViewById(id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.img;
            missingId = "img";
            ImageViewZoom img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_comment;
            missingId = "imgComment";
            ImageView imgComment = rootView.findViewById(id);
            if (imgComment == null) {
                break missingId;
            }

            id = R.id.img_like;
            missingId = "imgLike";
            ImageView imgLike = rootView.findViewById(id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.img_more;
            missingId = "imgMore";
            ImageView imgMore = rootView.findViewById(id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.img_post_owner_pic;
            missingId = "imgPostOwnerPic";
            ImageView imgPostOwnerPic = rootView.findViewById(id);
            if (imgPostOwnerPic == null) {
                break missingId;
            }

            id = R.id.layout;
            missingId = "layout";
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.txt_comment_count;
            missingId = "txtCommentCount";
            TextView txtCommentCount = rootView.findViewById(id);
            if (txtCommentCount == null) {
                break missingId;
            }

            id = R.id.txt_dsc;
            missingId = "txtDsc";
            TextView txtDsc = rootView.findViewById(id);
            if (txtDsc == null) {
                break missingId;
            }

            id = R.id.txt_like_count;
            missingId = "txtLikeCount";
            TextView txtLikeCount = rootView.findViewById(id);
            if (txtLikeCount == null) {
                break missingId;
            }

            id = R.id.txt_post_owner_name;
            missingId = "txtPostOwnerName";
            TextView txtPostOwnerName = rootView.findViewById(id);
            if (txtPostOwnerName == null) {
                break missingId;
            }

            // All children were found at this point, but the cast still requires the root itself
            // to be a LinearLayout; any other root type throws ClassCastException here.
            return new PostItemBinding((LinearLayout) rootView, cvProject, divider4, img,
                    imgComment, imgLike, imgMore, imgPostOwnerPic, layout, txtCommentCount,
                    txtDsc, txtLikeCount, txtPostOwnerName);
        }
        // Example: if the tree has every view up to img_more except img_like, the search stops at
        // that check and the message reads "Missing required view with ID: imgLike". The message
        // uses the field name, not the resource name img_like.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
