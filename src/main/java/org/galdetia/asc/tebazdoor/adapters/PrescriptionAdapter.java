/*
 * Lists PrescriptionItem entries in a RecyclerView using the transaction_item row layout, and
 * reports a tapped row's item to ItemListener. RecyclerView asks getItemCount for the size, and
 * onCreateViewHolder inflates a row and finds its nine text views. onBindViewHolder then gives the
 * holder its item, which the click handler passes on.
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
import org.galdetia.asc.tebazdoor.constructors.PrescriptionItem;

public class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.ViewHolder> {

    /**
     * The list passed in, held by reference, so the adapter must be notified after the caller
     * changes it.
     */
    ArrayList<PrescriptionItem> mValues;
    Context mContext;
    /**
     * Optional; when it is null, taps on a row are dropped.
     */
    protected ItemListener mListener;

    public PrescriptionAdapter(Context context, ArrayList<PrescriptionItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public PrescriptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.transaction_item, parent, false);
        return new PrescriptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrescriptionAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView date, txtPrice, txtVat, txtDiscount, txtGate, txtType, txtState, txtCardNumber, txtRefNumber;
        PrescriptionItem item;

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
         * Stores the item only; onClick reads this field, so it always reports the item from the
         * latest bind.
         */
        public void setData(PrescriptionItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            if (mListener != null)
                mListener.onItemClick(item);
        }
    }

    public interface ItemListener {
        void onItemClick(PrescriptionItem item);
    }
}
