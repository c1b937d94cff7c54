/*
 * Static helpers that move the home screen between a resident page (GSDistrictResidenceFragment)
 * and a travel page (GSDistrictTravelFragment). Each switch records the page shown in the
 * HOME_MODE preference: false for resident, true for travel. changeTraveling switches at once. The
 * SwitchCity overloads first ask the user through a two- or three-button dialog. The two-city
 * prompts hand off to a three-button variant when LocationManager's recommended city differs from
 * the given city. Every confirmed choice fires the callback if present, logs a trace, adds the
 * chosen city to history and replaces the fragment through CtripFragmentExchangeController. Every
 * method returns early on a null fragment manager.
 */
package ctrip.android.destination.view.gshome.mvp;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.gshome.GSDistrictResidenceFragment;
import ctrip.android.destination.view.gshome.GSDistrictTravelFragment;
import ctrip.android.destination.view.gshome.mvp.util.AuxiliayUtils;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.callback.ICallBack;
import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.util.CheckDoubleClick;

public class GSHomeControler {


    /**
     * Replaces the current page with a travel page for the given district id and name without any
     * dialog. It records no history and writes no trace.
     */
    public static void changeTraveling(FragmentManager fragmentManager, int dID, String dName) {
        if (fragmentManager == null)
            return;
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
        GSDistrictTravelFragment fragment = new GSDistrictTravelFragment();
        fragment.setmDistrictId(dID);
        fragment.setmDistrictName(dName);
        CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass()
                .getName());
        // HOME_MODE is written after the replace call, as true, to mark the travel page.
        preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, true);
    }

    /**
     * Asks whether to switch to the located city. RCity is compared by districtID to choose the
     * page type: a match opens the resident page, and anything else opens the travel page.
     */
    public static void SwitchCity(final Context context, final CityModel city, final CityModel RCity, final FragmentManager fragmentManager, final ICallBack callback) {
        if (Checker.needBreak(context))
            return;
        if (fragmentManager == null)
            return;
        final PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());

        // When a recommended city exists and its districtID differs from city's, the RCity
        // three-button overload takes over and no two-button dialog appears. For example, with
        // located 2 and recommended 1, the three-button dialog opens; with located 1 and
        // recommended 1 or none, this dialog opens. The hand-off passes a null callback, so the
        // caller's callback is not invoked on that path.
        if (LocationManager.instance.getRecommendedCity() != null && city.districtID != LocationManager.instance.getRecommendedCity().districtID) {
            SwitchCity(context, city, LocationManager.instance.getRecommendedCity(), RCity, fragmentManager, null);
            return;
        }
        DialogHelper.showDialog((FragmentActivity) context, "定位 你在" + city.cityName + "需要切换吗？",
                "立即切换", "暂时不必", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A rapid second tap is ignored, so the fragment is not replaced twice and
                        // the history gets no duplicate entry.
                        if (CheckDoubleClick.isFastDoubleClick()) {
                            return;
                        }
                        if (fragmentManager == null)
                            return;
                        if (callback != null) {
                            callback.success("result", true);
                        }
                        TraceUtil.write("c_find_homecity_change");
                        AuxiliayUtils.addOneHistoryCity(city);
                        // The located city equal to RCity opens the resident page with HOME_MODE
                        // false. Any other city opens a travel page for that city with
                        // setTravelBef(false) and HOME_MODE true.
                        if (RCity.districtID == city.districtID) {
                            GSDistrictResidenceFragment fragment = new GSDistrictResidenceFragment();
                            fragment.setLocatedCity(city);
                            CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                            preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, false);
                        } else {
                            GSDistrictTravelFragment fragment = new GSDistrictTravelFragment();
                            fragment.setmDistrictId(city.districtID);
                            fragment.setmDistrictName(city.cityName);
                            fragment.setTravelBef(false);
                            CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                            preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, true);
                        }
                    }
                }, new View.OnClickListener() {

                    // Declining only logs the trace; this overload never calls callback.fail.
                    @Override
                    public void onClick(View v) {
                        TraceUtil.write("c_find_homecity_nochange");
                    }
                });
    }

    /**
     * Same prompt as the RCity version, but the caller picks the page type through isTravling
     * instead of a district comparison.
     */
    public static void SwitchCity(final Context context, final CityModel city,
                                  final boolean isTravling, final FragmentManager fragmentManager, final ICallBack callback) {
        if (Checker.needBreak(context))
            return;
        if (fragmentManager == null)
            return;
        final PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());

        if (LocationManager.instance.getRecommendedCity() != null && city.districtID != LocationManager.instance.getRecommendedCity().districtID) {
            // Hands off to the boolean three-button overload with a null callback when the
            // recommended city differs from the located one.
            SwitchCity(context, city, LocationManager.instance.getRecommendedCity(), isTravling, fragmentManager, null);
            return;
        }
        DialogHelper.showDialog((FragmentActivity) context, "定位 你在" + city.cityName + "需要切换吗？",
                "立即切换", "暂时不必", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (CheckDoubleClick.isFastDoubleClick()) {
                            return;
                        }
                        if (callback != null) {
                            callback.success("result", true);
                        }
                        TraceUtil.write("c_find_homecity_change");
                        AuxiliayUtils.addOneHistoryCity(city);
                        // true opens a travel page for the city with HOME_MODE true; false opens
                        // the resident page with HOME_MODE false.
                        if (isTravling) {
                            GSDistrictTravelFragment fragment = new GSDistrictTravelFragment();
                            fragment.setmDistrictId(city.districtID);
                            fragment.setmDistrictName(city.cityName);
                            fragment.setTravelBef(false);
                            CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                            preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, true);
                        } else {
                            GSDistrictResidenceFragment fragment = new GSDistrictResidenceFragment();
                            fragment.setLocatedCity(city);
                            CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                            preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, false);
                        }
                    }
                }, new View.OnClickListener() {

                    // Unlike the RCity overload, declining here also reports fail(null) to the
                    // callback.
                    @Override
                    public void onClick(View v) {
                        TraceUtil.write("c_find_homecity_nochange");
                        if (callback != null) {
                            callback.fail(null);
                        }
                    }
                });
    }

    /**
     * Three-way choice after a location change: the located city, the recommended city, or staying
     * put. isTravling sets the page type for both switch choices in the same way, travel when true
     * and resident when false.
     */
    public static void SwitchCity(final Context context,
                                  final CityModel cityLocated, final CityModel cityRecommended,
                                  final boolean isTravling, final FragmentManager fragmentManager, final ICallBack callback) {
        if (Checker.needBreak(context))
            return;
        if (fragmentManager == null)
            return;
        final PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
        String text = "系统定位发生改变，你可以选择";
        String leftBtnText = "切换到" + cityLocated.cityName;
        String rightBtnText = "切换到" + cityRecommended.cityName;
        String midBtnText = "留在当前目的地";
        DialogUtil.ThreeButtonListener listener = new DialogUtil.ThreeButtonListener() {
            @Override
            public void onYes() {
                if (callback != null) {
                    callback.success("result", true);
                }
                TraceUtil.write("c_find_homecity_change");
                // The city the user chose, here the located one, is the one added to history.
                AuxiliayUtils.addOneHistoryCity(cityLocated);
                if (!isTravling) {
                    GSDistrictResidenceFragment fragment = new GSDistrictResidenceFragment();
                    fragment.setLocatedCity(cityLocated);
                    CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                    preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, false);
                } else {
                    GSDistrictTravelFragment fragment = new GSDistrictTravelFragment();
                    fragment.setmDistrictId(cityLocated.districtID);
                    fragment.setmDistrictName(cityLocated.cityName);
                    fragment.setTravelBef(false);
                    CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                    preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, true);
                }
            }

            // Staying put only logs; the callback gets neither success nor fail.
            @Override
            public void onCancel() {
                TraceUtil.write("c_find_homecity_nochange");
            }

            @Override
            public void onMiddle() {
                if (callback != null) {
                    callback.success("result", true);
                }
                TraceUtil.write("c_find_homecity_change");
                AuxiliayUtils.addOneHistoryCity(cityRecommended);
                if (isTravling) {
                    GSDistrictTravelFragment fragment = new GSDistrictTravelFragment();
                    fragment.setmDistrictId(cityRecommended.districtID);
                    fragment.setmDistrictName(cityRecommended.cityName);
                    fragment.setTravelBef(false);
                    CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                    preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, true);
                } else {
                    // Like every other resident branch, this one writes HOME_MODE=false,
                    // so the stored mode matches the page shown.
                    GSDistrictResidenceFragment fragment = new GSDistrictResidenceFragment();
                    fragment.setLocatedCity(cityRecommended);
                    CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                    preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, false);
                }
            }
        };

        // The dialog is shown at once. The listener runs later on the user's choice, which is why
        // preferencesHelper and the parameters are final captures.
        DialogUtil.createThreeButtonDialog(context, text, leftBtnText, rightBtnText, midBtnText, false, listener).show();
    }


    /**
     * Three-way choice in which each switch compares the chosen city's districtID with RCity to
     * pick the page type. For example, with RCity 1, located 2 and recommended 1, onYes opens a
     * travel page for 2 with HOME_MODE true, and onMiddle opens the resident page for 1 with
     * HOME_MODE false.
     */
    public static void SwitchCity(final Context context,
                                  final CityModel cityLocated, final CityModel cityRecommended,
                                  final CityModel RCity, final FragmentManager fragmentManager, final ICallBack callback) {
        if (Checker.needBreak(context))
            return;
        if (fragmentManager == null)
            return;
        final PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
        String text = "系统定位发生改变，你可以选择";
        String leftBtnText = "切换到" + cityLocated.cityName;
        String rightBtnText = "切换到" + cityRecommended.cityName;
        String midBtnText = "留在当前目的地";
        DialogUtil.ThreeButtonListener listener = new DialogUtil.ThreeButtonListener() {
            @Override
            public void onYes() {
                if (callback != null) {
                    callback.success("result", true);
                }
                TraceUtil.write("c_find_homecity_change");
                AuxiliayUtils.addOneHistoryCity(cityLocated);
                // Only the located city that matches RCity gets the resident page; any other gets
                // a travel page with setTravelBef(false).
                if (RCity.districtID == cityLocated.districtID) {
                    GSDistrictResidenceFragment fragment = new GSDistrictResidenceFragment();
                    fragment.setLocatedCity(cityLocated);
                    CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                    preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, false);
                } else {
                    GSDistrictTravelFragment fragment = new GSDistrictTravelFragment();
                    fragment.setmDistrictId(cityLocated.districtID);
                    fragment.setmDistrictName(cityLocated.cityName);
                    fragment.setTravelBef(false);
                    CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                    preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, true);
                }
            }

            // Staying put only logs the trace and leaves the current fragment and HOME_MODE as
            // they are.
            @Override
            public void onCancel() {
                TraceUtil.write("c_find_homecity_nochange");
            }

            @Override
            public void onMiddle() {
                if (callback != null) {
                    callback.success("result", true);
                }
                TraceUtil.write("c_find_homecity_change");
                AuxiliayUtils.addOneHistoryCity(cityRecommended);
                // The same RCity test as onYes, applied to the recommended city, picks the page
                // and the HOME_MODE value.
                if (RCity.districtID == cityRecommended.districtID) {
                    GSDistrictResidenceFragment fragment = new GSDistrictResidenceFragment();
                    fragment.setLocatedCity(cityRecommended);
                    CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                    preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, false);
                } else {
                    GSDistrictTravelFragment fragment = new GSDistrictTravelFragment();
                    fragment.setmDistrictId(cityRecommended.districtID);
                    fragment.setmDistrictName(cityRecommended.cityName);
                    fragment.setTravelBef(false);
                    CtripFragmentExchangeController.replaceFragment(fragmentManager, fragment, fragment.getClass().getName());
                    preferencesHelper.putBoolean(PreferencesHelper.HOME_MODE, true);
                }
            }
        };

        DialogUtil.createThreeButtonDialog(context, text, leftBtnText, rightBtnText, midBtnText, false, listener).show();
    }

}
