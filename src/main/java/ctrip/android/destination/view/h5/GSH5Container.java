package ctrip.android.destination.view.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.view.h5.view.H5Container;

/**
 * H5的容器
 *
 */
public class GSH5Container extends H5Container {

  /**
   * 传入的bundle信息，框架代默认显示标题
   */
  public final static String HAS_TITLE_BAR = "has_title_bar";

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    //如果是第三方的Intent进来，没有，默认显示
    boolean haveTitleBar = getIntent().getBooleanExtra(HAS_TITLE_BAR, true);
    if (!haveTitleBar) {
      h5Fragment.mTitleView.setVisibility(View.GONE);
    }

  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    ActivityStarter.onActivityResult(requestCode, resultCode, data);
  }
}
