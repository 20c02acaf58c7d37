/*
 * Shows the comments of one ticket and lets the user post a new one. The ticket id comes from the
 * launching intent, and the activity hands it to a PresenterTicket, which drives ModelTicket; the
 * model's results come back through the presenter into the view callbacks here. After a successful
 * post the input is cleared and the same ticket's comments are loaded again, so the list always
 * reflects the server after each change.
 */
package org.galdetia.asc.tebazdoor.activities.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.adapters.TicketAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.TicketItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityTicketBinding;

public class ActivityTicket extends ActivityParent implements ContractTicket.view , TicketAdapter.ItemListener{
    ActivityTicketBinding root;
    PresenterTicket presenter;
    /**
     * Id of the ticket on screen, kept so the first load, every post and every reload after a post
     * all target the same ticket.
     */
    int ticketId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityTicketBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        // The presenter is built before the id is read and the load starts, because
        // doStarterThings goes through it at once.
        presenter = new PresenterTicket(this);
        // Reads the "id" extra that ActivityTickets.onItemClick puts on the intent.
        ticketId = getIntent().getExtras().getInt("id");
        presenter.doStarterThings(ticketId);
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        root.btnSend.setOnClickListener(v -> sendNewComment(root.edtDsc.getText().toString()));
    }

    @Override
    public void setTicketCommentsUi(ArrayList<TicketItem> list) {
        // A new adapter and layout manager are set on each call, so each reload replaces the whole
        // list rather than appending to it.
        TicketAdapter adapter = new TicketAdapter(ActivityTicket.this, list, this);
        root.recVTicketList.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(ActivityTicket.this, 1, GridLayoutManager.VERTICAL, false);
        root.recVTicketList.setLayoutManager(manager);
    }

    @Override
    public void newTicketCommentSuccessfullyAdded() {
        Toast.makeText(ActivityTicket.this, "انجام شد.", Toast.LENGTH_SHORT).show();
        root.edtDsc.setText("");
        // Re-fetches the comments so the new one appears, reusing the stored ticketId.
        presenter.doStarterThings(ticketId);
    }

    @Override
    public void newTicketCommentError() {
        Toast.makeText(ActivityTicket.this, "خطا", Toast.LENGTH_SHORT).show();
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
        Toast.makeText(ActivityTicket.this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String msg) {
        // The message and code variants show the same toast as the plain one; the error text and
        // code are not displayed.
        Toast.makeText(ActivityTicket.this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverResponseError(String error, int code) {
        Toast.makeText(ActivityTicket.this, "خطا", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(ActivityTicket.this, "خطا در تفسیر اطلاعات سرور", Toast.LENGTH_SHORT).show();
    }

    private void sendNewComment (String dsc){
        // Only an empty field is blocked here; any non-empty text goes on to the presenter.
        if(TextUtils.isEmpty(dsc)){
            root.edtDsc.setError("متن کامنت حداقل ۲۰کاراکتر باشد.");
            return;
        }
        presenter.newTicketComment(ticketId, dsc);
    }

    @Override
    public void onItemClick(TicketItem item) {

    }
}
