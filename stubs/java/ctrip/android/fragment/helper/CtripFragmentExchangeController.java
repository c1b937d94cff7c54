/* Host stand-in: the host's fragment placement helper. Fragments go into the activity's own content
   frame (the frame it set as its content view; the window's android.R.id.content when it set none),
   so a page the module places over android.R.id.content covers them; added fragments cover the one
   below and are undone by back. Like the host's, it places pages of any class: an anonymous page,
   which androidx's transaction refuses, is added as the transaction adds one, without that class
   check. */
package ctrip.android.fragment.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class CtripFragmentExchangeController {

    /** The first fragment of a screen: no back-stack entry. */
    public static void initFragment(FragmentManager fm, Fragment fragment, String tag) {
        fm.beginTransaction().add(frame(fm), fragment, tag).commitAllowingStateLoss();
    }

    /** The activity's own content frame: the frame it set as its content view, else the window's. */
    private static int frame(FragmentManager fm) {
        try {
            Field host = fm.getClass().getDeclaredField("mHost");
            host.setAccessible(true);
            ViewGroup content = ((Activity) ((FragmentHostCallback<?>) host.get(fm)).onGetHost()).findViewById(android.R.id.content);
            View own = content.getChildAt(0);
            return own instanceof FrameLayout && own.getId() != View.NO_ID ? own.getId() : android.R.id.content;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a fragment over the current one, hiding it; back removes the new one again. */
    public static void addFragment(FragmentManager fm, Fragment fragment, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        int frame = frame(fm);
        Fragment top = fm.findFragmentById(frame);
        if (top != null) {
            ft.hide(top);
        }
        add(ft, fm, fragment, tag, frame);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Adds fragment to container (0: none, as a dialog is added). */
    public static void add(FragmentTransaction ft, FragmentManager fm, Fragment fragment, String tag, int container) {
        Class<?> type = fragment.getClass();
        int modifiers = type.getModifiers();
        if (!type.isAnonymousClass() && Modifier.isPublic(modifiers) && (!type.isMemberClass() || Modifier.isStatic(modifiers))) {
            ft.add(container, fragment, tag);
            return;
        }
        try {
            set(fragment, "mFragmentManager", fm);
            set(fragment, "mTag", tag);
            set(fragment, "mContainerId", container);
            set(fragment, "mFragmentId", container);
            Class<?> opType = Class.forName("androidx.fragment.app.BackStackRecord$Op");
            Constructor<?> op = opType.getDeclaredConstructor(int.class, Fragment.class);
            op.setAccessible(true);
            Method addOp = ft.getClass().getDeclaredMethod("addOp", opType);
            addOp.setAccessible(true);
            addOp.invoke(ft, op.newInstance(1, fragment));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot add " + type, e);
        }
    }

    private static void set(Fragment fragment, String name, Object value) throws ReflectiveOperationException {
        Field field = Fragment.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(fragment, value);
    }

    /** Replaces what the content frame shows; back brings it back. */
    public static void replaceFragment(FragmentManager fm, Fragment fragment, String tag) {
        fm.beginTransaction().replace(frame(fm), fragment, tag).addToBackStack(tag)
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
