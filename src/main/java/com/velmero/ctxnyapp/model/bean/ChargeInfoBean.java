/*
 * Carries one charging order's live state, from connection through completion, and serves both as
 * a list item and as a Parcelable value passed between Android components. getItemType reads the
 * order status to pick which item layout a multi-type list adapter uses, and it folds connecting
 * and charging into one type. Every getter replaces a null String with an empty string and a null
 * number with zero, while the fields themselves keep null. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR links the two so the
 * framework can rebuild the bean.
 */
package com.velmero.ctxnyapp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChargeInfoBean implements Parcelable
        , MultiItemEntity {

    /**
     * getItemType also returns it for any status other than 0, 1 or 9.
     */
    public static final int SCAN_CODE = -1;
    public static final int CONNECT = 0;
    /**
     * getItemType never returns CHARGING; status 1 maps to CONNECT instead.
     */
    public static final int CHARGING = 1;//充电中
    public static final int FINISHED = 9;//充电完成
    /**
     * These scroll offsets are kept with the item rather than with the server data; they start at
     * 0 and are parcelled ahead of every other field.
     */
    private int scrollX = 0;
    private int scrollY = 0;

    /**
     * 订单编号
     */
    String orderId;
    /**
     * 订单状态(0连接中 1充电中  3充电异常 9充电完成)
     */
    Integer status;
    /**
     * 充电桩ID
     */
    String stubId;
    /**
     * 充电桩名称
     */
    String stubName;
    /**
     * 已充电量(度)
     */
    Double chargeDegree;
    /**
     * "已充金额(元)"
     */
    Double chargeAmount;
    /**
     * 开始时间
     */
    String startTime;
    /**
     * 预计结束时间
     */
    String endTime;
    /**
     * 已充时长('XX小时XX分钟')
     */
    String chargeTime;
    /**
     * 充电时长(秒)
     */
    Integer chargeTimeSec;
    /**
     * 停止原因
     */
    String endReason;
    /**
     * 当前费用(元/度)
     */
    Double price;
    /**
     * 设备品牌
     */
    Integer equipType;
    /**
     * 电流（A）
     */
    Double current;
    /**
     * 电压（V）
     */
    Double voltage;
    /**
     * 功率（KW）
     */
    Double power;
    /**
     * 充满度
     */
    Double soc;
    /**
     * 充满即停金额(元)
     */
    Double feeLimit;
    /**
     * 用户账户余额
     */
    Double userAmount;
    /**
     * 余额
     */
    String leftAmount;

    /**
     * 互联互通状态
     */
    Integer hlhtStatus;

    /**
     * 运营商ID
     */
    String operatorId;

    public int getScrollX() {
        return scrollX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }


    /**
     * From here on, each getter returns an empty string for a null String field and zero for a
     * null number, so display code can format values without null checks. The stored null is left
     * unchanged and still goes to the parcel as null.
     */
    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getStatus() {
        // A null status reads as 0, so getItemType returns CONNECT for an order whose status was
        // never set. Each null read builds a new Integer, so compare the result with equals or
        // against an int, not with == between two Integer objects.
        return status == null ? new Integer(0) : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStubId() {
        return stubId == null ? "" : stubId;
    }

    public void setStubId(String stubId) {
        this.stubId = stubId;
    }

    public String getStubName() {
        return stubName == null ? "" : stubName;
    }

    public void setStubName(String stubName) {
        this.stubName = stubName;
    }

    public Double getChargeDegree() {
        return chargeDegree == null ? new Double(0d) : chargeDegree;
    }

    public void setChargeDegree(Double chargeDegree) {
        this.chargeDegree = chargeDegree;
    }

    public Double getChargeAmount() {
        return chargeAmount == null ? new Double(0d) : chargeAmount;
    }

    public void setChargeAmount(Double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getChargeTime() {
        return chargeTime == null ? "" : chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public Integer getChargeTimeSec() {
        return chargeTimeSec == null ? new Integer(0) : chargeTimeSec;
    }

    public void setChargeTimeSec(Integer chargeTimeSec) {
        this.chargeTimeSec = chargeTimeSec;
    }

    public String getEndReason() {
        return endReason == null ? "" : endReason;
    }

    public void setEndReason(String endReason) {
        this.endReason = endReason;
    }

    public Double getPrice() {
        return price == null ? new Double(0d) : price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getEquipType() {
        return equipType == null ? new Integer(0) : equipType;
    }

    public void setEquipType(Integer equipType) {
        this.equipType = equipType;
    }

    public Double getCurrent() {
        return current == null ? new Double(0d) : current;
    }

    public void setCurrent(Double current) {
        this.current = current;
    }

    public Double getVoltage() {
        return voltage == null ? new Double(0d) : voltage;
    }

    public void setVoltage(Double voltage) {
        this.voltage = voltage;
    }

    public Double getPower() {
        return power == null ? new Double(0d) : power;
    }

    public void setPower(Double power) {
        this.power = power;
    }

    public Double getSoc() {
        return soc == null ? new Double(0d) : soc;
    }

    public void setSoc(Double soc) {
        this.soc = soc;
    }

    public Double getFeeLimit() {
        return feeLimit == null ? new Double(0d) : feeLimit;
    }

    public void setFeeLimit(Double feeLimit) {
        this.feeLimit = feeLimit;
    }

    public Double getUserAmount() {
        return userAmount == null ? new Double(0d) : userAmount;
    }

    public void setUserAmount(Double userAmount) {
        this.userAmount = userAmount;
    }

    /**
     * leftAmount is kept as a string, unlike userAmount, so it is returned exactly as stored, with
     * an empty-string default.
     */
    public String getLeftAmount() {
        return leftAmount == null ? "" : leftAmount;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public Integer getHlhtStatus() {
        return hlhtStatus == null ? new Integer(0) : hlhtStatus;
    }

    public void setHlhtStatus(Integer hlhtStatus) {
        this.hlhtStatus = hlhtStatus;
    }

    public String getOperatorId() {
        return operatorId == null ? "" : operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    // 连接中与充电中共用同一种条目类型
    @Override
    public int getItemType() {
        // Status 9 maps to FINISHED. Anything else, including 3 (charging error), maps to
        // SCAN_CODE.
        return getStatus() == 0 ? CONNECT :
                getStatus() == 1 ? CONNECT :
                                getStatus() == 9 ? FINISHED : SCAN_CODE;
    }

    /**
     * Leaves all order fields null and the scroll offsets at 0, so every getter starts out
     * returning its default.
     */
    public ChargeInfoBean() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor reads in exactly this
        // sequence, so inserting, removing or reordering a write here without the matching read
        // shifts every later field.
        dest.writeInt(this.scrollX);
        dest.writeInt(this.scrollY);
        dest.writeString(this.orderId);
        // Boxed numbers go through writeValue, which records a type tag and so carries null
        // across; writeInt would need a non-null value. The strings use writeString, which also
        // carries null.
        dest.writeValue(this.status);
        dest.writeString(this.stubId);
        dest.writeString(this.stubName);
        dest.writeValue(this.chargeDegree);
        dest.writeValue(this.chargeAmount);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.chargeTime);
        dest.writeValue(this.chargeTimeSec);
        dest.writeString(this.endReason);
        dest.writeValue(this.price);
        dest.writeValue(this.equipType);
        dest.writeValue(this.current);
        dest.writeValue(this.voltage);
        dest.writeValue(this.power);
        dest.writeValue(this.soc);
        dest.writeValue(this.feeLimit);
        dest.writeValue(this.userAmount);
        dest.writeString(this.leftAmount);
        dest.writeValue(this.hlhtStatus);
        dest.writeString(this.operatorId);
    }

    protected ChargeInfoBean(Parcel in) {
        // The reads mirror writeToParcel one for one, starting with the two scroll offsets.
        this.scrollX = in.readInt();
        this.scrollY = in.readInt();
        this.orderId = in.readString();
        // readValue returns Object, so each boxed field is cast to the type written for it; a
        // mismatch between the written type and the cast type would throw ClassCastException.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stubId = in.readString();
        this.stubName = in.readString();
        this.chargeDegree = (Double) in.readValue(Double.class.getClassLoader());
        this.chargeAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.chargeTime = in.readString();
        this.chargeTimeSec = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endReason = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.equipType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.current = (Double) in.readValue(Double.class.getClassLoader());
        this.voltage = (Double) in.readValue(Double.class.getClassLoader());
        this.power = (Double) in.readValue(Double.class.getClassLoader());
        this.soc = (Double) in.readValue(Double.class.getClassLoader());
        this.feeLimit = (Double) in.readValue(Double.class.getClassLoader());
        this.userAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.leftAmount = in.readString();
        this.hlhtStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.operatorId = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR. The framework calls createFromParcel to
     * rebuild a bean and newArray to size typed arrays.
     */
    public static final Creator<ChargeInfoBean> CREATOR = new Creator<ChargeInfoBean>() {
        @Override
        public ChargeInfoBean createFromParcel(Parcel source) {
            return new ChargeInfoBean(source);
        }

        @Override
        public ChargeInfoBean[] newArray(int size) {
            // Returns an array of nulls, sized for the framework to fill.
            return new ChargeInfoBean[size];
        }
    };
}
