package ctrip.android.destination.view.widget;

/**
 * An empty abstract class with no members.
 */
public abstract class BaseRightInDialog {

}
