/*
 * RecyclerView adapter for the comments left on a visit. Each comment_for_visit_item row shows the
 * commenter's name, the text, a year-first numeric date, a round picture and a rating bar.
 * onCreateViewHolder inflates the row and keeps its views, and onBindViewHolder passes the comment
 * at that position to setData. The item count follows the size of the list the caller passed in.
 */
package org.galdetia.asc.tebazdoor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;

public class CommentsForVisitAdapter extends RecyclerView.Adapter<CommentsForVisitAdapter.ViewHolder> {

    ArrayList<CommentForVisitItem> mValues;
    Context mContext;
    protected ItemListener mListener;

    public CommentsForVisitAdapter(Context context, ArrayList<CommentForVisitItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_for_visit_item, parent, false);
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
        public RatingBar rbCustomerForDoctor;
        public ImageView img;
        CommentForVisitItem item;

        public ViewHolder(View itemView) {

            super(itemView);
            // The whole row is the click target, with the holder itself acting as the listener.
            itemView.setOnClickListener(this);

            txtName = itemView.findViewById(R.id.txt_name);

            img = itemView.findViewById(R.id.img);

            txtDate = itemView.findViewById(R.id.txt_date);
            txtComment = itemView.findViewById(R.id.txt_comment);
            rbCustomerForDoctor = itemView.findViewById(R.id.rb_customer_for_doctor);

        }

        public void setData(CommentForVisitItem item) {

            // The bound comment is kept on the holder, so a recycled holder refers to the comment
            // it currently shows.
            this.item = item;

            txtName.setText(item.getName());
            txtComment.setText(item.getComment());

            // The date parts are joined with slashes, year first and without zero padding: parts
            // 12, 3 and 7 give 12/3/7.
            txtDate.setText(item.getPersianDate().getYear()+"/"+item.getPersianDate().getMonth()+"/"+item.getPersianDate().getDayOfMonth());

            Glide.with(mContext).load(item.getPic()).circleCrop().into(img);

            // The bar's number of stars comes from the comment's rate, so a rate of 4 draws four
            // stars.
            rbCustomerForDoctor.setNumStars(item.getRate());

        }

        @Override
        public void onClick(View v) {

            if (mListener != null) {
                // clicks on a comment trigger no action
            }

        }
    }

    /**
     * Callback type that callers pass in to receive a tapped visit comment.
     */
    public interface ItemListener {
        void onItemClick(CommentForVisitItem item);
    }

}
