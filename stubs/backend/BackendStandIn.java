package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.XZOutputStream;

/**
 * Stands in for the app's backend (https://api.example:8080, app.network.ApiService), for the
 * WeChat, QQ and Douyin sign-in endpoints the app calls, and for the font host x.example
 * (/source/hmsans.tar.xz). It keeps its state in memory: users by phone, SMS codes (also written,
 * one file per phone, to the folder {@link #smsDir}, as a gateway would deliver them), passwords,
 * tokens (the raw Authorization header), history, favourites, feedback, check-ins by day,
 * bindings, VIP plans and agent figures. Translation, synthesis, recognition, dictionary and AI
 * answers are plain stand-ins computed from the input. The app reaches it through the system
 * property translator.backend.
 */
public final class BackendStandIn extends Dispatcher {

    static final ZoneId ZONE = ZoneId.systemDefault();
    static final Map<String, String> GLOSSARY = new LinkedHashMap<>();
    static {
        String[] pairs = {"你好", "ياخشىمۇسىز", "谢谢", "رەھمەت", "再见", "خەير خوش", "朋友", "دوست",
                "学习", "ئۆگىنىش", "中国", "جۇڭگو", "水", "سۇ", "书", "كىتاب", "我", "مەن", "你", "سەن",
                "好", "ياخشى", "是", "بولىدۇ", "爱", "سۆيۈش", "家", "ئۆي"};
        for (int i = 0; i < pairs.length; i += 2) GLOSSARY.put(pairs[i], pairs[i + 1]);
    }

    static final class User {
        int id; String phone; String password; String nickname; String headImgUrl;
        int points; int userStatus = 1; long memberExpiryDate; Integer referrer;
        final Map<String, String> bindings = new LinkedHashMap<>();
        final TreeSet<LocalDate> checkIns = new TreeSet<>();
    }

    public final MockWebServer server = new MockWebServer();
    public final File smsDir;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, User> thirdParty = new HashMap<>();
    final Map<String, Map<String, String>> vendorTokens = new HashMap<>();
    final List<Map<String, Object>> history = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    int nextId = 1;

    private static BackendStandIn shared;

