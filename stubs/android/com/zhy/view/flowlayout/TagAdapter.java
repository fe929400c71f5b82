/*
 * Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout), which no registry serves: the
 * tags of a TagFlowLayout and the positions selected at first.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> preset = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** The layout's selection becomes exactly these positions at the next notifyDataChanged. */
    public void setSelectedList(Set<Integer> set) {
        // Tag views keep their old selected look until notifyDataChanged in this stub, whereas the
        // library's setSelectedList rebuilds them itself.
        preset.clear();
        if (set != null) {
            preset.addAll(set);
        }
        if (layout != null) {
            layout.reset(true);
        }
    }

    /** Rebuilds the tag views from the data. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.build();
        }
    }
}
