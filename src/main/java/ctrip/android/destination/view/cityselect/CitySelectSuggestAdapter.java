/*
 * Drives a suggestion list from its own model list rather than the ArrayAdapter's internal
 * storage, so getCount and getItem read only models. updateData swaps in the list and the search
 * text, then asks the list to redraw. getView picks a placeholder row for a model with an empty
 * name. Otherwise it uses a name row that either highlights the search text or, in history mode,
 * greys the name.
 */
package ctrip.android.destination.view.cityselect;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CitySelectSuggestAdapter extends ArrayAdapter {
    /**
     * Starts empty so the count is 0 until updateData is called.
     */
    private List<CitySelectModel> models = new ArrayList<>();
    private String searchText = "";
    private LayoutInflater inflater;
    /**
     * Passing this value as searchText switches rows to history styling instead of match
     * highlighting.
     */
    public static String HISTORY_ITEM_KEY = "HISTORY_ITEM";
    public CitySelectSuggestAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
    }

    public void updateData(List<CitySelectModel> models, String searchText){
        this.models = models;
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        CitySelectModel model = models.get(position);
        // The empty-name placeholder only binds its text view into a holder; no text is set on it
        // here.
        if (model.name.isEmpty()){
            // convertView is never reused, so every call inflates a new row.
            rootView = inflater.inflate(R.layout.search_suggest_item_empty, null);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder();
            emptyViewHolder.textView = (TextView) rootView.findViewById(R.id.item_empty_text);
            rootView.setTag(emptyViewHolder);
        }else {
            rootView = inflater.inflate(R.layout.search_suggest_item, null);
            ItemViewHolder itemViewHolder = new ItemViewHolder();
            itemViewHolder.nameView = (TextView) rootView.findViewById(R.id.item_name);
            itemViewHolder.parentNameView = (TextView) rootView.findViewById(R.id.item_parent_name);
            itemViewHolder.divider = rootView.findViewById(R.id.search_suggest_list_divider);
            rootView.setTag(itemViewHolder);

            if (models != null && models.size()>0){
                // Name and parent name are bound only when searchText is non-empty; with null or
                // "" the row keeps the layout's own text.
                if (searchText != null && searchText.length() > 0){
                    SpannableString spannableString = new SpannableString(model.name);
                    if(searchText.equals(HISTORY_ITEM_KEY)){
                        // History rows get a grey name and no highlight span.
                        itemViewHolder.nameView.setTextColor(Color.parseColor("#666666"));
                    }else{
                        // Only the first, case-sensitive match is colored. Example: name
                        // "Shanghai", searchText "hai" gives startIndex 5 and eachSize 3, so span
                        // 5 to 8 colors "hai". With no match, startIndex is -1 and the name stays
                        // plain.
                        int startIndex = spannableString.toString().indexOf(searchText);
                        int eachSize = searchText.length();
                        if(startIndex >=0  ){
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0196FF")),
                                    startIndex, startIndex + eachSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    itemViewHolder.nameView.setText(spannableString);
                    itemViewHolder.parentNameView.setText(model.parentName);
                }
            }
        }
        return rootView;
    }

    private class ItemViewHolder{
        private TextView nameView;
        private TextView parentNameView;
        private View divider;
    }

    private class EmptyViewHolder{
        private TextView textView;
    }
}
