/*
 * A RecyclerView view pool that also holds a mutable map from item type objects to integers.
 */
package cn.mivatro.uilib.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class RecycledViewPool extends RecyclerView.RecycledViewPool {

    private HashMap<Object, Integer> typePool = new HashMap<>();

    public HashMap<Object, Integer> getTypePool() {
        return typePool;
    }
}
