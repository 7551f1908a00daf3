// Stand-in for the backend's charging network: cities, operators, stations and their connectors, seeded from stations.json.
package com.velmero.ctxnyapp.server;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Piles are numbered per station: DC piles first with two connectors each (guns A and B), then AC
 * piles with one. A pile code is the station id plus a two-digit number ("100101"), a connector
 * code adds the gun number ("1001011"), and its hlhtUri is "hlht://{operatorId}/{connectorCode}".
 * The last (total - idle) connectors of each kind in the data file are occupied by other drivers.
 */
public class Stations {

    public static class Station {
        public String id, name, city, address, operatorId, electricFee, serviceFee, parkingFee, serviceTime, miniImgUrl;
        public double gisGcj02Lat, gisGcj02Lng, gisBd09Lat, gisBd09Lng;
        public int dcTotalCnt, dcIdleCnt, dcPower, acTotalCnt, acIdleCnt, acPower, parkingFree, openType;

        double price() {
            return Double.parseDouble(electricFee) + Double.parseDouble(serviceFee);
        }
    }

    public static class Connector {
        public Station station;
        public String code, pileCode, name, hlhtUri;
        /** 1 DC, 2 AC (the order's equipType). */
        public int type;
        public int power;
        public boolean occupied;
    }

    static class City {
        String name, code, pinYin;
        double gisGcj02Lat, gisGcj02Lng;
    }

    static class Operator {
        String id, name;
    }

    String telephone, payType;
    long rechargeLimit;
    List<String> chargeList, hotCities;
    List<City> cities;
    List<Operator> operators;
    List<Station> stations;
    final transient List<Connector> mConnectors = new ArrayList<>();

