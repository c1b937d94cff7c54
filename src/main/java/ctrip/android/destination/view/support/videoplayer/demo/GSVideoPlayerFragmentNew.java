/*
 * Starts full-screen video playback as soon as this fragment's view is requested, taking the url
 * and an optional source tag from its arguments, then returns the base fragment's view. Key
 * presses reach it through the key-down listener, and back presses are passed to the player's back
 * handler.
 */
package ctrip.android.destination.view.support.videoplayer.demo;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.base.OnKeyDownFragmentListener;
import ctrip.android.destination.view.support.videoplayer.GSVideoPlayer;
import ctrip.android.destination.view.support.videoplayer.GSVideoPlayerStandard;

public class GSVideoPlayerFragmentNew extends GSBaseFragment implements OnKeyDownFragmentListener{

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle bundle=getArguments();
            // Both values default to empty strings, so a fragment created without arguments still
            // calls the player with an empty url.
            String from = "";
            String playUrl = "";
            if (bundle != null) {
                  playUrl = bundle.getString("url", "");
                  // from is only overwritten when the key is present, so an absent key keeps the
                  // empty default.
                  if (bundle.containsKey("from")) {
                        from = bundle.getString("from");
                  }
            }
            // Playback starts here rather than in onViewCreated, so it runs each time the view is
            // created.
            GSVideoPlayerStandard.fullScreenPlay(getActivity(), GSVideoPlayerStandard.class, playUrl, "",from);
            return super.onCreateView(inflater, container, savedInstanceState);

      }

      @Override
      public void onViewCreated(View rootView,@Nullable Bundle savedInstanceState) {
            super.onViewCreated(rootView, savedInstanceState);
      }


      /**
       * CRN中通过返回按钮关闭Fragment时回调
       */
      @Override
      public boolean onBack() {
            return super.onBack();
      }


      /**
       * 注意!!!，一定要return true，处理监听后什么都不做，否则导致点击返回时HybirdActivity直接finish
       */
      @Override
      public boolean OnKeyDown(int keyCode,  KeyEvent event) {
            //关闭Fragment,Crn下只能通过这个方法关闭GSBaseFragement
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                  GSVideoPlayer.backPress(getActivity());
            }
            // Non-back keys also return true here, so they are reported as handled.
            return true;
      }


}
