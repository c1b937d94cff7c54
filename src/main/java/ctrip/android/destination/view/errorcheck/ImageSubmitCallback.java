/*
 * A single-method listener, implemented by the reporting screen, that joins the screenshot upload
 * step to the report send.
 */
package ctrip.android.destination.view.errorcheck;

import ctrip.android.destination.business.districtEx.model.BaseInt10Model;

import java.util.ArrayList;

/**
 * Told by ECUploadUtil once every picked screenshot has uploaded, with the ids the uploads
 * returned (empty when none was picked); the screen then sends its report.
 */
public interface ImageSubmitCallback {
	void onSubmit(ArrayList<BaseInt10Model> uploadedModels);
}
