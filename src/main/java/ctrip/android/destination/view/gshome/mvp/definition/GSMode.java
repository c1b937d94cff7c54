/*
 * Lists the home page modes, with Undefined as the third option.
 */
package ctrip.android.destination.view.gshome.mvp.definition;

/**
 * 首页模式，或旅游时，或居住时
 */
public enum GSMode {
    Travelling, Residence, Undefined
}
