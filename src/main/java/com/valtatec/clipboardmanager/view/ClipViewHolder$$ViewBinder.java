/*
 * Wires a ClipViewHolder to its item layout: it looks up the views by ID, stores them in the
 * holder's fields and attaches click listeners that call the holder's copy, share and edit
 * methods.
 */
package com.valtatec.clipboardmanager.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtatec.clipboardmanager.R;

public class ClipViewHolder$$ViewBinder<T extends ClipViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain root, tvCreatedDate, tvContent and all
    // three button IDs.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    view = finder.findRequiredView(source, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    target.tvCreatedDate = finder.castView(view, R.id.tvCreatedDate, "field 'tvCreatedDate'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.viewBtnCopy, "method 'clickCopy'");
    // DebouncingOnClickListener drops rapid repeated taps, so one quick burst of clicks runs the
    // action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickCopy();
      }
    });
    view = finder.findRequiredView(source, R.id.viewBtnShare, "method 'clickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.viewBtnEdit, "method 'clickEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickEdit();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the three view fields are cleared; the click listeners stay attached to their views.
    target.root = null;
    target.tvCreatedDate = null;
    target.tvContent = null;
  }
}
