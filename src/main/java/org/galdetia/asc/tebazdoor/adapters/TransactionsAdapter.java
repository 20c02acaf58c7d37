/*
 * Shows TransactionItem objects in a RecyclerView. Rows are inflated from
 * R.layout.transaction_item, setData fills a holder for each position, and a tap passes the bound
 * item to the optional ItemListener. Which rows appear depends on Statics.isDoctor(). When it is
 * true, only date, price and customer are shown. Otherwise date, price, VAT, discount, factor
 * number and state are shown, and the state also sets the row background.
 */
package org.galdetia.asc.tebazdoor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.constructors.TransactionItem;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so the adapter must be notified after the
     * caller changes it.
     */
    ArrayList<TransactionItem> mValues;
    protected ItemListener mListener;
    Context mContext;

    public TransactionsAdapter(Context context, ArrayList<TransactionItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @NonNull
    @Override
    public TransactionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.transaction_item, parent, false);
        return new TransactionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionsAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TransactionItem item;
        public LinearLayout layout, llDate, llPrice, llVat, llDiscount, llGate, llType, llState, llCardNumber, llRefNumber, llCustomer, llFactorNumber;
        public TextView txtDate, txtPrice, txtVat, txtDiscount, txtGate, txtType, txtState, txtCardNumber, txtRefNumber, txtCustomer, txtFactorNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The holder is its own click listener, so a tap reports the item stored by the latest
            // setData.
            itemView.setOnClickListener(this);
            layout = itemView.findViewById(R.id.layout);
            txtDate = itemView.findViewById(R.id.txt_date);
            llDate = itemView.findViewById(R.id.ll_date);
            txtPrice = itemView.findViewById(R.id.txt_price);
            llPrice = itemView.findViewById(R.id.ll_price);
            txtVat = itemView.findViewById(R.id.txt_vat);
            llVat = itemView.findViewById(R.id.ll_vat);
            txtDiscount = itemView.findViewById(R.id.txt_discount);
            llDiscount = itemView.findViewById(R.id.ll_discount);
            txtGate = itemView.findViewById(R.id.txt_gate);
            llGate = itemView.findViewById(R.id.ll_gate);
            txtType = itemView.findViewById(R.id.txt_type);
            llType = itemView.findViewById(R.id.ll_type);
            txtState = itemView.findViewById(R.id.txt_state);
            llState = itemView.findViewById(R.id.ll_state);
            txtCardNumber = itemView.findViewById(R.id.txt_card_number);
            llCardNumber = itemView.findViewById(R.id.ll_card_number);
            txtRefNumber = itemView.findViewById(R.id.txt_ref_number);
            llRefNumber = itemView.findViewById(R.id.ll_ref_number);
            txtCustomer = itemView.findViewById(R.id.txt_customer);
            llCustomer = itemView.findViewById(R.id.ll_customer);
            txtFactorNumber = itemView.findViewById(R.id.txt_factor_number);
            llFactorNumber = itemView.findViewById(R.id.ll_factor_number);
        }

        public void setData(TransactionItem item) {
            this.item = item;
            // Every optional row is hidden first because holders are recycled; without this, a row
            // made visible for an earlier item would stay visible. The date and price rows are
            // never hidden.
            llVat.setVisibility(View.GONE);
            llDiscount.setVisibility(View.GONE);
            llGate.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);
            llCardNumber.setVisibility(View.GONE);
            llRefNumber.setVisibility(View.GONE);
            llCustomer.setVisibility(View.GONE);
            llFactorNumber.setVisibility(View.GONE);
            // Dates print as year/month/day without zero padding.
            txtDate.setText(item.getPersianDate().getYear() + "/" + item.getPersianDate().getMonth() + "/" + item.getPersianDate().getDayOfMonth());
            txtPrice.setText(item.getPrice());
            // Statics.isDoctor() is read on every bind, so its value at bind time picks which rows
            // return.
            if (Statics.isDoctor()) {
                llCustomer.setVisibility(View.VISIBLE);
                txtCustomer.setText(item.getCustomerName());
            } else {
                llVat.setVisibility(View.VISIBLE);
                llDiscount.setVisibility(View.VISIBLE);
                llFactorNumber.setVisibility(View.VISIBLE);
                llState.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty treats null and "" alike, so a missing VAT or discount shows
                // the fixed placeholder text instead of a blank field. The discount line uses the
                // same test, written negated.
                txtVat.setText(TextUtils.isEmpty(item.getVat()) ? "ندارد" : item.getVat());
                txtDiscount.setText(!TextUtils.isEmpty(item.getDiscount()) ? (item.getDiscount()) : ("ندارد"));
                txtFactorNumber.setText(item.getFactorNumber());
                // Only a state of exactly 40 takes the first branch; every other value gets
                // Color.GRAY and the second text. Setting the background in both branches keeps
                // recycled rows from showing an old color.
                if (item.getState() == 40) {
                    layout.setBackgroundColor(Color.GREEN);
                    txtState.setText("موفق");
                } else {
                    layout.setBackgroundColor(Color.GRAY);
                    txtState.setText("ناموفق");
                }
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

    /**
     * Receives the TransactionItem of a tapped row from ViewHolder.onClick.
     */
    public interface ItemListener {
        void onItemClick(TransactionItem item);
    }
}
