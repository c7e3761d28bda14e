/*
 * Keeps references to the ten TextViews of the recyclerview_adapter row layout under a
 * LinearLayout root. The views come in pairs such as txtInvoice and invoice, or txtVehicle and
 * vehicle. inflate builds one row and calls bind, which looks up all ten in a fixed order and
 * throws naming the first one absent. getRoot returns the row root; every field is final, so each
 * instance stays tied to one row view.
 */
package com.obdavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavel.R;

public final class RecyclerviewAdapterBinding implements ViewBinding {

    /**
     * Looked up by R.id.invoice; txtInvoice uses the separate id R.id.txt_invoice, so the two are
     * always distinct views.
     */
    public final TextView invoice;
    public final TextView name;
    private final LinearLayout rootView;
    public final TextView txtInvoice;
    public final TextView txtName;
    public final TextView txtValidFrm;
    public final TextView txtValidUpto;
    public final TextView txtVehicle;
    public final TextView validFrm;
    public final TextView validUpto;
    public final TextView vehicle;

    private RecyclerviewAdapterBinding(LinearLayout rootView, TextView invoice, TextView name,
                                       TextView txtInvoice, TextView txtName, TextView txtValidFrm,
                                       TextView txtValidUpto, TextView txtVehicle, TextView validFrm,
                                       TextView validUpto, TextView vehicle) {
        this.rootView = rootView;
        this.invoice = invoice;
        this.name = name;
        this.txtInvoice = txtInvoice;
        this.txtName = txtName;
        this.txtValidFrm = txtValidFrm;
        this.txtValidUpto = txtValidUpto;
        this.txtVehicle = txtVehicle;
        this.validFrm = validFrm;
        this.validUpto = validUpto;
        this.vehicle = vehicle;
    }

    /**
     * Lookups run in the order invoice, name, txt_invoice, txt_name, txt_valid_frm,
     * txt_valid_upto, txt_vehicle, valid_frm, valid_upto, vehicle. Example: if everything through
     * txt_vehicle is present but valid_frm is missing, id holds R.id.valid_frm and the last two
     * ids are never tried.
     */
    public static RecyclerviewAdapterBinding bind(View view) {
        int id = R.id.invoice;
        TextView invoice = ViewBindings.findChildViewById(view, id);
        if (invoice != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.txt_invoice;
                TextView txtInvoice = ViewBindings.findChildViewById(view, id);
                if (txtInvoice != null) {
                    id = R.id.txt_name;
                    TextView txtName = ViewBindings.findChildViewById(view, id);
                    if (txtName != null) {
                        id = R.id.txt_valid_frm;
                        TextView txtValidFrm = ViewBindings.findChildViewById(view, id);
                        if (txtValidFrm != null) {
                            id = R.id.txt_valid_upto;
                            TextView txtValidUpto = ViewBindings.findChildViewById(view, id);
                            if (txtValidUpto != null) {
                                id = R.id.txt_vehicle;
                                TextView txtVehicle = ViewBindings.findChildViewById(view, id);
                                if (txtVehicle != null) {
                                    id = R.id.valid_frm;
                                    TextView validFrm = ViewBindings.findChildViewById(view, id);
                                    if (validFrm != null) {
                                        id = R.id.valid_upto;
                                        TextView validUpto = ViewBindings.findChildViewById(view, id);
                                        if (validUpto != null) {
                                            id = R.id.vehicle;
                                            TextView vehicle = ViewBindings.findChildViewById(view, id);
                                            if (vehicle != null) {
                                                // The LinearLayout cast runs only after all ten
                                                // views are found; a wrong root type throws
                                                // ClassCastException here.
                                                return new RecyclerviewAdapterBinding((LinearLayout) view, invoice, name, txtInvoice, txtName, txtValidFrm, txtValidUpto, txtVehicle, validFrm, validUpto, vehicle);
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
        // Any null lookup falls through to here, with id naming the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RecyclerviewAdapterBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent, the row is neither attached nor given layout parameters from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerviewAdapterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the row root itself rather than
        // parent.
        View root = layoutInflater.inflate(R.layout.recyclerview_adapter, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        // A missing child makes bind throw even after the row was added to parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast and stored.
        return this.rootView;
    }
}
