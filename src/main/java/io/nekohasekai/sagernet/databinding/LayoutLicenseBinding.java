/*
 * Wraps the license layout's views: inflate loads the layout and passes its root to bind, which
 * finds the fragment holder child and stores both, throwing if that child is absent.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import io.nekohasekai.sagernet.R;

public final class LayoutLicenseBinding {
  private final LinearLayout rootView;

  public final CoordinatorLayout fragmentHolder;

  private LayoutLicenseBinding(LinearLayout rootView, CoordinatorLayout fragmentHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLicenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLicenseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached during inflation; it is added by hand afterwards, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLicenseBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path, which reports the
    // missing ID's resource name.
    missingId: {
      id = R.id.fragment_holder;
      CoordinatorLayout fragmentHolder = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new LayoutLicenseBinding((LinearLayout) rootView, fragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
