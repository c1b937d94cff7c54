/*
 * Wires the top bar of a travel note detail screen. It looks up the back, edit and publish views
 * under the given root, hides the right button group and attaches the two click listeners. State
 * is shared with those listeners through package-private fields: the activity to finish, the
 * journal, the localId read from the KEY_LOCAL_ID intent extra, and editEnabled. The journal can
 * be replaced later through setJournal. Because the listeners read these fields only when clicked,
 * they always act on the latest values.
 */
package ctrip.android.destination.view.travels.read.view;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;

public class TrNoteDetailTopBar {
    private View backBtn;
    private View btnLayout;
    FragmentActivity activity;
    private View editNoteBtn;
    boolean editEnabled = false;
    /**
     * Both listeners are built during field initialisation, before the constructor body assigns
     * activity, journal and localId; they read those fields only on click.
     */
    private View.OnClickListener editListener = new TrNoteDetailTopBar$1(this);
    private View.OnClickListener backListener = new TrNoteDetailTopBar$2(this);
    private Interpolator interpolator;
    String localId;
    private View rightBtnLayout;
    private View rootView;
    private View publishBtn;
    DistrictJournalDetailSearchResponse journal;

    public TrNoteDetailTopBar(FragmentActivity fragmentActivity, View rootView, DistrictJournalDetailSearchResponse journal, Intent intent) {
        this.activity = fragmentActivity;
        this.rootView = rootView;
        this.journal = journal;
        // Null when the intent has no such extra; the edit listener then treats the note as having
        // no local id.
        this.localId = intent.getStringExtra("KEY_LOCAL_ID");
        this.interpolator = AnimationUtils.loadInterpolator(fragmentActivity, android.R.anim.accelerate_decelerate_interpolator);
        initViews();
    }

    public void setJournal(DistrictJournalDetailSearchResponse journal) {
        this.journal = journal;
    }

    public void setEditEnabled(boolean enabled) {
        this.editEnabled = enabled;
    }

    public void hideRightLayout() {
        this.rightBtnLayout.setVisibility(View.GONE);
    }

    public void showRightLayout() {
        this.rightBtnLayout.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        this.backBtn = (ImageView) this.rootView.findViewById(R.id.btn_back);
        this.backBtn.setOnClickListener(this.backListener);
        this.rightBtnLayout = this.rootView.findViewById(R.id.right_btn_layout);
        // Starts hidden until a caller uses showRightLayout.
        this.rightBtnLayout.setVisibility(View.GONE);
        this.btnLayout = this.rootView.findViewById(R.id.btn_layout);
        this.editNoteBtn = this.rootView.findViewById(R.id.edit_note);
        this.editNoteBtn.setOnClickListener(this.editListener);
        this.publishBtn = this.rootView.findViewById(R.id.publish);
        // The publish button shares the edit listener, which dispatches on the clicked view's id.
        this.publishBtn.setOnClickListener(this.editListener);
    }

    /**
     * True only for a loaded journal with a positive journalId. The back handler uses a false
     * result to send the user to the editor instead of simply closing.
     */
    final boolean hasJournalId() {
        return this.journal != null && this.journal.journalId > 0;
    }
}
