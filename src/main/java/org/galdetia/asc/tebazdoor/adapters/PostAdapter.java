/*
 * Shows PostItem posts as post_item rows with the owner's name and round picture, a post image, a
 * text that toggles between short and expanded forms, and like and comment counts. Only the like
 * icon is wired to ItemListener, so the listener hears like taps and nothing else. Tapping the
 * comment icon opens ActivityPostResponses for that post, and tapping the text flips it between
 * short and long. When Statics.isDoctor() is true, the like icon is hidden and its image is not
 * loaded.
 */
package org.galdetia.asc.tebazdoor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.activities.post_responses.ActivityPostResponses;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    ArrayList<PostItem> mValues;
    Context mContext;
    protected ItemListener mListener;

    public PostAdapter(Context context, ArrayList<PostItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public PostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.post_item, parent, false);
        return new PostAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PostAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtDsc, txtCommentCount, txtLikeCount, txtPostOwnerName;
        public ImageView img, imgMore, imgLike, imgComment, imgPostOwnerPic;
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
            // Hidden once per holder at creation, so a doctor has no like icon to tap and so never
            // reaches onClick.
            if (Statics.isDoctor())
                imgLike.setVisibility(View.GONE);
            img = itemView.findViewById(R.id.img);
            imgLike.setOnClickListener(this);
        }

        /**
         * The click lambdas below are set again on every bind and capture this call's item, so a
         * recycled row acts on the post it now shows.
         */
        public void setData(PostItem item) {
            this.item = item;


            if (!Statics.isDoctor()) {
                if (item.isLiked()) {
                    Glide.with(mContext).load(R.drawable.ic_favorite).into(imgLike);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_favorite_border).into(imgLike);
                }
            }
            // Counts are joined to fixed Persian labels; for example, a like count of 5 gives "5"
            // followed by the like label.
            txtLikeCount.setText(item.getLikeCount() + " نفر پسندیده");
            txtCommentCount.setText(item.getCommentCount() + " نظر داده شده");
            txtPostOwnerName.setText(item.getPostOwnersName());


            // The expanded flag lives on the PostItem, not on the holder, so a post keeps its open
            // or closed state when its row is recycled and rebound.
            if (item.isExpanded()) {
                txtDsc.setText(item.getDscExpanded());
            } else {
                txtDsc.setText(item.getDsc());
            }
            Glide.with(mContext).load(item.getImg2()).into(img);
            Glide.with(mContext).load(item.getPostOwnersPic()).circleCrop().into(imgPostOwnerPic);



            // Sets the text for the opposite state first and then flips the flag, so text and flag
            // stay in step: a closed post shows getDscExpanded() and becomes expanded.
            txtDsc.setOnClickListener(v -> {
                if (item.isExpanded()) {
                    txtDsc.setText(item.getDsc());
                } else {
                    txtDsc.setText(item.getDscExpanded());
                }
                item.setExpanded(!item.isExpanded());
            });

            imgComment.setOnClickListener(v -> {
                // App.context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed for
                // startActivity to accept the launch; post_id carries the post's id to the
                // responses screen.
                Intent intent = new Intent(App.context, ActivityPostResponses.class);
                intent.putExtra("post_id", item.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.context.startActivity(intent);
            });
        }

        @Override
        public void onClick(View view) {
            if (mListener != null)
                mListener.onItemClick(item);
        }
    }

    public interface ItemListener {
        void onItemClick(PostItem item);
    }
}
