/*
 * Holds one record as fifty-one private String fields, each reached through its own final getter
 * and setter. The setters store values exactly as given and the getters hand them back. The class
 * does no parsing, conversion or checking and keeps no state beyond those fields. It implements
 * Serializable so Java serialization can write and read a whole record, and toString renders a
 * fixed subset of the fields as one bracketed line.
 */
package com.obdavel.vehicle_model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and objects serialized before such a change then fail to
 * deserialize with InvalidClassException. Every field is a String, so the whole object is
 * serializable without extra work.
 */
public final class DeviceVehicleDetails implements Serializable {

  /**
   * Every field starts as null and none is final, so any value may be unset or replaced at any
   * time, and callers reading a getter must handle null.
   */
  private String auctionOrderNo;
  private String balanceQty;
  /**
   * Field names mix leading capitals and lower case, while every accessor uses standard bean
   * casing: getBarcode reads Barcode and getAuctionOrderNo reads auctionOrderNo. When tracing a
   * value, search by accessor rather than by field name.
   */
  private String Barcode;
  private String Capacity;
  private String consumerAddress;
  private String consumerName;
  private String DeliveryChallanImagePath;
  private String DeliveryChallanNo;
  private String Destination;
  private String Distance;
  private String District;
  private String Division;
  private String DriverMobileNo;
  private String DriverName;
  /**
   * Its accessors are getETPDistrict and setETPDistrict, which raise the field's first letter to
   * upper case.
   */
  private String eTPDistrict;
  /**
   * Coordinates are kept as text, with no numeric format check and no range check such as latitude
   * within -90..90. Start and end values are set one at a time, so a record can hold a latitude
   * without its longitude.
   */
  private String endLatitude;
  private String endLongitude;
  private String EntryPointDistrict;
  private String govSchemeTypeId;
  private String inwardQty;
  private String InvoiceNo;
  /**
   * liftingQuantity, balanceQty, inwardQty, remainingQty, totalLifting and totalOrderQuantity are
   * independent strings. Nothing here computes one from the others, so a balance of 5 beside a
   * total of 10 and a lifting of 3 is stored as given.
   */
  private String liftingQuantity;
  private String Material;
  private String MineralUnit;
  private String orderDate;
  private String orderValidity;
  /**
   * The five parentInvoice fields are set separately, so a record may carry a parent invoice
   * number with no quantity, validity or destination.
   */
  private String parentInvoiceDestination;
  private String parentInvoiceEndDatetime;
  private String parentInvoiceNo;
  private String parentInvoiceQty;
  private String parentInvoiceValidity;
  private String PlotName;
  private String plotOwnerAddress;
  private String plotOwnerName;
  private String plotType;
  private String ProjectName;
  private String Quantity;
  private String remainingQty;
  private String schemeType;
  private String startLatitude;
  private String startLongitude;
  private String Taluka;
  private String totalLifting;
  private String totalOrderQuantity;
  private String UserId;
  private String UserMobileNo;
  private String UserName;
  /**
   * ValidityFrom and ValidityUpto are free text; nothing checks that the start comes before the
   * end or that either parses as a date.
   */
  private String ValidityFrom;
  private String ValidityUpto;
  private String vehTypeName;
  private String Vehicle;


  /**
   * Each getter returns the stored reference unchanged, or null if its setter was never called.
   * Because String is immutable, a caller cannot alter the record through the returned value.
   */
  public final String getAuctionOrderNo() {
    return auctionOrderNo;
  }

  public final String getBalanceQty() {
    return balanceQty;
  }

  public final String getBarcode() {
    return Barcode;
  }

  public final String getCapacity() {
    return Capacity;
  }

  public final String getConsumerAddress() {
    return consumerAddress;
  }

  public final String getConsumerName() {
    return consumerName;
  }

  public final String getDeliveryChallanImagePath() {
    return DeliveryChallanImagePath;
  }

  public final String getDeliveryChallanNo() {
    return DeliveryChallanNo;
  }

  public final String getDestination() {
    return Destination;
  }

  public final String getDistance() {
    return Distance;
  }

  public final String getDistrict() {
    return District;
  }

  public final String getDivision() {
    return Division;
  }

  public final String getDriverMobileNo() {
    return DriverMobileNo;
  }

  public final String getDriverName() {
    return DriverName;
  }

  public final String getETPDistrict() {
    return eTPDistrict;
  }

  public final String getEndLatitude() {
    return endLatitude;
  }

  public final String getEndLongitude() {
    return endLongitude;
  }

  public final String getEntryPointDistrict() {
    return EntryPointDistrict;
  }

  public final String getGovSchemeTypeId() {
    return govSchemeTypeId;
  }

  public final String getInvoiceNo() {
    return InvoiceNo;
  }

  public final String getInwardQty() {
    return inwardQty;
  }

