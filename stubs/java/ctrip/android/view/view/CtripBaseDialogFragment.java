/* Host stand-in: the host's base dialog fragment. Like the host's fragment helper, it shows dialogs
   of any class: an anonymous dialog, which androidx's transaction refuses, is added without that
   class check. */
package ctrip.android.view.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class CtripBaseDialogFragment extends DialogFragment {

    public void setCancleable(boolean cancelable) {
        setCancelable(cancelable);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            for (String name : new String[]{"mDismissed", "mShownByMe"}) {
                Field field = DialogFragment.class.getDeclaredField(name);
                field.setAccessible(true);
                field.setBoolean(this, name.equals("mShownByMe"));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FragmentTransaction ft = manager.beginTransaction();
        CtripFragmentExchangeController.add(ft, manager, this, tag, 0);
        ft.commit();
    }
}
