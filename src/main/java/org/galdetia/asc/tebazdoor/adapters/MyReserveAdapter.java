/*
 * Lists ReserveItem bookings, one reserve_item row each, and passes a tapped booking to
 * MyReserveItemListener. Each bound row shows the Persian date as year/month name/day. It shows
 * the customer name when Statics.isDoctor() is true and the doctor name otherwise, and it tints
 * the row by the booking's status. The ViewHolder stores the bound item so that its click handler
 * can report it.
 */
package org.galdetia.asc.tebazdoor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.constructors.ReserveItem;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class MyReserveAdapter extends RecyclerView.Adapter<MyReserveAdapter.ViewHolder> {

    /**
     * Shared with the caller by reference, not copied.
     */
    ArrayList<ReserveItem> mValues;
    Context mContext;
    /**
     * Optional; onClick checks for null before calling it.
     */
    protected MyReserveItemListener mListener;

    public MyReserveAdapter(Context context, ArrayList<ReserveItem> values, MyReserveItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public MyReserveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.reserve_item, parent, false);
        return new MyReserveAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyReserveAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtDate, txtDoctor, txtCustomer;
        public LinearLayout layout;
        ReserveItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtDoctor = itemView.findViewById(R.id.txt_doctor);
            txtCustomer = itemView.findViewById(R.id.txt_customer);
            layout = itemView.findViewById(R.id.layout);
        }

        /**
         * Replaces the stored item first, so a click on a recycled holder reports the booking it
         * now shows. The date calls getPersianDate() three times; for year 1402 and day 5, the
         * text is "1402/" followed by the month name and "/5".
         */
        public void setData(ReserveItem item) {
            this.item = item;
            txtDate.setText(item.getPersianDate().getYear() + "/" +
                    item.getPersianDate().getMonthName() + "/" +
                    item.getPersianDate().getDayOfMonth());
            // Only one of the two name views stays visible. A doctor sees who booked, and anyone
            // else sees which doctor was booked. GONE also removes the hidden view's space from
            // the layout.
            if (Statics.isDoctor()) {
                txtDoctor.setVisibility(View.GONE);
                txtCustomer.setText(item.getCustomerName());
            } else {
                txtCustomer.setVisibility(View.GONE);
                txtDoctor.setText(item.getDoctorName());
            }
            // Status below 30 gets the orange #FF9800 and anything from 30 up gets #aaaaaa; for
            // example, status 20 is orange, while 30 and 45 are gray.
            if (item.getStatus() < 30)
                layout.setBackgroundColor(Color.parseColor("#FF9800"));
            else
                layout.setBackgroundColor(Color.parseColor("#aaaaaa"));
        }

        @Override
        public void onClick(View view) {
            if (mListener != null)
                mListener.onMyItemClick(item);
        }
    }

    public interface MyReserveItemListener {
        void onMyItemClick(ReserveItem item);
    }
}
