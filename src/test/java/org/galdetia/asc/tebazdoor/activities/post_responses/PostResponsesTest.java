/*
 * Checks a post's comments screen against the StandIns web service. Each test creates a doctor
 * with one post, finds that post's id through postOf and opens the screen with it as the post_id
 * extra. For a customer the list shows a comment seeded through the server, a short comment is
 * refused, and a long one is sent, added to the list and cleared from the input. With Statics
 * marked as a doctor, the input row is hidden but the list still loads.
 */
package org.galdetia.asc.tebazdoor.activities.post_responses;

import static org.galdetia.asc.tebazdoor.StandIns.WEB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.doctor.DoctorTest;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A post's comments: the list, adding one (at least ten characters), no input row for doctors. */
@RunWith(RobolectricTestRunner.class)
public class PostResponsesTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    private static ActivityPostResponses open(int postId) {
        // The post is named only by the post_id extra.
        Intent intent = new Intent(App.context, ActivityPostResponses.class).putExtra("post_id", postId);
        return Robolectric.buildActivity(ActivityPostResponses.class, intent).setup().get();
    }

    private static int postOf(int doctorId) throws Exception {
        // Reads the doctor's posts as whichever user Statics holds and takes the first id;
        // newDoctor was given one post text, so that post is the first entry.
        return StandIns.get(WEB + "customer/application/android/postsOfDoctor/" + Statics.getUserToken() + "/" + doctorId)
                .getJSONArray("data").getJSONObject(0).getInt("id");
    }

    @Test
    public void listsCommentsAndAddsOneOfAtLeastTenCharacters() throws Exception {
        int doctor = DoctorTest.newDoctor("Rostami" + StandIns.newPhone(), "Walk thirty minutes a day.");
        String token = StandIns.signInWithProfile("Nima", "Nazari");
        int postId = postOf(doctor);
        // Seeds one comment through the server so the list already has a row when the screen
        // opens; that row shows the customer's name and family.
        StandIns.post(WEB + "customer/application/android/newCommentForPost", "user_token", token,
                "post_id", String.valueOf(postId), "comment", "Thank you, very useful.");
        ActivityPostResponses screen = open(postId);
        StandIns.until(() -> screen.root.recVCommentList.getAdapter() != null);
        View row = screen.root.recVCommentList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Nima Nazari", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Thank you, very useful.", ((TextView) row.findViewById(R.id.txt_comment)).getText().toString());

        // "Too short" has nine characters, one under the minimum of ten.
        screen.root.edtDsc.setText("Too short");
        screen.root.btnSend.performClick();
        assertNotNull(screen.root.edtDsc.getError());

        screen.root.edtDsc.setText("I walk every day now");
        screen.root.btnSend.performClick();
        // After a send that goes through, the list grows to two rows and the input is emptied.
        StandIns.until(() -> screen.root.recVCommentList.getAdapter().getItemCount() == 2);
        assertEquals("", screen.root.edtDsc.getText().toString());
        // the short one was never sent
        assertEquals(2, StandIns.get(WEB + "customer/application/android/postsResponses/" + token + "/" + postId)
                .getJSONArray("data").length());
    }

    @Test
    public void doctorsReadTheCommentsButGetNoInputRow() throws Exception {
        int doctor = DoctorTest.newDoctor("Rostami" + StandIns.newPhone(), "Sleep eight hours.");
        // Set before open so the screen is built as a doctor's.
        Statics.setDoctor(true);
        ActivityPostResponses screen = open(postOf(doctor));
        assertEquals(View.GONE, screen.root.llNewComment.getVisibility());
        // The comments still load for a doctor.
        StandIns.until(() -> screen.root.recVCommentList.getAdapter() != null);
    }
}
