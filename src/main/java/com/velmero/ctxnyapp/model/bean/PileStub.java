/*
 * Holds one station entry (counts, coordinates, fees, operator and status) and moves it between
 * Android components as a Parcelable. Fields are mostly boxed numbers or Strings, so a value
 * absent from the source data stays null. Each getter substitutes a default at read time instead:
 * an empty string for text, 0 for counts and flags, and 0.0 for coordinates and distance. Service
 * time is the one exception and defaults to a full-day range. writeToParcel and the Parcel
 * constructor carry the raw nulls, so the defaults are applied again after every round trip rather
 * than being stored in the Parcel.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电站 实体类 桩list
 */
public class PileStub implements Parcelable {

    /**
     * Package-private rather than private, so other classes in this package can read a raw,
     * possibly null value directly and bypass the getter defaults.
     */
    String id;
    String name;
    String miniImgUrl;
    String serviceTime;
    String address;
    /**
     * The four counts are boxed so an unknown count can be null; for example, dcTotalCnt null and
     * dcIdleCnt 2 read back through the getters as 0 and 2.
     */
    Integer dcTotalCnt;
    Integer dcIdleCnt;
    Integer acTotalCnt;
    Integer acIdleCnt;
    /**
     * Two latitude/longitude pairs, kept independently; a pair whose fields are null reads as
     * (0.0, 0.0) through the getters, so only the raw fields tell a missing position apart from
     * that point.
     */
    Double gisBd09Lat;
    Double gisBd09Lng;
    Double gisGcj02Lat;
    Double gisGcj02Lng;
    /**
     * Fees are kept as Strings, so they pass through with no parsing or rounding here; a null fee
     * reads as an empty string.
     */
    String totalFee;
    Double distance;
    String serviceFee;
    String electricFee;
    /**
     * parkingFree is a boxed number while parkingFee is text; getParkingFree maps null to 0.
     */
    Integer parkingFree;
    String parkingFee;
    String operatorId;
    String operatorName;
    Integer stationStatus;
    String stationStatusTxt;
    Integer openType;

    public String getId() {
        // Returns "" for a null id, so an empty id and an absent id look the same to callers.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMiniImgUrl() {
        return miniImgUrl == null ? "" : miniImgUrl;
    }

    public void setMiniImgUrl(String miniImgUrl) {
        this.miniImgUrl = miniImgUrl;
    }

