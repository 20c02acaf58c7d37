/*
 * Shows a list of HistoryItem records in a RecyclerView, one transaction_item row per entry, and
 * reports a tapped row's item to the ItemListener. RecyclerView calls getItemCount for the row
 * count, onCreateViewHolder to inflate a row and look up its text views, and onBindViewHolder to
 * hand that row its item. The ViewHolder keeps the item so that its click handler can pass it on.
 */
package org.galdetia.asc.tebazdoor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.constructors.HistoryItem;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * The caller's own list, held by reference and not copied, so changes made through that
     * reference show up on the next count or bind once the adapter is notified.
     */
    ArrayList<HistoryItem> mValues;
    Context mContext;
    /**
     * May be null, in which case taps on a row are ignored.
     */
    protected ItemListener mListener;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.transaction_item, parent, false);
        return new HistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView date, txtPrice, txtVat, txtDiscount, txtGate, txtType, txtState, txtCardNumber, txtRefNumber;
        HistoryItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, so a tap anywhere on it reaches onClick.
            itemView.setOnClickListener(this);
            date = itemView.findViewById(R.id.txt_date);
            txtPrice = itemView.findViewById(R.id.txt_price);
            txtVat = itemView.findViewById(R.id.txt_vat);
            txtDiscount = itemView.findViewById(R.id.txt_discount);
            txtGate = itemView.findViewById(R.id.txt_gate);
            txtType = itemView.findViewById(R.id.txt_type);
            txtState = itemView.findViewById(R.id.txt_state);
            txtCardNumber = itemView.findViewById(R.id.txt_card_number);
            txtRefNumber = itemView.findViewById(R.id.txt_ref_number);
        }

        /**
         * Only records the item; onClick reads this field, so a recycled holder reports the item
         * from its latest bind.
         */
        public void setData(HistoryItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            if (mListener != null)
                mListener.onItemClick(item);
        }
    }

    public interface ItemListener {
        void onItemClick(HistoryItem item);
    }
}
