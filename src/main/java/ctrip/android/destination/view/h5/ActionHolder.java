package ctrip.android.destination.view.h5;

import android.app.Activity;

import java.util.Map;

public interface ActionHolder {

  public void doAction(Activity activity, Map<String, String> map);
}
