/*
 * Declares ChatProxy, a class with no fields or methods.
 */
package ctrip.android.destination.view.chat;

public class ChatProxy {
}
