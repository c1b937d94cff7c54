/*
 * Serializable marker type with no fields or methods of its own.
 */
package ctrip.android.destination.view.search;

import java.io.Serializable;

public class GSSearchInChinaFlag implements Serializable {

}
