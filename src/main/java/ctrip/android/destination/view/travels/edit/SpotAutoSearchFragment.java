/*
 * Runs a live place search. Every edit of the box clears the list and, for non-empty text, sends
 * one server search with the typed name and the stored position; only a reply that still matches
 * the box is kept. The create row offers the typed name as a new place: choosing its kind opens
 * PoiCreateMapActivity for a result. A tapped row and a created place both end in pick, which
 * hides the keyboard and calls the subclass's onLocationSelected.
 */
package ctrip.android.destination.view.travels.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalPoiSearchResponse;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.android.destination.view.widget.CtripNewSpotDialog;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Finds a place by name near a position: each typed name asks the server for matching places; a
 * tap picks one. A name the server does not know can be created: its kind is chosen, then its spot
 * is set on the map (PoiCreateMapActivity), and the new place is the pick.
 */
@SuppressLint("ValidFragment")
public abstract class SpotAutoSearchFragment extends GSBaseFragment
{
    /**
     * The request code that onActivityResult matches against the map screen's result.
     */
    private static final int REQUEST_CREATE = 0x51;

    private final String latitude;
    private final String longitude;
    /**
     * The adapter's backing list; it is cleared and refilled in place, so the adapter always holds
     * the same list object.
     */
    private final ArrayList<LocationItemModel> items = new ArrayList<>();
    private SpotAutoSearchAdapter adapter;
    private EditText searchEdit;
    private TextView createView;

    /** latitude and longitude: the position searched around ("" for none). */
    public SpotAutoSearchFragment(String latitude, String longitude)
    {
        // Null coordinates become empty strings, because they are sent in the search and put into
        // the create intent as they are.
        this.latitude = latitude == null ? "" : latitude;
        this.longitude = longitude == null ? "" : longitude;
    }

    /** A place was picked. */
    abstract void onLocationSelected(LocationItemModel locationItemModel);

    @Override
    public View initView(View view, ViewGroup container, Bundle savedInstanceState)
    {
        view = layoutInflater().inflate(R.layout.dest_gs_itinerary_auto_search_spot, null);
        searchEdit = (EditText) view.findViewById(R.id.auto_search_edit);
        createView = (TextView) view.findViewById(R.id.auto_search_create);
        ListView listView = (ListView) view.findViewById(R.id.auto_search_list);
        adapter = new SpotAutoSearchAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // position indexes items directly, as this list has no header rows.
                pick(items.get(position));
            }
        });
        createView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The name is read from the box when the row is tapped and trimmed, so it matches
                // the name the search used.
                chooseKindOfNewSpot(searchEdit.getText().toString().trim());
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each change sends its own request; a stale reply is dropped in onSuccess, not
                // cancelled.
                search(s.toString().trim());
            }
        });
        KeyboardUtil.showKeyboard(searchEdit);
        return view;
    }

    final void search(final String keyword)
    {
        // Old results disappear at once, so rows found for an earlier name never show under a new
        // one.
        items.clear();
        adapter.notifyDataSetChanged();
        if (StringUtil.emptyOrNull(keyword))
        {
            // With an empty box nothing is sent and the create row is hidden.
            createView.setVisibility(View.GONE);
            return;
        }
        // The row shows the exact trimmed text, e.g. typing " West Lake " offers West Lake.
        createView.setText("创建新地点：" + keyword);
        createView.setVisibility(View.VISIBLE);
        // The callback keeps keyword, so its reply can be compared with the box when it arrives.
        DestinationSender.getDistrictJournalSender().searchDistrictJournalPoi(new ResponseCallback<DistrictJournalPoiSearchResponse>()
        {
            @Override
            public void onSuccess(DistrictJournalPoiSearchResponse response)
            {
                // A reply for a name no longer typed is dropped.
                if (Checker.needBreak(getActivity()) || !keyword.equals(searchEdit.getText().toString().trim()) || response.itemList == null)
                {
                    return;
                }
                // Only a reply whose keyword still equals the trimmed box text gets here; e.g.
                // replies for "We" and "Wes" are dropped once the box reads "West".
                items.clear();
                items.addAll(response.itemList);
                adapter.notifyDataSetChanged();
            }

            // A failed search leaves the list empty, since search already cleared it, and the
            // create row stays visible.
            @Override
            public void onFail(int errCode, ResponseModel result)
            {
            }
        }, keyword, 0, 1, latitude, longitude);
    }

    private void chooseKindOfNewSpot(final String name)
    {
        new CtripNewSpotDialog(getActivity())
        {
            @Override
            public String getTitle()
            {
                // The name is put in quotation marks ahead of the list of kinds.
                return "“" + name + "”是";
            }

            @Override
            public void onSpotTypeSelected(SpotTypeEnum spotTypeEnum)
            {
                Intent intent = new Intent(getActivity(), PoiCreateMapActivity.class);
                intent.putExtra("type", spotTypeEnum.type);
                intent.putExtra("name", name);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult under REQUEST_CREATE.
                startActivityForResult(intent, REQUEST_CREATE);
            }
        }.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries a LocationItemModel under "poi" counts; a cancelled map
        // screen or any other extra is ignored.
        if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK && data != null
                && data.getSerializableExtra("poi") instanceof LocationItemModel)
        {
            pick((LocationItemModel) data.getSerializableExtra("poi"));
        }
    }

    private void pick(LocationItemModel model)
    {
        // The keyboard is hidden before the subclass acts on the pick, which may leave this
        // screen.
        hideInputMethodWindows(searchEdit);
        onLocationSelected(model);
    }
}
