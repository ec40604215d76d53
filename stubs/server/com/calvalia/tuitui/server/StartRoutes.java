/*
 * Stand-in backend routes of the start path (version check, SMS codes, login, password, IM account,
 * card completeness, phone change, logout, online state, file upload). Part of StubServer, which
 * stands in for the app's REST server. State: data/core.json (accounts, version, aesKey).
 */
package com.calvalia.tuitui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.calvalia.tuitui.server.StubServer.str;

public class StartRoutes {

    /** Card fields counted by getCardIntegrity (names of entity AddCardInfoRequest). */
    static final String[] CARD_FIELDS = {"name", "phone", "weChat", "email", "merchantName", "position",
            "address", "cardIntroduce", "headImgUrl", "voiceUrl", "myTagInfoList", "pictureList", "videoList"};

    public static void register(final StubServer s) {
        s.open("GET", "ttbapi/version/versionCheck", r -> {
            JsonObject latest = s.data("core").getAsJsonObject("version");
            if (latest == null || r.num("versionCode", 0) >= latest.get("versionCode").getAsInt()) return null;
            JsonObject v = latest.deepCopy();
            String apk = str(latest, "apkUrl");
            v.addProperty("apkUrl", apk.startsWith("http") ? apk : s.baseUrl() + apk);
            return v;
        });

        s.open("POST", "uloginnc/lbc/phone/vcode/send", r -> {
            String phone = r.str("phone");
            if (phone.isEmpty()) throw new StubServer.Reply(-1, "手机号不能为空");
            s.newCode(phone);
            return null;
        });

        // 验证码登录注册: an unknown phone is registered as a new account without a password.
        s.open("POST", "uloginnc/clc/phone/vcode/login/register", r -> {
            String phone = r.str("phone");
            s.useCode(phone, r.str("pvcode"));
            JsonObject user = s.account("phone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("pid", s.nextId());
                user.addProperty("phone", phone);
                user.add("card", new JsonObject());
                s.accounts().add(user);
            }
            return session(s, user);
        });

        s.open("POST", "uloginnc/clc/passport/pwd/login", r -> {
            JsonObject user = s.account("phone", r.str("passport"));
            if (user == null) throw new StubServer.Reply(-1, "账号不存在");
            String sent = r.str("pwdAes");
            String storedAes = str(user, "pwdAes");
            String plain = str(user, "password");
            if (storedAes.isEmpty() && plain.isEmpty()) throw new StubServer.Reply(-420, "您尚未设置登陆密码");
            boolean ok = (!storedAes.isEmpty() && storedAes.equals(sent))
                    || (!plain.isEmpty() && plain.equals(decrypt(s, sent)));
            if (!ok) throw new StubServer.Reply(-1, "账号或密码错误");
            return session(s, user);
        });

        // 重置/设置密码: keeps the encrypted password as the app sends it.
        s.open("POST", "uloginnc/clc/phone/vcode/pwd/edit", r -> {
            String phone = r.str("phone");
            JsonObject user = s.account("phone", phone);
            if (user == null) throw new StubServer.Reply(-1, "该手机号未注册");
            if (r.str("pwdAes").isEmpty()) throw new StubServer.Reply(-1, "密码不能为空");
            s.useCode(phone, r.str("pvcode"));
            user.addProperty("pwdAes", r.str("pwdAes"));
            user.remove("password");
            JsonObject out = new JsonObject();
            out.addProperty("pid", str(user, "pid"));
            return out;
        });

        s.route("POST", "ttbapi/buser/login/saveUserLoginMobile", r -> {
            r.user.add("device", r.json());
            return null;
        });

        s.route("POST", "ttbapi/buser/registerOrLogin/addUser", r -> {
            if (str(r.user, "imAccId").isEmpty()) r.user.addProperty("imAccId", "tt" + str(r.user, "pid"));
            if (str(r.user, "imSecret").isEmpty()) {
                r.user.addProperty("imSecret", UUID.randomUUID().toString().replace("-", ""));
            }
            JsonObject out = new JsonObject();
            out.addProperty("imAccId", str(r.user, "imAccId"));
            out.addProperty("imSecret", str(r.user, "imSecret"));
            return out;
        });

        s.route("POST", "ttbapi/buser/personalCenter/getCardIntegrity", r -> {
            int percent = integrity(r.user.getAsJsonObject("card"));
            JsonObject out = new JsonObject();
            out.addProperty("integrityPercent", String.valueOf(percent));
            out.addProperty("message", "名片完成度" + percent + "%");
            return out;
        });

        s.route("GET", "ttbapi/buser/personalCenter/updateLoginPhone", r -> {
            String phone = r.str("phone");
            JsonObject other = s.account("phone", phone);
            if (other != null && other != r.user) throw new StubServer.Reply(-1, "该手机号已被使用");
            s.useCode(phone, r.str("pvcode"));
            r.user.addProperty("phone", phone);
            return null;
        });

        s.route("POST", "uloginnc/clc/passport/logout", r -> {
            s.logout(r.token);
            return null;
        });

        s.route("POST", "uloginnc/clc/passport/po/status/update", r -> {
            r.user.add("onlineState", r.json());
            return null;
        });

        // One result per file part, in upload order (AddCardActivity matches them by position).
        s.route("POST", "ttbapi/buser/uploadMultipleFileWithForm", r -> {
            if (r.files.isEmpty()) throw new StubServer.Reply(-1, "没有上传文件");
            JsonArray out = new JsonArray();
            for (StubServer.Part p : r.files) {
                String id = s.store(p);
                boolean image = p.contentType != null && p.contentType.startsWith("image/")
                        || id.matches("(?i).*\\.(jpe?g|png|gif|webp|bmp)$");
                JsonObject f = new JsonObject();
                f.addProperty("fileId", id);
                f.addProperty("url", s.fileUrl(id));
                f.addProperty("thumbnailFileId", image ? id : "");
                f.addProperty("thumUrl", image ? s.fileUrl(id) : "");
                out.add(f);
            }
            return out;
        });
    }

    private static JsonObject session(StubServer s, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("pid", str(user, "pid"));
        out.addProperty("token", s.login(user));
        return out;
    }

    /** Percent (0-100, integer) of CARD_FIELDS that are filled: non-empty text or list. */
    static int integrity(JsonObject card) {
        int filled = 0;
        for (String f : CARD_FIELDS) {
            JsonElement e = card == null ? null : card.get(f);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonArray() ? e.getAsJsonArray().size() > 0 : !str(card, f).isEmpty()) filled++;
        }
        return Math.round(filled * 100f / CARD_FIELDS.length);
    }

    /**
     * The app's utils.AESEncrypt is taken to be AES/ECB/PKCS5Padding with the UTF-8 key core.json
     * "aesKey", Base64 text. Returns null when the text does not decrypt with that key.
     */
    static String decrypt(StubServer s, String text) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = str(s.data("core"), "aesKey").getBytes(StandardCharsets.UTF_8);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
