/* Host stand-in: the host's fragment placement helper. Fragments go into the activity's content
   frame (android.R.id.content); added fragments cover the one below and are undone by back. */
package ctrip.android.fragment.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CtripFragmentExchangeController {

    /** The first fragment of a screen: no back-stack entry. */
    public static void initFragment(FragmentManager fm, Fragment fragment, String tag) {
        fm.beginTransaction().add(android.R.id.content, fragment, tag).commitAllowingStateLoss();
    }

    /** Adds a fragment over the current one, hiding it; back removes the new one again. */
    public static void addFragment(FragmentManager fm, Fragment fragment, String tag) {
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        Fragment top = fm.findFragmentById(android.R.id.content);
        if (top != null) {
            ft.hide(top);
        }
        ft.add(android.R.id.content, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Replaces what the content frame shows; back brings it back. */
    public static void replaceFragment(FragmentManager fm, Fragment fragment, String tag) {
        fm.beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Removes a fragment: through its back-stack entry when it has one, else directly. */
    public static void removeFragment(FragmentManager fm, Fragment fragment) {
        if (fm == null || fragment == null) {
            return;
        }
        String tag = fragment.getTag();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /** Removes the fragment shown under this tag, if there is one. */
    public static void removeFragment(FragmentManager fm, String tag) {
        if (fm != null) {
            removeFragment(fm, fm.findFragmentByTag(tag));
        }
    }
}
