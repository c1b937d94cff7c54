/* Host stand-in: a host dialog's model, as the older framework package names it; the same model. */
package ctrip.base.logical.model.exchangeModel;

import ctrip.android.activity.model.CtripDialogType;

public class CtripDialogExchangeModel extends ctrip.base.component.dialog.CtripDialogExchangeModel {

    CtripDialogExchangeModel(CtripDialogExchangeModelBuilder settings) {
        super(settings);
    }

    public static class CtripDialogExchangeModelBuilder
            extends ctrip.base.component.dialog.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder {

        public CtripDialogExchangeModelBuilder(CtripDialogType type, String tag) {
            super(ctrip.base.component.dialog.CtripDialogType.valueOf(type.name()), tag);
        }

        @Override
        public CtripDialogExchangeModel creat() {
            return new CtripDialogExchangeModel(this);
        }
    }
}
