/*
 * Binds MainActivity's view fields to the layout views with matching ids and routes clicks on the
 * back view and the add button to the activity's handlers. bind finds each required view in the
 * source and casts it when the field type is narrower than View. unbind nulls the same six fields
 * so the activity no longer holds the views.
 */
package com.valtatec.clipboardmanager.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtatec.clipboardmanager.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when no view with
    // this id exists in the source.
    view = finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'");
    target.edSearch = finder.castView(view, R.id.edSearch, "field 'edSearch'");
    view = finder.findRequiredView(source, R.id.recyclerClipHistory, "field 'recyclerClipHistory'");
    target.recyclerClipHistory = finder.castView(view, R.id.recyclerClipHistory, "field 'recyclerClipHistory'");
    view = finder.findRequiredView(source, R.id.recyclerSearchResult, "field 'recyclerSearchResult'");
    target.recyclerSearchResult = finder.castView(view, R.id.recyclerSearchResult, "field 'recyclerSearchResult'");
    view = finder.findRequiredView(source, R.id.viewBtnBack, "field 'viewBtnBack' and method 'clickBack'");
    // viewBtnBack is declared as a plain View, so the found view is stored without castView.
    target.viewBtnBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the back view calls
    // clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.imgIconSearch, "field 'imgIconSearch'");
    target.imgIconSearch = view;
    view = finder.findRequiredView(source, R.id.fabAddClip, "field 'fabAddClip' and method 'clickAddClip'");
    target.fabAddClip = finder.castView(view, R.id.fabAddClip, "field 'fabAddClip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAddClip();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edSearch = null;
    target.recyclerClipHistory = null;
    target.recyclerSearchResult = null;
    target.viewBtnBack = null;
    target.imgIconSearch = null;
    target.fabAddClip = null;
  }
}
