/*
 * Shows a grid of districts for the itinerary held in viewModel and lets the user tick up to
 * twelve of them. When the view is created, it requests the journal by viewModel.localId. It then
 * builds spotItems from the response's journal nodes and district locations, caps them at fifty
 * and appends one last entry that opens a multi-select city list. Every tick, untick or city pick
 * updates selectedSpots, the count label and the submit button, and copies the selection into
 * viewModel.districtLocationList. The submit button fetches the journal again, then a total model,
 * and hands both to PublishItineraryActivity.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.action.ItineraryTotalAction.ItineraryTotalModel;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.citylist.CityListFragment4MultiSelect;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.travels.model.ItineraryEditViewModel;
import ctrip.android.destination.view.travels.publish.PublishItineraryActivity;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpotSelectFragment extends GSBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * A third of the window width, read once when the class is first loaded, so later window size
     * changes do not update it.
     */
    static final int gridItemWidth = CtripAppController.getWindowWidth() / 3;
    SpotAdapter adapter;
    ItineraryEditViewModel viewModel;

    private GridView gridView;
    private TextView selectedCountText;
    private TextView submitButton;

    private String hintText = "请选择你的游记目的地";
    /**
     * Grid entries in display order. After populateSpots the list ends with an extra entry built
     * with id -1. onItemClick inserts picked cities just before the last position, so that entry
     * stays last.
     */
    ArrayList<SpotItem> spotItems;

    /**
     * Raw map from district id (boxed Integer) to district name of the ticked entries. Its size
     * drives the count label, the twelve-item limit and whether submit is enabled. Because it is a
     * HashMap, its iteration order, and so the order written by saveSelection, is not the tick
     * order.
     */
    Map selectedSpots = new HashMap();

    public SpotSelectFragment()
    {
        spotItems = new ArrayList();
    }

    /**
     * Stores the model in the arguments Bundle under KEY_MODEL so onCreate can read it back.
     * viewModel is only set from there, so the fragment must be built here for
     * loadDistrictJournal, onClick and saveSelection to have a model.
     */
    public static SpotSelectFragment newInstance(ItineraryEditViewModel model)
    {
        SpotSelectFragment instance = new SpotSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_MODEL", model);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
            viewModel = (ItineraryEditViewModel) args.getSerializable("KEY_MODEL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dest_gs_itinerary_spot_select, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        PageCode = "travelnotes_write_selectdst";
        gridView = (GridView) view.findViewById(R.id.spot_select_gridview);
        gridView.setOnItemClickListener(this);
        submitButton = (TextView) view.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        selectedCountText = (TextView) view.findViewById(R.id.tv_spot_select);
        // Shows the label with a zero count before any data arrives; populateSpots refreshes it
        // once the response is handled.
        selectedCountText.setText(buildCountText());
        loadDistrictJournal();
    }

    /**
     * Only the submit button registers this listener. It chains two requests: the journal for
     * viewModel.localId, then the total model built from that response. A null journal response
     * stops the chain, and the launch is skipped when Checker.needBreak returns true for the
     * current activity.
     */
    @Override
    public void onClick(View v)
    {
        DestinationSender.getItineraryAction().getDistrictJournalById(new ProcessCallback()
        {
            @Override
            public void onProcessFinish(int what, Object result)
            {
                handleResponse(what, (DistrictJournalDetailSearchResponse) result);
            }

            public void handleResponse(int what, final DistrictJournalDetailSearchResponse response)
            {
                if (response == null)
                    return;

                DestinationSender.getItineraryAction().getItineraryTotalModel(new ProcessCallback()
                {
                    @Override
                    public void onProcessFinish(int what, Object result)
                    {
                        handleTotalModel(what, (ItineraryTotalModel) result);
                    }

                    public void handleTotalModel(int what, ItineraryTotalModel r)
                    {
                        if (Checker.needBreak(getActivity()))
                            return;
                        PublishItineraryActivity.launch(getActivity(), viewModel.localId, r, response);
                    }
                }, response);
            }
        }, viewModel.localId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        TraceUtil.logCode("c_addDestination");
        ImageView imageView;
        SpotItem model;

        imageView = (ImageView) view.findViewById(R.id.iv_spot_select_image);
        model = (SpotItem) parent.getItemAtPosition(position);

        // The entry that opens the city picker. A picked city toggles membership in the grid: a
        // city already listed is removed, a new one is inserted.
        if (model.isAdd)
        {
            // populateSpots keeps at most fifty spots plus the picker entry, so a full grid has 51
            // entries and 51 > 50 stops the picker from opening. 49 spots plus the picker entry
            // still open it.
            if (spotItems.size() > 50)
                return;

            // Collects the id of every grid entry, including the picker entry's -1, to hand to the
            // city list as the current set.
            ArrayList selectedCities = getSelectedDistrictIds();

            CityListFragment4MultiSelect.start(getActivity(), selectedCities, new ActivityStarter.OnActivityResultCallback()
            {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    // Only a confirmed result carrying extras is handled; a cancelled pick leaves
                    // the grid untouched.
                    if (resultCode == Activity.RESULT_OK && data.getExtras() != null)
                    {
                        CityModel cityModel = (CityModel) data.getExtras().getSerializable("cityModel");
                        if (cityModel == null)
                            return;
                        boolean isNew = true;
                        // Picking a city that is already in the list removes it instead
                        for (SpotItem mod : spotItems)
                        {
                            if (cityModel.districtID != mod.id)
                                continue;

                            // The removal inside the for-each is followed at once by break, so the
                            // iterator is never advanced after the list changes.
                            spotItems.remove(mod);
                            isNew = false;

                            // An unticked entry has no key in selectedSpots, so only a ticked one
                            // needs removing there.
                            if (mod.selected)
                            {
                                selectedSpots.remove(Integer.valueOf(mod.id));
                            }

                            break;
                        }
                        if (isNew)
                        {
                            // Inserts at size() - 1 so the new city lands before the last entry.
                            // For example, with [A, B, picker] it goes to index 2. The fourth
                            // argument is false once twelve are ticked (getSelectedCount() > 11)
                            // and true otherwise; selectedSpots itself is not changed here.
                            spotItems.add(spotItems.size() - 1, new SpotItem(SpotSelectFragment.this, cityModel.cityName, cityModel.districtID, getSelectedCount() > 11 ? false : true, false));
                        }

                        // Redraws the grid, then brings the label, the submit button and viewModel
                        // in line with selectedSpots.
                        adapter.notifyDataSetChanged();

                        refreshCountText();
                        refreshSubmitState();
                        saveSelection();
                    }
                }
            });
        } else
        {
            // An ordinary entry toggles its tick. The circle or select icon is swapped directly on
            // the tapped view instead of redrawing the grid.
            if (model.selected)
            {
                model.selected = false;
                imageView.setImageResource(R.drawable.dest_gs_icon_circle);
                selectedSpots.remove(Integer.valueOf(model.id));
            } else
            {
                // Twelve is the cap. With 12 ticked, 12 > 11 shows a toast and returns before any
                // state or icon changes; with 11 ticked, the twelfth is allowed.
                if (getSelectedCount() > 11)
                {
                    Toast.makeText(getActivity(), "\u5df2\u7ecf\u9009\u62e9\u4e86\u8db3\u591f\u7684\u76ee\u7684\u5730\u3002", Toast.LENGTH_SHORT).show();
                    return;
                }

                model.selected = true;
                imageView.setImageResource(R.drawable.dest_gs_icon_select);
                selectedSpots.put(model.id, model.name);
            }

            refreshCountText();
            refreshSubmitState();
            saveSelection();
        }
    }

    /**
     * A null response skips populateSpots, so the grid gets no adapter and not even the picker
     * entry appears.
     */
    private void loadDistrictJournal()
    {
        DestinationSender.getItineraryAction().getDistrictJournalById(new ProcessCallback()
        {
            @Override
            public void onProcessFinish(int what, Object result)
            {
                handleDistrictResponse(what, (DistrictJournalDetailSearchResponse) result);
            }

            public void handleDistrictResponse(int what, DistrictJournalDetailSearchResponse response)
            {
                if (response != null)
                    populateSpots(response);
            }
        }, viewModel.localId);
    }

    /**
     * Rebuilds spotItems from one response. District names in nodeList are counted and ordered,
     * then merged with districtLocationList. A name found in both takes the location's id and a
     * true flag, a name only in the nodes gets false, and leftover locations are appended with
     * true. Matched locations are removed from response.districtLocationList itself.
     */
    private void populateSpots(DistrictJournalDetailSearchResponse response)
    {
        ArrayList itemList;
        int totalItems;
        int majorCount;
        String cityName;
        int districtId;
        ArrayList districtGroups;
        Map groupCountMap;

        itemList = new ArrayList();

        totalItems = response.nodeList.size();

        cityName = "";
        districtId = 0;
        spotItems.clear();

        districtGroups = new ArrayList();

        groupCountMap = new HashMap();

        // Count how many journal nodes belong to each district
        for (int i = 0; i < totalItems; i++)
        {
            cityName = response.nodeList.get(i).locationElementModel.districtName;
            districtId = response.nodeList.get(i).locationElementModel.districtId;

            // Nodes without a district name or with a non-positive id are not counted. Counting is
            // keyed by name, so different ids sharing one name fall into one group.
            if ((StringUtil.emptyOrNull(cityName)) || districtId <= 0)
            {
                continue;
            }

            Integer itemCount;
            itemCount = (Integer) groupCountMap.get(cityName);
            if (itemCount == null)
                itemCount = 0;
            // A new name starts at 1, otherwise its count rises by one. For example, three nodes
            // named X leave X mapped to 3.
            if (itemCount == 0)
                itemCount = 1;
            else
                itemCount++;
            groupCountMap.put(cityName, itemCount);
        }

        // The update clause runs after the body, so each entry is built from the name just read by
        // it.next() together with that name's count.
        for (Iterator it = groupCountMap.keySet().iterator(); it.hasNext(); districtGroups.add(new SpotSelectEntry(this, cityName, ((Integer) groupCountMap.get(cityName)).intValue())))
            cityName = (String) it.next();
        // Sort districts by node count, most frequent first
        for (int i = 0; i < districtGroups.size() - 1; i++)
        {
            // Bubble sort on the index field. Adjacent entries swap when the left value is
            // smaller, so each pass moves the smallest remaining value to the end of the unsorted
            // part. Equal values never swap, so ties keep their map order.
            for (int j = 0; j < districtGroups.size() - i - 1; j++)
                if (((SpotSelectEntry) districtGroups.get(j)).index < ((SpotSelectEntry) districtGroups.get(j + 1)).index)
                {
                    SpotSelectEntry tmp = (SpotSelectEntry) districtGroups.get(j);
                    districtGroups.set(j, districtGroups.get(j + 1));
                    districtGroups.set(j + 1, tmp);
                }

        }

        for (Iterator it = districtGroups.iterator(); it.hasNext();)
        {
            SpotSelectEntry group = (SpotSelectEntry) it.next();
            // Takes the district id of the first node in nodeList whose district name equals the
            // group name.
            for (Iterator it1 = response.nodeList.iterator(); it1.hasNext();)
            {
                JournalNodeModel node = (JournalNodeModel) it1.next();
                if (group.name.equals(node.locationElementModel.districtName))
                {
                    districtId = node.locationElementModel.districtId;
                    break;
                }
            }

            itemList.add(new SpotItem(this, group.name, districtId, false, false));
        }

        majorCount = itemList.size();
        // From here totalItems counts saved district locations rather than nodes.
        totalItems = response.districtLocationList.size();

        // Four cases, split by whether there are saved locations (totalItems) and node groups
        // (majorCount). With neither, spotItems stays empty apart from the picker entry appended
        // below.
        if (totalItems > 0 && majorCount > 0)
        {
            for (Iterator it = itemList.iterator(); it.hasNext();)
            {
                SpotItem entry = (SpotItem) it.next();
                boolean matched = false;
                for (Iterator it1 = response.districtLocationList.iterator(); it1.hasNext();)
                {
                    LocationItemModel loc = (LocationItemModel) it1.next();
                    if (!entry.name.equals(loc.districtName))
                        continue;

                    matched = true;

                    // Removing and then breaking at once keeps the iterator from running after the
                    // change. It leaves in the list only the locations no node group matched,
                    // which the block below appends.
                    response.districtLocationList.remove(loc);
                    spotItems.add(new SpotItem(this, loc.districtName, loc.districtId, true, false));
                    break;
                }

                if (!matched)
                {
                    spotItems.add(new SpotItem(this, entry.name, entry.id, false, false));
                }
            }

            if (response.districtLocationList.size() > 0)
            {
                for (Iterator iter = response.districtLocationList.iterator(); iter.hasNext();)
                {
                    LocationItemModel loc = (LocationItemModel) iter.next();

                    spotItems.add(new SpotItem(this, loc.districtName, loc.districtId, true, false));
                }
            }

        } else if (totalItems > 0 && majorCount == 0)
        {
            for (Iterator it = response.districtLocationList.iterator(); it.hasNext();)
            {
                LocationItemModel loc = (LocationItemModel) it.next();

                SpotItem item = new SpotItem(this, loc.districtName, loc.districtId, true, false);
                spotItems.add(item);
            }
        } else if (majorCount > 0)
        {
            for (Iterator it = itemList.iterator(); it.hasNext();)
            {
                SpotItem item = (SpotItem) it.next();
                this.spotItems.add(new SpotItem(this, item.name, item.id, false, false));
            }
        }

        // Keeps the first fifty entries by removing from the end. For example, 53 entries lose
        // indexes 52, 51 and 50.
        if (spotItems.size() > 50)
        {
            for (int i = spotItems.size() - 1; i > 49; i--)
            {
                spotItems.remove(i);
            }
        }

        // Appended after the cap, so the grid can hold 51 entries; its -1 id also appears in
        // getSelectedDistrictIds.
        SpotItem item = new SpotItem(this, "\u6dfb\u52a0", -1, false, true);
        spotItems.add(item);

        // A new adapter is created on every load and given this fragment.
        adapter = new SpotAdapter(this);
        gridView.setAdapter(adapter);

        refreshCountText();
        refreshSubmitState();
    }

    /**
     * Replaces viewModel.districtLocationList with one LocationItemModel per ticked id and name,
     * in the map's iteration order. It then asks ItineraryService to refresh the itinerary
     * statistics from that model.
     */
    final void saveSelection()
    {
        viewModel.districtLocationList.clear();
        for (Iterator iterator = selectedSpots.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry en = (Map.Entry) iterator.next();
            LocationItemModel model = new LocationItemModel();

            model.districtId = ((Integer) en.getKey()).intValue();
            model.districtName = (String) en.getValue();
            viewModel.districtLocationList.add(model);
        }

        ItineraryService.refreshItineraryStats(viewModel);
    }

    private ArrayList<Integer> getSelectedDistrictIds()
    {
        ArrayList selectedCityIds = new ArrayList();
        for (int i = 0; i < spotItems.size(); i++)
        {
            SpotItem mod = (SpotItem) spotItems.get(i);
            selectedCityIds.add(mod.id);
        }

        return selectedCityIds;
    }

    final int getSelectedCount()
    {
        return selectedSpots.size();
    }

    final void refreshCountText()
    {
        SpannableStringBuilder ss = buildCountText();
        selectedCountText.setText(ss);
    }

    final void refreshSubmitState()
    {
        if (getSelectedCount() <= 0)
        {
            submitButton.setEnabled(false);
        } else
        {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Builds the hint followed by " (n/12) :" and colours only the digits of n. The digits start
     * two characters after the hint, past the space and bracket. A count above nine has two
     * digits, so 12 spans hint length + 2 to hint length + 4, while 3 spans one character.
     */
    private SpannableStringBuilder buildCountText()
    {
        int firstSize = hintText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(hintText).append(" (").append(String.valueOf(getSelectedCount())).append("/12").append(") :");

        // Highlight the selected count digits
        if (getSelectedCount() > 9)
        {
            int secondSize = 2;
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), firstSize + 2, firstSize + 2 + secondSize, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else
        {
            int secondSize = 1;
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), firstSize + 2, firstSize + 2 + secondSize, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }
}
