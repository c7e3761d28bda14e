package com.obdavel.vehicle_model;

import java.io.Serializable;

/**
 * Plain holder of one vehicle trip record, passed around as Serializable. No serialVersionUID is
 * declared, so the runtime derives one from the class shape. Adding, removing or retyping a field
 * changes it, and copies serialized under the old shape will no longer read back.
 */
public final class DeviceVehicleDetails implements Serializable {

  /**
   * Every value is held as a String and starts null, including quantities, coordinates, dates and
   * distance. Nothing in this class parses, trims or checks a value, so callers must handle null,
   * empty and non-numeric text themselves.
   */
  private String auctionOrderNo;
  private String balanceQty;
  /**
   * Field casing is kept as declared, for example Barcode, Capacity and eTPDistrict. Renaming a
   * field alters the serialized form and any mapping that matches on field names.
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
   * eTPDistrict, District and EntryPointDistrict are three separate values; none is derived from
   * another.
   */
  private String eTPDistrict;
  private String endLatitude;
  private String endLongitude;
  private String EntryPointDistrict;
  private String govSchemeTypeId;
  private String inwardQty;
  private String InvoiceNo;
  private String liftingQuantity;
  private String Material;
  private String MineralUnit;
  private String orderDate;
  private String orderValidity;
  /**
   * The parent invoice fields sit apart from this record's own InvoiceNo, Quantity and
   * ValidityUpto, and nothing here links or compares them.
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
  private String ValidityFrom;
  private String ValidityUpto;
  private String vehTypeName;
  private String Vehicle;


  /**
   * Getters return the stored reference as it is, null included.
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

  /**
   * Java Beans naming reads this getter as property ETPDistrict, not eTPDistrict, because the two
   * letters after "get" are both upper case. Name-based bean tools see that spelling.
   */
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
   * Setters store the argument unchanged, null and empty strings included, with no validation; the
   * last call wins.
   */
  public final void setAuctionOrderNo(String str) {
    this.auctionOrderNo = str;
  }

  public final void setBalanceQty(String str) {
    this.balanceQty = str;
  }

  public final void setBarcode(String str) {
    this.Barcode = str;
  }

  public final void setCapacity(String str) {
    this.Capacity = str;
  }

  public final void setConsumerAddress(String str) {
    this.consumerAddress = str;
  }

  public final void setConsumerName(String str) {
    this.consumerName = str;
  }

  public final void setDeliveryChallanImagePath(String str) {
    this.DeliveryChallanImagePath = str;
  }

  public final void setDeliveryChallanNo(String str) {
    this.DeliveryChallanNo = str;
  }

  public final void setDestination(String str) {
    this.Destination = str;
  }

  public final void setDistance(String str) {
    this.Distance = str;
  }

  public final void setDistrict(String str) {
    this.District = str;
  }

  public final void setDivision(String str) {
    this.Division = str;
  }

  public final void setDriverMobileNo(String str) {
    this.DriverMobileNo = str;
  }

  public final void setDriverName(String str) {
    this.DriverName = str;
  }

  public final void setETPDistrict(String str) {
    this.eTPDistrict = str;
  }

  public final void setEndLatitude(String str) {
    this.endLatitude = str;
  }

  public final void setEndLongitude(String str) {
    this.endLongitude = str;
  }

  public final void setEntryPointDistrict(String str) {
    this.EntryPointDistrict = str;
  }

  public final void setGovSchemeTypeId(String str) {
    this.govSchemeTypeId = str;
  }

  public final void setInvoiceNo(String str) {
    this.InvoiceNo = str;
  }

  public final void setInwardQty(String str) {
    this.inwardQty = str;
  }

  public final void setLiftingQuantity(String str) {
    this.liftingQuantity = str;
  }

  public final void setMaterial(String str) {
    this.Material = str;
  }

  public final void setMineralUnit(String str) {
    this.MineralUnit = str;
  }

  public final void setOrderDate(String str) {
    this.orderDate = str;
  }

  public final void setOrderValidity(String str) {
    this.orderValidity = str;
  }

  public final void setParentInvoiceDestination(String str) {
    this.parentInvoiceDestination = str;
  }

  public final void setParentInvoiceEndDatetime(String str) {
    this.parentInvoiceEndDatetime = str;
  }

  public final void setParentInvoiceNo(String str) {
    this.parentInvoiceNo = str;
  }

  public final void setParentInvoiceQty(String str) {
    this.parentInvoiceQty = str;
  }

  public final void setParentInvoiceValidity(String str) {
    this.parentInvoiceValidity = str;
  }

  public final void setPlotName(String str) {
    this.PlotName = str;
  }

  public final void setPlotOwnerAddress(String str) {
    this.plotOwnerAddress = str;
  }

  public final void setPlotOwnerName(String str) {
    this.plotOwnerName = str;
  }

  public final void setPlotType(String str) {
    this.plotType = str;
  }

  public final void setProjectName(String str) {
    this.ProjectName = str;
  }

  public final void setQuantity(String str) {
    this.Quantity = str;
  }

  public final void setRemainingQty(String str) {
    this.remainingQty = str;
  }

  public final void setSchemeType(String str) {
    this.schemeType = str;
  }

  public final void setStartLatitude(String str) {
    this.startLatitude = str;
  }

  public final void setStartLongitude(String str) {
    this.startLongitude = str;
  }

  public final void setTaluka(String str) {
    this.Taluka = str;
  }

  public final void setTotalLifting(String str) {
    this.totalLifting = str;
  }

  public final void setTotalOrderQuantity(String str) {
    this.totalOrderQuantity = str;
  }

  public final void setUserId(String str) {
    this.UserId = str;
  }

  public final void setUserMobileNo(String str) {
    this.UserMobileNo = str;
  }

  public final void setUserName(String str) {
    this.UserName = str;
  }

  public final void setValidityFrom(String str) {
    this.ValidityFrom = str;
  }

  public final void setValidityUpto(String str) {
    this.ValidityUpto = str;
  }

  public final void setVehTypeName(String str) {
    this.vehTypeName = str;
  }

  public final void setVehicle(String str) {
    this.Vehicle = str;
  }

  /**
   * Covers only 17 of the 51 fields, in an order unlike the declarations; balanceQty, the
   * coordinates and the parent invoice data are left out. Unset fields print as "null", because
   * StringBuilder appends a null String that way. "ClassPojo" is fixed text, not the class name,
   * so it does not follow a rename.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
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
    // The closing bracket follows Vehicle, so a field added later must be appended before this
    // line to stay inside the brackets.
    builder.append(", Vehicle = ").append(Vehicle).append("]");
    return builder.toString();
  }
}
