/*
 * Attaches a map fragment's views and click handlers to that fragment, and later detaches them.
 * The constructor looks up each view by id in the given root view and stores it in a field of the
 * target fragment. Four image views also get click listeners that forward to the fragment's
 * filter, location, zoom-in and zoom-out handlers. Those four views are kept here so that unbind
 * can remove their listeners and clear every field it filled, and unbind may be called only once.
 */
package com.velmero.ctxnyapp.ui.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.velmero.ctxnyapp.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private MapFragment target;

  /**
   * Holds the clickable views so their listeners can be removed in unbind even after the
   * fragment's own fields have been cleared.
   */
  private View filterImgView;
  private View locationImgView;
  private View zoomInImgView;
  private View zoomOutImgView;

  /**
   * Must run on the UI thread, because it reads views and sets listeners on them.
   */
  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming this field if the id is missing from the layout or
    // the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    // Fetched as a plain View first so the same object can be cast into the fragment's field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.filter_img, "field 'mFilterImg' and method 'onFilterClick'");
    target.mFilterImg = Utils.castView(view, R.id.filter_img, "field 'mFilterImg'", ImageView.class);
    filterImgView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls the fragment's
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.itv_filter, "field 'mFilterTv'", TextView.class);
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.location_img, "field 'mLocationImg' and method 'onLocationClick'");
    target.mLocationImg = Utils.castView(view, R.id.location_img, "field 'mLocationImg'", ImageView.class);
    locationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_zoom_in_img, "field 'mMapZoomInImg' and method 'onZoomInClick'");
    target.mMapZoomInImg = Utils.castView(view, R.id.map_zoom_in_img, "field 'mMapZoomInImg'", ImageView.class);
    zoomInImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomInClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_zoom_out_img, "field 'mMapZoomOutImg' and method 'onZoomOutClick'");
    target.mMapZoomOutImg = Utils.castView(view, R.id.map_zoom_out_img, "field 'mMapZoomOutImg'", ImageView.class);
    zoomOutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomOutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A second call finds the target already null and fails instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as released from here on.
    this.target = null;

    target.mMapView = null;
    target.mFilterImg = null;
    target.mFilterTv = null;
    target.mLlFilter = null;
    target.mLocationImg = null;
    target.mMapZoomInImg = null;
    target.mMapZoomOutImg = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // fragment.
    filterImgView.setOnClickListener(null);
    filterImgView = null;
    locationImgView.setOnClickListener(null);
    locationImgView = null;
    zoomInImgView.setOnClickListener(null);
    zoomInImgView = null;
    zoomOutImgView.setOnClickListener(null);
    zoomOutImgView = null;
  }
}
