/*
 * Backs a list view with suggestion strings. updateData swaps in a new list and tells the view to
 * redraw, and each row is a plain TextView showing one string.
 */
package cn.lorrolor.inputguide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The list of suggestions under the input. */
public class InputGuideAdapter extends BaseAdapter {
    private final List<String> items = new ArrayList<>();

    /**
     * The keyword is not used, and list must not be null because addAll would throw. The strings
     * are copied in, so later changes to the caller's list are not seen.
     */
    public void updateData(String keyword, List<String> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is created.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(items.get(position));
        return view;
    }
}
