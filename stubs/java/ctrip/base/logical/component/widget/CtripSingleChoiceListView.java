/* Host stand-in: the host's single-choice list: one row an item (its toString in the row's
   text1 view), the selected row checked; a tap selects the row and tells the listener. */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CtripSingleChoiceListView extends ListView {

    public interface OnSingleItemSelectedListener {
        void onSingleItemSelected(View itemView, int position, long id, Object tag);
    }

    private final List<Object> data = new ArrayList<>();
    private int itemLayout = android.R.layout.simple_list_item_single_choice;
    private int selectedIndex = -1;
    private OnSingleItemSelectedListener listener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(itemLayout, parent, false);
            TextView text = row.findViewById(android.R.id.text1);
            if (text != null) {
                text.setText(String.valueOf(data.get(position)));
            }
            if (row instanceof Checkable) {
                ((Checkable) row).setChecked(position == selectedIndex);
            }
            return row;
        }
    };

    public CtripSingleChoiceListView(Context context) {
        this(context, null);
    }

    public CtripSingleChoiceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSingleItemSelected(view, position, id, data.get(position));
                }
            }
        });
    }

    public void setListItemLayout(int layoutId) {
        itemLayout = layoutId;
    }

    public void setOnSingleItemSelectedListener(OnSingleItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setListData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    public void setListSelectedIndex(int index) {
        selectedIndex = index;
        adapter.notifyDataSetChanged();
    }
}
