/*
 * Declares no methods; it serves only as a marker type.
 */
package ctrip.android.destination.view.util;

public interface TextViewUtil$LineCountListener
{
}
