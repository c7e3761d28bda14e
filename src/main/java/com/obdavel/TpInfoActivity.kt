/*
 * Shows the details of one transport pass, taken from a DeviceVehicleDetails object that the
 * launching intent carries under the key "class". onCreate applies the stored language before the
 * layout is inflated. It then sets up a toolbar whose up arrow closes the screen, looks up the
 * text views, and fills them from the object. Which rows are visible and what their labels say
 * depend on parentInvoiceNo, deliveryChallanNo, plotType and mineralUnit. Most steps run inside
 * try blocks that only print the error, so a bad field leaves part of the screen unfilled but the
 * screen still opens.
 */
package com.obdavel

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.obdavel.databinding.TpinfoBinding
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util
import com.obdavel.vehicle_model.DeviceVehicleDetails

/**
 * A read-only screen: every view is filled once in onCreate and nothing is updated afterwards.
 */
class TpInfoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate right after the language is set. It is used for the rows that get
     * shown, hidden or relabelled, and is never read before that point.
     */
    private lateinit var binding: TpinfoBinding

    /**
     * These views are looked up with findViewById in onCreate, even though the binding also
     * exists. They stay null until those lookups run, so every later use dereferences them with
     * !!.
     */
    var txt_deliveryno: TextView? = null
    var txt_inv_no: TextView? = null
    var txt_invoice_time: TextView? = null
    var txt_quantity_title: TextView? = null
    var txt_quantity: TextView? = null
    var txt_taluka: TextView? = null
    var txt_district_entry: TextView? = null
    var txt_plot_name: TextView? = null
    var txt_distance: TextView? = null
    var txt_destination: TextView? = null
    var txt_vehicle: TextView? = null
    var txt_material: TextView? = null
    var txt_invoice_validity: TextView? = null
    var txt_barcode: TextView? = null
    var img_barcode: ImageView? = null

    /**
     * Runs in a fixed order: set the language, inflate the layout, set up the toolbar, look up the
     * views, then fill them from the intent object. The mineral unit label and the barcode are
     * handled in their own try blocks after the main fill, so they still run if the main fill
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is set before inflation so that layout text and getString calls resolve in
        // the saved language. If nothing is saved, "en" is used.
        val language = SharedPref.read("LANGUAGE", "en");
        Util.set_language(this@TpInfoActivity, language)
        binding = TpinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar has to become the support action bar before supportActionBar is used, which
        // is why the !! calls that follow cannot see null.
        var toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar);
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // navigationIcon is non-null here only because setDisplayHomeAsUpEnabled(true) has just
        // installed the up arrow. SRC_ATOP tints the arrow blue while keeping its shape.
        val upArrow = toolbar.navigationIcon
        upArrow!!.colorFilter = PorterDuffColorFilter(
            resources.getColor(R.color.blue),
            PorterDuff.Mode.SRC_ATOP
        )
        // Tapping the arrow finishes this activity, which returns to whatever screen launched it.
        toolbar.setNavigationOnClickListener {
            finish()
        }

        txt_inv_no = findViewById<TextView>(R.id.inv_no)
        txt_invoice_time = findViewById<TextView>(R.id.tx_invoice_time)
        txt_quantity_title = findViewById<TextView>(R.id.txt_quantity_title)
        txt_destination = findViewById<TextView>(R.id.txt_destination)
        txt_quantity = findViewById<TextView>(R.id.quantity)
        txt_plot_name = findViewById<TextView>(R.id.plot_name)
        txt_distance = findViewById<TextView>(R.id.txt_distance)
        txt_district_entry = findViewById<TextView>(R.id.txt_district_entry)
        txt_deliveryno = findViewById<TextView>(R.id.txt_deliveryno)
        txt_taluka = findViewById<TextView>(R.id.taluka)
        txt_invoice_validity = findViewById<TextView>(R.id.tx_invoice_validity)
        txt_vehicle = findViewById<TextView>(R.id.txt_vehicle)
        txt_material = findViewById<TextView>(R.id.txt_material)
        txt_barcode = findViewById<TextView>(R.id.txt_barcode)
        img_barcode = findViewById<ImageView>(R.id.img_barcode)

        // The cast is to a nullable type. If the extra is missing, the value is null and the whole
        // fill is skipped, so the layout keeps its default text.
        val invoiceobject = intent.getSerializableExtra("class") as DeviceVehicleDetails?

        if (invoiceobject != null) {

            try {

                // An empty string, "0" or the literal text "null" all mean there is no parent
                // pass. In that case the screen shows only this pass's own invoiceNo and hides the
                // rows for the district ETP and the end destination.
                if (invoiceobject.parentInvoiceNo == "" || invoiceobject.parentInvoiceNo == "0" || invoiceobject.parentInvoiceNo.equals(
                        "null"
                    )
                ) {
                    binding.vwDistrictEtp.visibility = View.GONE
                    binding.lnrDistrictEtp.visibility = View.GONE
                    txt_inv_no!!.text = invoiceobject.invoiceNo
                    binding.lnrEndDestinationTime.visibility = View.GONE
                    binding.lnrEndDestinationName.visibility = View.GONE
                    binding.vwEndDestinationName.visibility = View.GONE
                    binding.lnrEtpDistrictName.visibility = View.GONE
                    binding.viewEtpDistrictName.visibility = View.GONE
                    binding.vwEndDestinationTime.visibility = View.GONE
                } else {
                    binding.lnrDistrictEtp.visibility = View.VISIBLE
                    binding.vwDistrictEtp.visibility = View.VISIBLE
                    binding.lnrEtpDistrictName.visibility = View.VISIBLE
                    binding.viewEtpDistrictName.visibility = View.VISIBLE
                    binding.lnrEndDestinationTime.visibility = View.VISIBLE
                    binding.vwEndDestinationTime.visibility = View.VISIBLE
                    binding.lnrEndDestinationName.visibility = View.VISIBLE
                    binding.vwEndDestinationName.visibility = View.VISIBLE

                    binding.txtEndDestination.setText(invoiceobject.parentInvoiceDestination)
                    binding.etpDistrict.setText(invoiceobject.getETPDistrict())
                    txt_inv_no!!.text = invoiceobject.parentInvoiceNo
                    binding.txtDistrictEtp.setText(invoiceobject.invoiceNo)
                    // Util.formatDate receives a source pattern (date, then T, then time to the
                    // second) and a display pattern (day-month-year with a 12-hour clock and AM/PM
                    // marker). If formatting throws, the raw value is shown as text.
                    val convertedenddate = try {
                        Util.formatDate(
                            invoiceobject.parentInvoiceEndDatetime,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd-MM-yyyy hh:mma"
                        )
                    } catch (ex: Exception) {
                        invoiceobject.parentInvoiceEndDatetime.toString()
                    }
                    binding.txtEndInvoiceValidity.setText(convertedenddate)
                }
                txt_invoice_time!!.text = invoiceobject.validityFrom
                txt_distance!!.text = invoiceobject.distance
                txt_invoice_validity!!.text = invoiceobject.validityUpto
                txt_quantity!!.text = invoiceobject.quantity
                // Taluka and district are joined with " - " on a single line. Vehicle and vehicle
                // type further down are joined the same way.
                txt_taluka!!.text = invoiceobject.taluka + " - " + invoiceobject.district
                txt_invoice_validity!!.text = invoiceobject.validityUpto
                txt_destination!!.text = invoiceobject.destination
                txt_vehicle!!.text = invoiceobject.vehicle + " - " + invoiceobject.vehTypeName
                txt_material!!.text = invoiceobject.material
                txt_barcode!!.text = invoiceobject.barcode
                txt_district_entry!!.text = invoiceobject.entryPointDistrict
                // A challan number of "0" or "" hides both the challan row and its divider. Any
                // other value, null included, falls to the else branch, which fills and shows the
                // row.
                if (invoiceobject.deliveryChallanNo.equals("0") || invoiceobject.deliveryChallanNo.equals(
                        ""
                    )
                ) {
                    binding.lnrDeleveryChalan.visibility = View.GONE
                    binding.viewDeleveryChalan.visibility = View.GONE
                } else {
                    txt_deliveryno!!.text = invoiceobject.deliveryChallanNo
                    binding.lnrDeleveryChalan.visibility = View.VISIBLE
                    binding.viewDeleveryChalan.visibility = View.VISIBLE
                }

                // orderDate starts empty and keeps that value if formatting throws. For order
                // number A12, the plot order row would then read "A12," followed by an empty
                // second line.
                var orderDate = ""
                try {
                    orderDate = Util.formatDate(
                        invoiceobject.orderDate,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MM-yyyy"
                    )
                } catch (e: Exception) {
                }
                // An exception in this block, such as a !! on a null project or consumer field,
                // skips every assignment after the failing one. The exception is printed and the
                // screen stays open.
                try {
                    binding.txtPlotOrder.setText(invoiceobject.auctionOrderNo + ",\n" + orderDate)
                    txt_plot_name!!.text = invoiceobject?.plotName

                    binding.txtScheme.text = invoiceobject.schemeType
                    // Plot type "4" is laid out as a royalty-free project pass. The name row shows
                    // projectName with every "null" substring removed. Quantities come from
                    // totalOrderQuantity, remainingQty and liftingQuantity, the plot address row
                    // is shown, and the coordinate rows are hidden.
                    if (invoiceobject.plotType == "4") {

                        txt_plot_name!!.setText(
                            invoiceobject.projectName!!.replace(
                                "null",
                                ""
                            )
                        )
                        binding.txtTotalQty.setText(invoiceobject.totalOrderQuantity)
                        binding.txtBalanceeQty.text = invoiceobject.remainingQty
                        binding.txtUsedQty.text = invoiceobject.liftingQuantity
                        binding.txtRoyaltyTp.text = "ROYALTY FREE PROJECT TP"
                        binding.lblPlotOder.text = getString(R.string.str_mineral_order_number)
                        binding.lblDestination.text = getString(R.string.str_place_to_go)
                        binding.lnrPlotAddress.visibility = View.VISIBLE
                        binding.viewPlotAddress.visibility = View.VISIBLE
                        binding.viewStartLatLong.visibility = View.GONE
                        binding.lnrStartLatLong.visibility = View.GONE
                        binding.viewEndLatLong.visibility = View.GONE
                        binding.lnrEndLatLong.visibility = View.GONE
                        binding.lblPlotName.text = getString(R.string.str_project_name)
                        binding.lblPlotAddress.text = getString(R.string.str_plot_address)
                        binding.txtSubTitle.text = getString(R.string.str_secondary_mineral_transport_license_title_royalty)
                        binding.lblPlotOwnerName.text =
                            getString(R.string.str_name_of_project_contractor)
                        binding.txtPlotOwnerName.text =
                            invoiceobject.getPlotOwnerName() + " " + invoiceobject.getPlotOwnerAddress()

                    } else if (invoiceobject.plotType == "8" || invoiceobject.plotType == "12") {
                        // Plot types "8" and "12" are laid out as secondary passes. Quantities
                        // come from inwardQty, balanceQty and totalLifting. The start and end
                        // coordinate rows are shown, and the plot address row is hidden.
                        txt_plot_name!!.text = invoiceobject?.plotName
                        binding.txtTotalQty.setText(invoiceobject.inwardQty)
                        binding.txtBalanceeQty.text = invoiceobject.balanceQty
                        binding.txtUsedQty.text = invoiceobject.totalLifting
                        binding.txtStartLat.text = invoiceobject.startLatitude
                        binding.txtStartLong.text = invoiceobject.startLongitude
                        binding.txtEndLat.text = invoiceobject.endLatitude
                        binding.txtEndLong.text = invoiceobject.endLongitude
                        binding.txtRoyaltyTp.text = "SECONDARY TP"
                        binding.lblPlotName.text = getString(R.string.str_secondary_plot_names)
                        binding.lblPlotOwnerName.text =
                            getString(R.string.str_secondary_plot_owner_name)
                        binding.lblPlotOder.text = getString(R.string.str_order_number)
                        binding.lblDestination.text = getString(R.string.str_consumer_place_to_go)
                        binding.lnrPlotAddress.visibility = View.GONE
                        binding.viewPlotAddress.visibility = View.GONE
                        binding.viewStartLatLong.visibility = View.VISIBLE
                        binding.lnrStartLatLong.visibility = View.VISIBLE
                        binding.viewEndLatLong.visibility = View.VISIBLE
                        binding.lnrEndLatLong.visibility = View.VISIBLE
                        // The destination is built as three lines. Any "null" in the consumer name
                        // becomes "-", while "null" in the address or destination is removed. For
                        // example, name "null", address "X" and destination "Y" give "-\nX\nY".
                        // replace acts on every occurrence, including ones inside longer words.
                        txt_destination!!.text =
                            invoiceobject.consumerName!!.replace(
                                "null",
                                "-"
                            ) + "\n" + invoiceobject.consumerAddress!!.replace(
                                "null",
                                ""
                            ) + "\n" + invoiceobject.destination!!.replace(
                                "null",
                                ""
                            )

                        binding.txtPlotOwnerName.text = invoiceobject.plotOwnerName + "\n\n" + invoiceobject.plotOwnerAddress
                        binding.txtSubTitle.text =
                            getString(R.string.str_secondary_mineral_transport_license_title)
                    } else {
                        // Every other plot type hides the plot address, approved quantity, scheme
                        // and coordinate rows. Its quantities come from the same three fields as
                        // type "4".
                        binding.lnrPlotAddress.visibility = View.GONE
                        binding.viewPlotAddress.visibility = View.GONE
                        binding.lnrApprovedQuantity.visibility = View.GONE
                        binding.viewApprovedQuantity.visibility = View.GONE
                        binding.lblDestination.text = getString(R.string.str_consumer_place_to_go)
                        binding.lblMineralValidity.text = getString(R.string.str_mineral_minor_validity)
                        binding.lnrScheme.visibility = View.GONE
                        binding.lblPlotOder.text = getString(R.string.str_mineral_order_number)
                        binding.viewStartLatLong.visibility = View.GONE
                        binding.lnrStartLatLong.visibility = View.GONE
                        binding.viewEndLatLong.visibility = View.GONE
                        binding.lnrEndLatLong.visibility = View.GONE

                        binding.txtTotalQty.text = invoiceobject.totalOrderQuantity
                        binding.txtBalanceeQty.text = invoiceobject.remainingQty
                        binding.txtUsedQty.text = invoiceobject.liftingQuantity
                        // This has its own try, so a null consumer field leaves the destination
                        // set earlier from destination alone. The owner name lines that follow
                        // still run.
                        try {
                            txt_destination!!.text =
                                invoiceobject.consumerName!!.replace(
                                    "null",
                                    "-"
                                ) + " " + invoiceobject.consumerAddress!!.replace(
                                    "null",
                                    ""
                                ) + "\n" + invoiceobject.destination!!.replace(
                                    "null",
                                    ""
                                )
                        } catch (e: Exception) {
                        }
                        binding.lblPlotOwnerName.text =
                            getString(R.string.str_name_address_of_plot_owner)
                        binding.txtPlotOwnerName.text =
                            invoiceobject.plotOwnerName + " " + invoiceobject.plotOwnerAddress
                    }
                    // Checked after the branches, so types "2" and "6" get this heading. Other
                    // types in the last branch keep whatever heading the layout already holds.
                    if (invoiceobject.plotType == "2" || invoiceobject.plotType == "6") {
                        binding.txtRoyaltyTp.text = "ROYALTY TP"
                    }
                    // This runs for every plot type. It overwrites the project-specific name
                    // handling only in the plot address row, not the name row.
                    binding.txtPlotAddress.text = invoiceobject.plotName
                    binding.txtDriverName.text =
                        invoiceobject.driverName + " " + "(" + invoiceobject.driverMobileNo + ")"
                    val orderValidity = invoiceobject.orderValidity
                    binding.txtOrderValidity.text = orderValidity
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                // The unit is compared ignoring case, so "TON" and "Brass" match. An unit that is
                // not listed is appended to the generic label, so "cft" gives that label followed
                // by " cft".
                if (invoiceobject.mineralUnit.equals("ton",true)) {
                    txt_quantity_title!!.setText(getString(R.string.str_quantity_ton))
                } else if (invoiceobject.mineralUnit.equals("brass",true)) {
                    txt_quantity_title!!.setText(getString(R.string.str_quantity_brass))
                } else if (invoiceobject.mineralUnit.equals("Cubic Meter",true)) {
                    txt_quantity_title!!.setText(getString(R.string.str_quantity_cubic))
                } else {
                    txt_quantity_title!!.setText(getString(R.string.str_quantity) + " " + invoiceobject.mineralUnit)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If choosing the label throws, the plain quantity label is used with no unit.
                txt_quantity_title!!.setText(getString(R.string.str_quantity))
            }


            // Types "2", "4", "8" and "12" show no barcode. INVISIBLE keeps the row's space in the
            // layout, while GONE would collapse it.
            if (invoiceobject.plotType.equals("2") || invoiceobject.plotType.equals("4") || invoiceobject.plotType.equals(
                    "8"
                ) || invoiceobject.plotType.equals("12")
            ) {
                binding.lnrBarcode.visibility = View.INVISIBLE
            } else {
                try {
                    val mBarEncode = BarcodeEncoder();
                    // The barcode text is drawn as a CODE_128 bitmap 300 pixels wide and 40 high.
                    // Any exception from encoding hides only the image view, and the barcode text
                    // view still shows the value.
                    val codeBitmap = mBarEncode.encodeBitmap(
                        invoiceobject.barcode,
                        BarcodeFormat.CODE_128,
                        300,
                        40
                    );
                    img_barcode!!.setImageBitmap(codeBitmap);
                } catch (e: Exception) {
                    img_barcode!!.visibility = View.GONE
                }
            }
        }
    }
}
