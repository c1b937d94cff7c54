/*
 * Looks up the user line of a child row, its container and the name and date text views, from the
 * row's root view so they are found once and reused.
 */
package ctrip.android.destination.view.strategy.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

class UserViewHolder {
    public LinearLayout userLayout;
    public TextView userNameTV;
    public TextView userDateTV;

    @SuppressWarnings("unused")
    private UserViewHolder() {
    }

    /**
     * All three IDs are searched under the same root view; if an ID is missing, its field is left
     * null.
     */
    public UserViewHolder(View v) {
        this.userLayout = (LinearLayout) v.findViewById(R.id.mChildUserLayout);
        this.userNameTV = (TextView) v.findViewById(R.id.mUserNameTV);
        this.userDateTV = (TextView) v.findViewById(R.id.mUserDateTV);
    }
}
