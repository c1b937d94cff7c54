/*
 * Base fragment for the travel-record screens that tracks its own lifecycle. onAttach keeps the
 * Context, onCreate clears the destroyed flag and onDestroy sets it. isActive reports the opposite
 * of that flag, so it is true from creation until destruction.
 */
package ctrip.android.destination.view.story.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.destination.library.base.mvp.GSMvpContract;
import ctrip.base.component.CtripServiceFragment;

public class GSTravelRecordBaseFragment extends CtripServiceFragment implements GSMvpContract.GSIView{

    /**
     * Starts false on a new instance; onCreate resets it to false and onDestroy sets it to true.
     */
    protected boolean isDestroyed;
    /**
     * Set in onAttach, so it is null until the fragment is first attached.
     */
    protected Context context;

    public GSTravelRecordBaseFragment() {
        super();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroyed = false;
    }

    public void dismissSelf(){
        CtripFragmentExchangeController.removeFragment(getFragmentManager(),this);
    }

    public void showFragment(FragmentActivity activity, String fragmentTag, int containerViewId, Bundle data){
        // Fragment.setArguments cannot be called once the fragment is added and its state saved,
        // so call this before the fragment is attached.
        setArguments(data);
    }

    public void logPage(String pageCode){
        // Writes the PageCode field inherited from the base class; nothing else happens here.
        PageCode = pageCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

    @Override
    public boolean isActive(){
        // The flag defaults to false, so an instance that has not yet reached onCreate also
        // reports itself active.
        return !isDestroyed;
    }
}
