/*
 * Lists the user's tickets, opens a ticket's detail screen on tap, and offers an overlay form for
 * filing a new ticket. The presenter is built in onCreate before prepareViews, which starts the
 * first load. The form validates subject, title and description locally, then hands them to the
 * presenter, and a successful post reloads the list. The overlay is a view toggled between VISIBLE
 * and GONE inside this activity, which is why back presses are intercepted to close it first.
 */
package org.galdetia.asc.tebazdoor.activities.tickets;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.activities.ticket.ActivityTicket;
import org.galdetia.asc.tebazdoor.adapters.TicketsAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.TicketListItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityTicketsBinding;

public class ActivityTickets extends ActivityParent implements ContractTickets.view, TicketsAdapter.ItemListener {
    ActivityTicketsBinding root;
    PresenterTickets presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityTicketsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        // Must come before prepareViews, which calls presenter.doStarterThings.
        presenter = new PresenterTickets(this);
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the new-ticket overlay; only when it is already GONE does the
        // normal back handling run.
        if (root.rvTicketDialog.getVisibility() != View.GONE) {
            root.rvTicketDialog.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
        presenter.doStarterThings();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        root.btnNewTicket.setOnClickListener(v -> root.rvTicketDialog.setVisibility(View.VISIBLE));
        // Tapping the overlay itself also dismisses it.
        root.rvTicketDialog.setOnClickListener(v -> root.rvTicketDialog.setVisibility(View.GONE));
        root.btnSend.setOnClickListener(v -> makeNewTicket());
    }

    private void makeNewTicket (){
        // Position 0 of the subject spinner counts as no choice; positions from 1 up are passed
        // on, and the presenter maps them to server ids.
        if (root.spnSubject.getSelectedItemPosition() == 0) {
            Toast.makeText(ActivityTickets.this, "یکی از موضوعات را انتخاب کنید.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The title needs at least 6 characters: length 5 is rejected, 6 passes.
        if (TextUtils.isEmpty(root.edtTitle.getText().toString()) || root.edtTitle.length() < 6){
            root.edtTitle.setError("متن تایتل باید حداقل ۵ کاراکتر باشد.");
            return;
        }
        // The description needs at least 20 characters. Checks stop at the first failing field, so
        // only one error shows at a time.
        if (TextUtils.isEmpty(root.edtDsc.getText().toString()) || root.edtDsc.length() < 20){
            root.edtDsc.setError("متن تایتل باید حداقل 20 کاراکتر باشد.");
            return;
        }
        // Sends the raw spinner position; the translation to a subject id happens in
        // PresenterTickets.newTicket.
        presenter.newTicket(root.spnSubject.getSelectedItemPosition(), root.edtTitle.getText().toString(), root.edtDsc.getText().toString());
    }

    @Override
    public void setTicketsUi(ArrayList<TicketListItem> list) {
        TicketsAdapter adapter = new TicketsAdapter(ActivityTickets.this, list, this);
        root.recVTicketList.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(ActivityTickets.this, 1, GridLayoutManager.VERTICAL, false);
        root.recVTicketList.setLayoutManager(manager);
    }

    @Override
    public void newTicketSuccessfullyAdded() {
        Toast.makeText(ActivityTickets.this, "انجام شد.", Toast.LENGTH_SHORT).show();
        // Reloads the whole list so the new ticket appears; the overlay's visibility and fields
        // are left unchanged.
        presenter.doStarterThings();
    }

    @Override
    public void newTicketError() {
        Toast.makeText(ActivityTickets.this, "خطا.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingWidget() {
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void serverResponseError() {
        Toast.makeText(ActivityTickets.this, "خطا.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String msg) {
        Toast.makeText(ActivityTickets.this, "خطا.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String error, int code) {
        Toast.makeText(ActivityTickets.this, "خطا.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(ActivityTickets.this, "خطا در تفسیر اطلاعات سرور.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(TicketListItem item) {
        Intent intent = new Intent(this, ActivityTicket.class);
        // Puts the ticket id under the "id" key that ActivityTicket reads in onCreate.
        intent.putExtra("id", item.getId());
        startActivity(intent);
    }
}
