/*
 * Keeps typed references to the views of the layout_dashboard layout, whose root is a
 * RelativeLayout. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up twelve required children in a fixed order, from crd to txt_vehicle, and throws as soon as one
 * is absent. Only when all twelve are found does it cast the root and build the binding. getRoot
 * returns that root; every field is final, so one instance serves one tree for its whole life.
 */
package com.obdavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdavel.R;

public final class LayoutDashboardBinding implements ViewBinding {

    /**
     * A MaterialCardView from the Material Components library, looked up by R.id.crd.
     */
    public final MaterialCardView crd;
    public final ImageView imgMenu;
    public final ImageView imgSync;
    public final LinearLayout lnrLeft;
    public final LinearLayout lnrTop;
    public final LinearLayout lnrUp;
    /**
     * Returned by getRoot; never looked up, since findChildViewById does not match the view it is
     * given.
     */
    private final RelativeLayout rootView;
    /**
     * Only the RecyclerView itself is held; its adapter and layout manager are set elsewhere.
     */
    public final RecyclerView rvList;
    public final Toolbar toolbar;
    public final TextView txtInfo;
    public final TextView txtKhanij;
    public final TextView txtMaha;
    public final TextView txtVehicle;

    private LayoutDashboardBinding(RelativeLayout rootView, MaterialCardView crd,
                                   ImageView imgMenu, ImageView imgSync,
                                   LinearLayout lnrLeft, LinearLayout lnrTop,
                                   LinearLayout lnrUp, RecyclerView rvList,
                                   Toolbar toolbar, TextView txtInfo, TextView txtKhanij,
                                   TextView txtMaha, TextView txtVehicle) {
        this.rootView = rootView;
        this.crd = crd;
        this.imgMenu = imgMenu;
        this.imgSync = imgSync;
        this.lnrLeft = lnrLeft;
        this.lnrTop = lnrTop;
        this.lnrUp = lnrUp;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.txtInfo = txtInfo;
        this.txtKhanij = txtKhanij;
        this.txtMaha = txtMaha;
        this.txtVehicle = txtVehicle;
    }

    /**
     * id is reassigned before each lookup, so on failure it holds the first missing view. Example:
     * if crd, img_menu and img_sync exist but lnr_left does not, the search stops there, id is
     * R.id.lnr_left and the later ten ids are never tried.
     */
    public static LayoutDashboardBinding bind(View view) {
        int id = R.id.crd;
        MaterialCardView crd = ViewBindings.findChildViewById(view, id);
        if (crd != null) {
            id = R.id.img_menu;
            ImageView imgMenu = ViewBindings.findChildViewById(view, id);
            if (imgMenu != null) {
                id = R.id.img_sync;
                ImageView imgSync = ViewBindings.findChildViewById(view, id);
                if (imgSync != null) {
                    id = R.id.lnr_left;
                    LinearLayout lnrLeft = ViewBindings.findChildViewById(view, id);
                    if (lnrLeft != null) {
                        id = R.id.lnr_top;
                        LinearLayout lnrTop = ViewBindings.findChildViewById(view, id);
                        if (lnrTop != null) {
                            id = R.id.lnr_up;
                            LinearLayout lnrUp = ViewBindings.findChildViewById(view, id);
                            if (lnrUp != null) {
                                id = R.id.rv_list;
                                RecyclerView rvList = ViewBindings.findChildViewById(view, id);
                                if (rvList != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = R.id.txt_info;
                                        TextView txtInfo = ViewBindings.findChildViewById(view, id);
                                        if (txtInfo != null) {
                                            id = R.id.txt_khanij;
                                            TextView txtKhanij = ViewBindings.findChildViewById(view, id);
                                            if (txtKhanij != null) {
                                                id = R.id.txt_maha;
                                                TextView txtMaha = ViewBindings.findChildViewById(view, id);
                                                if (txtMaha != null) {
                                                    id = R.id.txt_vehicle;
                                                    TextView txtVehicle = ViewBindings.findChildViewById(view, id);
                                                    if (txtVehicle != null) {
                                                        // The root is cast only here, after all twelve
                                                        // lookups succeed; a root that is not a
                                                        // RelativeLayout throws ClassCastException at this
                                                        // point.
                                                        return new LayoutDashboardBinding((RelativeLayout) view, crd, imgMenu, imgSync, lnrLeft, lnrTop, lnrUp, rvList, toolbar, txtInfo, txtKhanij, txtMaha, txtVehicle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the missing view via getResourceName, which needs the view's Resources
        // and an id that exists in them.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutDashboardBinding inflate(LayoutInflater layoutInflater) {
        // No parent, so the root is neither attached nor given layout parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutDashboardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than
        // parent.
        View root = layoutInflater.inflate(R.layout.layout_dashboard, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        // A missing child makes bind throw after the root may already be in parent.
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
