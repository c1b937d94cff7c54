/*
 * Confirm handler of the cost dialog. When the typed amount is non-empty and does not start with
 * 0, it shows the amount after a currency sign, stores it as averagePrice and refreshes the stats;
 * otherwise it clears both the price and the text. Either way the dialog closes.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;
import android.widget.EditText;

import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.foundation.util.StringUtil;

class EditHeadBaseInfo$3$1 implements View.OnClickListener {
   final EditHeadBaseInfo$3 dialog;
   final EditText text;

   EditHeadBaseInfo$3$1(EditHeadBaseInfo$3 dialog, EditText text) {
      this.dialog = dialog;
      this.text = text;
   }

   @Override
   public void onClick(View v) {
      String value = this.text.getText().toString();
      // Example: "120" passes and shows "￥120", while "0" or "05" fails the first-digit test and
      // resets the price to 0.
      if(!StringUtil.emptyOrNull(value) && Integer.valueOf(value.substring(0, 1)).intValue() != 0) {
         this.dialog.outer.costView.setText("￥" + value);

         // If parsing fails, the text is already shown, but averagePrice and the stats keep their
         // old values.
         try {
            this.dialog.outer.viewModel.averagePrice = Integer.parseInt(value);
            ItineraryService.refreshItineraryStats(this.dialog.outer.viewModel);
         } catch (NumberFormatException e) {
            e.printStackTrace();
         }

         this.dialog.dismissAllowingStateLoss();
      } else {
         this.dialog.outer.viewModel.averagePrice = 0;
         this.dialog.outer.costView.setText("");
         this.dialog.dismissAllowingStateLoss();
      }

   }
}
