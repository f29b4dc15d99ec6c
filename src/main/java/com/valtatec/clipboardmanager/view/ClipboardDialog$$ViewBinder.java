/*
 * Wires a ClipboardDialog to its view: it finds the title and content fields by ID, assigns them
 * to the dialog, and routes the cancel and done buttons to clickCancel and clickDone.
 */
package com.valtatec.clipboardmanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtatec.clipboardmanager.R;

public class ClipboardDialog$$ViewBinder<T extends ClipboardDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edClipContent, "field 'edClipContent'");
    target.edClipContent = finder.castView(view, R.id.edClipContent, "field 'edClipContent'");
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'clickCancel'");
    // The debounced listener ignores rapid repeat taps, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDone, "method 'clickDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickDone();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields after the view is destroyed stops the dialog from holding on to the old
    // views.
    target.tvTitle = null;
    target.edClipContent = null;
  }
}
