/* Host stand-in: the host's base for map screens: onCreate runs the screen's initObjects(), initView() and
   setupChildViews(); the host dialogs a map screen shows (two-button, one-button, progress), answered by tag
   through the dialog callbacks. */
package ctrip.base.logical.util.map;

import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;

public class CtripBaseMapActivity extends CtripBaseActivity implements CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack {

    public void initObjects() {
    }

    public void initView() {
    }

    public void setupChildViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjects();
        initView();
        setupChildViews();
    }

    /** A two-button dialog; its buttons come back to onPositiveBtnClick / onNegtiveBtnClick with the tag. */
    public void showExecuteInfoDialog(String title, String content, String tag, boolean backable, boolean spaceable,
            String positiveText, String negativeText) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag)
                        .setDialogTitle(title).setDialogContext(content).setBackable(backable).setSpaceable(spaceable);
        if (positiveText != null) builder.setPostiveText(positiveText);
        if (negativeText != null) builder.setNegativeText(negativeText);
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }

    /** A one-button dialog; its button comes back to onSingleBtnClick with the tag. */
    public void showErrorInfo(String tag, String title, String content, String buttonText, boolean backable,
            boolean spaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag)
                        .setDialogTitle(title).setDialogContext(content).setBackable(backable).setSpaceable(spaceable);
        if (buttonText != null) builder.setSingleText(buttonText);
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }

    /** A progress dialog under the tag, until removeProcessDialog(tag). */
    public void showProcessDialog(String title, String content, String tag, boolean backable, boolean cancelable,
            boolean spaceable) {
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(),
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, tag)
                        .setDialogTitle(title).setDialogContext(content).setBackable(backable).setSpaceable(spaceable)
                        .setBussinessCancleable(cancelable).creat(), null, this);
    }

    public void removeProcessDialog(String tag) {
        androidx.fragment.app.Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    @Override
    public void onSingleBtnClick(String tag) {
    }
}
