/*
 * Adapts sidebar items for a ListView and adds one feedback row after them, but only when there is
 * at least one item. Item rows show each item's title in a one-line text view. isFeedbackPosition
 * tells callers which position is the feedback row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmevo.android.fact.R;

import java.util.ArrayList;

public class SidebarMenuAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<SidebarMenuItem> items;

    public SidebarMenuAdapter(Context context, ArrayList<SidebarMenuItem> items) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public boolean isFeedbackPosition(int position) {
        // The feedback row sits at index size(); with 3 items, positions 0 to 2 are items and 3 is
        // feedback. With no items this still returns true for 0 even though getCount is 0.
        return position == items.size();
    }

    @Override
    public int getCount() {
        if (items.size() == 0) {
            return 0;
        }

        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position < items.size()) {
            return items.get(position);
        }

        // The feedback row has no backing item, so it returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            // The cast below relies on simple_list_item_1 having a TextView as its root.
            view = inflater.inflate(android.R.layout.simple_list_item_1, null);
        }

        TextView tv = (TextView) view;

        if (position < items.size()) {
            SidebarMenuItem item = items.get(position);
            tv.setText(item.getTitle());
            // Only item rows get MATCH_PARENT params; a reused view that becomes the feedback row
            // keeps whatever params it already had.
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        } else {
            tv.setText(R.string.nav_feedback);
        }

        return view;
    }
}