  public final String getLiftingQuantity() {
    return liftingQuantity;
  }

  public final String getMaterial() {
    return Material;
  }

  public final String getMineralUnit() {
    return MineralUnit;
  }

  public final String getOrderDate() {
    return orderDate;
  }

  public final String getOrderValidity() {
    return orderValidity;
  }

  public final String getParentInvoiceDestination() {
    return parentInvoiceDestination;
  }

  public final String getParentInvoiceEndDatetime() {
    return parentInvoiceEndDatetime;
  }

  public final String getParentInvoiceNo() {
    return parentInvoiceNo;
  }

  public final String getParentInvoiceQty() {
    return parentInvoiceQty;
  }

  public final String getParentInvoiceValidity() {
    return parentInvoiceValidity;
  }

  public final String getPlotName() {
    return PlotName;
  }

  public final String getPlotOwnerAddress() {
    return plotOwnerAddress;
  }

  public final String getPlotOwnerName() {
    return plotOwnerName;
  }

  public final String getPlotType() {
    return plotType;
  }

  public final String getProjectName() {
    return ProjectName;
  }

  public final String getQuantity() {
    return Quantity;
  }

  public final String getRemainingQty() {
    return remainingQty;
  }

  public final String getSchemeType() {
    return schemeType;
  }

  public final String getStartLatitude() {
    return startLatitude;
  }

  public final String getStartLongitude() {
    return startLongitude;
  }

  public final String getTaluka() {
    return Taluka;
  }

  public final String getTotalLifting() {
    return totalLifting;
  }

  public final String getTotalOrderQuantity() {
    return totalOrderQuantity;
  }

  public final String getUserId() {
    return UserId;
  }

  public final String getUserMobileNo() {
    return UserMobileNo;
  }

  public final String getUserName() {
    return UserName;
  }

  public final String getValidityFrom() {
    return ValidityFrom;
  }

  public final String getValidityUpto() {
    return ValidityUpto;
  }

  public final String getVehTypeName() {
    return vehTypeName;
  }

  public final String getVehicle() {
    return Vehicle;
  }

  /**
   * Each setter assigns its argument without validation, so null, empty or non-numeric text is
   * accepted, and a later call overwrites the earlier value. Where the parameter has the field's
   * exact name, as here, the this prefix is required; without it the parameter would be assigned
   * to itself and the field would stay null.
   */
  public final void setAuctionOrderNo(String auctionOrderNo) {
    this.auctionOrderNo = auctionOrderNo;
  }

  public final void setBalanceQty(String balanceQty) {
    this.balanceQty = balanceQty;
  }

  /**
   * The parameter and the field differ only in case (barcode versus Barcode), so they are distinct
   * identifiers and the assignment reaches the field.
   */
  public final void setBarcode(String barcode) {
    this.Barcode = barcode;
  }

  public final void setCapacity(String capacity) {
    this.Capacity = capacity;
  }

  public final void setConsumerAddress(String consumerAddress) {
    this.consumerAddress = consumerAddress;
  }

  public final void setConsumerName(String consumerName) {
    this.consumerName = consumerName;
  }

  public final void setDeliveryChallanImagePath(String deliveryChallanImagePath) {
    this.DeliveryChallanImagePath = deliveryChallanImagePath;
  }

  public final void setDeliveryChallanNo(String deliveryChallanNo) {
    this.DeliveryChallanNo = deliveryChallanNo;
  }

  public final void setDestination(String destination) {
    this.Destination = destination;
  }

  public final void setDistance(String distance) {
    this.Distance = distance;
  }

  public final void setDistrict(String district) {
    this.District = district;
  }

  public final void setDivision(String division) {
    this.Division = division;
  }

  public final void setDriverMobileNo(String driverMobileNo) {
    this.DriverMobileNo = driverMobileNo;
  }

  public final void setDriverName(String driverName) {
    this.DriverName = driverName;
  }

  public final void setETPDistrict(String eTPDistrict) {
    this.eTPDistrict = eTPDistrict;
  }

  public final void setEndLatitude(String endLatitude) {
    this.endLatitude = endLatitude;
  }

  public final void setEndLongitude(String endLongitude) {
    this.endLongitude = endLongitude;
  }

  public final void setEntryPointDistrict(String entryPointDistrict) {
    this.EntryPointDistrict = entryPointDistrict;
  }

  public final void setGovSchemeTypeId(String govSchemeTypeId) {
    this.govSchemeTypeId = govSchemeTypeId;
  }

  public final void setInvoiceNo(String invoiceNo) {
    this.InvoiceNo = invoiceNo;
  }

  public final void setInwardQty(String inwardQty) {
    this.inwardQty = inwardQty;
  }

  public final void setLiftingQuantity(String liftingQuantity) {
    this.liftingQuantity = liftingQuantity;
  }

