/*
 * Shows a list of TicketListItem objects in a RecyclerView. Rows are inflated from
 * R.layout.ticket_item, and each holder looks up its views once. onBindViewHolder passes the item
 * at each position to setData, which fills the dates, title and status and picks the row
 * background. A tap hands the item last bound to that holder to the optional ItemListener.
 */
package org.galdetia.asc.tebazdoor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.constructors.TicketListItem;

public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, and getItemCount and binding read it live, so
     * the adapter must be notified after the caller changes it.
     */
    ArrayList<TicketListItem> mValues;
    protected ItemListener mListener;
    Context mContext;

    public TicketsAdapter(Context context, ArrayList<TicketListItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @NonNull
    @Override
    public TicketsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ticket_item, parent, false);
        return new TicketsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketsAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TicketListItem item;
        public LinearLayout layout, llCreateDate, llUpdateDate, llTitle, llState;
        public TextView txtCreateDate, txtUpdateDate, txtTitle, txtState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The holder is its own click listener, so a tap reports whatever item setData stored
            // last.
            itemView.setOnClickListener(this);
            layout = itemView.findViewById(R.id.layout);
            txtCreateDate = itemView.findViewById(R.id.txt_create_date);
            llCreateDate = itemView.findViewById(R.id.ll_create_date);
            txtUpdateDate = itemView.findViewById(R.id.txt_update_date);
            llUpdateDate = itemView.findViewById(R.id.ll_update_date);
            txtTitle = itemView.findViewById(R.id.txt_title);
            llTitle = itemView.findViewById(R.id.ll_title);
            txtState = itemView.findViewById(R.id.txt_state);
            llState = itemView.findViewById(R.id.ll_state);
        }

        public void setData(TicketListItem item) {
            this.item = item;
            // Dates print as year/month/day without zero padding, so a single-digit month shows as
            // one digit.
            txtCreateDate.setText(item.getCreatedAtPersianDate().getYear() + "/" + item.getCreatedAtPersianDate().getMonth() + "/" + item.getCreatedAtPersianDate().getDayOfMonth());
            txtUpdateDate.setText(item.getUpdatedAtPersianDate().getYear() + "/" + item.getUpdatedAtPersianDate().getMonth() + "/" + item.getUpdatedAtPersianDate().getDayOfMonth());
            txtTitle.setText(item.getTitle());
            // Both branches set a background, so a recycled row never keeps the color of its
            // previous item. The state text is the raw status number either way; only the color
            // depends on whether the status equals 57.
            if (item.getStatus() != 57) {
                layout.setBackgroundColor(Color.parseColor("#FFAEDF8F"));
                txtState.setText(item.getStatus() + "");
            } else {
                layout.setBackgroundColor(Color.parseColor("#FFED99A6"));
                txtState.setText(item.getStatus() + "");
            }
        }

        @Override
        public void onClick(View v) {
            // With no listener, taps are ignored.
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }

    public interface ItemListener {
        void onItemClick(TicketListItem item);
    }
}