    static Stations load() {
        InputStream in = Stations.class.getResourceAsStream("/stations.json");
        try {
            if (in == null) {
                in = new FileInputStream("stubs/server/stations.json");
            }
            Stations s = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Stations.class);
            in.close();
            s.buildConnectors();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stations.json not readable", e);
        }
    }

    private void buildConnectors() {
        for (Station st : stations) {
            int pile = 0;
            for (int i = 0; i < st.dcTotalCnt; i++) {
                if (i % 2 == 0) {
                    pile++;
                }
                add(st, pile, i % 2 + 1, 1, st.dcPower, i >= st.dcIdleCnt);
            }
            for (int i = 0; i < st.acTotalCnt; i++) {
                add(st, ++pile, 1, 2, st.acPower, i >= st.acIdleCnt);
            }
        }
    }

    private void add(Station st, int pile, int gun, int type, int power, boolean occupied) {
        Connector c = new Connector();
        c.station = st;
        c.pileCode = st.id + String.format("%02d", pile);
        c.code = c.pileCode + gun;
        c.name = String.format("%02d号%s桩%s枪", pile, type == 1 ? "直流" : "交流", gun == 1 ? "A" : "B");
        c.hlhtUri = "hlht://" + st.operatorId + "/" + c.code;
        c.type = type;
        c.power = power;
        c.occupied = occupied;
        mConnectors.add(c);
    }

    String operatorName(String id) {
        return operators.stream().filter(o -> o.id.equals(id)).map(o -> o.name).findFirst().orElse("");
    }

    /** The connectors a typed or scanned code names: a pile's guns, or one gun by code or hlhtUri. */
    List<Connector> exchange(String code) {
        return mConnectors.stream().filter(c -> c.pileCode.equals(code) || c.code.equals(code) || c.hlhtUri.equals(code))
                .collect(Collectors.toList());
    }

    /** The app sends the hlhtUri URL-encoded once more than it received it. */
    Connector byUri(String uri) {
        if (uri == null) {
            return null;
        }
        for (int i = 0; i < 3; i++) {
            for (Connector c : mConnectors) {
                if (c.hlhtUri.equals(uri)) {
                    return c;
                }
            }
            try {
                uri = URLDecoder.decode(uri, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    List<Map<String, Object>> search(String city, Integer orderType, String keywords, Integer hasGun, Integer equipmentType,
                                     Integer openType, Integer powerLow, Integer powerHigh, Integer parkingFree,
                                     Integer serviceAllTime, Integer gisType, final Double lat, final Double lng,
                                     String operatorId, Predicate<Connector> free) {
        List<String> operatorIds = operatorId == null || operatorId.trim().isEmpty()
                ? null : Arrays.asList(operatorId.replace(" ", "").split(","));
        // The app always sends both power bounds; 0 stands for no bound.
        powerLow = is(powerLow, 0) ? null : powerLow;
        powerHigh = is(powerHigh, 0) ? null : powerHigh;
        List<Map<String, Object>> result = new ArrayList<>();
        for (Station st : stations) {
            long dcIdle = mConnectors.stream().filter(c -> c.station == st && c.type == 1 && free.test(c)).count();
            long acIdle = mConnectors.stream().filter(c -> c.station == st && c.type == 2 && free.test(c)).count();
            boolean powerOk = inBand(st.dcTotalCnt, st.dcPower, powerLow, powerHigh)
                    || inBand(st.acTotalCnt, st.acPower, powerLow, powerHigh);
            if ((city != null && !city.isEmpty() && !city.equals(st.city))
                    || (keywords != null && !keywords.trim().isEmpty()
                    && !st.name.contains(keywords.trim()) && !st.address.contains(keywords.trim()))
                    || (is(hasGun, 1) && dcIdle + acIdle == 0)
                    || (is(equipmentType, 1) && st.dcTotalCnt == 0)
                    || (is(equipmentType, 2) && st.acTotalCnt == 0)
                    || (openType != null && openType != -1 && openType != st.openType)
                    || ((powerLow != null || powerHigh != null) && !powerOk)
                    || (is(parkingFree, 1) && st.parkingFree != 1)
                    || (is(serviceAllTime, 1) && !"00:00-24:00".equals(st.serviceTime))
                    || (operatorIds != null && !operatorIds.contains(st.operatorId))) {
                continue;
            }
            Map<String, Object> m = ApiServer.map("id", st.id, "name", st.name, "miniImgUrl", st.miniImgUrl,
                    "serviceTime", st.serviceTime, "address", st.address, "dcTotalCnt", st.dcTotalCnt, "dcIdleCnt", dcIdle,
                    "acTotalCnt", st.acTotalCnt, "acIdleCnt", acIdle, "gisBd09Lat", st.gisBd09Lat, "gisBd09Lng", st.gisBd09Lng,
                    "gisGcj02Lat", st.gisGcj02Lat, "gisGcj02Lng", st.gisGcj02Lng, "totalFee", String.format("%.2f", st.price()),
                    "serviceFee", st.serviceFee, "electricFee", st.electricFee, "parkingFree", st.parkingFree,
                    "parkingFee", st.parkingFee, "operatorId", st.operatorId, "operatorName", operatorName(st.operatorId),
                    "openType", st.openType);
            if (lat != null && lng != null) {
                boolean bd = is(gisType, 2);
                double km = distance(lat, lng, bd ? st.gisBd09Lat : st.gisGcj02Lat, bd ? st.gisBd09Lng : st.gisGcj02Lng);
                m.put("distance", Math.round(km * 100) / 100.0);
            }
            result.add(m);
        }
        Comparator<Map<String, Object>> byDistance = (a, b) -> a.get("distance") == null || b.get("distance") == null
                ? 0 : Double.compare((Double) a.get("distance"), (Double) b.get("distance"));
        Comparator<Map<String, Object>> byPrice = Comparator.comparing(m -> Double.parseDouble((String) m.get("totalFee")));
        result.sort(is(orderType, 1) ? byPrice.thenComparing(byDistance) : byDistance);
        return result;
    }

    private static boolean inBand(int total, int power, Integer low, Integer high) {
        return total > 0 && (low == null || power > low) && (high == null || power <= high);
    }

    private static boolean is(Integer value, int expected) {
        return value != null && value == expected;
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
