/* Host stand-in: what a host dialog shows and how it may be left, built with its builder. */
package ctrip.base.component.dialog;

import android.view.View;

import java.io.Serializable;

public class CtripDialogExchangeModel implements Serializable {
    public final CtripDialogExchangeModelBuilder settings;

    protected CtripDialogExchangeModel(CtripDialogExchangeModelBuilder settings) {
        this.settings = settings;
    }

    public static class CtripDialogExchangeModelBuilder implements Serializable {
        final CtripDialogType type;
        String tag;
        String title = "";
        String content = "";
        String positiveText = "确定";
        String negativeText = "取消";
        String singleText = "知道了";
        boolean backable = true;
        boolean spaceable = true;
        boolean bussinessCancleable = true;
        transient View.OnClickListener cancelListener;

        public CtripDialogExchangeModelBuilder(CtripDialogType type, String tag) {
            this.type = type;
            this.tag = tag;
        }

        public CtripDialogExchangeModelBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public CtripDialogExchangeModelBuilder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public CtripDialogExchangeModelBuilder setDialogContext(String content) {
            this.content = content;
            return this;
        }

        public CtripDialogExchangeModelBuilder setPostiveText(String text) {
            positiveText = text;
            return this;
        }

        public CtripDialogExchangeModelBuilder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public CtripDialogExchangeModelBuilder setSingleText(String text) {
            singleText = text;
            return this;
        }

        /** Whether back closes the dialog. */
        public CtripDialogExchangeModelBuilder setBackable(boolean backable) {
            this.backable = backable;
            return this;
        }

        /** Whether a tap beside the dialog closes it. */
        public CtripDialogExchangeModelBuilder setSpaceable(boolean spaceable) {
            this.spaceable = spaceable;
            return this;
        }

        /** Whether closing the dialog gives up the request it waits for. */
        public CtripDialogExchangeModelBuilder setBussinessCancleable(boolean cancelable) {
            bussinessCancleable = cancelable;
            return this;
        }

        /** Told when the dialog is cancelled. */
        public CtripDialogExchangeModelBuilder setCompatibilityCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public CtripDialogExchangeModel creat() {
            return new CtripDialogExchangeModel(this);
        }
    }
}
