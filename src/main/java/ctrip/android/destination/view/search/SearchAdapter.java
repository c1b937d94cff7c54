/*
 * Renders wrapped district suggestions in a list with two row types. A wrapper carrying a value
 * shows the model's name, an optional district name in a second colour, and an icon. An empty
 * wrapper shows a centred "没有结果" row that cannot be selected. Rows are recycled through a
 * SearchViewHolder stored as the view's tag.
 */
package ctrip.android.destination.view.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

public class SearchAdapter extends CompatArrayAdapter<Wrapper<DistrictSuggestSearchItemModel>> {

    private LayoutInflater inflater;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a wrapper holding a value and 0 is an empty one; getView and isEnabled both
        // depend on this split.
        return getItem(position).hasValue() ? 1 : 0;
    }

    public SearchAdapter(Context context) {
        super(context, 0);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean hasValue = getItemViewType(position) == 1;
        SearchViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.dest_gs_search_district_suggest_item, null);
            holder = new SearchViewHolder(convertView);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.search_item_title);
            convertView.setTag(holder);
            // The empty-row text and gravity are set only at inflation. Because the two types are
            // counted separately, a recycled type-0 view already carries them.
            if (hasValue) {
                convertView.setBackgroundResource(2130838819);
            }
            else {
                holder.titleView.setText("没有结果");
                holder.titleView.setGravity(Gravity.CENTER);
            }
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        Wrapper<DistrictSuggestSearchItemModel> wrapper = getItem(position);
        if (hasValue) {
            DistrictSuggestSearchItemModel model = wrapper.getValue();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(model.name);
            if (!StringUtil.emptyOrNull(model.districtName)) {
                stringBuilder.append(" , ");
                stringBuilder.append(model.districtName);
                int coraColor = CtripBaseApplication.getInstance().getResources()
                        .getColor(2131558601);
                // The span starts just past the " , " separator. For example, with name "Paris" (5
                // characters) it runs from index 8 to the end, colouring only the district name.
                stringBuilder.setSpan(new ForegroundColorSpan(coraColor),
                        model.name.length() + 3, stringBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.titleView.setText(stringBuilder);
            // The icon is chosen by SuggestAdapter.setIcon from the model's extension string.
            SuggestAdapter.setIcon(model, holder.svgImageView);
            convertView.setBackgroundResource(2130838819);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Empty rows are never clickable; rows with a value defer to the base adapter.
        boolean hasValue = getItem(position).hasValue();
        if (!hasValue)
            return false;
        return super.isEnabled(position);
    }
}
