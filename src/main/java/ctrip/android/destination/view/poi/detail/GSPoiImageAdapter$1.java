/*
 * Item-click listener for the photo strip inside one impression row. It opens ImageListFragment
 * with three values: the row model's index into the adapter's imageGroups, the tapped photo's
 * position, and the whole group list. The adapter's context must be a FragmentActivity for the
 * cast to succeed.
 */
package ctrip.android.destination.view.poi.detail;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.common.pic.viewer.ImageListFragment;
import ctrip.android.destination.view.poi.viewmodel.PoiImageModel;

class GSPoiImageAdapter$1 implements AdapterView.OnItemClickListener {
    final GSPoiImageAdapter adapter;
    final PoiImageModel model;
    GSPoiImageAdapter$1(GSPoiImageAdapter adapter, PoiImageModel model) {
        this.adapter = adapter;
        this.model = model;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageListFragment.goWithActivity((FragmentActivity) adapter.context, model.getPosition(), position, adapter.imageGroups);
    }

}
