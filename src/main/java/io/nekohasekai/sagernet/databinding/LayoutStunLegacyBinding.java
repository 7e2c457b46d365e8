/*
 * Holds typed references to the views of the legacy STUN test layout, so callers can reach them
 * without repeated lookups. Callers get an instance either by inflating
 * R.layout.layout_stun_legacy through one of the inflate overloads, which both end in bind, or by
 * passing an already inflated root to bind directly. bind looks up each required child by ID and
 * fails fast with the resource name of the first one absent, so a successfully built instance has
 * every field set.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import io.nekohasekai.sagernet.R;

public final class LayoutStunLegacyBinding {
    /**
     * Same object as coordinator: both are the layout's root, and this one is exposed through
     * getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView natExternalAddress;

    @NonNull
    public final EditText natStunServer;

    @NonNull
    public final TextView natType;

    @NonNull
    public final NestedScrollView resultLayout;

    @NonNull
    public final Button stunLegacyTest;

    @NonNull
    public final LinearLayout waitLayout;

    private LayoutStunLegacyBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull TextView natExternalAddress, @NonNull EditText natStunServer, @NonNull TextView natType, @NonNull NestedScrollView resultLayout, @NonNull Button stunLegacyTest, @NonNull LinearLayout waitLayout) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.natExternalAddress = natExternalAddress;
        this.natStunServer = natStunServer;
        this.natType = natType;
        this.resultLayout = resultLayout;
        this.stunLegacyTest = stunLegacyTest;
        this.waitLayout = waitLayout;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStunLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStunLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the layout root is returned rather than the
        // parent, and attaching is then done by hand below. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_stun_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStunLegacyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id naming the first missing view for the error message below.
        missingId: {
            // The root itself must be a CoordinatorLayout; any other view type throws
            // ClassCastException here rather than the missing-view error.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = R.id.nat_external_address;
            // The cast assumes the view found under this ID has the expected widget type.
            TextView natExternalAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (natExternalAddress == null) {
                break missingId;
            }
            id = R.id.nat_stun_server;
            EditText natStunServer = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (natStunServer == null) {
                break missingId;
            }
            id = R.id.natType;
            TextView natType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (natType == null) {
                break missingId;
            }
            id = R.id.result_layout;
            NestedScrollView resultLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.stunLegacyTest;
            Button stunLegacyTest = (Button) ViewBindings.findChildViewById(rootView, id);
            if (stunLegacyTest == null) {
                break missingId;
            }
            id = R.id.wait_layout;
            LinearLayout waitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (waitLayout == null) {
                break missingId;
            }

            return new LayoutStunLegacyBinding((CoordinatorLayout) rootView, coordinator, natExternalAddress,
                    natStunServer, natType, resultLayout, stunLegacyTest, waitLayout);
        }
        // Reached only through a break. For example, if wait_layout is absent, the message ends
        // with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
