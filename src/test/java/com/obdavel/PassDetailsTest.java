/*
 * Checks what TpInfoActivity shows for one transit pass. The first test reaches the screen as a
 * user would, by signing in and tapping the single dashboard row. The other tests build a
 * DeviceVehicleDetails with pass(), change its plot type, unit or challan, and hand it straight to
 * the screen with open(). The helpers text() and visibility() read one view by id, so each
 * assertion names the field it checks. Across the tests the plot type picks the title, which
 * layout rows show, which quantity is used and how the unit heading is written.
 */
package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdavel.vehicle_model.DeviceVehicleDetails;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The pass details, by plot type, parent invoice, delivery challan and unit. */
public class PassDetailsTest extends JobBase {

    /**
     * The cast means that an id naming a non-text view fails with a ClassCastException instead of
     * a wrong assertion.
     */
    private static String text(TpInfoActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static int visibility(TpInfoActivity details, int id) {
        return details.findViewById(id).getVisibility();
    }

    /**
     * Every field the screen reads gets a fixed value, so each test changes only what it is about.
     * Parent invoice and challan are "0", and the last test expects the challan row hidden for
     * that value.
     */
    private static DeviceVehicleDetails pass(String plotType, String unit) {
        DeviceVehicleDetails pass = new DeviceVehicleDetails();
        pass.setInvoiceNo("TP-1");
        pass.setPlotType(plotType);
        pass.setMineralUnit(unit);
        pass.setParentInvoiceNo("0");
        pass.setDeliveryChallanNo("0");
        pass.setBarcode("TP1BARCODE");
        pass.setPlotName("Wagholi Ghat");
        // The word "null" inside the project name and as the consumer name is deliberate. The
        // project test expects "Ring  Road", with the word dropped and both spaces kept. The
        // destination tests expect "-" in place of the consumer name.
        pass.setProjectName("Ring null Road");
        pass.setConsumerName("null");
        pass.setConsumerAddress("Magarpatta");
        pass.setDestination("Hadapsar");
        pass.setTotalOrderQuantity("500");
        pass.setLiftingQuantity("120");
        pass.setRemainingQty("380");
        pass.setInwardQty("60");
        pass.setTotalLifting("15");
        pass.setBalanceQty("45");
        // An ISO timestamp, which the last test expects to see as "01-11-2026" after the auction
        // number.
        pass.setOrderDate("2026-11-01T10:00:00");
        pass.setAuctionOrderNo("AUC/17");
        return pass;
    }

    private static TpInfoActivity open(DeviceVehicleDetails pass) {
        // The pass travels as the "class" extra. setup() runs the activity through create, start
        // and resume, so the views are filled before it is returned.
        Intent intent = new Intent().putExtra("class", pass);
        return Robolectric.buildActivity(TpInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aTappedRowShowsItsPassWithTheParentInvoice() throws Exception {
        MainActivity dashboard = signIn("9876500001");
        RecyclerView list = dashboard.findViewById(R.id.rv_list);
        // The row is not there at once, so waitFor polls until the list holds exactly one child
        // before the click.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();

        // The expected values here come from the pass behind that row: invoice PT-9001, parent
        // TP101-7001, district Satara and vehicle MH12AB1001.
        TpInfoActivity details = next(dashboard, TpInfoActivity.class);
        assertEquals("PT-9001", text(details, R.id.inv_no));
        assertEquals("TP101-7001", text(details, R.id.txtDistrictEtp));
        assertEquals("Satara", text(details, R.id.etpDistrict));
        assertEquals(View.VISIBLE, visibility(details, R.id.lnrEndDestinationTime));
        // The validity time is not fixed, so only its shape, dd-MM-yyyy hh:mm then AM or PM, is
        // checked.
        assertTrue(text(details, R.id.txtEndInvoiceValidity).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d[AP]M"));
        assertEquals("Quantity (brass)", text(details, R.id.txt_quantity_title));
        assertEquals("60", text(details, R.id.txtTotalQty));
        assertEquals("MH12AB1001 - Tipper", text(details, R.id.txt_vehicle));
    }

    @Test
    public void aProjectPassShowsTheProjectAndItsQuantities() {
        // Plot type "4" expects the project title and the project name as the plot name. It also
        // expects the total order quantity (500) as the total and the unit lowercased inside
        // parentheses.
        TpInfoActivity details = open(pass("4", "ton"));
        assertEquals("ROYALTY FREE PROJECT TP", text(details, R.id.txtRoyaltyTp));
        assertEquals("Ring  Road", text(details, R.id.plot_name));
        assertEquals("500", text(details, R.id.txtTotalQty));
        assertEquals(View.VISIBLE, visibility(details, R.id.lnrPlotAddress));
        assertEquals(View.GONE, visibility(details, R.id.lnrStartLatLong));
        assertEquals(View.GONE, visibility(details, R.id.lnrDistrictEtp));
        assertEquals("TP-1", text(details, R.id.inv_no));
        assertEquals("Quantity (ton)", text(details, R.id.txt_quantity_title));
        // INVISIBLE rather than GONE: the barcode row keeps its space but shows nothing.
        assertEquals(View.INVISIBLE, visibility(details, R.id.lnrBarcode));
    }

    @Test
    public void aSecondaryPassShowsConsumerLinesAndCoordinates() {
        TpInfoActivity details = open(pass("12", "Cubic Meter"));
        assertEquals("SECONDARY TP", text(details, R.id.txtRoyaltyTp));
        // For plot type "12" the consumer "null" becomes "-", and the consumer, address and
        // destination each take their own line. The used quantity is TotalLifting (15).
        assertEquals("-\nMagarpatta\nHadapsar", text(details, R.id.txt_destination));
        assertEquals("15", text(details, R.id.txtUsedQty));
        assertEquals(View.VISIBLE, visibility(details, R.id.lnrStartLatLong));
        assertEquals(View.GONE, visibility(details, R.id.lnrPlotAddress));
        assertEquals("Quantity (cubic meter)", text(details, R.id.txt_quantity_title));
    }

    @Test
    public void aRoyaltyPassShowsItsChallanWithoutBarcode() {
        // Plot type "2" with a real challan number must show the challan row. Here the consumer
        // and address share one line, "- Magarpatta", unlike the secondary pass.
        DeviceVehicleDetails pass = pass("2", "Brass");
        pass.setDeliveryChallanNo("DC-3301");
        TpInfoActivity details = open(pass);
        assertEquals("ROYALTY TP", text(details, R.id.txtRoyaltyTp));
        assertEquals("DC-3301", text(details, R.id.txt_deliveryno));
        assertEquals(View.VISIBLE, visibility(details, R.id.lnrDeleveryChalan));
        assertEquals(View.GONE, visibility(details, R.id.lnrScheme));
        assertEquals("- Magarpatta\nHadapsar", text(details, R.id.txt_destination));
        assertEquals(View.INVISIBLE, visibility(details, R.id.lnrBarcode));
    }

    @Test
    public void anotherPlotTypeDrawsTheBarcodeAndNamesItsUnit() {
        TpInfoActivity details = open(pass("5", "Kg"));
        // For plot type "5" the unit is neither lowercased nor bracketed, so "Kg" gives "Quantity
        // Kg".
        assertEquals("Quantity Kg", text(details, R.id.txt_quantity_title));
        assertEquals(View.GONE, visibility(details, R.id.lnrDeleveryChalan));
        assertEquals(View.GONE, visibility(details, R.id.lnrApprovedQuantity));
        // The order line joins the auction number, a comma, a line break and the order date
        // reformatted from ISO to dd-MM-yyyy.
        assertEquals("AUC/17,\n01-11-2026", text(details, R.id.txtPlotOrder));
        ImageView barcode = details.findViewById(R.id.img_barcode);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        // The cast and the non-null bitmap show that a barcode image was actually drawn into the
        // view, not only made visible.
        assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());
    }
}
