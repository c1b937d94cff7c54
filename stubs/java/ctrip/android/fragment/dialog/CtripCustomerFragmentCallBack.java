/* Host stand-in: gives a host dialog of the page's own view that view, by the dialog's tag. */
package ctrip.android.fragment.dialog;

import android.view.View;

public interface CtripCustomerFragmentCallBack {
    View getCustomerView(String tag);
}
