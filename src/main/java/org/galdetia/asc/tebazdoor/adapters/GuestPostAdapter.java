/*
 * Adapter that shows posts in post_item rows: the owner's name and round picture, the like and
 * comment counts, the post image, and a description that switches between short and expanded text
 * when tapped. The expanded state is stored on each PostItem, so it survives view recycling. The
 * like icon is the only view that forwards to the ItemListener, and it passes the bound post.
 */
package org.galdetia.asc.tebazdoor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class GuestPostAdapter extends RecyclerView.Adapter<GuestPostAdapter.ViewHolder> {

    ArrayList<PostItem> mValues;
    Context mContext;
    protected ItemListener mListener;

    public GuestPostAdapter(Context context, ArrayList<PostItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.post_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView txtDsc, txtCommentCount, txtLikeCount, txtPostOwnerName;
        public ImageView imgPostOwnerPic;
        public ImageView img, imgLike, imgComment, imgMore;
        PostItem item;

        public ViewHolder(View itemView) {

            super(itemView);

            txtDsc = itemView.findViewById(R.id.txt_dsc);
            txtCommentCount = itemView.findViewById(R.id.txt_comment_count);
            txtLikeCount = itemView.findViewById(R.id.txt_like_count);
            txtPostOwnerName = itemView.findViewById(R.id.txt_post_owner_name);

            imgPostOwnerPic = itemView.findViewById(R.id.img_post_owner_pic);
            imgMore = itemView.findViewById(R.id.img_more);

            imgLike = itemView.findViewById(R.id.img_like);
            imgComment = itemView.findViewById(R.id.img_comment);

            // Statics.isDoctor() is read once per holder, when the holder is created, not on each
            // bind.
            if (Statics.isDoctor()) {
                imgLike.setVisibility(View.GONE);
            }

            img = itemView.findViewById(R.id.img);

            // Only the like icon sends taps to onClick; the row and the other icons are not wired
            // here.
            imgLike.setOnClickListener(this);
        }

        public void setData(PostItem item) {

            this.item = item;

            // Both action icons are hidden on every bind, whatever the check at creation decided.
            imgLike.setVisibility(View.GONE);
            imgComment.setVisibility(View.GONE);

            // Each count comes before a fixed label with a space between them, so a like count of
            // 5 gives 5, a space, then the label.
            txtLikeCount.setText(item.getLikeCount() + " \u0646\u0641\u0631 \u067e\u0633\u0646\u062f\u06cc\u062f\u0647");
            txtCommentCount.setText(item.getCommentCount() + " \u0646\u0638\u0631 \u062f\u0627\u062f\u0647 \u0634\u062f\u0647");
            txtPostOwnerName.setText(item.getPostOwnersName());

            // The item's expanded flag picks the text, so a post that was expanded before it
            // scrolled away comes back expanded.
            if (item.isExpanded()) {
                txtDsc.setText(item.getDscExpanded());
            } else {
                txtDsc.setText(item.getDsc());
            }

            // The post image comes from getImg2 and is loaded without cropping, unlike the owner's
            // picture.
            Glide.with(mContext).load(item.getImg2()).into(img);

            Glide.with(mContext).load(item.getPostOwnersPic()).circleCrop().into(imgPostOwnerPic);

            // A new listener is set on each bind so that the lambda captures this row's item. It
            // swaps the text first and then flips the flag, which keeps the text and the flag in
            // step.
            txtDsc.setOnClickListener(view -> {

                if (item.isExpanded()) {
                    txtDsc.setText(item.getDsc());
                } else {
                    txtDsc.setText(item.getDscExpanded());
                }

                item.setExpanded(!item.isExpanded());

            });

        }

        @Override
        public void onClick(View v) {

            // A null listener makes like taps do nothing.
            if (mListener != null) {
                mListener.onItemClick(item);
            }

        }
    }

    public interface ItemListener {
        void onItemClick(PostItem item);
    }

}
