/*
 * Holds one location record as fourteen private String fields, each read and written through a
 * plain final getter and setter with no parsing or checking. Identifiers, IsDeleted, coordinates,
 * dates and Timestamp are all kept as text exactly as set.
 */
package com.obdavel.vehicle_model;

/**
 * Unlike DeviceVehicleDetails it does not implement Serializable. It overrides no toString, equals
 * or hashCode, so two records with equal fields compare unequal and print as the class name plus a
 * hash.
 */
public final class ModelLocation {

  /**
   * All fields start as null; Id, RecordId and ServerId are separate strings, and nothing here
   * keeps them consistent with one another.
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
   * The accessor names keep the field's underscore and lower-case spelling, getSynck_flag and
   * setSynck_flag, so anything calling them by name must use that exact form.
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

  public final void setId(String id) {
    this.Id = id;
  }

  public final void setIsDeleted(String isDeleted) {
    this.IsDeleted = isDeleted;
  }

  public final void setLatitude(String latitude) {
    this.Latitude = latitude;
  }

  public final void setLocationDate(String locationDate) {
    this.LocationDate = locationDate;
  }

  public final void setLocationName(String locationName) {
    this.LocationName = locationName;
  }

  public final void setLocationType(String locationType) {
    this.LocationType = locationType;
  }

  public final void setLongitude(String longitude) {
    this.Longitude = longitude;
  }

  public final void setOrganizationId(String organizationId) {
    this.OrganizationId = organizationId;
  }

  public final void setRecordId(String recordId) {
    this.RecordId = recordId;
  }

  public final void setServerId(String serverId) {
    this.ServerId = serverId;
  }

  public final void setSynck_flag(String synck_flag) {
    this.synck_flag = synck_flag;
  }

  public final void setTimestamp(String timestamp) {
    this.Timestamp = timestamp;
  }

  public final void setUnitId(String unitId) {
    this.UnitId = unitId;
  }

  public final void setUserId(String userId) {
    this.UserId = userId;
  }
}
