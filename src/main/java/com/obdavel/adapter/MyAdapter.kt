/*
 * Shows a list of vehicle details (invoice, vehicle, validity dates and driver) in a RecyclerView
 * and narrows it by invoice number. At construction the adapter copies the items into a full
 * backup list, which filter() uses to rebuild the displayed list. It also reads the SharedPref
 * "BLOCK" flag once at construction, which decides whether tapping a row opens TpInfoActivity with
 * that row's item. A helper inner class animates a view's height to collapse or expand it.
 */
package com.obdavel.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdavel.R
import com.obdavel.TpInfoActivity
import com.obdavel.utility.SharedPref
import com.obdavel.vehicle_model.DeviceVehicleDetails
import java.util.Locale

class MyAdapter(
    private var notificationModelList: MutableList<DeviceVehicleDetails>,
    c: Context
) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

    var flag: Int = 0
    // Unfiltered copy of the items, used to rebuild the list in filter()
    private var arraylist: ArrayList<DeviceVehicleDetails>
    var flag_disable: String = "0"
    var context: Context = c


    init {
        this.arraylist = ArrayList()
        this.arraylist.addAll(notificationModelList)
        // Read only once, so a later change to "BLOCK" is not seen by this adapter.
        this.flag_disable = SharedPref.read("BLOCK", "0")!!

    }

    /**
     * An empty query restores every item; otherwise it keeps the items whose invoiceNo contains
     * the query, ignoring case, so "ab" matches "INV-AB12". Every item must have a non-null
     * invoiceNo or the !! throws.
     */
    fun filter(charText: String) {
        Log.e("in filter", "yes")
        var charText = charText.lowercase(Locale.getDefault())
        // Must run before refilling, or matches would be added on top of the old contents.
        notificationModelList.clear()
        if (charText.length == 0) {
            notificationModelList.addAll(arraylist)
        } else {
            for (wp in arraylist) {
                if (wp.invoiceNo!!.lowercase(Locale.getDefault()).contains(charText)) {
                    notificationModelList.add(wp)
                }
            }
        }
        // Needed because the whole list may change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notificationModelList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        flag = 0

        val notificationModel = notificationModelList[i]
        holder.txt_invoice.text = notificationModel.invoiceNo
        holder.txt_vehicle.text = notificationModel.vehicle
        holder.txt_valid_frm.text = notificationModel.validityFrom
        holder.txt_valid_upto.text = notificationModel.validityUpto
        // Joins the name and mobile as "name (mobile)".
        holder.txt_name.text = notificationModel.driverName + " (" + notificationModel.driverMobileNo + ")"

        // The listener captures this row's item, so a recycled holder opens the item it was last
        // bound to.
        holder.itemView.setOnClickListener {

            if (flag_disable == "0") {
                var intent = Intent(context, TpInfoActivity::class.java)
                intent.putExtra("class", notificationModel)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // NEW_TASK lets startActivity work when the stored context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {

        // Passes attachToRoot as false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_adapter, parent, false)

        return MyViewHolder(itemView)
    }

    /**
     * Only five views are looked up here; the nullable fields are never assigned and stay null.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_invoice: TextView
        var txt_vehicle: TextView
        var txt_valid_frm: TextView
        var txt_valid_upto: TextView
        var txt_cap: TextView? = null
        var txt_mob: TextView? = null
        var txt_quantity: TextView? = null
        var img_tp: ImageView? = null
        var txt_name: TextView


        init {
            txt_invoice = view.findViewById<TextView>(R.id.txt_invoice)
            txt_vehicle = view.findViewById<TextView>(R.id.txt_vehicle)
            txt_valid_frm = view.findViewById<TextView>(R.id.txt_valid_frm)
            txt_valid_upto = view.findViewById<TextView>(R.id.txt_valid_upto)
            txt_name = view.findViewById<TextView>(R.id.txt_name)



        }
    }


    inner class ViewAnimationUtils {

        fun collapse(v: View) {
            // The starting height is read from the last measure pass, so the view should already
            // be laid out.
            val initialHeight = v.measuredHeight

            val animation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    // On the last frame the view is hidden instead of being given a height of
                    // zero.
                    if (interpolatedTime == 1f) {
                        v.visibility = View.GONE
                    } else {
                        v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            val density = v.context.resources
                .displayMetrics.density
            // Duration in milliseconds equals the height in dp, so 300 px at density 2 takes 150
            // ms.
            animation.duration = (initialHeight / density).toLong()
            v.startAnimation(animation)
        }

        fun expand(v: View) {
            // Measures at the parent's exact width with an unbounded height to get the view's
            // natural height before it is shown.
            v.measure(
                View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = v.measuredHeight

            // Starts at height zero before becoming visible, so it grows from nothing instead of
            // flashing at full size.
            v.layoutParams.height = 0
            v.visibility = View.VISIBLE

            val animation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    // Ends at WRAP_CONTENT rather than the measured pixel height, so the view can
                    // still resize to later content.
                    v.layoutParams.height = if (interpolatedTime == 1f)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else
                        (targetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            val density = v.context.resources
                .displayMetrics.density
            animation.duration = (targetHeight / density).toLong()
            v.startAnimation(animation)
        }
    }
}
