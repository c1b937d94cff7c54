/*
 * View holder stored as the tag of a row's only child; DragSortController2 reads nodeType to
 * choose the tap handler, and uses descText as a tap target.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.TextView;

import ctrip.android.destination.view.travels.cenum.LtineraryNodeEnum;

class DateNoteViewHolder
{
    final TrNoteEditFragment fragment;
    LtineraryNodeEnum nodeType;
    TextView subText;
    TextView descText;

    DateNoteViewHolder( TrNoteEditFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
