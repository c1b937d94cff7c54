package ctrip.android.destination.view.poi.viewmodel;

/**
 * 城市封面
 */
public class CityCoverModel {
}
