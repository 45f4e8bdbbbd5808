/*
 * Adapter for a grid of shortcut cells, each a TextView showing one function's name. It attaches
 * itself to the grid when constructed, setData replaces the whole list, and intercepting disables
 * taps on the grid.
 */
package cn.lorrolor.chatoperator;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.lorrolor.funcplus.FunctionSettingsBody;

import java.util.ArrayList;
import java.util.List;

/** The shortcut bar under the input: one cell per function, by name; tapping is off while recording. */
public class ExtensionShortcut extends BaseAdapter {
    private final Context context;
    private final List<FunctionSettingsBody> functions = new ArrayList<>();
    private final GridView gridView;

    public ExtensionShortcut(Context context, GridView gridView, Handler handler) {
        this.context = context;
        this.gridView = gridView;
        // A null grid is allowed: the adapter is then attached nowhere, and
        // onInterceptStatusChanged does nothing.
        if (gridView != null) {
            gridView.setAdapter(this);
        }
    }

    public void setData(List<FunctionSettingsBody> list) {
        // The old list is cleared first, so setData(null) throws after the bar has already been
        // emptied.
        functions.clear();
        functions.addAll(list);
        notifyDataSetChanged();
    }

    /** The bar shows the same functions whatever the input shows. */
    public void resetCheck(ExtensionStatus status) {
        notifyDataSetChanged();
    }

    public void onInterceptStatusChanged(boolean intercept) {
        if (gridView != null) {
            // While intercept is true the grid is disabled, so taps on cells are ignored.
            gridView.setEnabled(!intercept);
        }
    }

    @Override
    public int getCount() {
        return functions.size();
    }

    @Override
    public FunctionSettingsBody getItem(int position) {
        return functions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever setData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(functions.get(position).functionName);
        return view;
    }
}
