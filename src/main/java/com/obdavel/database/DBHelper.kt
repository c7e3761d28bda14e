/*
 * Wraps one SQLCipher-encrypted SQLite file that holds two tables: recorded locations waiting to
 * be uploaded, and invoice details. getInstance builds the single helper and opens the file with a
 * password, and the resulting handle is kept in the companion's db field. Every instance method
 * works through that shared handle, so getInstance must succeed before any other call. Opening the
 * file runs onCreate on a new file or onUpgrade on an older one. Location rows carry a sync flag,
 * and rows whose flag is the text '0' are the ones listed for upload until
 * update_location_synck_flag changes it.
 */
package com.obdavel.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.util.Log
import com.obdavel.utility.Util
import com.obdavel.vehicle_model.ModelLocation
import java.util.ArrayList
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

/**
 * The constructor is private, so the only way to get an instance is through getInstance, which
 * reuses one object while the shared handle stays open.
 */
class DBHelper private constructor(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    /**
     * Each construction overwrites the context stored in the companion.
     */
    init {
        Companion.context = context
    }

    /**
     * The open helper calls this only for a file that has no stored version yet, inside
     * getWritableDatabase. Both tables are created in their final form, so onUpgrade never runs
     * for that file. create_NEW_tables runs the same two statements, and the two must stay in
     * step.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(Create_Table_Location_Master)
        db.execSQL(CREATE_TABLE_INVOICE_DETAILS)
    }

    /**
     * The open helper calls this when the stored version is lower than DATABASE_VERSION. It is
     * called with 3 today, so the branches cover stored versions 1 and 2, and a stored 3 matches
     * neither. Raising the version means adding a branch for the old top version and having the
     * previous branch hand on to it. The added columns are NOT NULL DEFAULT '', while onCreate
     * declares them as plain VARCHAR. As a result, an explicit null passed for them in
     * SAVE_INVOICE is accepted on a new file but violates the constraint on an upgraded one.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Kotlin `when` never falls through, so the version-1 branch hands on to the version-2
        // one itself.
        when (oldVersion) {
            // A version-1 file gains the 18 columns that the version-2 invoice table added:
            // coordinates, quantities, consumer, plot owner, order and project fields.
            1 -> {
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + StartLat
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + StartLong
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + EndLat
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + EndLong
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + totalLifting
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + inwardQty
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + balanceQty
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + consumerName
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + consumerAddress
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + schemeType
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + govSchemeTypeId
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + plotOwnerName
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + plotOwnerAddress
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + auctionOrderNo
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + orderDate
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + vehTypeName
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + orderValidity
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + projectName
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                // Passing 2 as the old version runs the next branch, so a version-1 file ends with
                // all 24 added columns. Example: stored version 1 → 18 columns here → 6 more in
                // branch 2 → the same column set that onCreate makes.
                onUpgrade(db, 2, newVersion)
            }
            // A version-2 file only needs the six parent-invoice and district columns.
            2 -> {

                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + parentInvoiceDestination
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + parentInvoiceNo
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + parentInvoiceEndDatetime
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + parentInvoiceQty
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + parentInvoiceValidity
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
                db.execSQL(
                    "ALTER TABLE " + TABLE_INVOICE_DETAILS + " ADD COLUMN " + eTPDistrict
                            + " VARCHAR NOT NULL DEFAULT ''"
                )
            }
        }
    }

    //============================Table_location_Master START====================================
    fun save_location(
        serverId: String?,
        userId: String?,
        latitude: String?,
        longitude: String?,
        locationName: String?,
        locationType: String?,
        locationDate: String?,
        timestamp: String?,
        isDeleted: String?,
        unitId: String?,
        organizationId: String?,
        recordId: String?,
        synckFlag: String?
    ) {
        // The Id column is not put, so SQLite assigns the next autoincrement key. ServerId,
        // Latitude, Longitude, Location_Name and IsDeleted are NOT NULL with defaults. Passing
        // null for any of them puts an explicit NULL rather than the default, and that breaks the
        // constraint. The sync flag has no default, so it is stored as given: only the text "0"
        // later makes the row appear in get_location_list_for_upload.
        val values = ContentValues()
        values.put(Location_ServerId, serverId)
        values.put(Location_UserId, userId)
        values.put(Location_Latitude, latitude)
        values.put(Location_Longitude, longitude)
        values.put(Location_Name, locationName)
        values.put(Location_LocationType, locationType)
        values.put(Location_LocationDate, locationDate)
        values.put(Location_Timestamp, timestamp)
        values.put(Location_IsDeleted, isDeleted)
        values.put(Location_UnitId, unitId)
        values.put(Location_OrganizationId, organizationId)
        values.put(Location_RecordId, recordId)
        values.put(Location_Synck_flag, synckFlag)
        // The row id or failure value returned by insert is dropped, so callers get no result from
        // this method.
        db!!.insert(Table_Location_Master, null, values)
    }

    /**
     * Both id and userid must match for a row to change. Setting any flag other than "0" removes
     * the row from the next upload list, and the server id received is stored at the same time.
     */
    fun update_location_synck_flag(id: String, userid: String, serverId: String?, synckFlag: String?) {
        val values = ContentValues()
        values.put(Location_ServerId, serverId)
        values.put(Location_Synck_flag, synckFlag)
        // The result is the number of rows changed: 0 when no row has that id for that user,
        // otherwise at most 1, because Id is the primary key.
        val result = db!!.update(
            Table_Location_Master,
            values,
            Location_Id + "=? and " + Location_UserId + "=?",
            arrayOf(id, userid)
        ).toLong()
        Log.e("11 update sync  ", "" + result)
    }

    /**
     * This rewrites every column except Location_Name of the row with this Id, whatever its owner.
     * Null values face the same NOT NULL rules as in save_location. Putting Id equal to the id in
     * the where clause leaves the key unchanged.
     */
    fun update_location(
        id: String,
        serverId: String?,
        userId: String?,
        latitude: String?,
        longitude: String?,
        locationType: String?,
        locationDate: String?,
        timestamp: String?,
        isDeleted: String?,
        unitId: String?,
        organizationId: String?,
        recordId: String?,
        synckFlag: String?
    ) {
        val values = ContentValues()
        values.put(Location_Id, id)
        values.put(Location_ServerId, serverId)
        values.put(Location_UserId, userId)
        values.put(Location_Latitude, latitude)
        values.put(Location_Longitude, longitude)
        values.put(Location_LocationType, locationType)
        values.put(Location_LocationDate, locationDate)
        values.put(Location_Timestamp, timestamp)
        values.put(Location_IsDeleted, isDeleted)
        values.put(Location_UnitId, unitId)
        values.put(Location_OrganizationId, organizationId)
        values.put(Location_RecordId, recordId)
        values.put(Location_Synck_flag, synckFlag)
        db!!.update(
            Table_Location_Master,
            values,
            Location_Id + "=?",
            arrayOf(id)
        )
    }

    /**
     * The lint suppression covers getColumnIndex, which can return -1. Every column read here is
     * created by Create_Table_Location_Master, so each index is found.
     */
    @SuppressLint("Range")
    fun get_location_list_for_upload(): ArrayList<ModelLocation> {
        val list = ArrayList<ModelLocation>()
        // The flag is compared as text. A row stored with a null flag or any other value is never
        // returned.
        val selectQuery = "SELECT  * FROM " + Table_Location_Master + "  Where " + Location_Synck_flag + "='0'"
        println(selectQuery)
        // The cursor reads from the shared handle, so this throws if getInstance has not opened
        // the database.
        val cursor = db!!.rawQuery(selectQuery, null)
        try {
            // When no row matches, the loop is skipped and an empty list is returned.
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val id = cursor.getString(cursor.getColumnIndex(Location_Id))
                    val serverId = cursor.getString(cursor.getColumnIndex(Location_ServerId))
                    val userId = cursor.getString(cursor.getColumnIndex(Location_UserId))
                    val Latitude = cursor.getString(cursor.getColumnIndex(Location_Latitude))
                    val Longitude = cursor.getString(cursor.getColumnIndex(Location_Longitude))
                    val LocationDate = cursor.getString(cursor.getColumnIndex(Location_LocationDate))
                    val LocationType = cursor.getString(cursor.getColumnIndex(Location_LocationType))
                    val Timestamp = cursor.getString(cursor.getColumnIndex(Location_Timestamp))
                    val IsDeleted = cursor.getString(cursor.getColumnIndex(Location_IsDeleted))
                    val UnitId = cursor.getString(cursor.getColumnIndex(Location_UnitId))
                    val OrganizationId = cursor.getString(cursor.getColumnIndex(Location_OrganizationId))
                    val RecordId = cursor.getString(cursor.getColumnIndex(Location_RecordId))
                    val ServerId = cursor.getString(cursor.getColumnIndex(Location_ServerId))
                    val Synck_flag = cursor.getString(cursor.getColumnIndex(Location_Synck_flag))
                    val locationName = cursor.getString(cursor.getColumnIndex(Location_Name))
                    // One ModelLocation is built per row. Every field comes straight from its
                    // column as a string, including the autoincrement Id.
                    val location = ModelLocation()
                    location.id = id
                    location.isDeleted = IsDeleted
                    location.serverId = ServerId
                    location.userId = userId
                    location.latitude = Latitude
                    location.longitude = Longitude
                    location.locationDate = LocationDate
                    location.locationType = LocationType
                    location.timestamp = Timestamp
                    location.unitId = UnitId
                    location.organizationId = OrganizationId
                    location.recordId = RecordId
                    location.synck_flag = Synck_flag
                    location.locationName = locationName
                    list.add(location)
                }
            }
        } catch (e: Exception) {
        }
        // The catch takes every Exception, so this close is still reached after a failed read. The
        // list then holds the rows read before the failure.
        cursor.close()
        return list
    }


    /**
     * This takes the handle as a parameter and repeats onCreate's statements, so it can rebuild
     * the schema on an already open file.
     */
    fun create_NEW_tables(db: SQLiteDatabase) {
        db.execSQL(Create_Table_Location_Master)
        db.execSQL(CREATE_TABLE_INVOICE_DETAILS)
    }

    /**
     * Both tables are dropped and then recreated empty with the current schema, so every location
     * and invoice row is lost while the stored version number stays the same.
     */
    fun delete_all_tables() {
        // DROP without IF EXISTS throws if a table is missing, and the steps after it are then
        // skipped.
        db!!.execSQL("DROP Table $Table_Location_Master")
        db!!.execSQL("DROP Table $TABLE_INVOICE_DETAILS")
        // Creation has to come after both drops, because CREATE TABLE fails while a table of that
        // name still exists.
        create_NEW_tables(db!!)
    }

    /**
     * This inserts one invoice row from all the given fields. The invoice table has no key or
     * unique constraint, so calling this twice with the same invoice number stores two rows. Every
     * parameter lands in the column of the same name. Only the two validity dates are first passed
     * through Util.date_dash_form_slash, since fetch_invoice compares the valid-to value against
     * the current time.
     */
    fun SAVE_INVOICE(
        invoiceNo: String?,
        validfromdate: String?,
        validuotodate: String?,
        checkFlag: String?,
        Quantity: String?,
        Distance: String?,
        Destination: String?,
        drivername: String?,
        drivermobileno: String?,
        ownername: String?,
        ownermobileno: String?,
        vehical: String?,
        barcode: String?,
        MaterialType: String?,
        PlotName: String?,
        District: String?,
        Taluka: String?,
        DistrictEntry: String?,
        DeleveryNumber: String?,
        MaterialUnit: String?,
        schemeType: String?,
        govSchemeTypeId: String?,
        StartLat: String?,
        StartLong: String?,
        EndLat: String?,
        EndLong: String?,
        consumerName: String?,
        plotOwnerName: String?,
        plotOwnerAddress: String?,
        auctionOrderNo: String?,
        orderDate: String?,
        vehTypeName: String?,
        totalLifting: String?,
        inwardQty: String?,
        balanceQty: String?,
        orderValidity: String?,
        consumerAddress: String?,
        projectName: String?,
        parentInvoiceDestination: String?,
        parentInvoiceNo: String?,
        parentInvoiceEndDatetime: String?,
        parentInvoiceQty: String?,
        parentInvoiceValidity: String?,
        eTPDistrict: String?
    ) {
        val values = ContentValues()
        values.put(InvoiceNo, invoiceNo)
        // fetch_invoice compares the converted text with SQLite's datetime output. The validity
        // filter therefore only works if the converted value sorts as text in time order.
        values.put(DBHelper.validfromdate, Util.date_dash_form_slash(validfromdate))
        values.put(DBHelper.validuotodate, Util.date_dash_form_slash(validuotodate))
        values.put(CheckFlag, checkFlag)

        values.put(DBHelper.Quantity, Quantity)
        values.put(DBHelper.Distance, Distance)
        values.put(DBHelper.Destination, Destination)
        values.put(DBHelper.drivername, drivername)
        values.put(DBHelper.drivermobileno, drivermobileno)
        values.put(DBHelper.ownername, ownername)

        values.put(DBHelper.ownermobileno, ownermobileno)
        values.put(DBHelper.vehical, vehical)
        values.put(DBHelper.barcode, barcode)
        values.put(DBHelper.MaterialType, MaterialType)
        values.put(DBHelper.PlotName, PlotName)
        values.put(DBHelper.District, District)
        values.put(DBHelper.Taluka, Taluka)
        values.put(DBHelper.DistrictEntry, DistrictEntry)
        values.put(DBHelper.DeleveryNumber, DeleveryNumber)
        values.put(DBHelper.MaterialUnit, MaterialUnit)
        values.put(DBHelper.schemeType, schemeType)
        values.put(DBHelper.govSchemeTypeId, govSchemeTypeId)
        values.put(DBHelper.StartLat, StartLat)
        values.put(DBHelper.StartLong, StartLong)

        values.put(DBHelper.EndLat, EndLat)
        values.put(DBHelper.EndLong, EndLong)
        values.put(DBHelper.consumerName, consumerName)
        values.put(DBHelper.consumerAddress, consumerAddress)

        values.put(DBHelper.plotOwnerName, plotOwnerName)
        values.put(DBHelper.plotOwnerAddress, plotOwnerAddress)

        values.put(DBHelper.auctionOrderNo, auctionOrderNo)
        values.put(DBHelper.orderDate, orderDate)
        values.put(DBHelper.vehTypeName, vehTypeName)
        values.put(DBHelper.totalLifting, totalLifting)

        values.put(DBHelper.inwardQty, inwardQty)
        values.put(DBHelper.balanceQty, balanceQty)
        values.put(DBHelper.orderValidity, orderValidity)
        values.put(DBHelper.projectName, projectName)

        values.put(DBHelper.parentInvoiceDestination, parentInvoiceDestination)
        values.put(DBHelper.parentInvoiceQty, parentInvoiceQty)
        values.put(DBHelper.parentInvoiceNo, parentInvoiceNo)
        values.put(DBHelper.parentInvoiceEndDatetime, parentInvoiceEndDatetime)
        values.put(DBHelper.parentInvoiceValidity, parentInvoiceValidity)
        values.put(DBHelper.eTPDistrict, eTPDistrict)


        // The returned row id is not passed back to the caller.
        db!!.insert(TABLE_INVOICE_DETAILS, null, values)
    }

    /* returns the invoices that are still valid at the current local time */
    fun fetch_invoice(): Cursor {
        // datetime('now','localtime') gives text in the form YYYY-MM-DD HH:MM:SS on the device's
        // local clock. Rows whose stored valid-to value compares at or above it are returned, and
        // a null valid-to value never passes.
        val selectQuery = "SELECT * FROM $TABLE_INVOICE_DETAILS Where $validuotodate >= datetime('now','localtime')"
        println(selectQuery)
        // The cursor is returned open and not yet read. The caller must close it, and it is tied
        // to the shared handle.
        return db!!.rawQuery(selectQuery, null)
    }

    /*used for delete data*/
    fun delete_etp() {
        // A null where clause deletes every invoice row. The table itself and its schema remain.
        db!!.delete("" + TABLE_INVOICE_DETAILS, null, arrayOf())
    }

    /*used to delete location*/
    fun delete_location_Entry(id: String, userId: String) {
        // The match is on both Id and UserId, with no condition on the sync flag, so an entry can
        // be removed whether or not it has been uploaded.
        val where = "$Location_Id=? and $Location_UserId=?"
        val query = "Delete from $Table_Location_Master where $Location_Synck_flag='0'"
        Log.e("11 delete query ", query)
        // The logged result is the number of rows deleted. It is 0 when the id does not belong to
        // that user, otherwise at most 1.
        val result = db!!.delete(
            Table_Location_Master, where, arrayOf(id, userId)
        ).toLong()
        Log.e("11 delete result ", "" + result)
    }

    //============================Table_location_Master ENDED====================================

    companion object {
        /**
         * The open helper stores this number in the file and compares it on every open to choose
         * between onCreate and onUpgrade.
         */
        private const val DATABASE_VERSION = 3
        const val DATABASE_NAME = "Sample.db"

        //============================Table_location_Master START====================================
        const val Table_Location_Master = "Table_location_Master"

        /**
         * This is the autoincrement primary key, and it is the Id that update and delete calls
         * match on.
         */
        const val Location_Id = "Id"
        const val Location_ServerId = "ServerId"
        const val Location_UserId = "UserId"
        const val Location_Latitude = "Latitude"

        const val Location_Longitude = "Longitude"
        const val Location_Name = "Location_Name"
        const val Location_LocationType = "LocationType"
        const val Location_LocationDate = "LocationDate"

        const val Location_Timestamp = "Timestamp"
        const val Location_IsDeleted = "IsDeleted"
        const val Location_UnitId = "UnitId"
        const val Location_OrganizationId = "OrganizationId"
        const val Location_RecordId = "RecordId"
        /**
         * The value "0" marks a location as not yet uploaded.
         */
        const val Location_Synck_flag = "Synck_flag"

        /**
         * These names are shared by the CREATE statement, the ALTER statements in onUpgrade and
         * SAVE_INVOICE, so renaming one changes the column used by all three.
         */
        const val TABLE_INVOICE_DETAILS = "TABLE_INVOICE_DETAILS"
        const val InvoiceNo = "InvoiceNo"
        const val validfromdate = "validfromdate"
        const val validuotodate = "validuotodate"

        const val CheckFlag = "CheckFlag"
        const val Quantity = "Quantity"
        const val Distance = "Distance"
        const val Destination = "Destination"

        const val drivername = "drivername"
        const val drivermobileno = "drivermobileno"
        const val ownername = "ownername"
        const val ownermobileno = "ownermobileno"

        const val vehical = "vehical"
        const val barcode = "barcode"
        const val MaterialType = "MaterialType"
        const val PlotName = "PlotName"
        const val District = "District"
        const val Taluka = "Taluka"
        const val DistrictEntry = "DistrictEntry"
        const val DeleveryNumber = "DeleveryNumber"
        const val MaterialUnit = "MaterialUnit"
        const val schemeType = "schemeType"
        const val govSchemeTypeId = "govSchemeTypeId"
        const val StartLat = "StartLat"
        const val StartLong = "StartLong"
        const val EndLat = "EndLat"
        const val EndLong = "EndLong"
        const val totalLifting = "totalLifting"
        const val inwardQty = "inwardQty"
        const val balanceQty = "balanceQty"
        const val consumerName = "consumerName"
        const val consumerAddress = "consumerAddress"
        const val plotOwnerName = "plotOwnerName"
        const val plotOwnerAddress = "plotOwnerAddress"
        const val auctionOrderNo = "auctionOrderNo"
        const val orderDate = "orderDate"
        const val vehTypeName = "vehTypeName"
        const val orderValidity = "orderValidity"
        const val projectName = "projectName"

        const val parentInvoiceDestination = "parentInvoiceDestination"
        const val parentInvoiceNo = "parentInvoiceNo"
        const val parentInvoiceEndDatetime = "parentInvoiceEndDatetime"
        const val parentInvoiceQty = "parentInvoiceQty"
        const val parentInvoiceValidity = "parentInvoiceValidity"
        const val eTPDistrict = "eTPDistrict"

        private var context: Context? = null
        private var instance: DBHelper? = null

        var enableSQLCypher = true

        /**
         * Only the first call that opens the database successfully does so. Any later context and
         * passwordDb arguments are ignored, so the password passed on that call decides which key
         * opens the SQLCipher file.
         */
        @Synchronized
        fun getInstance(context: Context, passwordDb: String?): DBHelper? {
            // A cached instance is reused only while the shared handle is also set. After a failed
            // open, a fresh helper is built on the next call.
            if (instance == null || db == null) {
                instance = DBHelper(context, DATABASE_NAME, null, DATABASE_VERSION)
                // SQLCipher opens the file with this password. If it throws, db stays null and the
                // next call tries again.
                db = instance!!.getWritableDatabase(passwordDb)
            }
            return instance
        }

        /**
         * This is the one open handle for the whole process, shared by every instance method
         * through db!!. Any such method called before a successful getInstance throws a
         * NullPointerException.
         */
        private var db: SQLiteDatabase? = null

        // Loads the 'native-lib' native library.
        init {
            // This runs when the companion is first initialised, before getInstance can build a
            // helper, and it throws if the library cannot be loaded.
            System.loadLibrary("native-lib")
        }

        /**
         * The two validity dates use DATETIME and every other column uses VARCHAR. Unlike the
         * columns added in onUpgrade, none are NOT NULL here.
         */
        var CREATE_TABLE_INVOICE_DETAILS =
            ("CREATE TABLE " + TABLE_INVOICE_DETAILS + "(" + InvoiceNo + " VARCHAR, " +
                    validfromdate + " DATETIME, " +
                    validuotodate + " DATETIME, " +
                    CheckFlag + " VARCHAR, " +
                    Quantity + " VARCHAR, " +
                    Distance + " VARCHAR, " +
                    Destination + " VARCHAR, " +
                    drivername + " VARCHAR, " +
                    drivermobileno + " VARCHAR, " +
                    ownername + " VARCHAR , " +
                    ownermobileno + " VARCHAR , " +
                    vehical + " VARCHAR, " +
                    barcode + " VARCHAR , " +
                    MaterialType + " VARCHAR, " +
                    PlotName + " VARCHAR, " +
                    District + " VARCHAR, " +
                    Taluka + " VARCHAR, " +
                    DistrictEntry + " VARCHAR, " +
                    DeleveryNumber + " VARCHAR, " +
                    MaterialUnit + " VARCHAR, " +
                    StartLat + " VARCHAR, " +
                    StartLong + " VARCHAR, " +
                    EndLat + " VARCHAR, " +
                    EndLong + " VARCHAR, " +
                    totalLifting + " VARCHAR, " +
                    inwardQty + " VARCHAR, " +
                    balanceQty + " VARCHAR, " +
                    consumerName + " VARCHAR, " +
                    consumerAddress + " VARCHAR, " +
                    schemeType + " VARCHAR, " +
                    govSchemeTypeId + " VARCHAR, " +
                    plotOwnerName + " VARCHAR, " +
                    plotOwnerAddress + " VARCHAR, " +
                    auctionOrderNo + " VARCHAR, " +
                    orderDate + " VARCHAR, " +
                    vehTypeName + " VARCHAR, " +
                    orderValidity + " VARCHAR, " +
                    projectName + " VARCHAR, " +
                    parentInvoiceDestination + " VARCHAR, " +
                    parentInvoiceNo + " VARCHAR, " +
                    parentInvoiceEndDatetime + " VARCHAR, " +
                    parentInvoiceQty + " VARCHAR, " +
                    parentInvoiceValidity + " VARCHAR, " +
                    eTPDistrict + " VARCHAR" +
                    ")")

        /**
         * Id is assigned by SQLite. ServerId, Latitude, Longitude and IsDeleted default to '0',
         * and Location_Name defaults to ''. The defaults apply only when a column is left out of
         * an insert, not when null is put. Synck_flag has no default, so a row inserted without a
         * flag is never selected for upload.
         */
        const val Create_Table_Location_Master =
            ("create table " + Table_Location_Master + "(" +
                    Location_Id + " Integer primary key autoincrement, " +
                    Location_ServerId + " text NOT NULL DEFAULT '0' ," +
                    Location_UserId + " text, " +
                    Location_Latitude + " text NOT NULL DEFAULT '0' , " +
                    Location_Longitude + " text NOT NULL DEFAULT '0' ," +
                    Location_Name + "  text NOT NULL DEFAULT '',"+
                    Location_LocationType + " text, " +
                    Location_LocationDate + " text, " +
                    Location_Timestamp + " text, " +
                    Location_IsDeleted + " text NOT NULL DEFAULT '0' , " +
                    Location_UnitId + " text, " +
                    Location_OrganizationId + " text, " +
                    Location_RecordId + " text, " +
                    Location_Synck_flag + " text  " +
                    ")")

    }
}
