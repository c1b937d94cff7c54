/*
 * Edits one text note of the travel note that TrNoteEditFragment holds. initView fills the box
 * with the model's text and wires the title button to saveNote. saveNote writes the result into
 * the shared node list, closes this screen, and then reports the saved model and its position to
 * the listener. The position is -1 whenever no index applies.
 */
package ctrip.android.destination.view.travels.edit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Writes a note of the travel note being edited: a new one (no model given) goes in under the last
 * place (or today, at no place), an existing one takes the new text (cleared text removes it).
 * Done writes it into the edited note and tells the listener where it stands.
 */
@SuppressLint("ValidFragment")
public class AddNoteFragment extends GSBaseFragment
{
    /**
     * Null means a new note; otherwise the model is changed in place, so the node list that
     * already holds it sees the new text.
     */
    private final ItineraryNoteViewModel model;
    private OnNoteSelectListener listener;
    private EditText noteEdit;

    public AddNoteFragment(ItineraryNoteViewModel model)
    {
        this.model = model;
    }

    public void setOnNoteSelectListener(OnNoteSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public View initView(View view, ViewGroup container, Bundle savedInstanceState)
    {
        PageCode = "travelnotes_write_note";
        view = layoutInflater().inflate(R.layout.dest_gs_itinerary_add_note, null);
        noteEdit = (EditText) view.findViewById(R.id.add_note_edit);
        if (model != null && model.text != null)
        {
            noteEdit.setText(model.text);
            // Puts the cursor at the end of the existing text.
            noteEdit.setSelection(model.text.length());
        }
        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.add_note_title);
        titleView.setTitleText(model == null ? "写随记" : "编辑随记");
        titleView.setTitleButtonText("完成");
        titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener()
        {
            @Override
            public void onButtonClick(View v)
            {
                // Leading and trailing spaces are dropped, so text made only of spaces counts as
                // empty.
                saveNote(noteEdit.getText().toString().trim());
            }
        });
        KeyboardUtil.showKeyboard(noteEdit);
        return view;
    }

    final void saveNote(String text)
    {
        // The keyboard is hidden before the fragment is removed.
        hideInputMethodWindows(noteEdit);
        ArrayList<ItineraryBaseNodeViewModel> nodeList = TrNoteEditFragment.getEditViewModel().nodeList;
        ItineraryNoteViewModel saved = null;
        // Stays -1 for a removed note or an empty new one.
        int position = -1;
        if (model == null)
        {
            // Empty text for a new note saves nothing and the listener is not called, but the
            // screen still closes.
            if (!StringUtil.emptyOrNull(text))
            {
                saved = new ItineraryNoteViewModel();
                saved.text = text;
                ItineraryLocationViewModel last = TrNoteEditFragment.getEditViewModel().getLastValidLocationViewModel();
                if (last != null)
                {
                    // getLastValidLocationViewModel decides which place counts, and the note takes
                    // that place's date.
                    saved.date = last.date;
                    saved.locationElementModel = last.getClone();
                } else
                {
                    Calendar today = Calendar.getInstance();
                    // Calendar.MONTH is zero-based (0 for January) and is passed to
                    // DateHelper.formatDate as it is.
                    saved.date = DateHelper.formatDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                    saved.locationElementModel = new ItineraryLocationViewModel();
                    // With no place in the note, the note gets a location with poiId -1 and the
                    // EMPTY type, carrying the note's date.
                    saved.locationElementModel.poiId = -1;
                    saved.locationElementModel.poiType = TravelsPoiType.EMPTY.type;
                    saved.locationElementModel.date = saved.date;
                }
                // addNoteNode returns the index where the note went, and the listener receives it
                // as position.
                position = ItineraryNodeHelper.addNoteNode(nodeList, saved);
            }
        } else if (StringUtil.emptyOrNull(text))
        {
            ItineraryNodeHelper.removeNoteNode(nodeList, model);
            // cleanNodes runs on the same list after the removal.
            ItineraryNodeHelper.cleanNodes(nodeList);
            // The removed model is still reported, with position -1.
            saved = model;
        } else
        {
            model.text = text;
            saved = model;
            // indexOf finds the model by equals and gives -1 if it is no longer in the list.
            position = nodeList.indexOf(model);
        }
        // The screen closes before the listener runs, whether or not anything was saved.
        removeTopFragment();
        if (saved != null && listener != null)
        {
            listener.onNoteSelected(saved, position);
        }
    }
}
