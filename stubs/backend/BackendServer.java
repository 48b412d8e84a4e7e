/*
 * Stand-in for the app's backend (its real server cannot be had here): a small HTTP server on
 * localhost that does the work of every endpoint the app's Api calls, on the app's wire format
 * (JSON body, each business field AES/CBC/PKCS5 with key = IV = requestKey, then Base64; header
 * "token"; reply {code, msg, data}). State lives in memory for the life of the server.
 * Payments stay unpaid: only a test's own call to markPaid() settles an order.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URI;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    public static final int LOGIN_TOURIST = 0;
    public static final int LOGIN_MOBILE = 1;
    public static final int LOGIN_WECHAT = 2;

    /** Fields the app adds in plain text to every request. */
    private static final Set<String> PLAIN = Set.of("projectId", "appClient", "channel", "version", "deviceId", "model");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String requestKey;
    private final Properties settings;
    private HttpServer server;

    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextUserId = 1;
    private int nextDeviceId = 1;
    private int nextOrderId = 1;

    static final class User {
        int id;
        String token;
        String nickname;
        String headImgUrl = "";
        int loginType;
        String mobile = "";
        String wechatCode;
        String expireTime = "";
        /** How many cameras the user may watch. */
        int scoreCount;
        int usableCount;
        int isGive;
        boolean everVip;
        long useStartedAt;
        final List<Map<String, Object>> devices = new ArrayList<>();
    }

    static final class Order {
        int id;
        String orderNo;
        int userId;
        Map<String, Object> plan;
        String payType;
        boolean paid;
        String created;
    }

    /**
     * @param settings the app's settings (requestKey, sdkAppId, serviceNumber, giftMinutes, plans)
     */
    public BackendServer(Properties settings) {
        this.settings = settings;
        this.requestKey = settings.getProperty("requestKey");
    }

    /** Reads the app's settings file (UTF-8 properties). */
    public static Properties settings(Path file) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        return settings;
    }

    /** Runs the server on the port of the settings' baseUrl until the process ends. */
    public static void main(String[] args) throws IOException {
        Properties settings = settings(Paths.get(args.length > 0 ? args[0] : "src/main/assets/koin.properties"));
        int port = new BackendServer(settings).start(URI.create(settings.getProperty("baseUrl")).getPort());
        System.out.println("backend: listening on 127.0.0.1:" + port);
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops outside the lock: the server's stop waits for its dispatcher, which may be waiting on the lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** The last SMS code issued to a number: the SMS itself goes nowhere. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The number of the order created last, as the payment provider would see it; null before any. */
    public synchronized String lastOrderNo() {
        String last = null;
        for (String orderNo : orders.keySet()) {
            last = orderNo;
        }
        return last;
    }

    /** Settles an order as the payment provider would; only tests call this. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        User user = users.get(order.userId);
        user.usableCount += ((Number) order.plan.get("pay_remain")).intValue();
        user.scoreCount = Math.max(user.scoreCount, ((Number) order.plan.get("devices")).intValue());
        user.everVip = true;
        user.expireTime = format(System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            Map<String, String> fields = decode(exchange.getRequestBody());
            String token = exchange.getRequestHeaders().getFirst("token");
            synchronized (this) {
                reply = route(exchange.getRequestURI().getPath(), fields, token);
            }
        } catch (Forbidden e) {
            status = 403;
            reply = envelope(403, "请重新登录", null);
        } catch (RuntimeException e) {
            reply = envelope(500, String.valueOf(e.getMessage()), null);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Forbidden extends RuntimeException {
    }

    private Map<String, String> decode(InputStream in) throws IOException {
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> raw = body.isEmpty() ? new HashMap<>()
                : gson.fromJson(body, new TypeToken<Map<String, String>>() { }.getType());
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, String> entry : raw.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            fields.put(entry.getKey(), PLAIN.contains(entry.getKey()) || value.isEmpty() ? value : decrypt(value));
        }
        return fields;
    }

    private String decrypt(String value) {
        try {
            StringBuilder key = new StringBuilder(requestKey);
            while (key.length() < 16) {
                key.insert(0, '0');
            }
            byte[] keyBytes = key.toString().getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("bad field encoding");
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(200, "success", data);
    }

    private User current(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) {
            throw new Forbidden();
        }
        return users.get(id);
    }

    private Object route(String path, Map<String, String> f, String token) {
        switch (path) {
            case "/login/doRegisterTourist":
                return ok(userInfo(newUser(LOGIN_TOURIST)));
            case "/login/sendMobileCode": {
                String mobile = f.getOrDefault("mobile", "");
                if (!mobile.matches("1\\d{10}")) {
                    return envelope(400, "手机号格式不正确", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                System.out.println("backend: SMS code for " + mobile + " is " + code);
                return ok(null);
            }
            case "/login/doMobileLogin": {
                String mobile = f.getOrDefault("mobile", "");
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(f.get("code"))) {
                    return envelope(400, "验证码错误", null);
                }
                smsCodes.remove(mobile);
                User user = find(LOGIN_MOBILE, mobile);
                if (user == null) {
                    user = newUser(LOGIN_MOBILE);
                    user.mobile = mobile;
                }
                return ok(userInfo(signIn(user)));
            }
            case "/login/doWechatLogin": {
                String code = f.getOrDefault("code", "");
                if (code.isEmpty()) {
                    return envelope(400, "微信授权失败", null);
                }
                User user = find(LOGIN_WECHAT, code);
                if (user == null) {
                    user = newUser(LOGIN_WECHAT);
                    user.wechatCode = code;
                }
                return ok(userInfo(signIn(user)));
            }
            case "/login/doLoginOut": {
                User user = current(token);
                tokens.remove(user.token);
                user.token = null;
                return ok(null);
            }
            case "/customer/info":
                return ok(userInfo(current(token)));
            case "/customer/asset":
                return ok(asset(current(token)));
            case "/customer/giveNew": {
                User user = current(token);
                if (user.isGive == 1) {
                    return envelope(400, "已领取过新人福利", null);
                }
                user.isGive = 1;
                user.usableCount += Integer.parseInt(settings.getProperty("giftMinutes", "10"));
                return ok(null);
            }
            case "/tools/getDictionary": {
                Map<String, Object> info = new HashMap<>();
                info.put("service_number", settings.getProperty("serviceNumber"));
                return ok(Map.of("info", info));
            }
            case "/currentTime":
                return ok(format(System.currentTimeMillis()));
            case "/order/vipList":
                return ok(Map.of("list", plans()));
            case "/order/create":
                return ok(createOrder(current(token), f));
            case "/order/payment":
                return payment(current(token), f);
            case "/tlssigapi":
                return sdkParams(current(token), f.getOrDefault("name", ""));
            case "/stealing/add":
                return addDevice(current(token), f.getOrDefault("device_no", ""));
            case "/stealing/list":
                return ok(deviceList(current(token), f));
            case "/stealing/delete": {
                User user = current(token);
                Map<String, Object> device = device(user, f.get("id"));
                if (device == null) {
                    return envelope(404, "设备不存在", null);
                }
                user.devices.remove(device);
                return ok(null);
            }
            case "/stealing/update":
                return updateDevice(current(token), f);
            case "/stealing/startTime": {
                User user = current(token);
                if (user.usableCount <= 0) {
                    return envelope(402, "流量已用完，请购买流量", useInfo(user));
                }
                user.useStartedAt = System.currentTimeMillis();
                return ok(useInfo(user));
            }
            case "/stealing/endTime": {
                User user = current(token);
                if (user.useStartedAt > 0) {
                    long minutes = Math.max(1, (System.currentTimeMillis() - user.useStartedAt + 59_999) / 60_000);
                    user.usableCount = (int) Math.max(0, user.usableCount - minutes);
                    user.useStartedAt = 0;
                }
                return ok(useInfo(user));
            }
            case "/stealing/showTime":
                return ok(useInfo(current(token)));
            default:
                return envelope(404, "no such endpoint: " + path, null);
        }
    }

    private User newUser(int loginType) {
        User user = new User();
        user.id = nextUserId++;
        user.loginType = loginType;
        user.nickname = (loginType == LOGIN_TOURIST ? "游客" : "用户") + user.id;
        user.scoreCount = 1;
        users.put(user.id, user);
        return signIn(user);
    }

    private User signIn(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        user.token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(user.token, user.id);
        return user;
    }

    private User find(int loginType, String key) {
        for (User user : users.values()) {
            if (user.loginType == loginType && key.equals(loginType == LOGIN_MOBILE ? user.mobile : user.wechatCode)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("token", user.token);
        info.put("nickname", user.nickname);
        info.put("head_img_url", user.headImgUrl);
        info.put("login_type", user.loginType);
        info.put("is_vip", user.usableCount > 0 ? 1 : 0);
        info.put("expire_time", user.expireTime);
        info.put("is_bind_wechat", user.loginType == LOGIN_WECHAT);
        info.put("mobile", user.mobile);
        info.put("score_count", user.scoreCount);
        info.put("usable_count", user.usableCount);
        info.put("is_give", user.isGive);
        return info;
    }

    private static Map<String, Object> asset(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("expire_time", user.expireTime);
        info.put("is_ever_vip", user.everVip ? 1 : 0);
        info.put("is_give", user.isGive);
        info.put("is_vip", user.usableCount > 0);
        info.put("score_count", user.scoreCount);
        info.put("usable_count", user.usableCount);
        return info;
    }

    private static Map<String, Object> useInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("score_count", user.scoreCount);
        info.put("usable_count", user.usableCount);
        info.put("is_give", user.isGive);
        return info;
    }

    /** Plans from the settings: plans=id|title|intro|amount|minutes|recommended|cameras, comma-separated. */
    private List<Map<String, Object>> plans() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String spec : settings.getProperty("plans", "").split(",")) {
            String[] p = spec.trim().split("\\|");
            if (p.length < 7) {
                continue;
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", Integer.parseInt(p[0]));
            plan.put("title", p[1]);
            plan.put("intro", p[2]);
            plan.put("amount", p[3]);
            plan.put("cross_amount", p[3]);
            plan.put("pay_remain", Integer.parseInt(p[4]));
            plan.put("pay_remain_unit", "分钟");
            plan.put("pay_type", 0);
            plan.put("is_recommend", Integer.parseInt(p[5]));
            plan.put("devices", Integer.parseInt(p[6]));
            list.add(plan);
        }
        return list;
    }

    private Object createOrder(User user, Map<String, String> f) {
        Map<String, Object> plan = null;
        for (Map<String, Object> candidate : plans()) {
            if (String.valueOf(candidate.get("id")).equals(f.get("productId"))) {
                plan = candidate;
            }
        }
        if (plan == null) {
            throw new IllegalArgumentException("商品不存在");
        }
        Order order = new Order();
        order.id = nextOrderId++;
        order.orderNo = "NO" + System.currentTimeMillis() + order.id;
        order.userId = user.id;
        order.plan = plan;
        order.payType = f.getOrDefault("payType", "1");
        order.created = format(System.currentTimeMillis());
        orders.put(order.orderNo, order);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", order.id);
        reply.put("order_no", order.orderNo);
        reply.put("customer_id", user.id);
        reply.put("product_id", String.valueOf(plan.get("id")));
        reply.put("product_title", plan.get("title"));
        reply.put("amount", plan.get("amount"));
        reply.put("pay_amount", plan.get("amount"));
        reply.put("pay_type", order.payType);
        reply.put("product_info", Map.of("pay_remain", plan.get("pay_remain"), "pay_remain_unit", plan.get("pay_remain_unit")));
        reply.put("created_time", order.created);
        reply.put("updated_time", order.created);
        return reply;
    }

    private Object payment(User user, Map<String, String> f) {
        Order order = orders.get(f.get("orderNo"));
        if (order == null || order.userId != user.id) {
            return envelope(404, "订单不存在", null);
        }
        if (order.paid) {
            return envelope(400, "订单已支付", null);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("appid", settings.getProperty("wxAppId"));
        reply.put("partnerid", "stand-in");
        reply.put("prepayid", "prepay-" + order.orderNo);
        reply.put("package", "Sign=WXPay");
        reply.put("noncestr", Long.toHexString(random.nextLong()));
        reply.put("timestamp", System.currentTimeMillis() / 1000);
        reply.put("sign", sign(order.orderNo + reply.get("noncestr")));
        reply.put("payId", order.id);
        return ok(reply);
    }

    private Object sdkParams(User user, String name) {
        if (name.isEmpty()) {
            return envelope(400, "缺少 name", null);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("usersing", sign(settings.getProperty("sdkAppId") + ":" + name + ":" + user.id));
        reply.put("sdkappid", Integer.parseInt(settings.getProperty("sdkAppId", "0")));
        return ok(reply);
    }

    private Object addDevice(User user, String deviceNo) {
        if (deviceNo.isEmpty()) {
            return envelope(400, "二维码无效", null);
        }
        for (Map<String, Object> device : user.devices) {
            if (deviceNo.equals(device.get("device_no"))) {
                return envelope(400, "该设备已添加", null);
            }
        }
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("id", String.valueOf(nextDeviceId++));
        device.put("device_no", deviceNo);
        device.put("name", "手机" + deviceNo.substring(Math.max(0, deviceNo.length() - 4)));
        device.put("created_time", format(System.currentTimeMillis()));
        device.put("is_top", "0");
        user.devices.add(device);
        return ok(device);
    }

    private Map<String, Object> deviceList(User user, Map<String, String> f) {
        List<Map<String, Object>> sorted = new ArrayList<>();
        for (Map<String, Object> device : user.devices) {
            if ("1".equals(device.get("is_top"))) {
                sorted.add(device);
            }
        }
        for (Map<String, Object> device : user.devices) {
            if (!"1".equals(device.get("is_top"))) {
                sorted.add(device);
            }
        }
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1").isEmpty() ? "1" : f.get("page")));
        int size = Math.max(1, Integer.parseInt(f.getOrDefault("pageSize", "20").isEmpty() ? "20" : f.get("pageSize")));
        int from = Math.min(sorted.size(), (page - 1) * size);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("list", new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + size))));
        reply.put("total", sorted.size());
        return reply;
    }

    private static Map<String, Object> device(User user, String id) {
        for (Map<String, Object> device : user.devices) {
            if (device.get("id").equals(id)) {
                return device;
            }
        }
        return null;
    }

    private Object updateDevice(User user, Map<String, String> f) {
        Map<String, Object> device = device(user, f.get("id"));
        if (device == null) {
            return envelope(404, "设备不存在", null);
        }
        if (f.containsKey("is_top")) {
            device.put("is_top", "1".equals(f.get("is_top")) ? "1" : "0");
        }
        if (f.containsKey("name")) {
            String name = f.get("name").trim();
            if (name.isEmpty()) {
                return envelope(400, "名称不能为空", null);
            }
            device.put("name", name);
        }
        return ok(device);
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private String sign(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(requestKey.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
