/*
 * Declares an abstract Runnable whose only constructor is private and that adds no members.
 */
package ctrip.android.destination.view.util.handler;

public abstract class GSRunnable implements Runnable {

    private GSRunnable(){

    }

}
