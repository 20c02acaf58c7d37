/*
 * Renders TicketItem messages as ticket_comment_item rows with text, writer and creation date, and
 * passes a tapped message to ItemListener. Binding sets the row color and toggles two Space views
 * according to whether the message is the user's own, so each kind gets its own background and
 * spacer. The holder keeps the bound item for its click handler, and the whole row is clickable.
 */
package org.galdetia.asc.tebazdoor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.constructors.TicketItem;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor, so the caller's later edits to it are what the
     * adapter counts and binds.
     */
    ArrayList<TicketItem> mValues;
    Context mContext;
    /**
     * Optional; a null listener makes taps do nothing.
     */
    protected ItemListener mListener;

    public TicketAdapter(Context context, ArrayList<TicketItem> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public TicketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ticket_comment_item, parent, false);
        return new TicketAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtDsc, txtWriter, txtCreateDate;
        /**
         * Spacers for the two kinds of message; after each bind, exactly one of them is visible.
         */
        public Space spaceMe, spaceSender;
        public LinearLayout llDsc, llCreateDate, layout;
        TicketItem item;


        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            layout = itemView.findViewById(R.id.layout);
            llCreateDate = itemView.findViewById(R.id.ll_create_date);
            txtCreateDate = itemView.findViewById(R.id.txt_create_date);
            llDsc = itemView.findViewById(R.id.ll_dsc);
            txtDsc = itemView.findViewById(R.id.txt_dsc);
            txtWriter = itemView.findViewById(R.id.txt_writer);
            spaceMe = itemView.findViewById(R.id.space_me);
            spaceSender = itemView.findViewById(R.id.space_sender);
        }

        /**
         * Replaces the stored item before filling the views, so a tap reports the message now
         * shown.
         */
        public void setData(TicketItem item) {
            this.item = item;
            txtDsc.setText(item.getDsc());
            txtWriter.setText(item.getWriter());
            // Uses the numeric getMonth(); if the three getters return 1402, 7 and 3, the text is
            // "1402/7/3".
            txtCreateDate.setText(item.getCreatedAtDate().getYear() + "/" +
                    item.getCreatedAtDate().getMonth() + "/" +
                    item.getCreatedAtDate().getDayOfMonth());
            // Both branches set both spacers and the background, so a recycled row that last
            // showed the other kind is fully reset. Own messages get #00BCD4 with space_me shown,
            // and others get #ce93d8 with space_sender shown.
            if (item.isMe()) {
                layout.setBackgroundColor(Color.parseColor("#00BCD4"));
                spaceSender.setVisibility(View.GONE);
                spaceMe.setVisibility(View.VISIBLE);
            } else {
                layout.setBackgroundColor(Color.parseColor("#ce93d8"));
                spaceSender.setVisibility(View.VISIBLE);
                spaceMe.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Passes the item stored by the latest setData, so it matches the text on screen.
            if (mListener != null)
                mListener.onItemClick(item);
        }
    }

    public interface ItemListener {
        void onItemClick(TicketItem item);
    }
}
