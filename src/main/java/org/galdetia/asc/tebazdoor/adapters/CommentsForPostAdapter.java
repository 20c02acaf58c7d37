/*
 * RecyclerView adapter that shows the comments on a post, one comment_for_post_item row each.
 * onCreateViewHolder inflates a row and keeps its views in a ViewHolder. onBindViewHolder passes
 * the comment at that position to setData, which fills in the name, the text, a numeric date and a
 * round picture. The adapter holds the caller's own list, so the item count follows that list's
 * size.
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
import org.galdetia.asc.tebazdoor.constructors.CommentForPostItem;

public class CommentsForPostAdapter extends RecyclerView.Adapter<CommentsForPostAdapter.ViewHolder> {

    ArrayList<CommentForPostItem> mValues;
    Context mContext;
    protected ItemListener mListener;

    public CommentsForPostAdapter(Context context, ArrayList<CommentForPostItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_for_post_item, parent, false);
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

        public TextView txtName, txtDate, txtComment;
        public ImageView img;
        CommentForPostItem item;

        public ViewHolder(View itemView) {

            super(itemView);
            // The whole row is the click target, with the holder itself as the listener.
            itemView.setOnClickListener(this);

            txtName = itemView.findViewById(R.id.txt_name);

            img = itemView.findViewById(R.id.img);

            txtDate = itemView.findViewById(R.id.txt_date);
            txtComment = itemView.findViewById(R.id.txt_comment);
        }

        public void setData(CommentForPostItem item) {

            // The bound comment is kept on the holder, so a recycled holder refers to the comment
            // it currently shows.
            this.item = item;

            txtName.setText(item.getName());
            txtComment.setText(item.getComment());

            // The date parts are joined with slashes, year first and without zero padding: parts
            // 12, 3 and 7 give 12/3/7.
            txtDate.setText(item.getPersianDate().getYear()+"/"+item.getPersianDate().getMonth()+"/"+item.getPersianDate().getDayOfMonth());

            // Glide loads the picture into the row, and circleCrop trims it to a circle.
            Glide.with(mContext).load(item.getPic()).circleCrop().into(img);

        }

        @Override
        public void onClick(View v) {

            if (mListener != null) {
                // clicks on a comment trigger no action
            }

        }
    }

    /**
     * Callback type that callers pass in to receive a tapped comment.
     */
    public interface ItemListener {
        void onItemClick(CommentForPostItem item);
    }

}
