package com.obdavel.vehicle_model;

/**
 * Mutable record of one location entry. Unlike DeviceVehicleDetails it is not Serializable, and it
 * has no equals or hashCode, so two instances compare by identity.
 */
public final class ModelLocation {

  /**
   * Id, RecordId and ServerId are independent strings, and nothing here keeps them in step.
   * IsDeleted, Timestamp and the coordinates are text too, with no format enforced.
   */
  private String Id;
  private String IsDeleted;
  private String Latitude;
  private String Longitude;
  private String LocationDate;
  private String LocationName;
  private String LocationType;
  private String OrganizationId;
  private String RecordId;
  private String ServerId;
  private String synck_flag;
  private String Timestamp;
  private String UnitId;
  private String UserId;

  public final String getId() {
    return Id;
  }

  public final String getIsDeleted() {
    return IsDeleted;
  }

  public final String getLatitude() {
    return Latitude;
  }

  public final String getLocationDate() {
    return LocationDate;
  }

  public final String getLocationName() {
    return LocationName;
  }

  public final String getLocationType() {
    return LocationType;
  }

  public final String getLongitude() {
    return Longitude;
  }

  public final String getOrganizationId() {
    return OrganizationId;
  }

  public final String getRecordId() {
    return RecordId;
  }

  public final String getServerId() {
    return ServerId;
  }

  /**
   * The accessor keeps the underscore and spelling, so the bean property is synck_flag.
   */
  public final String getSynck_flag() {
    return synck_flag;
  }

  public final String getTimestamp() {
    return Timestamp;
  }

  public final String getUnitId() {
    return UnitId;
  }

  public final String getUserId() {
    return UserId;
  }

  public final void setId(String str) {
    this.Id = str;
  }

  public final void setIsDeleted(String str) {
    this.IsDeleted = str;
  }

  public final void setLatitude(String str) {
    this.Latitude = str;
  }

  public final void setLocationDate(String str) {
    this.LocationDate = str;
  }

  public final void setLocationName(String str) {
    this.LocationName = str;
  }

  public final void setLocationType(String str) {
    this.LocationType = str;
  }

  public final void setLongitude(String str) {
    this.Longitude = str;
  }

  public final void setOrganizationId(String str) {
    this.OrganizationId = str;
  }

  public final void setRecordId(String str) {
    this.RecordId = str;
  }

  public final void setServerId(String str) {
    this.ServerId = str;
  }

  public final void setSynck_flag(String str) {
    this.synck_flag = str;
  }

  public final void setTimestamp(String str) {
    this.Timestamp = str;
  }

  public final void setUnitId(String str) {
    this.UnitId = str;
  }

  public final void setUserId(String str) {
    this.UserId = str;
  }
}
