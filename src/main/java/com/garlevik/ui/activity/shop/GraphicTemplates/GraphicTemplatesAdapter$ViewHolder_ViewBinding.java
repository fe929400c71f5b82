/*
 * Binds the image and text field of a template row holder by id, and on unbind releases them so
 * the holder no longer references the views.
 */
package com.garlevik.ui.activity.shop.GraphicTemplates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevik.R;

public class GraphicTemplatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GraphicTemplatesAdapter.ViewHolder target;

  @UiThread
  public GraphicTemplatesAdapter$ViewHolder_ViewBinding(GraphicTemplatesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is of another type, so
    // the layout must contain both ids.
    target.ishopImage = Utils.findRequiredViewAsType(source, R.id.ishopImage, "field 'ishopImage'", ImageView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDesc, "field 'editDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicTemplatesAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ishopImage = null;
    target.editDesc = null;
  }
}
