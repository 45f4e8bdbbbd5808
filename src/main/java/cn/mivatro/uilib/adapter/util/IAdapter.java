/*
 * Adapter contract: holds data, maps each element to a type, creates items per type and converts
 * data per type.
 */
package cn.mivatro.uilib.adapter.util;

import cn.mivatro.uilib.adapter.item.AdapterItem;

import java.util.List;

public interface IAdapter<T> {

    /**
     * 设置数据给Adapter
     */
    void setData(List<T> datas);

    AdapterItem createItem(Object type);

    Object getItemType(T t);

    List<T> getData();

    void notifyDataSetChanged();

    int getCurrentPosition();

    Object getConvertedData(T t, Object type);
}
