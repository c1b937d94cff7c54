/* Host stand-in: what a host dialog shows: its kind, tag, message and button texts, and how it may
   be dismissed. */
package ctrip.base.logical.model.exchangeModel;

import ctrip.android.activity.model.CtripDialogType;

public class CtripDialogExchangeModel {
    public final CtripDialogType type;
    public final String tag;
    public String dialogContext = "";
    public String postiveText = "";
    public String negativeText = "";
    public boolean backable = true;
    public boolean spaceable = true;

    private CtripDialogExchangeModel(CtripDialogType type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public static class CtripDialogExchangeModelBuilder {
        private final CtripDialogExchangeModel model;

        public CtripDialogExchangeModelBuilder(CtripDialogType type, String tag) {
            model = new CtripDialogExchangeModel(type, tag);
        }

        public CtripDialogExchangeModelBuilder setDialogContext(String text) {
            model.dialogContext = text;
            return this;
        }

        public CtripDialogExchangeModelBuilder setPostiveText(String text) {
            model.postiveText = text;
            return this;
        }

        public CtripDialogExchangeModelBuilder setNegativeText(String text) {
            model.negativeText = text;
            return this;
        }

        public CtripDialogExchangeModelBuilder setBackable(boolean backable) {
            model.backable = backable;
            return this;
        }

        public CtripDialogExchangeModelBuilder setSpaceable(boolean spaceable) {
            model.spaceable = spaceable;
            return this;
        }

        public CtripDialogExchangeModel creat() {
            return model;
        }
    }
}
