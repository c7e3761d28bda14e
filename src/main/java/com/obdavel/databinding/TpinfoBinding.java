/*
 * Holds typed references to the views of the tpinfo layout, so callers can reach each one without
 * repeated id lookups. Callers get an instance through inflate, which builds the view tree from
 * R.layout.tpinfo and hands its root to bind, or they call bind directly on a tree inflated
 * elsewhere. bind looks up each required child by id in a fixed order. Only when every lookup
 * succeeds does it pass the root and all found views to the private constructor, which stores them
 * in public final fields. If any child is absent, no instance is created and a
 * NullPointerException naming that id is thrown.
 */
package com.obdavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavel.R;

/**
 * Implements ViewBinding so code written against that interface can get the layout root through
 * getRoot. Instances are immutable: every field is final and set once in the private constructor,
 * so the only way to build one is through bind or the inflate methods that call it.
 */
public final class TpinfoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout. Both the cast and the child
   * lookups must succeed before this is stored, so it is never a bare View or a root of another
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the matching id in R.id. Snake-case ids map to
   * camel-case fields, for example img_barcode becomes imgBarcode and tx_invoice_time becomes
   * txInvoiceTime, while ids already in camel case such as lblPlotOder keep their spelling.
   */
  @NonNull
  public final TextView etpDistrict;

  /**
   * Typed as ImageView, so the lookup for img_barcode fails with a ClassCastException in bind if
   * the layout puts a view that is not an ImageView under that id.
   */
  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final TextView invNo;

  @NonNull
  public final TextView lblDestination;

  @NonNull
  public final TextView lblMineralValidity;

  @NonNull
  public final TextView lblPlotAddress;

  @NonNull
  public final TextView lblPlotName;

  @NonNull
  public final TextView lblPlotOder;

  @NonNull
  public final TextView lblPlotOwnerName;

  /**
   * The LinearLayout fields from here to lnrStartLatLong, and title and title1 further down, are
   * cast at lookup. A view of another ViewGroup type under one of these ids makes bind throw a
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayout lnrApprovedQuantity;

  @NonNull
  public final LinearLayout lnrBarcode;

  @NonNull
  public final LinearLayout lnrDeleveryChalan;

  @NonNull
  public final LinearLayout lnrDistrictEtp;

  @NonNull
  public final LinearLayout lnrEndDestinationName;

  @NonNull
  public final LinearLayout lnrEndDestinationTime;

  @NonNull
  public final LinearLayout lnrEndLatLong;

  @NonNull
  public final LinearLayout lnrEtpDistrictName;

  @NonNull
  public final LinearLayout lnrPlotAddress;

  @NonNull
  public final LinearLayout lnrScheme;

  @NonNull
  public final LinearLayout lnrStartLatLong;

  /**
   * TextView-typed fields accept TextView or any subclass of it, such as a Button or EditText,
   * because the lookup result is only cast to TextView.
   */
  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final TextView plotName;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView taluka;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final LinearLayout title1;

  /**
   * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar. A framework
   * Toolbar under R.id.toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txInvoiceTime;

  @NonNull
  public final TextView txInvoiceValidity;

  @NonNull
  public final TextView txtBalanceeQty;

  @NonNull
  public final TextView txtBarcode;

  @NonNull
  public final TextView txtDeliveryno;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDistrictEntry;

  @NonNull
  public final TextView txtDistrictEtp;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtEndDestination;

  @NonNull
  public final TextView txtEndInvoiceValidity;

  @NonNull
  public final TextView txtEndLat;

  @NonNull
  public final TextView txtEndLong;

  @NonNull
  public final TextView txtMaterial;

  @NonNull
  public final TextView txtOrderValidity;

  @NonNull
  public final TextView txtPlotAddress;

  @NonNull
  public final TextView txtPlotOrder;

  @NonNull
  public final TextView txtPlotOwnerName;

  @NonNull
  public final TextView txtQuantityTitle;

  @NonNull
  public final TextView txtRoyaltyTp;

  @NonNull
  public final TextView txtScheme;

  @NonNull
  public final TextView txtStartLat;

  @NonNull
  public final TextView txtStartLong;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTotalQty;

  @NonNull
  public final TextView txtUsedQty;

  @NonNull
  public final TextView txtVehicle;

  /**
   * The fields from here to the end are typed as plain View, so any view class under these ids is
   * accepted. Only a missing id can make their lookups fail.
   */
  @NonNull
  public final View viewApprovedQuantity;

  @NonNull
  public final View viewDeleveryChalan;

  @NonNull
  public final View viewEndLatLong;

  @NonNull
  public final View viewEtpDistrictName;

  @NonNull
  public final View viewPlotAddress;

  @NonNull
  public final View viewStartLatLong;

  @NonNull
  public final View vwDistrictEtp;

  @NonNull
  public final View vwEndDestinationName;

  @NonNull
  public final View vwEndDestinationTime;

  /**
   * Private so that only bind can create instances, which means every argument has already been
   * checked for null. It stores the root and the 64 child views with no further logic. The
   * parameter order must match the argument order in bind exactly, because many parameters share
   * the TextView or LinearLayout type and a swap would still compile.
   */
  private TpinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView etpDistrict,
      @NonNull ImageView imgBarcode, @NonNull TextView invNo, @NonNull TextView lblDestination,
      @NonNull TextView lblMineralValidity, @NonNull TextView lblPlotAddress,
      @NonNull TextView lblPlotName, @NonNull TextView lblPlotOder,
      @NonNull TextView lblPlotOwnerName, @NonNull LinearLayout lnrApprovedQuantity,
      @NonNull LinearLayout lnrBarcode, @NonNull LinearLayout lnrDeleveryChalan,
      @NonNull LinearLayout lnrDistrictEtp, @NonNull LinearLayout lnrEndDestinationName,
      @NonNull LinearLayout lnrEndDestinationTime, @NonNull LinearLayout lnrEndLatLong,
      @NonNull LinearLayout lnrEtpDistrictName, @NonNull LinearLayout lnrPlotAddress,
      @NonNull LinearLayout lnrScheme, @NonNull LinearLayout lnrStartLatLong,
      @NonNull TextView mainToolbarTitle, @NonNull TextView plotName, @NonNull TextView quantity,
      @NonNull TextView taluka, @NonNull LinearLayout title, @NonNull LinearLayout title1,
      @NonNull Toolbar toolbar, @NonNull TextView txInvoiceTime,
      @NonNull TextView txInvoiceValidity, @NonNull TextView txtBalanceeQty,
      @NonNull TextView txtBarcode, @NonNull TextView txtDeliveryno,
      @NonNull TextView txtDestination, @NonNull TextView txtDistance,
      @NonNull TextView txtDistrictEntry, @NonNull TextView txtDistrictEtp,
      @NonNull TextView txtDriverName, @NonNull TextView txtEndDestination,
      @NonNull TextView txtEndInvoiceValidity, @NonNull TextView txtEndLat,
      @NonNull TextView txtEndLong, @NonNull TextView txtMaterial,
      @NonNull TextView txtOrderValidity, @NonNull TextView txtPlotAddress,
      @NonNull TextView txtPlotOrder, @NonNull TextView txtPlotOwnerName,
      @NonNull TextView txtQuantityTitle, @NonNull TextView txtRoyaltyTp,
      @NonNull TextView txtScheme, @NonNull TextView txtStartLat, @NonNull TextView txtStartLong,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTotalQty, @NonNull TextView txtUsedQty,
      @NonNull TextView txtVehicle, @NonNull View viewApprovedQuantity,
      @NonNull View viewDeleveryChalan, @NonNull View viewEndLatLong,
      @NonNull View viewEtpDistrictName, @NonNull View viewPlotAddress,
      @NonNull View viewStartLatLong, @NonNull View vwDistrictEtp,
      @NonNull View vwEndDestinationName, @NonNull View vwEndDestinationTime) {
    // Plain field assignments; no view is modified, attached or detached here, so constructing the
    // binding has no effect on the view tree.
    this.rootView = rootView;
    this.etpDistrict = etpDistrict;
    this.imgBarcode = imgBarcode;
    this.invNo = invNo;
    this.lblDestination = lblDestination;
    this.lblMineralValidity = lblMineralValidity;
    this.lblPlotAddress = lblPlotAddress;
    this.lblPlotName = lblPlotName;
    this.lblPlotOder = lblPlotOder;
    this.lblPlotOwnerName = lblPlotOwnerName;
    this.lnrApprovedQuantity = lnrApprovedQuantity;
    this.lnrBarcode = lnrBarcode;
    this.lnrDeleveryChalan = lnrDeleveryChalan;
    this.lnrDistrictEtp = lnrDistrictEtp;
    this.lnrEndDestinationName = lnrEndDestinationName;
    this.lnrEndDestinationTime = lnrEndDestinationTime;
    this.lnrEndLatLong = lnrEndLatLong;
    this.lnrEtpDistrictName = lnrEtpDistrictName;
    this.lnrPlotAddress = lnrPlotAddress;
    this.lnrScheme = lnrScheme;
    this.lnrStartLatLong = lnrStartLatLong;
    this.mainToolbarTitle = mainToolbarTitle;
    this.plotName = plotName;
    this.quantity = quantity;
    this.taluka = taluka;
    this.title = title;
    this.title1 = title1;
    this.toolbar = toolbar;
    this.txInvoiceTime = txInvoiceTime;
    this.txInvoiceValidity = txInvoiceValidity;
    this.txtBalanceeQty = txtBalanceeQty;
    this.txtBarcode = txtBarcode;
    this.txtDeliveryno = txtDeliveryno;
    this.txtDestination = txtDestination;
    this.txtDistance = txtDistance;
    this.txtDistrictEntry = txtDistrictEntry;
    this.txtDistrictEtp = txtDistrictEtp;
    this.txtDriverName = txtDriverName;
    this.txtEndDestination = txtEndDestination;
    this.txtEndInvoiceValidity = txtEndInvoiceValidity;
    this.txtEndLat = txtEndLat;
    this.txtEndLong = txtEndLong;
    this.txtMaterial = txtMaterial;
    this.txtOrderValidity = txtOrderValidity;
    this.txtPlotAddress = txtPlotAddress;
    this.txtPlotOrder = txtPlotOrder;
    this.txtPlotOwnerName = txtPlotOwnerName;
    this.txtQuantityTitle = txtQuantityTitle;
    this.txtRoyaltyTp = txtRoyaltyTp;
    this.txtScheme = txtScheme;
    this.txtStartLat = txtStartLat;
    this.txtStartLong = txtStartLong;
    this.txtSubTitle = txtSubTitle;
    this.txtTotalQty = txtTotalQty;
    this.txtUsedQty = txtUsedQty;
    this.txtVehicle = txtVehicle;
    this.viewApprovedQuantity = viewApprovedQuantity;
    this.viewDeleveryChalan = viewDeleveryChalan;
    this.viewEndLatLong = viewEndLatLong;
    this.viewEtpDistrictName = viewEtpDistrictName;
    this.viewPlotAddress = viewPlotAddress;
    this.viewStartLatLong = viewStartLatLong;
    this.vwDistrictEtp = vwDistrictEtp;
    this.vwEndDestinationName = vwEndDestinationName;
    this.vwEndDestinationTime = vwEndDestinationTime;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use LinearLayout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the object passed to bind, not a copy, so changes made through it show up in the live
    // view hierarchy.
    return rootView;
  }

  /**
   * Convenience form for a tree with no parent. Passing a null parent and false means the root's
   * layout params from the XML are not resolved against any container, and the returned tree is
   * attached nowhere until the caller adds it.
   */
  @NonNull
  public static TpinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, serves as the layout-params context for inflation. attachToParent
   * decides whether the new root is added to it before binding.
   */
  @NonNull
  public static TpinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attachment. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would then look for
    // the children under the parent and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.tpinfo, parent, false);
    // Attaching here, after inflation and before bind, keeps the returned root equal to the
    // layout's own top view. Calling with attachToParent true and a null parent reaches
    // parent.addView on null and throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed child surfaces from bind at this point. An attached root stays
    // in the parent even if bind then throws, because addView has already run.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. The tree must contain every id below
   * somewhere beneath rootView, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static TpinfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it with a
    // single break. The return inside is reached only when no break fires, so code after the block
    // runs only on failure.
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // that was not found. The error message relies on this, so assigning id after the lookup
      // would name the previous view instead.
      id = R.id.etpDistrict;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but not rootView itself, and returns null when rootView is not a ViewGroup. In that case
      // this first lookup fails, and the exception names etpDistrict even though the real problem
      // is the root.
      TextView etpDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etpDistrict == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null. If both img_barcode and inv_no are
      // absent, only img_barcode is reported, and inv_no shows up on the next run once img_barcode
      // is restored.
      id = R.id.img_barcode;
      // The generic result is cast to the declared type on assignment. A view that exists but has
      // the wrong class throws a ClassCastException here, which is not caught and does not go
      // through the missing-id message.
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.inv_no;
      TextView invNo = ViewBindings.findChildViewById(rootView, id);
      if (invNo == null) {
        break missingId;
      }

      id = R.id.lblDestination;
      TextView lblDestination = ViewBindings.findChildViewById(rootView, id);
      if (lblDestination == null) {
        break missingId;
      }

      id = R.id.lblMineralValidity;
      TextView lblMineralValidity = ViewBindings.findChildViewById(rootView, id);
      if (lblMineralValidity == null) {
        break missingId;
      }

      id = R.id.lblPlotAddress;
      TextView lblPlotAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblPlotAddress == null) {
        break missingId;
      }

      id = R.id.lblPlotName;
      TextView lblPlotName = ViewBindings.findChildViewById(rootView, id);
      if (lblPlotName == null) {
        break missingId;
      }

      id = R.id.lblPlotOder;
      TextView lblPlotOder = ViewBindings.findChildViewById(rootView, id);
      if (lblPlotOder == null) {
        break missingId;
      }

      id = R.id.lblPlotOwnerName;
      TextView lblPlotOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (lblPlotOwnerName == null) {
        break missingId;
      }

      // From here the lookups switch to the LinearLayout fields. The same stop-at-first-null rule
      // applies, and each one also needs the found view to be a LinearLayout.
      id = R.id.lnrApprovedQuantity;
      LinearLayout lnrApprovedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lnrApprovedQuantity == null) {
        break missingId;
      }

      id = R.id.lnrBarcode;
      LinearLayout lnrBarcode = ViewBindings.findChildViewById(rootView, id);
      if (lnrBarcode == null) {
        break missingId;
      }

      id = R.id.lnrDeleveryChalan;
      LinearLayout lnrDeleveryChalan = ViewBindings.findChildViewById(rootView, id);
      if (lnrDeleveryChalan == null) {
        break missingId;
      }

      id = R.id.lnrDistrictEtp;
      LinearLayout lnrDistrictEtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrDistrictEtp == null) {
        break missingId;
      }

      id = R.id.lnrEndDestinationName;
      LinearLayout lnrEndDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (lnrEndDestinationName == null) {
        break missingId;
      }

      id = R.id.lnrEndDestinationTime;
      LinearLayout lnrEndDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (lnrEndDestinationTime == null) {
        break missingId;
      }

      id = R.id.lnrEndLatLong;
      LinearLayout lnrEndLatLong = ViewBindings.findChildViewById(rootView, id);
      if (lnrEndLatLong == null) {
        break missingId;
      }

      id = R.id.lnrEtpDistrictName;
      LinearLayout lnrEtpDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (lnrEtpDistrictName == null) {
        break missingId;
      }

      id = R.id.lnrPlotAddress;
      LinearLayout lnrPlotAddress = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlotAddress == null) {
        break missingId;
      }

      id = R.id.lnrScheme;
      LinearLayout lnrScheme = ViewBindings.findChildViewById(rootView, id);
      if (lnrScheme == null) {
        break missingId;
      }

      id = R.id.lnrStartLatLong;
      LinearLayout lnrStartLatLong = ViewBindings.findChildViewById(rootView, id);
      if (lnrStartLatLong == null) {
        break missingId;
      }

      // Lookups use the R.id names, which can differ from the field names. main_toolbar_title, for
      // example, is stored in mainToolbarTitle, so search by the R.id name when tracing a
      // missing-view message back to the layout file.
      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.plot_name;
      TextView plotName = ViewBindings.findChildViewById(rootView, id);
      if (plotName == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.taluka;
      TextView taluka = ViewBindings.findChildViewById(rootView, id);
      if (taluka == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      LinearLayout title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The toolbar lookup needs the androidx.appcompat Toolbar class, for the reason given at the
      // field.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tx_invoice_time;
      TextView txInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (txInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tx_invoice_validity;
      TextView txInvoiceValidity = ViewBindings.findChildViewById(rootView, id);
      if (txInvoiceValidity == null) {
        break missingId;
      }

      id = R.id.txtBalanceeQty;
      TextView txtBalanceeQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceeQty == null) {
        break missingId;
      }

      id = R.id.txt_barcode;
      TextView txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txt_deliveryno;
      TextView txtDeliveryno = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryno == null) {
        break missingId;
      }

      id = R.id.txt_destination;
      TextView txtDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtDestination == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_district_entry;
      TextView txtDistrictEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrictEntry == null) {
        break missingId;
      }

      id = R.id.txtDistrictEtp;
      TextView txtDistrictEtp = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrictEtp == null) {
        break missingId;
      }

      id = R.id.txtDriverName;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      id = R.id.txtEndDestination;
      TextView txtEndDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDestination == null) {
        break missingId;
      }

      id = R.id.txtEndInvoiceValidity;
      TextView txtEndInvoiceValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtEndInvoiceValidity == null) {
        break missingId;
      }

      id = R.id.txtEndLat;
      TextView txtEndLat = ViewBindings.findChildViewById(rootView, id);
      if (txtEndLat == null) {
        break missingId;
      }

      id = R.id.txtEndLong;
      TextView txtEndLong = ViewBindings.findChildViewById(rootView, id);
      if (txtEndLong == null) {
        break missingId;
      }

      id = R.id.txt_material;
      TextView txtMaterial = ViewBindings.findChildViewById(rootView, id);
      if (txtMaterial == null) {
        break missingId;
      }

      id = R.id.txtOrderValidity;
      TextView txtOrderValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderValidity == null) {
        break missingId;
      }

      id = R.id.txtPlotAddress;
      TextView txtPlotAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPlotAddress == null) {
        break missingId;
      }

      id = R.id.txtPlotOrder;
      TextView txtPlotOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtPlotOrder == null) {
        break missingId;
      }

      id = R.id.txtPlotOwnerName;
      TextView txtPlotOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlotOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_quantity_title;
      TextView txtQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityTitle == null) {
        break missingId;
      }

      id = R.id.txtRoyaltyTp;
      TextView txtRoyaltyTp = ViewBindings.findChildViewById(rootView, id);
      if (txtRoyaltyTp == null) {
        break missingId;
      }

      id = R.id.txtScheme;
      TextView txtScheme = ViewBindings.findChildViewById(rootView, id);
      if (txtScheme == null) {
        break missingId;
      }

      id = R.id.txtStartLat;
      TextView txtStartLat = ViewBindings.findChildViewById(rootView, id);
      if (txtStartLat == null) {
        break missingId;
      }

      id = R.id.txtStartLong;
      TextView txtStartLong = ViewBindings.findChildViewById(rootView, id);
      if (txtStartLong == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalQty;
      TextView txtTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalQty == null) {
        break missingId;
      }

      id = R.id.txtUsedQty;
      TextView txtUsedQty = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedQty == null) {
        break missingId;
      }

      id = R.id.txt_vehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      // The remaining lookups are typed as plain View, so only absence can stop them. A view of
      // any class under these ids is accepted.
      id = R.id.viewApprovedQuantity;
      View viewApprovedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewApprovedQuantity == null) {
        break missingId;
      }

      id = R.id.viewDeleveryChalan;
      View viewDeleveryChalan = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleveryChalan == null) {
        break missingId;
      }

      id = R.id.viewEndLatLong;
      View viewEndLatLong = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLatLong == null) {
        break missingId;
      }

      id = R.id.viewEtpDistrictName;
      View viewEtpDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (viewEtpDistrictName == null) {
        break missingId;
      }

      id = R.id.viewPlotAddress;
      View viewPlotAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewPlotAddress == null) {
        break missingId;
      }

      id = R.id.viewStartLatLong;
      View viewStartLatLong = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLatLong == null) {
        break missingId;
      }

      id = R.id.vwDistrictEtp;
      View vwDistrictEtp = ViewBindings.findChildViewById(rootView, id);
      if (vwDistrictEtp == null) {
        break missingId;
      }

      id = R.id.vwEndDestinationName;
      View vwEndDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (vwEndDestinationName == null) {
        break missingId;
      }

      // This is the last required child. Passing it means all 64 child lookups have returned
      // non-null, so the return below can run.
      id = R.id.vwEndDestinationTime;
      View vwEndDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (vwEndDestinationTime == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child was found. A root of another
      // ViewGroup type that still contains all the ids therefore fails here with a
      // ClassCastException, not through the missing-id path.
      return new TpinfoBinding((LinearLayout) rootView, etpDistrict, imgBarcode, invNo,
          lblDestination, lblMineralValidity, lblPlotAddress, lblPlotName, lblPlotOder,
          lblPlotOwnerName, lnrApprovedQuantity, lnrBarcode, lnrDeleveryChalan, lnrDistrictEtp,
          lnrEndDestinationName, lnrEndDestinationTime, lnrEndLatLong, lnrEtpDistrictName,
          lnrPlotAddress, lnrScheme, lnrStartLatLong, mainToolbarTitle, plotName, quantity, taluka,
          title, title1, toolbar, txInvoiceTime, txInvoiceValidity, txtBalanceeQty, txtBarcode,
          txtDeliveryno, txtDestination, txtDistance, txtDistrictEntry, txtDistrictEtp,
          txtDriverName, txtEndDestination, txtEndInvoiceValidity, txtEndLat, txtEndLong,
          txtMaterial, txtOrderValidity, txtPlotAddress, txtPlotOrder, txtPlotOwnerName,
          txtQuantityTitle, txtRoyaltyTp, txtScheme, txtStartLat, txtStartLong, txtSubTitle,
          txtTotalQty, txtUsedQty, txtVehicle, viewApprovedQuantity, viewDeleveryChalan,
          viewEndLatLong, viewEtpDistrictName, viewPlotAddress, viewStartLatLong, vwDistrictEtp,
          vwEndDestinationName, vwEndDestinationTime);
    }
    // Reached only by a break from the labeled block. getResourceName turns the int id into its
    // full resource name of the form package:id/entry, so the message shows a readable name
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception rather than returning null, so callers of bind and inflate
    // never receive a partly filled binding. Code that wants to tolerate a layout without these
    // ids has to catch NullPointerException around the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
