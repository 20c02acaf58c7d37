/*
 * Adapter that lists health documents in health_document_item rows, each with a date, a title, a
 * description and the document image. Tapping anywhere on a row passes its bound
 * HealthDocumentItem to the ItemListener, if one was given.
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

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.constructors.HealthDocumentItem;

public class HealthDocumentsAdapter extends RecyclerView.Adapter<HealthDocumentsAdapter.ViewHolder> {

    ArrayList<HealthDocumentItem> mValues;
    Context mContext;
    protected ItemListener mListener;

    public HealthDocumentsAdapter(Context context, ArrayList<HealthDocumentItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.health_document_item, parent, false);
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

        public TextView txtDate, txtTitle, txtDsc;
        public ImageView image;
        HealthDocumentItem item;

        public ViewHolder(View itemView) {

            super(itemView);
            // The whole row is the click target, with the holder itself as the listener.
            itemView.setOnClickListener(this);

            txtDate = itemView.findViewById(R.id.txt_date);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtDsc = itemView.findViewById(R.id.txt_dsc);

            image = itemView.findViewById(R.id.img_document);
        }

        public void setData(HealthDocumentItem item) {

            // The bound document is kept on the holder, so a recycled holder reports the document
            // it currently shows.
            this.item = item;

            // The date is written day first with the month's name in the middle: day 7 of month M
            // in year Y gives 7/M/Y. The comment adapters use a numeric, year-first form instead.
            txtDate.setText(item.getPersianDate().getDayOfMonth() + "/" + item.getPersianDate().getMonthName() + "/" + item.getPersianDate().getYear());
            txtTitle.setText(item.getTitle());
            txtDsc.setText(item.getDsc());

            // The image load is given App.context, not the adapter's mContext, and it is not
            // cropped.
            Glide.with(App.context).load(item.getUrl()).into(image);

        }

        @Override
        public void onClick(View v) {

            // With no listener, a tap on a row does nothing.
            if (mListener != null) {
                mListener.onItemClick(item);
            }

        }
    }

    public interface ItemListener {
        void onItemClick(HealthDocumentItem item);
    }

}
