// Stand-in for the app's backend: every ApisApp endpoint and the upload, on a JDK HTTP server with in-memory state.
package com.velmero.ctxnyapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Relative endpoints answer under /api/, the upload at /uploadFile.do, uploaded files at /file/{id}.
 * Replies use the envelope {"code":"0","msg":"…","data":…}; "402" means the userId and verify query
 * parameters name no live session, "9006" a refused login, "9007" a wrong SMS code and "1" any
 * other refusal. The clock starts at the system time and moves on with {@link #advance(long)}.
 */
public class ApiServer {

    /** Recharges younger than this may be refunded. */
    static final long REFUND_WINDOW_MS = 90L * 24 * 3600 * 1000;
    private static final List<String> GET_ENDPOINTS = Arrays.asList("getVerifyCode", "setUsePayPassword");
    private static final String JSON = "application/json; charset=utf-8";

    public static class User {
        public String id, phone, verify, nickName, headImg, birthday, payPassword;
        /** Set for an organisation account; empty for a person. */
        public String organizationId = "";
        public int usePayPassword, payFailures;
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
    }

    public static class Address {
        public String id, userId, province, city, area, address, name, phone;
        public int isDefault;
    }

    public static class Recharge {
        public String id, userId, tradeNo, buyAccount;
        public String tradeStatus = "0";
        public int payType;
        public BigDecimal amount;
        /** Set when the recharge has been refunded. */
        public BigDecimal refundAmount;
        public long createMs, paidMs;
    }

    public static class Entry {
        public String userId, typeInfo, refundStatusStr;
        public Integer refundStatus;
        public boolean income;
        public BigDecimal amount;
        public long timeMs;
    }

    public static class Comment {
        public String orderId, userId, info;
        public int score;
        public List<String> imgIds;
    }

    private static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class Req {
        String endpoint, contentType;
        Map<String, String> query, form;
        byte[] body;

        String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        Integer intParam(String name) {
            Double d = doubleParam(name);
            return d == null ? null : d.intValue();
        }

        Double doubleParam(String name) {
            String v = param(name);
            try {
                return v == null || v.trim().isEmpty() ? null : Double.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("1", "参数" + name + "有误");
            }
        }
    }

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Stations mStations = Stations.load();
    private final Random mRandom = new Random();
    private HttpServer mServer;
    private long mClockOffset;
    private int mSeq = 10000;
    private final Map<String, List<String>> mInbox = new HashMap<>();
    private final Map<String, String> mPendingCodes = new HashMap<>();
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    private final List<Address> mAddresses = new ArrayList<>();
    private final List<ChargeOrder> mOrders = new ArrayList<>();
    private final List<Recharge> mRecharges = new ArrayList<>();
    private final List<Entry> mEntries = new ArrayList<>();
    private final List<Comment> mComments = new ArrayList<>();
    private final Map<String, byte[]> mFiles = new LinkedHashMap<>();
    private final Map<String, String> mFileTypes = new HashMap<>();
    private final Map<String, Map<String, String>> mLastQueries = new HashMap<>();

    public ApiServer start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
        return this;
    }

    /** "http://127.0.0.1:PORT/", the value for ctxny.server. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    // ---- clock and state, for tests ----

    public synchronized void advance(long millis) {
        mClockOffset += millis;
    }

    public synchronized long now() {
        return System.currentTimeMillis() + mClockOffset;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        List<String> inbox = mInbox.get(phone);
        return inbox == null ? null : inbox.get(inbox.size() - 1);
    }

    /** The query parameters of the last request to this endpoint ("login", "uploadFile.do"), or null. */
    public synchronized Map<String, String> lastQuery(String endpoint) {
        return mLastQueries.get(endpoint);
    }

    public synchronized User user(String phone) {
        return mUsers.get(phone);
    }

    /** The user of this phone, created on first use, with a fresh session token (as login does). */
    public synchronized User signUp(String phone) {
        User u = mUsers.get(phone);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(++mSeq);
            u.phone = phone;
            u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            mUsers.put(phone, u);
        }
        u.verify = UUID.randomUUID().toString().replace("-", "");
        return u;
    }

    public synchronized List<ChargeOrder> orders(String phone) {
        settle();
        return filter(mOrders, o -> o.userId.equals(idOf(phone)));
    }

    public synchronized List<Address> addresses(String phone) {
        return filter(mAddresses, a -> a.userId.equals(idOf(phone)));
    }

    public synchronized List<Recharge> recharges(String phone) {
        return filter(mRecharges, r -> r.userId.equals(idOf(phone)));
    }

    /** Balance entries: recharges, charging costs and refunds, oldest first. */
    public synchronized List<Entry> entries(String phone) {
        return filter(mEntries, e -> e.userId.equals(idOf(phone)));
    }

    public synchronized List<Comment> comments() {
        return new ArrayList<>(mComments);
    }

    public synchronized List<String> fileIds() {
        return new ArrayList<>(mFiles.keySet());
    }

    public synchronized List<Stations.Connector> connectors() {
        return new ArrayList<>(mStations.mConnectors);
    }

    /** The pay-type codes that systemInfo offers and moneyCharge takes ("0,1,3"; "" for none). */
    public synchronized void payTypes(String codes) {
        mStations.payType = codes;
    }

    private String idOf(String phone) {
        User u = mUsers.get(phone);
        return u == null ? "" : u.id;
    }

    private static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        return all.stream().filter(keep).collect(Collectors.toList());
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean get = ex.getRequestMethod().equals("GET");
            Req req = new Req();
            req.body = readAll(ex.getRequestBody());
            if (path.startsWith("/file/") && get) {
                synchronized (this) {
                    req.contentType = mFileTypes.get(path.substring(6));
                    req.body = mFiles.get(path.substring(6));
                }
                send(ex, req.body == null ? 404 : 200, req.contentType, req.body == null ? new byte[0] : req.body);
                return;
            }
            req.endpoint = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            boolean known = path.startsWith("/api/") || req.endpoint.equals("uploadFile.do");
            if (!known || GET_ENDPOINTS.contains(req.endpoint) != get) {
                send(ex, known ? 405 : 404, JSON, envelope("404", "no such endpoint", ""));
                return;
            }
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            req.query = decode(ex.getRequestURI().getRawQuery());
            req.form = req.contentType != null && req.contentType.startsWith("application/x-www-form-urlencoded")
                    ? decode(new String(req.body, StandardCharsets.UTF_8)) : new HashMap<String, String>();
            byte[] reply;
            synchronized (this) {
                mLastQueries.put(req.endpoint, req.query);
                try {
                    settle();
                    reply = envelope("0", "成功", dispatch(req));
                } catch (ApiError e) {
                    reply = envelope(e.code, e.getMessage(), "");
                }
            }
            send(ex, 200, JSON, reply);
        } catch (RuntimeException e) {
            send(ex, 500, JSON, envelope("500", String.valueOf(e), ""));
        }
    }

    private byte[] envelope(String code, String msg, Object data) {
        return mGson.toJson(map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> decode(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private User auth(Req req) {
        String id = req.query.get("userId"), verify = req.query.get("verify");
        for (User u : mUsers.values()) {
            if (u.id.equals(id) && u.verify.equals(verify)) {
                return u;
            }
        }
        throw new ApiError("402", "登录已失效，请重新登录");
    }

    private Object dispatch(Req req) {
        switch (req.endpoint) {
            case "getVerifyCode":
                return sendCode(req.param("phoneNo"));
            case "login":
                return login(req);
            case "systemInfo":
                return systemInfo();
            case "stationList":
                return mStations.search(req.param("city"), req.intParam("orderType"), req.param("keywords"), req.intParam("hasGun"),
                        req.intParam("equipmentType"), req.intParam("openType"), req.intParam("powerLow"), req.intParam("powerHigh"),
                        req.intParam("parkingFree"), req.intParam("serviceAllTime"), req.intParam("gisType"), req.doubleParam("lat"), req.doubleParam("lng"),
                        req.param("operatorId"), this::free);
            case "uploadFile.do":
                return upload(req);
        }
        User u = auth(req);
        switch (req.endpoint) {
            case "getUserInfo":
                return userJson(u);
            case "modify":
                return modify(u, req);
            case "preChargeCheck":
                if (activeOrder(u) != null) {
                    throw new ApiError("1", "您有正在进行的充电订单");
                }
                return "";
            case "inputCodeExchange":
                return mStations.exchange(req.param("inputCode") == null ? "" : req.param("inputCode").trim()).stream()
                        .map(c -> map("stationName", c.station.name, "operatorName", mStations.operatorName(c.station.operatorId),
                                "connectorName", c.name, "hlhtUri", c.hlhtUri))
                        .collect(Collectors.toList());
            case "chargeCheck":
                return chargeCheck(u, req.param("hlhtUri"));
            case "startCharge":
                return startCharge(u, req.param("hlhtUri"));
            case "stopCharge":
                return stopCharge(u, req.param("chargeId"));
            case "chargingList":
                // Orders still running, and finished ones until they are rated.
                return filter(mOrders, o -> o.userId.equals(u.id) && (o.active() || !o.scored)).stream()
                        .map(ChargeOrder::toJson).collect(Collectors.toList());
            case "chargeInfo":
                return order(u, req.param("chargeId")).toJson();
            case "chargeScore":
                return chargeScore(u, req);
            case "getRechargeInfo":
                return map("rechargeLimit", mStations.rechargeLimit);
            case "moneyCharge":
                return moneyCharge(u, req);
            case "payOrderUpdate":
                return payOrderUpdate(u, req);
            case "findUserBalanceList":
                return balanceList(u);
            case "user/canRefund/list":
                return canRefund(u);
            case "user/refund":
                return refund(u, req.param("rechargeId"));
            case "modifyPayPassword":
                return modifyPayPassword(u, req.param("securityCode"), req.param("payPassword"));
            case "setUsePayPassword":
                return setUsePayPassword(u, req.param("type"));
            case "validatePayPassword":
                return validatePayPassword(u, req.param("payPassword"));
            case "findUserAddressList":
                return addresses(u.phone).stream().map(a -> map("id", a.id, "name", a.name, "phone", a.phone,
                        "province", a.province, "city", a.city, "area", a.area, "address", a.address, "isDefault", a.isDefault,
                        "fullAddress", a.province + a.city + (a.area == null ? "" : a.area) + a.address))
                        .collect(Collectors.toList());
            case "saveUserAddress":
                return saveAddress(u, req, new Address());
            case "updateUserAddress":
                return saveAddress(u, req, address(u, req.param("id")));
            case "deleteAddress":
                mAddresses.remove(address(u, req.param("addressId")));
                return "";
            case "updateDefaultAddress":
                makeDefault(u, address(u, req.param("addressId")));
                return "";
        }
        throw new ApiError("404", "no such endpoint");
    }

    // ---- account ----

    private String sendCode(String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            throw new ApiError("1", "请输入手机号码");
        }
        String code = String.format("%04d", mRandom.nextInt(10000));
        mInbox.computeIfAbsent(phone, p -> new ArrayList<>()).add(code);
        mPendingCodes.put(phone, code);
        return "";
    }

    /** Takes the phone's pending code when the MD5 matches; a code serves once. */
    private void useCode(String phone, String md5) {
        String code = mPendingCodes.get(phone);
        if (code == null || !md5(code).equalsIgnoreCase(md5)) {
            throw new ApiError("9007", "验证码错误");
        }
        mPendingCodes.remove(phone);
    }

    private Object login(Req req) {
        String phone = req.param("phoneNo");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError("9006", "手机号码有误，登录失败");
        }
        useCode(phone, req.param("verifyCode"));
        return userJson(signUp(phone));
    }

    private Map<String, Object> userJson(User u) {
        return map("id", u.id, "verify", u.verify, "account", u.phone,
                "maskAccount", u.phone.length() == 11 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.phone,
                "nickName", u.nickName, "headImg", u.headImg,
                "headImgUrl", u.headImg == null ? "" : url() + "file/" + u.headImg, "birthday", u.birthday,
                "hasPayPassword", u.payPassword == null ? 0 : 1, "usePayPassword", u.usePayPassword,
                "organizationId", u.organizationId, "totalAmount", u.balance.setScale(2).toPlainString());
    }

    private Object modify(User u, Req req) {
        String headImg = req.param("headImg"), name = req.param("name"), birthday = req.param("birthday");
        if (!u.id.equals(req.param("id"))) {
            throw new ApiError("1", "用户信息不匹配");
        }
        if (headImg != null && !mFiles.containsKey(headImg)) {
            throw new ApiError("1", "头像图片不存在");
        }
        if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new ApiError("1", "生日格式有误");
        }
        if (name != null && name.trim().isEmpty()) {
            throw new ApiError("1", "昵称不能为空");
        }
        u.headImg = headImg != null ? headImg : u.headImg;
        u.nickName = name != null ? name.trim() : u.nickName;
        u.birthday = birthday != null ? birthday : u.birthday;
        return userJson(u);
    }

    private String modifyPayPassword(User u, String securityCode, String payPassword) {
        useCode(u.phone, securityCode);
        if (payPassword == null || payPassword.isEmpty()) {
            throw new ApiError("1", "支付密码不能为空");
        }
        u.payPassword = payPassword.toLowerCase();
        u.usePayPassword = 1;
        u.payFailures = 0;
        return "";
    }

    private String setUsePayPassword(User u, String type) {
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new ApiError("1", "参数type有误");
        }
        if (type.equals("1") && u.payPassword == null) {
            throw new ApiError("1", "未设置支付密码");
        }
        u.usePayPassword = Integer.parseInt(type);
        return "";
    }

    /** 1 right, 2 wrong, 3 none set, 4 locked after three wrong tries (until the password is set again). */
    private int validatePayPassword(User u, String payPassword) {
        if (u.payPassword == null) {
            return 3;
        }
        if (u.payFailures >= 3) {
            return 4;
        }
        if (u.payPassword.equalsIgnoreCase(payPassword)) {
            u.payFailures = 0;
            return 1;
        }
        u.payFailures++;
        return 2;
    }

    private Object systemInfo() {
        return map("telephone", mStations.telephone, "payType", mStations.payType, "rechargeLimit", mStations.rechargeLimit,
                "cityList", mStations.cities,
                "hotCityList", filter(mStations.cities, c -> mStations.hotCities.contains(c.code)),
                "chargeList", mStations.chargeList.stream().map(a -> map("name", a)).collect(Collectors.toList()),
                "cspList", mStations.operators);
    }

    // ---- charging ----

    /** Brings every order up to the clock and takes finished orders' amounts from the balances. */
    private void settle() {
        for (ChargeOrder o : mOrders) {
            User u = filter(new ArrayList<>(mUsers.values()), each -> each.id.equals(o.userId)).get(0);
            o.advanceTo(now(), u.balance);
            if (o.status == 9 && !o.settled) {
                o.settled = true;
                BigDecimal cost = o.amount.min(u.balance);
                u.balance = u.balance.subtract(cost);
                if (cost.signum() > 0) {
                    entry(u, "充电消费-" + o.connector.station.name, false, cost, null, null, o.endMs);
                }
            }
        }
    }

    private boolean free(Stations.Connector c) {
        return !c.occupied && mOrders.stream().noneMatch(o -> o.connector == c && o.active());
    }

    private ChargeOrder activeOrder(User u) {
        return mOrders.stream().filter(o -> o.userId.equals(u.id) && o.active()).findFirst().orElse(null);
    }

    private ChargeOrder order(User u, String orderId) {
        return mOrders.stream().filter(o -> o.userId.equals(u.id) && o.orderId.equals(orderId)).findFirst()
                .orElseThrow(() -> new ApiError("1", "订单不存在"));
    }

    /** Why this user cannot charge at the connector, or null when it can. */
    private String refusal(User u, Stations.Connector c) {
        if (c == null) {
            return "未找到该充电枪";
        }
        if (!free(c)) {
            return "该充电枪正在使用中";
        }
        return activeOrder(u) != null ? "您有正在进行的充电订单" : null;
    }

    private Object chargeCheck(User u, String uri) {
        Stations.Connector c = mStations.byUri(uri);
        String error = refusal(u, c);
        return map("errorType", error == null ? "" : c == null ? "2" : "1", "error", error == null ? "" : error);
    }

    private Object startCharge(User u, String uri) {
        Stations.Connector c = mStations.byUri(uri);
        String error = refusal(u, c);
        if (error == null && u.balance.signum() <= 0) {
            error = "账户余额不足，请先充值";
        }
        if (error == null) {
            mOrders.add(new ChargeOrder("C" + (++mSeq), u.id, c, now()));
        }
        return chargeReply(error, "充电已启动，请稍候");
    }

    private Object stopCharge(User u, String orderId) {
        ChargeOrder o = order(u, orderId);
        if (!o.active()) {
            return chargeReply("充电已结束", null);
        }
        o.stop(now(), u.balance);
        settle();
        return chargeReply(null, "充电已停止");
    }

    private static Object chargeReply(String error, String tip) {
        return map("error", error == null ? "" : error, "tip", error == null ? tip : "");
    }

    private String chargeScore(User u, Req req) {
        ChargeOrder o = order(u, req.param("chargeId"));
        Integer score = req.intParam("score");
        if (o.active()) {
            throw new ApiError("1", "充电尚未结束，不能评价");
        }
        if (o.scored) {
            throw new ApiError("1", "该订单已评价");
        }
        if (score == null || score < 1 || score > 5) {
            throw new ApiError("1", "评分须在1到5之间");
        }
        Comment c = new Comment();
        c.imgIds = filter(Arrays.asList((req.param("img") == null ? "" : req.param("img")).replace(" ", "").split(",")),
                id -> !id.isEmpty());
        if (!mFiles.keySet().containsAll(c.imgIds)) {
            throw new ApiError("1", "图片不存在");
        }
        c.orderId = o.orderId;
        c.userId = u.id;
        c.score = score;
        c.info = req.param("info");
        mComments.add(c);
        o.scored = true;
        return "";
    }

    /** Each file part of the multipart body becomes a stored file; its id is returned in part order. */
    private Object upload(Req req) {
        String type = req.contentType == null ? "" : req.contentType;
        int boundaryAt = type.indexOf("boundary=");
        List<String> ids = new ArrayList<>();
        String boundary = boundaryAt < 0 ? "" : "--" + type.substring(boundaryAt + 9).split(";")[0].replace("\"", "").trim();
        for (String part : boundaryAt < 0 ? new String[0] : new String(req.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("filename=")) {
                continue;
            }
            String id = "F" + (++mSeq);
            mFileTypes.put(id, "application/octet-stream");
            for (String line : part.substring(0, split).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    mFileTypes.put(id, line.substring(13).trim());
                }
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            mFiles.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
            ids.add(id);
        }
        if (ids.isEmpty()) {
            throw new ApiError("1", "请上传文件");
        }
        return map("fileIdList", ids);
    }

    // ---- balance, recharge, refund ----

    private void entry(User u, String typeInfo, boolean income, BigDecimal amount, Integer refundStatus, String refundStatusStr, long time) {
        Entry e = new Entry();
        e.userId = u.id;
        e.typeInfo = typeInfo;
        e.income = income;
        e.amount = amount;
        e.refundStatus = refundStatus;
        e.refundStatusStr = refundStatusStr;
        e.timeMs = time;
        mEntries.add(e);
    }

    private static String payName(int payType) {
        return payType == 0 ? "支付宝" : payType == 1 ? "银联" : "微信";
    }

    private Object moneyCharge(User u, Req req) {
        Double price = req.doubleParam("price");
        Integer payType = req.intParam("payType");
        if (price == null || price != Math.floor(price) || price < 1 || price > mStations.rechargeLimit) {
            throw new ApiError("1", "充值金额必须在1到" + mStations.rechargeLimit + "之间");
        }
        if (payType == null || !Arrays.asList(mStations.payType.split(",")).contains(String.valueOf(payType))) {
            throw new ApiError("1", "不支持的充值方式");
        }
        Recharge r = new Recharge();
        r.id = "R" + (++mSeq);
        r.userId = u.id;
        r.payType = payType;
        r.amount = BigDecimal.valueOf(price.longValue()).setScale(2);
        r.createMs = now();
        r.tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(r.createMs)) + mSeq;
        mRecharges.add(r);
        String nonce = md5(r.id + mRandom.nextLong()).substring(0, 16);
        // Here paySign is an MD5 of the trade number and nonce only, and the app and partner ids
        // never change; WeChat Pay signs the sorted request fields with the merchant key.
        Map<String, Object> wx = map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + r.tradeNo,
                "noncestr", nonce, "timestamp", String.valueOf(r.createMs / 1000), "paySign", md5(r.tradeNo + nonce).toUpperCase());
        // The Alipay string is unsigned and holds only the trade number, amount and subject, while
        // Alipay's app payment order string also carries the app id, method, biz_content and a
        // signature.
        return map("id", r.id, "tradeNo", r.tradeNo,
                "ali", "out_trade_no=" + r.tradeNo + "&total_amount=" + r.amount.toPlainString() + "&subject=账户充值",
                "weixinParam", mGson.toJson(Collections.singletonList(wx)));
    }

    /** Status "9" marks the recharge paid and credits its amount once. */
    private String payOrderUpdate(User u, Req req) {
        Recharge r = filter(mRecharges, each -> each.userId.equals(u.id) && each.id.equals(req.param("orderId"))).stream()
                .findFirst().orElseThrow(() -> new ApiError("1", "充值订单不存在"));
        if (req.param("tradeNo") != null && !r.tradeNo.equals(req.param("tradeNo"))) {
            throw new ApiError("1", "交易流水号不符");
        }
        if (!"9".equals(r.tradeStatus) && req.param("tradeStatus") != null) {
            r.tradeStatus = req.param("tradeStatus");
            r.buyAccount = req.param("buyAccount");
            if ("9".equals(r.tradeStatus)) {
                r.paidMs = now();
                u.balance = u.balance.add(r.amount);
                entry(u, payName(r.payType) + "充值", true, r.amount, null, null, r.paidMs);
            }
        }
        return "";
    }

    private static String month(long ms) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(ms));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** Months newest first, each with its income, cost and entries (newest first). */
    private Object balanceList(User u) {
        TreeMap<String, List<Entry>> months = new TreeMap<>(Collections.reverseOrder());
        for (Entry e : entries(u.phone)) {
            months.computeIfAbsent(month(e.timeMs), m -> new ArrayList<>()).add(0, e);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Entry>> month : months.entrySet()) {
            BigDecimal income = BigDecimal.ZERO.setScale(2), cost = BigDecimal.ZERO.setScale(2);
            List<Object> amounts = new ArrayList<>();
            for (Entry e : month.getValue()) {
                income = e.income ? income.add(e.amount) : income;
                cost = e.income ? cost : cost.add(e.amount);
                amounts.add(map("createTime", time(e.timeMs), "typeInfo", e.typeInfo, "amountType", e.income ? "1" : "0",
                        "amount", (e.income ? "" : "-") + e.amount.toPlainString(),
                        "refundStatus", e.refundStatus, "refundStatusStr", e.refundStatusStr));
            }
            list.add(map("month", month.getKey(), "monthlyIncome", income.toPlainString(),
                    "monthlyCost", cost.toPlainString(), "amountList", amounts));
        }
        return list;
    }

    private boolean refundable(User u, Recharge r) {
        return "9".equals(r.tradeStatus) && r.refundAmount == null && u.balance.signum() > 0
                && now() - r.paidMs < REFUND_WINDOW_MS;
    }

    /** Paid, unrefunded recharges by month; each may take back up to the balance while inside the window. */
    private Object canRefund(User u) {
        TreeMap<String, List<Object>> months = new TreeMap<>(Collections.reverseOrder());
        for (Recharge r : recharges(u.phone)) {
            if ("9".equals(r.tradeStatus) && r.refundAmount == null) {
                months.computeIfAbsent(month(r.paidMs), m -> new ArrayList<>()).add(0, map(
                        "info", payName(r.payType) + "充值" + r.amount.toPlainString() + "元", "createTime", time(r.paidMs),
                        "canRefundAmount", r.amount.min(u.balance).toPlainString(),
                        "refundTimeFlag", refundable(u, r) ? 1 : 0, "rechargeId", r.id));
            }
        }
        return months.entrySet().stream().map(m -> map("month", m.getKey(), "userBalance", u.balance.toPlainString(),
                "refundAmountList", m.getValue())).collect(Collectors.toList());
    }

    private String refund(User u, String rechargeId) {
        Recharge r = filter(recharges(u.phone), each -> each.id.equals(rechargeId) && refundable(u, each)).stream()
                .findFirst().orElseThrow(() -> new ApiError("1", "该笔充值不可退款"));
        r.refundAmount = r.amount.min(u.balance);
        u.balance = u.balance.subtract(r.refundAmount);
        entry(u, "退款-" + payName(r.payType) + "原路退回", false, r.refundAmount, 0, "退款中", now());
        return "";
    }

    // ---- addresses ----

    private Address address(User u, String id) {
        return filter(addresses(u.phone), a -> a.id.equals(id)).stream().findFirst()
                .orElseThrow(() -> new ApiError("1", "地址不存在"));
    }

    private void makeDefault(User u, Address address) {
        for (Address a : addresses(u.phone)) {
            a.isDefault = a == address ? 1 : 0;
        }
    }

    /** Creates (new address) or updates; fields not sent keep their value. Returns the address id. */
    private String saveAddress(User u, Req req, Address a) {
        a.province = pick(req.param("province"), a.province);
        a.city = pick(req.param("city"), a.city);
        a.area = pick(req.param("area"), a.area);
        a.address = pick(req.param("address"), a.address);
        a.name = pick(req.param("name"), a.name);
        a.phone = pick(req.param("phone"), a.phone);
        if (a.name == null || a.phone == null || a.province == null || a.city == null || a.address == null) {
            throw new ApiError("1", "收件人、联系电话、所在地区和详细地址不能为空");
        }
        if (a.id == null) {
            a.id = "A" + (++mSeq);
            a.userId = u.id;
            mAddresses.add(a);
        }
        Integer isDefault = req.intParam("isDefault");
        if (isDefault != null && isDefault == 1) {
            makeDefault(u, a);
        } else if (isDefault != null) {
            a.isDefault = 0;
        }
        return a.id;
    }

    private static String pick(String sent, String kept) {
        return sent == null || sent.trim().isEmpty() ? kept : sent.trim();
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
