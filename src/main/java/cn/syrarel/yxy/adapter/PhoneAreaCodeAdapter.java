/*
 * Lists phone area codes, one row per PhoneAreaCode showing the country name and the code. Rows
 * are inflated once and their child views cached in a ViewHolder stored as the view tag, so
 * recycled rows skip findViewById. The inflater, data and getItem all come from SimpleAdapter.
 */
package cn.syrarel.yxy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.model.api.PhoneAreaCode;

import java.util.List;

public class PhoneAreaCodeAdapter extends SimpleAdapter<PhoneAreaCode> {
    public PhoneAreaCodeAdapter(Context context, List<PhoneAreaCode> data) {
        super(context, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_phone_area, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhoneAreaCode item = getItem(position);
        holder.title.setText(item.countryName);
        holder.code.setText(item.countryCode);
        // Only the last row hides its divider; both branches set visibility because a recycled row
        // may carry the other state. For 5 items, position 4 is GONE and positions 0 to 3 are
        // VISIBLE.
        if (position == data.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the title, code and divider views of one row so they are looked up only when the row
     * is inflated.
     */
    private static class ViewHolder {
        TextView title;
        TextView code;
        View line;
    }

}