  public final void setMaterial(String material) {
    this.Material = material;
  }

  public final void setMineralUnit(String mineralUnit) {
    this.MineralUnit = mineralUnit;
  }

  public final void setOrderDate(String orderDate) {
    this.orderDate = orderDate;
  }

  public final void setOrderValidity(String orderValidity) {
    this.orderValidity = orderValidity;
  }

  public final void setParentInvoiceDestination(String parentInvoiceDestination) {
    this.parentInvoiceDestination = parentInvoiceDestination;
  }

  public final void setParentInvoiceEndDatetime(String parentInvoiceEndDatetime) {
    this.parentInvoiceEndDatetime = parentInvoiceEndDatetime;
  }

  public final void setParentInvoiceNo(String parentInvoiceNo) {
    this.parentInvoiceNo = parentInvoiceNo;
  }

  public final void setParentInvoiceQty(String parentInvoiceQty) {
    this.parentInvoiceQty = parentInvoiceQty;
  }

  public final void setParentInvoiceValidity(String parentInvoiceValidity) {
    this.parentInvoiceValidity = parentInvoiceValidity;
  }

  public final void setPlotName(String plotName) {
    this.PlotName = plotName;
  }

  public final void setPlotOwnerAddress(String plotOwnerAddress) {
    this.plotOwnerAddress = plotOwnerAddress;
  }

  public final void setPlotOwnerName(String plotOwnerName) {
    this.plotOwnerName = plotOwnerName;
  }

  public final void setPlotType(String plotType) {
    this.plotType = plotType;
  }

  public final void setProjectName(String projectName) {
    this.ProjectName = projectName;
  }

  public final void setQuantity(String quantity) {
    this.Quantity = quantity;
  }

  public final void setRemainingQty(String remainingQty) {
    this.remainingQty = remainingQty;
  }

  public final void setSchemeType(String schemeType) {
    this.schemeType = schemeType;
  }

  public final void setStartLatitude(String startLatitude) {
    this.startLatitude = startLatitude;
  }

  public final void setStartLongitude(String startLongitude) {
    this.startLongitude = startLongitude;
  }

  public final void setTaluka(String taluka) {
    this.Taluka = taluka;
  }

  public final void setTotalLifting(String totalLifting) {
    this.totalLifting = totalLifting;
  }

  public final void setTotalOrderQuantity(String totalOrderQuantity) {
    this.totalOrderQuantity = totalOrderQuantity;
  }

  public final void setUserId(String userId) {
    this.UserId = userId;
  }

  public final void setUserMobileNo(String userMobileNo) {
    this.UserMobileNo = userMobileNo;
  }

  public final void setUserName(String userName) {
    this.UserName = userName;
  }

  public final void setValidityFrom(String validityFrom) {
    this.ValidityFrom = validityFrom;
  }

  public final void setValidityUpto(String validityUpto) {
    this.ValidityUpto = validityUpto;
  }

  public final void setVehTypeName(String vehTypeName) {
    this.vehTypeName = vehTypeName;
  }

  public final void setVehicle(String vehicle) {
    this.Vehicle = vehicle;
  }

  /**
   * Builds a bracketed list headed by the literal ClassPojo, covering 17 of the 51 fields in a
   * fixed order that follows neither declaration order nor the alphabet. The other 34, including
   * the coordinates, parent invoice and plot owner values, never appear. StringBuilder prints
   * unset fields as null, so a record with only Quantity set to 10 starts with ClassPojo [Quantity
   * = 10, ValidityFrom = null and ends with Vehicle = null].
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only this first entry lacks a leading comma; every later entry starts with one, so a field
    // added after it needs the same ", " prefix.
    builder.append("ClassPojo [Quantity = ").append(Quantity);
    builder.append(", ValidityFrom = ").append(ValidityFrom);
    builder.append(", Distance = ").append(Distance);
    builder.append(", DriverName = ").append(DriverName);
    builder.append(", UserName = ").append(UserName);
    builder.append(", PlotName = ").append(PlotName);
    builder.append(", UserId = ").append(UserId);
    builder.append(", Taluka = ").append(Taluka);
    builder.append(", InvoiceNo = ").append(InvoiceNo);
    builder.append(", District = ").append(District);
    builder.append(", DriverMobileNo = ").append(DriverMobileNo);
    builder.append(", ValidityUpto = ").append(ValidityUpto);
    builder.append(", Division = ").append(Division);
    builder.append(", UserMobileNo = ").append(UserMobileNo);
    builder.append(", Capacity = ").append(Capacity);
    builder.append(", Destination = ").append(Destination);
    // The closing bracket is attached to the last entry, so a field added to the output must be
    // appended before this line or it will land after the bracket.
    builder.append(", Vehicle = ").append(Vehicle).append("]");
    return builder.toString();
  }
}
