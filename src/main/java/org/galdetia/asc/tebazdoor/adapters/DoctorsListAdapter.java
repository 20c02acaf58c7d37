/*
 * Adapter for a list of doctors. Each doctor_item row shows the full name, speciality, degree,
 * description and a round photo, plus a more-detail icon and a call icon. Both icons share one
 * onClick, which tells them apart by view id and sends each tap to its own listener interface. If
 * either listener is null, a tap on that icon does nothing.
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
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;

public class DoctorsListAdapter extends RecyclerView.Adapter<DoctorsListAdapter.ViewHolder> {

    ArrayList<DoctorItem> mValues;
    Context mContext;
    /**
     * The two listeners are kept apart so the caller can give the detail tap and the call tap
     * different handlers.
     */
    protected ItemListenerMore mListenerMore;
    protected ItemListenerCall mListenerCall;

    public DoctorsListAdapter(Context context, ArrayList<DoctorItem> values, ItemListenerMore listenerMore, ItemListenerCall listenerCall) {
        mValues = values;
        mContext = context;
        mListenerMore = listenerMore;
        mListenerCall = listenerCall;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_item, parent, false);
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

        public TextView txtName, txtSpeciality, txtEduDegree, txtDsc;
        public ImageView img;
        public ImageView imgMoreDetail, imgCall;
        DoctorItem item;

        /**
         * Only the two icons get click listeners, and that happens in setData; the row itself gets
         * none.
         */
        public ViewHolder(View itemView) {

            super(itemView);

            txtName = itemView.findViewById(R.id.txt_name);
            txtSpeciality = itemView.findViewById(R.id.txt_speciality);
            txtEduDegree = itemView.findViewById(R.id.txt_edu_degree);
            txtDsc = itemView.findViewById(R.id.txt_dsc);

            imgMoreDetail = itemView.findViewById(R.id.img_more_detail);
            imgCall = itemView.findViewById(R.id.img_call);

            img = itemView.findViewById(R.id.img);

        }

        public void setData(DoctorItem item) {

            this.item = item;

            // The first name and the family name are joined with a single space.
            txtName.setText(item.getName() + " " + item.getFamily());
            txtSpeciality.setText(item.getSpeciality());
            txtEduDegree.setText(item.getDegree());
            txtDsc.setText(item.getDsc());

            Glide.with(mContext).load(item.getImage()).circleCrop().into(img);

            // The listeners are set again on every bind. onClick reads the item field, so a
            // recycled holder reports the doctor it currently shows.
            imgMoreDetail.setOnClickListener(this);
            imgCall.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Taps are sorted by id: img_more_detail goes to the more listener, img_call goes to
            // the call listener, and any other id is ignored.
            if (v.getId() == R.id.img_more_detail) {
                if (mListenerMore != null) {
                    mListenerMore.onItemClick(item);
                }
            } else if (v.getId() == R.id.img_call) {
                if (mListenerCall != null) {
                    mListenerCall.onItemClick(item);
                }
            }

        }
    }

    /**
     * Both interfaces have the same signature. They exist as two types so that the constructor can
     * tell the detail handler apart from the call handler.
     */
    public interface ItemListenerMore {
        void onItemClick(DoctorItem item);
    }

    public interface ItemListenerCall {
        void onItemClick(DoctorItem item);
    }

}