    /**
     * Unlike the other text getters, a missing service time reads as "00:00-24:00" rather than "",
     * which is a full-day range.
     */
    public String getServiceTime() {
        return serviceTime == null ? "00:00-24:00" : serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getDcTotalCnt() {
        // For a null count each call builds a fresh Integer holding 0, so compare results with
        // equals or by unboxing, not with ==.
        return dcTotalCnt == null ? new Integer(0) : dcTotalCnt;
    }

    public void setDcTotalCnt(Integer dcTotalCnt) {
        this.dcTotalCnt = dcTotalCnt;
    }

    public Integer getDcIdleCnt() {
        return dcIdleCnt == null ? new Integer(0) : dcIdleCnt;
    }

    public void setDcIdleCnt(Integer dcIdleCnt) {
        this.dcIdleCnt = dcIdleCnt;
    }

    public Integer getAcTotalCnt() {
        return acTotalCnt == null ? new Integer(0) : acTotalCnt;
    }

    public void setAcTotalCnt(Integer acTotalCnt) {
        this.acTotalCnt = acTotalCnt;
    }

    public Integer getAcIdleCnt() {
        return acIdleCnt == null ? new Integer(0) : acIdleCnt;
    }

    public void setAcIdleCnt(Integer acIdleCnt) {
        this.acIdleCnt = acIdleCnt;
    }

    public Double getGisBd09Lat() {
        return gisBd09Lat == null ? new Double(0.0) : gisBd09Lat;
    }

    public void setGisBd09Lat(Double gisBd09Lat) {
        this.gisBd09Lat = gisBd09Lat;
    }

    public Double getGisBd09Lng() {
        return gisBd09Lng == null ? new Double(0.0) : gisBd09Lng;
    }

    public void setGisBd09Lng(Double gisBd09Lng) {
        this.gisBd09Lng = gisBd09Lng;
    }

    public Double getGisGcj02Lat() {
        return gisGcj02Lat == null ? new Double(0.0) : gisGcj02Lat;
    }

    public void setGisGcj02Lat(Double gisGcj02Lat) {
        this.gisGcj02Lat = gisGcj02Lat;
    }

    public Double getGisGcj02Lng() {
        return gisGcj02Lng == null ? new Double(0.0) : gisGcj02Lng;
    }

    public void setGisGcj02Lng(Double gisGcj02Lng) {
        this.gisGcj02Lng = gisGcj02Lng;
    }

    public String getTotalFee() {
        return totalFee == null ? "" : totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * A null distance reads as 0.0, the same value a station at zero distance would report.
     */
    public Double getDistance() {
        return distance == null ? new Double(0.0) : distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getServiceFee() {
        return serviceFee == null ? "" : serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getElectricFee() {
        return electricFee == null ? "" : electricFee;
    }

    public void setElectricFee(String electricFee) {
        this.electricFee = electricFee;
    }

    public Integer getParkingFree() {
        return parkingFree == null ? new Integer(0) : parkingFree;
    }

    public void setParkingFree(Integer parkingFree) {
        this.parkingFree = parkingFree;
    }

    public String getParkingFee() {
        return parkingFee == null ? "" : parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getOperatorId() {
        return operatorId == null ? "" : operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName == null ? "" : operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * A null stationStatus reads as 0, while stationStatusTxt is defaulted separately to "", so
     * either one can be missing without the other.
     */
    public Integer getStationStatus() {
        return stationStatus == null ? new Integer(0) : stationStatus;
    }

    public void setStationStatus(Integer stationStatus) {
        this.stationStatus = stationStatus;
    }

    public String getStationStatusTxt() {
        return stationStatusTxt == null ? "" : stationStatusTxt;
    }

    public void setStationStatusTxt(String stationStatusTxt) {
        this.stationStatusTxt = stationStatusTxt;
    }

    public Integer getOpenType() {
        return openType == null ? new Integer(0) : openType;
    }

    public void setOpenType(Integer openType) {
        this.openType = openType;
    }

    public PileStub() {
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence must match the constructor's read sequence field for field. Strings
        // go through writeString and boxed numbers through writeValue, and both keep null, so an
        // unset field is still null after unparcelling.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.miniImgUrl);
        dest.writeString(this.serviceTime);
        dest.writeString(this.address);
        dest.writeValue(this.dcTotalCnt);
        dest.writeValue(this.dcIdleCnt);
        dest.writeValue(this.acTotalCnt);
        dest.writeValue(this.acIdleCnt);
        dest.writeValue(this.gisBd09Lat);
        dest.writeValue(this.gisBd09Lng);
        dest.writeValue(this.gisGcj02Lat);
        dest.writeValue(this.gisGcj02Lng);
        dest.writeString(this.totalFee);
        dest.writeValue(this.distance);
        dest.writeString(this.serviceFee);
        dest.writeString(this.electricFee);
        dest.writeValue(this.parkingFree);
        dest.writeString(this.parkingFee);
        dest.writeString(this.operatorId);
        dest.writeString(this.operatorName);
        dest.writeValue(this.stationStatus);
        dest.writeString(this.stationStatusTxt);
        dest.writeValue(this.openType);
    }

    /**
     * Reads the raw values back without applying getter defaults. Each readValue result is cast to
     * the type written for that slot, so reordering either side would assign wrong values, or
     * throw ClassCastException where an Integer slot lands on a Double.
     */
    protected PileStub(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.miniImgUrl = in.readString();
        this.serviceTime = in.readString();
        this.address = in.readString();
        this.dcTotalCnt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dcIdleCnt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.acTotalCnt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.acIdleCnt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gisBd09Lat = (Double) in.readValue(Double.class.getClassLoader());
        this.gisBd09Lng = (Double) in.readValue(Double.class.getClassLoader());
        this.gisGcj02Lat = (Double) in.readValue(Double.class.getClassLoader());
        this.gisGcj02Lng = (Double) in.readValue(Double.class.getClassLoader());
        this.totalFee = in.readString();
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
        this.serviceFee = in.readString();
        this.electricFee = in.readString();
        this.parkingFree = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parkingFee = in.readString();
        this.operatorId = in.readString();
        this.operatorName = in.readString();
        this.stationStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stationStatusTxt = in.readString();
        this.openType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild PileStub objects, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<PileStub> CREATOR = new Parcelable.Creator<PileStub>() {
        @Override
        public PileStub createFromParcel(Parcel source) {
            return new PileStub(source);
        }

        @Override
        public PileStub[] newArray(int size) {
            return new PileStub[size];
        }
    };
}
