// Stand-in for a charging order on the backend: connecting (0), charging (1), finished (9), driven by the server clock.
package com.velmero.ctxnyapp.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class ChargeOrder {
    /** The connector shakes hands with the car this long before power flows. */
    public static final long CONNECT_MS = 60 * 1000L;
    static final double BATTERY_KWH = 60, START_SOC = 20;

    public final String orderId, userId;
    public final Stations.Connector connector;
    public final double price;
    public final long startMs;
    public int status;
    public long endMs;
    public String endReason = "";
    public int chargeSec;
    public double degree, soc = START_SOC, power, voltage, current;
    public BigDecimal amount = BigDecimal.ZERO.setScale(2);
    /** The amount has been taken from the balance. */
    public boolean settled;
    public boolean scored;

    ChargeOrder(String orderId, String userId, Stations.Connector connector, long startMs) {
        this.orderId = orderId;
        this.userId = userId;
        this.connector = connector;
        this.price = connector.station.price();
        this.startMs = startMs;
    }

    boolean active() {
        return status != 9;
    }

    /** Brings the figures up to now; the charge ends by itself when the battery is full or the balance is used up. */
    void advanceTo(long now, BigDecimal balance) {
        if (status == 9 || now < startMs + CONNECT_MS) {
            return;
        }
        status = 1;
        int p = connector.power;
        long fullSec = (long) Math.ceil((100 - START_SOC) / 100 * BATTERY_KWH / p * 3600);
        long payableSec = (long) Math.floor(balance.doubleValue() / (p * price) * 3600);
        long sec = (now - startMs - CONNECT_MS) / 1000;
        measure(Math.min(sec, Math.min(fullSec, payableSec)));
        if (sec >= fullSec && fullSec <= payableSec) {
            finish(startMs + CONNECT_MS + fullSec * 1000, "电池已充满");
        } else if (sec >= payableSec) {
            finish(startMs + CONNECT_MS + payableSec * 1000, "账户余额不足");
        }
    }

    void stop(long now, BigDecimal balance) {
        advanceTo(now, balance);
        if (status != 9) {
            finish(now, "用户手动停止");
        }
    }

    private void measure(long sec) {
        chargeSec = (int) sec;
        power = connector.power;
        degree = Math.round(power * sec / 3600.0 * 1000) / 1000.0;
        amount = BigDecimal.valueOf(degree * price).setScale(2, RoundingMode.HALF_UP);
        soc = Math.min(100, Math.round((START_SOC + degree / BATTERY_KWH * 100) * 10) / 10.0);
        voltage = connector.type == 1 ? 500 : 220;
        current = Math.round(power * 1000 / voltage * 10) / 10.0;
    }

    private void finish(long end, String reason) {
        status = 9;
        endMs = end;
        endReason = reason;
        power = 0;
        current = 0;
    }

    Map<String, Object> toJson() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return ApiServer.map("orderId", orderId, "status", status, "stubId", connector.code,
                "stubName", connector.station.name + " " + connector.name, "chargeDegree", degree,
                "chargeAmount", amount.doubleValue(), "startTime", f.format(new Date(startMs)),
                "endTime", status == 9 ? f.format(new Date(endMs)) : "",
                "chargeTime", String.format("%d:%02d:%02d", chargeSec / 3600, chargeSec / 60 % 60, chargeSec % 60),
                "chargeTimeSec", chargeSec, "endReason", endReason, "price", price, "equipType", connector.type,
                "current", current, "voltage", voltage, "power", power, "soc", soc, "operatorId", connector.station.operatorId);
    }
}
