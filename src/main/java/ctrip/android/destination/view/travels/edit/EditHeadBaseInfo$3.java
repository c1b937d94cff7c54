/*
 * Builds the cost-entry dialog that EditHeadBaseInfo opens. It inflates the cost layout, pre-fills
 * the edit text from the KEY_VALUE argument, and wires two buttons to the confirm and cancel
 * handlers. Both handlers reach the header through outer.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ctrip.android.destination.R;

class EditHeadBaseInfo$3 extends DialogFragment {
   final EditHeadBaseInfo outer;

   EditHeadBaseInfo$3(EditHeadBaseInfo info) {
      this.outer = info;
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dest_gs_itinerary_dg_cost, null);
      EditText text = (EditText)view.findViewById(R.id.et_cost);
      // showCostDialog always sets KEY_VALUE, either to the current price or to a blank value when
      // no positive price is set.
      if(this.getArguments() != null && this.getArguments().containsKey("KEY_VALUE")) {
         String value = (String)this.getArguments().get("KEY_VALUE");

         try {
            // Only a value that parses as an int is shown, with the cursor placed after its last
            // character; anything else is logged and the field stays as inflated.
            Integer.parseInt(value);
            text.setText(value);
            Selection.setSelection(text.getEditableText(), value.length());
         } catch (NumberFormatException e) {
            e.printStackTrace();
         }
      }

      view.findViewById(2131624593).setOnClickListener(new EditHeadBaseInfo$3$1(this, text));
      view.findViewById(2131624594).setOnClickListener(new EditHeadBaseInfo$3$2(this));
      return view;
   }
}