    public BackendStandIn(File smsDir) throws IOException {
        this.smsDir = smsDir;
        smsDir.mkdirs();
        File font = new File(System.getProperty("backend.font", "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
        if (font.isFile()) files.put("/source/hmsans.tar.xz", fontArchive(font));
        files.put("/files/none.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        server.setDispatcher(this);
    }

    /** Starts one stand-in for this process on a free port and points translator.backend at it. */
    public static synchronized BackendStandIn startForThisProcess() throws IOException {
        if (shared == null) {
            shared = new BackendStandIn(Files.createTempDirectory("translator-sms").toFile());
            shared.server.start();
        }
        // Set on every call: a test class in another Robolectric sandbox may have pointed it at that sandbox's stand-in.
        System.setProperty("translator.backend", shared.server.url("/").toString());
        return shared;
    }

    /** Args: [port]. -Dbackend.user=phone:password adds a user who can sign in by password. */
    public static void main(String[] args) throws Exception {
        BackendStandIn s = new BackendStandIn(new File(System.getProperty("java.io.tmpdir"), "translator-sms"));
        String seed = System.getProperty("backend.user");
        if (seed != null) s.addUser(seed.split(":")[0], seed.split(":", 2)[1]);
        s.server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in: -Dtranslator.backend=" + s.server.url("/") + "  SMS codes in " + s.smsDir);
        Thread.currentThread().join();
    }

    /** Adds (or finds) the user with this phone, who can then sign in with the password. */
    public synchronized void addUser(String phone, String password) {
        userByPhone(phone).password = password;
    }

    /** The SMS code last sent to the phone, as the gateway delivered it (null if none). */
    public String smsCode(String phone) throws IOException {
        File f = new File(smsDir, phone + ".txt");
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : null;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            return route(request);
        } catch (Exception e) {
            return envelope(500, e.toString(), null);
        }
    }

    MockResponse route(RecordedRequest rq) throws IOException {
        HttpUrl url = rq.getRequestUrl();
        String path = url.encodedPath(), method = rq.getMethod();
        byte[] file = files.get(path);
        if (file != null) return new MockResponse().setBody(new Buffer().write(file));
        switch (path) {
            // vendor sign-in endpoints: the OAuth code stands for the vendor account
            case "/sns/oauth2/access_token": {
                // Any code is accepted and neither appid nor secret is read, and a code can be
                // reused for a new token. WeChat, by contrast, takes each code once and answers an
                // invalid one with an error code.
                Map<String, String> v = vendorAccount("wx", url.queryParameter("code"));
                return json(map("access_token", v.get("token"), "expires_in", 7200, "openid", v.get("openid"),
                        "refresh_token", "r" + v.get("token"), "scope", "snsapi_userinfo"));
            }
            case "/sns/userinfo": {
                Map<String, String> v = vendorTokens.get(url.queryParameter("access_token"));
                if (v == null) return json(map("errcode", 40001, "errmsg", "invalid credential"));
                return json(map("city", "Urumqi", "country", "CN", "headimgurl", server.url("/files/none.png").toString(),
                        "nickname", v.get("nickname"), "openid", v.get("openid"), "province", "Xinjiang", "sex", 1, "unionid", v.get("unionid")));
            }
            case "/oauth2.0/me": {
                Map<String, String> v = vendorToken(url.queryParameter("access_token"), "qq");
                return json(map("client_id", "qq-app", "openid", v.get("openid"), "unionid", v.get("unionid"), "error", null, "error_description", null));
            }
            case "/user/get_user_info": {
                Map<String, String> v = vendorToken(url.queryParameter("access_token"), "qq");
                String fig = server.url("/files/none.png").toString();
                return json(map("ret", 0, "msg", "", "is_lost", 0, "nickname", v.get("nickname"), "gender", "男", "gender_type", 1,
                        "province", "新疆", "city", "乌鲁木齐", "year", "2000", "figureurl", fig, "figureurl_1", fig, "figureurl_2", fig,
                        "figureurl_qq_1", fig, "figureurl_qq_2", fig));
            }
            case "/oauth/access_token/": {
                // Any code opens an account and no client key or secret is read, whereas Douyin
                // checks the code and the app's credentials.
                Map<String, String> v = vendorAccount("dy", url.queryParameter("code"));
                return json(map("data", map("access_token", v.get("token"), "open_id", v.get("openid"), "expires_in", 86400, "error_code", 0)));
            }
            case "/oauth/userinfo/": {
                Map<String, String> v = vendorToken(url.queryParameter("access_token"), "dy");
                return json(map("data", map("city", "乌鲁木齐", "country", "中国", "province", "新疆", "avatar", server.url("/files/none.png").toString(),
                        "nickname", v.get("nickname"), "open_id", v.get("openid"), "gender", 1, "union_id", v.get("unionid"))));
            }
            // backend: signing in
            case "/user/sendCode": {
                String phone = body(rq).get("phone").toString();
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone, code);
                Files.write(new File(smsDir, phone + ".txt").toPath(), code.getBytes(StandardCharsets.UTF_8));
                return envelope(200, "", true);
            }
            case "/user/login/sms": {
                Map<String, Object> b = body(rq);
                String phone = String.valueOf(b.get("phone"));
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(b.get("smsCode"))) return envelope(400, "验证码错误", null);
                smsCodes.remove(phone);
                boolean isNew = findPhone(phone) == null;
                User u = userByPhone(phone);
                u.bindings.put("mobile", phone);
                return login(u, isNew);
            }
            case "/user/login/password": {
                Map<String, Object> b = body(rq);
                User u = findPhone(String.valueOf(b.get("phone")));
                if (u == null || u.password == null || !u.password.equals(b.get("userPassword"))) return envelope(400, "手机号或密码错误", null);
                return login(u, false);
            }
            case "/user/login/third": {
                Map<String, Object> b = body(rq);
                String source = String.valueOf(b.get("source"));
                String key = source + ":" + b.get("unionId");
                User u = thirdParty.get(key);
                boolean isNew = u == null;
                if (isNew) { u = newUser(null); thirdParty.put(key, u); }
                u.nickname = String.valueOf(b.get("nickName"));
                u.headImgUrl = String.valueOf(b.get("headImgUrl"));
                u.bindings.put(source.equals("QQ") ? "qq" : source.equals("TikTok") ? "tiktok" : source, u.nickname);
                return login(u, isNew);
            }
        }
        User user = tokens.get(rq.getHeader("Authorization"));
        if (user == null) return envelope(401, "登录已失效", null);
        switch (method + " " + path) {
            case "GET /user/info":
                return envelope(200, "", map("nickname", user.nickname, "userId", String.valueOf(user.id), "openId", null,
                        "points", user.points, "userStatus", user.userStatus, "memberExpiryDate", user.memberExpiryDate,
                        // the wheel: one chance once the user has checked in today, none before
                        "lotteryChances", user.checkIns.contains(LocalDate.now(ZONE)) ? 1 : 0, "headImgUrl", user.headImgUrl));
            case "POST /user/avatar": {
                MultipartReader reader = new MultipartReader(rq.getBody(), rq.getHeader("Content-Type").replaceAll(".*boundary=", ""));
                MultipartReader.Part part = reader.nextPart();
                String name = "/files/avatar-" + user.id + "-" + System.nanoTime() + ".img";
                files.put(name, part.body().readByteArray());
                user.headImgUrl = server.url(name).toString();
                return envelope(200, "", true);
            }
            case "POST /user/nickname":
                user.nickname = rq.getBody().readUtf8();
                return envelope(200, "", true);
            case "GET /user/bindInfo": {
                List<Object> list = new ArrayList<>();
                user.bindings.forEach((type, info) -> list.add(map("icon", 0, "bindType", type, "info", info)));
                return envelope(200, "", list);
            }
            case "POST /user/unbind":
                return envelope(200, "", user.bindings.remove(String.valueOf(body(rq).get("bindType"))) != null);
            case "POST /user/logout":
                users.remove(user);
                tokens.values().removeIf(u -> u == user);
                thirdParty.values().removeIf(u -> u == user);
                return envelope(200, "", true);
            case "POST /user/feedback": {
                Map<String, Object> b = body(rq);
                feedback.add(map("userId", user.id, "contactInfo", b.get("contactInfo"), "text", b.get("text")));
                return envelope(200, "", true);
            }
            case "GET /agent/info":
                return envelope(200, "", map("userCount", users.stream().filter(u -> Objects.equals(u.referrer, user.id)).count(),
                        "vipUserCount", users.stream().filter(u -> Objects.equals(u.referrer, user.id) && u.userStatus == 2).count()));
            case "GET /vip/list":
                return envelope(200, "", Arrays.asList(
                        map("description", "30天会员", "discountPrice", 18.0, "id", 1, "isEnable", 1, "privilegeDescription", "无限次翻译", "promot", 0, "vipDays", 30, "vipName", "月卡", "vipPrice", 25.0, "vipType", 1),
                        map("description", "365天会员", "discountPrice", 168.0, "id", 2, "isEnable", 1, "privilegeDescription", "无限次翻译", "promot", 1, "vipDays", 365, "vipName", "年卡", "vipPrice", 298.0, "vipType", 2)));
            case "GET /point/currentMonth": {
                Map<String, Integer> days = new LinkedHashMap<>();
                LocalDate first = LocalDate.now(ZONE).withDayOfMonth(1);
                int streak = 0; LocalDate prev = null;
                for (LocalDate d : user.checkIns) {
                    streak = prev != null && prev.plusDays(1).equals(d) ? streak + 1 : 1;
                    prev = d;
                    if (!d.isBefore(first)) days.put(String.valueOf(d.atStartOfDay(ZONE).toInstant().toEpochMilli()), streak);
                }
                return envelope(200, "", days);
            }
            case "POST /point/signIn":
                if (!user.checkIns.add(LocalDate.now(ZONE))) return envelope(200, "今日已签到", false);
                user.points += 10;
                return envelope(200, "", true);
            case "POST /translate/text": {
                Map<String, Object> b = body(rq);
                String text = String.valueOf(b.get("query")), from = String.valueOf(b.get("from")), to = String.valueOf(b.get("to"));
                Map<String, Object> row = addHistory(user, "text", text, from, to);
                return envelope(200, "", map("sourceLanguage", from, "targetLanguage", to, "translationContent", text,
                        "translationResult", row.get("transRes"), "translationTime", String.valueOf(row.get("transTime")), "words", words(text)));
            }
            case "POST /translate/image": {
                Map<String, Object> form = form(rq);
                byte[] image = (byte[]) form.get("image");
                String name = "/files/image-" + System.nanoTime() + ".img";
                files.put(name, image);
                String ocr = "你好 " + image.length;
                Map<String, Object> row = addHistory(user, "image", ocr, (String) form.get("from"), (String) form.get("to"));
                row.put("imageOcrRes", ocr);
                row.put("imageSourTransUrl", server.url(name).toString());
                Map<String, Object> entity = new LinkedHashMap<>(row);
                entity.remove("uid");
                return envelope(200, "", entity);
            }
            case "POST /translate/voice": {
                Map<String, Object> form = form(rq);
                byte[] audio = (byte[]) form.get("audio");
                String name = "/files/voice-" + System.nanoTime() + ".pcm";
                files.put(name, audio);
                // recognition stand-in: the length of the recording (16 kHz, 16-bit PCM) in words
                String heard = "你好" + (audio.length / 32000) + "秒";
                Map<String, Object> row = addHistory(user, "voice", heard, (String) form.get("from"), (String) form.get("to"));
                row.put("voiceSourTransUrl", server.url(name).toString());
                return envelope(200, "", map("uid", row.get("uid"), "id", row.get("id"), "transCont", row.get("transCont"), "transRes", row.get("transRes"),
                        "transFrom", row.get("transFrom"), "transTo", row.get("transTo"), "voiceSourTransUrl", row.get("voiceSourTransUrl"),
                        "speechSynthesisFromUrl", null, "speechSynthesisToUrl", null, "isCollect", 0, "transTime", row.get("transTime")));
            }
            case "POST /translate/synthesis": {
                Map<String, Object> b = body(rq);
                String text = String.valueOf(b.get("text"));
                String name = "/files/tts-" + System.nanoTime() + ".wav";
                files.put(name, wav(text));
                String voiceUrl = server.url(name).toString();
                Map<String, Object> row = findHistory(user, Integer.parseInt(String.valueOf(b.get("historyId"))));
                if (row != null) row.put("to".equals(b.get("speechType")) ? "speechSynthesisToUrl" : "speechSynthesisFromUrl", voiceUrl);
                return envelope(200, "", map("language", "x2_ugsp_dilare".equals(b.get("vcn")) ? "ug" : "cn", "text", text, "voiceUrl", voiceUrl));
            }
            case "GET /translate/history":
                return page(user, false, url);
            case "GET /collection/list":
                return page(user, true, url);
            case "POST /collection/add":
                return collect(user, ((Number) body(rq).get("historyId")).intValue(), 1);
            case "GET /dict/query": {
                String word = url.queryParameter("word");
                String cn = GLOSSARY.containsKey(word) ? word : GLOSSARY.entrySet().stream().filter(e -> e.getValue().equals(word)).map(Map.Entry::getKey).findFirst().orElse(null);
                if (cn == null) return envelope(404, "未找到该词", null);
                String ug = GLOSSARY.get(cn);
                return envelope(200, "", map("exampleSentence", cn + "，" + cn + "。", "meaning", cn, "meaningTrans", ug, "sentenceTrans", ug + "، " + ug + ".",
                        "synonym", cn, "word", word, "wordTrans", word.equals(cn) ? ug : cn));
            }
            case "GET /ai/explain": {
                Map<String, Object> row = findHistory(user, Integer.parseInt(url.queryParameter("id")));
                if (row == null) return envelope(404, "没有这条记录", null);
                StringBuilder sb = new StringBuilder("「" + row.get("transCont") + "」译为「" + row.get("transRes") + "」。");
                for (String w : words(String.valueOf(row.get("transCont")))) sb.append("\n").append(w).append("：").append(translate(w, String.valueOf(row.get("transFrom"))));
                return envelope(200, "", sb.toString());
            }
        }
        if (method.equals("DELETE") && path.startsWith("/translate/history/")) {
            Map<String, Object> row = findHistory(user, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            history.remove(row);
            return envelope(200, "", row != null);
        }
        if (method.equals("DELETE") && path.startsWith("/collection/"))
            return collect(user, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)), 0);
        return new MockResponse().setResponseCode(404);
    }

    // ---- state helpers ----

    User findPhone(String phone) {
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    User userByPhone(String phone) {
        User u = findPhone(phone);
        return u != null ? u : newUser(phone);
    }

    User newUser(String phone) {
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.nickname = phone != null ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : "用户" + u.id;
        users.add(u);
        return u;
    }

    MockResponse login(User u, boolean isNew) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return envelope(200, "", map("durableToken", token, "isNewUser", isNew, "tempToken", token));
    }

    Map<String, String> vendorAccount(String vendor, String code) {
        Map<String, String> v = new HashMap<>();
        v.put("token", vendor + "-" + UUID.randomUUID());
        v.put("openid", vendor + "-open-" + code);
        v.put("unionid", vendor + "-union-" + code);
        v.put("nickname", vendor + "用户" + code);
        vendorTokens.put(v.get("token"), v);
        return v;
    }

    /** A vendor token; QQ's and Douyin's come from their SDKs, so an unknown one opens an account. */
    Map<String, String> vendorToken(String token, String vendor) {
        Map<String, String> v = vendorTokens.get(token);
        if (v != null) return v;
        v = vendorAccount(vendor, Integer.toHexString(String.valueOf(token).hashCode()));
        vendorTokens.put(token, v);
        return v;
    }

    Map<String, Object> addHistory(User user, String type, String text, String from, String to) {
        Map<String, Object> row = map("uid", nextId, "fkUserid", user.id, "id", nextId++, "imageOcrRes", null, "imageSourTransUrl", null,
                "isCollected", 0, "speechSynthesisFromUrl", null, "speechSynthesisToUrl", null, "transCont", text, "transFrom", from,
                "transRes", translate(text, from), "transTime", System.currentTimeMillis(), "transTo", to, "transType", type, "voiceSourTransUrl", null);
        history.add(0, row);
        return row;
    }

    Map<String, Object> findHistory(User user, int id) {
        for (Map<String, Object> row : history)
            if (row.get("id").equals(id) && row.get("fkUserid").equals(user.id)) return row;
        return null;
    }

    MockResponse collect(User user, int id, int collected) {
        Map<String, Object> row = findHistory(user, id);
        if (row == null) return envelope(404, "没有这条记录", false);
        row.put("isCollected", collected);
        return envelope(200, "", true);
    }

    MockResponse page(User user, boolean collectedOnly, HttpUrl url) {
        int page = Integer.parseInt(url.queryParameter("page")), size = Integer.parseInt(url.queryParameter("size"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : history)
            if (row.get("fkUserid").equals(user.id) && (!collectedOnly || row.get("isCollected").equals(1))) rows.add(row);
        List<Map<String, Object>> list = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return json(map("code", 200, "msg", "", "description", "", "data", map("list", list)));
    }

    // ---- plain stand-ins computed from the input ----

    /** Glossary words are swapped (longest first, Chinese to Uyghur or back); other text is kept. */
    static String translate(String text, String from) {
        Map<String, String> dict = new HashMap<>();
        GLOSSARY.forEach((cn, ug) -> { if ("cn".equals(from)) dict.put(cn, ug); else dict.put(ug, cn); });
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            String best = null;
            for (String k : dict.keySet()) if (text.startsWith(k, i) && (best == null || k.length() > best.length())) best = k;
            if (best == null) out.append(text.charAt(i++));
            else { out.append(' ').append(dict.get(best)).append(' '); i += best.length(); }
        }
        return out.toString().trim().replaceAll(" +", " ");
    }

    /** Latin/Arabic-script words split at spaces; Chinese split at glossary words, then by character. */
    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String part : text.trim().split("\\s+")) {
            int i = 0;
            while (i < part.length()) {
                if (Character.UnicodeScript.of(part.codePointAt(i)) != Character.UnicodeScript.HAN) { out.add(part.substring(i)); break; }
                int len = 1;
                for (String w : GLOSSARY.keySet()) if (part.startsWith(w, i) && w.length() > len) len = w.length();
                out.add(part.substring(i, i + len));
                i += len;
            }
        }
        return out;
    }

    /** A mono 8 kHz WAV: one short tone per character, pitched by the character. */
    static byte[] wav(String text) {
        int rate = 8000, per = rate / 5, n = Math.max(1, text.length()) * per;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            double f = 200 + (text.isEmpty() ? 0 : text.charAt(i / per) % 600);
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * f * i / rate)));
        }
        return b.array();
    }

    static byte[] fontArchive(File font) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new XZOutputStream(out, new LZMA2Options()))) {
            TarArchiveEntry entry = new TarArchiveEntry("hmsans.ttf");
            entry.setSize(font.length());
            tar.putArchiveEntry(entry);
            tar.write(Files.readAllBytes(font.toPath()));
            tar.closeArchiveEntry();
        }
        return out.toByteArray();
    }

    // ---- JSON ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    Map<String, Object> body(RecordedRequest rq) {
        return gson.fromJson(rq.getBody().readUtf8(), new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** Text fields as strings, file parts as bytes. */
    Map<String, Object> form(RecordedRequest rq) throws IOException {
        Map<String, Object> m = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(rq.getBody(), rq.getHeader("Content-Type").replaceAll(".*boundary=", ""))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition.replaceAll(".*?\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = part.body().readByteArray();
                m.put(name, disposition.contains("filename=") ? bytes : new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** The app reads the code from the first bytes, so it comes first; the HTTP status stays 200. */
    MockResponse envelope(int code, String message, Object data) {
        return json(map("code", code, "message", message, "description", "", "data", data));
    }

    MockResponse json(Object value) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(value));
    }
}
