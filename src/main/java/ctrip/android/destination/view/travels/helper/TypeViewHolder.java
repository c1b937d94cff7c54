/*
 * Holds one row's views for TypeSwitchAdapter and styles the row by the owning dialog's current
 * choice. The matching type gets one text colour and a visible check icon; every other type gets
 * the other colour and a hidden icon.
 */
package ctrip.android.destination.view.travels.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.view.travels.cenum.TravelsReadingType;
import ctrip.base.logical.component.CtripBaseApplication;

class TypeViewHolder {
    View itemView;
    TextView typeText;
    ImageView checkIcon;

    final ImageTypeSwitchDialog dialog;
    TypeViewHolder(ImageTypeSwitchDialog dialog) {
        this.dialog = dialog;
    }

    public void bind(TravelsReadingType travelsReadingType) {
        this.typeText.setText(travelsReadingType.typeName);
        // 判断该item是否为当前选择的类型
        if (travelsReadingType.typeName.equals(this.dialog.selectedType.typeName)) {
            this.typeText.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(2131558768));
            this.checkIcon.setVisibility(View.VISIBLE);
        } else {
            this.checkIcon.setVisibility(View.GONE);
            this.typeText.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(2131558721));
        }
    }
}
