package ctrip.android.destination.view.common.pic.chooser;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ctrip.android.destination.view.widget.CheckedGridItemView;
import ctrip.base.logical.component.widget.CtripTitleView;

public abstract class DestMultiPicChoiceFragment extends DestBasePicChoiceFragment {


    /**
     * Set in initTitleView. The base calls that only when there are images, which is also the only
     * case where clicks can arrive.
     */
    private TitleHolder mTitleView;

    public abstract int getMaxPicNum();

    /**
     * This overload is separate from the TitleHolder version that the base calls.
     */
    public abstract void initTitleView(CtripTitleView titleView);

    @Override
    public void setItemClickListener(AdapterView<?> arg0, View arg1, int arg2,
                                     long arg3) {
        if (arg1 instanceof CheckedGridItemView) {
            CheckedGridItemView view = (CheckedGridItemView) arg1;
            // flag is the state before the click. The view is toggled first and the list is then
            // brought into line.
            boolean flag = view.isChecked();
            view.setChecked(!flag);

            if (flag && checkedImages.contains(images.get(arg2))) {
                checkedImages.remove(images.get(arg2));
            } else if (!flag && !checkedImages.contains(images.get(arg2))) {
                // At the cap, the new pick is refused and the view is unchecked again. The title
                // is not updated.
                if (checkedImages.size() >= getMaxPicNum()) {
                    Toast.makeText(getActivity(), getMaxTip(), Toast.LENGTH_SHORT)
                            .show();
                    view.setChecked(false);
                    return;
                }

                checkedImages.add(images.get(arg2));
            }

            // The confirm button is enabled only while one or more images are selected.
            if (checkedImages.size() > 0) {
                mTitleView.titleView.setTitleButtonEnable(true);
            } else {
                mTitleView.titleView.setTitleButtonEnable(false);
            }
            mTitleView.countTextView.setText(getPicSizeTip(checkedImages.size()));
        }
    }

    @Override
    public void initTitleView(TitleHolder titleHolder) {

        mTitleView = titleHolder;

        mTitleView.countTextView.setText(getPicSizeTip(0));
        mTitleView.titleView.setTitleButtonEnable(false);

        initTitleView(mTitleView.titleView);
    }

    public String getPicSizeTip(int selectImages) {
        // For example, 3 selected with a cap of 9 gives "3/9".
        return selectImages + "/" + getMaxPicNum();
    }

    public String getMaxTip() {
        return "一次最多导入" + getMaxPicNum() + "张图";
    }


}
