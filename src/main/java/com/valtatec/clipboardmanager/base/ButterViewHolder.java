/*
 * Base RecyclerView view holder that binds annotated view fields from the item view on
 * construction; subclasses fill those views from one item in bindData.
 */
package com.valtatec.clipboardmanager.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ButterViewHolder<T> extends RecyclerView.ViewHolder {
    public ButterViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public abstract void bindData(T object);
}
