/*
 * Lists PatientItem entries in a RecyclerView with a name and a picture in each patient_item row,
 * and passes a tapped patient to ItemListener. onBindViewHolder hands each row its item. setData
 * writes the name and starts a Glide load of the picture, and the click handler reports the stored
 * item.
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
import org.galdetia.asc.tebazdoor.constructors.PatientItem;

public class PatientsAdapter extends RecyclerView.Adapter<PatientsAdapter.ViewHolder> {

    ArrayList<PatientItem> mValues;
    Context mContext;
    /**
     * Null is allowed; a tap then does nothing.
     */
    protected ItemListener mListener;

    public PatientsAdapter(Context context, ArrayList<PatientItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.patient_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtName;
        public ImageView img;
        PatientItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Registered on the whole row, so a tap anywhere on it reports the patient.
            itemView.setOnClickListener(this);
            txtName = itemView.findViewById(R.id.txt_name);
            img = itemView.findViewById(R.id.img);
        }

        public void setData(PatientItem item) {
            this.item = item;
            txtName.setText(item.getName());
            // Glide loads asynchronously. Calling into() on a recycled ImageView cancels the load
            // for its previous patient, so a late image from an older row does not overwrite this
            // one.
            Glide.with(mContext).load(item.getImage()).into(img);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null)
                mListener.onItemClick(item);
        }
    }

    public interface ItemListener {
        void onItemClick(PatientItem item);
    }
}
