/*
 * Lets the user pick several pictures from the grid, up to getMaxCount(), using the selectedImages
 * and pictures lists inherited from the base class. Each click flips the tapped item's check mark
 * and adds or removes that picture in selectedImages. It then updates the title bar through the
 * holder that setupHeader stored, so setupHeader has to run before any click is handled.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ctrip.android.destination.view.widget.CheckedGridItemView;
import ctrip.base.logical.component.widget.CtripTitleView;

public abstract class DestMultiPicChoiceFragment extends DestBasePicChoiceFragment {


    /**
     * Set in setupHeader. The base calls that only when there are images, which is also the only
     * case where clicks can arrive.
     */
    private ChoiceViewHolder mTitleView;

    public abstract int getMaxCount();

    /**
     * The page's own title bar setup, called from setupHeader, which the base calls.
     */
    public abstract void setupTitle(CtripTitleView titleView);

    @Override
    public void onItemClicked(AdapterView<?> arg0, View arg1, int arg2,
                                     long arg3) {
        if (arg1 instanceof CheckedGridItemView) {
            CheckedGridItemView view = (CheckedGridItemView) arg1;
            boolean flag = view.isChecked();
            view.setChecked(!flag);

            // flag is the state before the toggle, so true means this click unchecks the item and
            // false means it checks it.
            if (flag && selectedImages.contains(pictures.get(arg2))) {
                selectedImages.remove(pictures.get(arg2));
            } else if (!flag && !selectedImages.contains(pictures.get(arg2))) {
                // With a max of 9 and 9 already chosen, a tenth tap shows the toast and reverts
                // the check mark. Returning here leaves the list and counter unchanged.
                if (selectedImages.size() >= getMaxCount()) {
                    Toast.makeText(getActivity(), getLimitMessage(), Toast.LENGTH_SHORT)
                            .show();
                    view.setChecked(false);
                    return;
                }

                selectedImages.add(pictures.get(arg2));
            }

            // The confirm button is enabled only while at least one picture is selected.
            if (selectedImages.size() > 0) {
                mTitleView.titleView.setTitleButtonEnable(true);
            } else {
                mTitleView.titleView.setTitleButtonEnable(false);
            }
            mTitleView.countView.setText(getPicSizeTip(selectedImages.size()));
        }
    }

    @Override
    public void setupHeader(ChoiceViewHolder titleHolder) {

        mTitleView = titleHolder;

        mTitleView.countView.setText(getPicSizeTip(0));
        mTitleView.titleView.setTitleButtonEnable(false);

        setupTitle(mTitleView.titleView);
    }

    public String getPicSizeTip(int selectImages) {
        // For example, 3 selected with a max of 9 gives "3/9".
        return selectImages + "/" + getMaxCount();
    }

    public String getLimitMessage() {
        return "一次最多导入" + getMaxCount() + "张图";
    }


}
