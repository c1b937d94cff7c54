/*
 * Pairs a compound button widget with the integer index type it represents.
 */
package ctrip.android.destination.view.gsmap.bean

import android.widget.CompoundButton

data class CheckBoxBean(val indexType: Int, val checkBox: CompoundButton)
