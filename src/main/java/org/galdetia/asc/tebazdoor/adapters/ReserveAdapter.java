/*
 * Lists ReserveItem bookings in reserve_item rows and passes a tapped booking to ItemListener.
 * Binding writes the Persian date as year/month name/day, picks which name to show from
 * Statics.isDoctor(), and colors the row green or gray by status. The holder keeps the item for
 * its click handler. It shares the row layout and binding steps with MyReserveAdapter and differs
 * in the listener type and the two colors.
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

public class ReserveAdapter extends RecyclerView.Adapter<ReserveAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference and not copied.
     */
    ArrayList<ReserveItem> mValues;
    Context mContext;
    /**
     * May be null; onClick checks it before use.
     */
    protected ItemListener mListener;

    public ReserveAdapter(Context context, ArrayList<ReserveItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ReserveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.reserve_item, parent, false);
        return new ReserveAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReserveAdapter.ViewHolder holder, int position) {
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
         * Runs for fresh and recycled holders alike. this.item is replaced first, so a click
         * reports the current booking.
         */
        public void setData(ReserveItem item) {
            this.item = item;
            txtDate.setText(item.getPersianDate().getYear() + "/" +
                    item.getPersianDate().getMonthName() + "/" +
                    item.getPersianDate().getDayOfMonth());
            // A doctor sees the customer name and others see the doctor name; the unused view is
            // set GONE so that it takes no space.
            if (Statics.isDoctor()) {
                txtDoctor.setVisibility(View.GONE);
                txtCustomer.setText(item.getCustomerName());
            } else {
                txtCustomer.setVisibility(View.GONE);
                txtDoctor.setText(item.getDoctorName());
            }
            // The cut-off is 30: status 29 gives Color.GREEN, while 30 or 31 gives Color.GRAY.
            if (item.getStatus() < 30)
                layout.setBackgroundColor(Color.GREEN);
            else
                layout.setBackgroundColor(Color.GRAY);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null)
                mListener.onItemClick(item);
        }
    }

    public interface ItemListener {
        void onItemClick(ReserveItem item);
    }
}
