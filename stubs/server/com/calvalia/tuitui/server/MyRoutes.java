/*
 * Stand-in backend routes of the My tab and the business card (card details, card edit, head image,
 * card template, card posters, complaint switch) and of the company screens (merchant list, merchant
 * search). Part of StubServer, which stands in for the app's REST server. State: the account's
 * "card" in data/core.json, core.json "merchants", and data/my.json (template, poster styles,
 * complaint switch). Posters are PNG images drawn here and served as stored files.
 */
package com.calvalia.tuitui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.calvalia.tuitui.server.StubServer.str;

public class MyRoutes {

    public static void register(final StubServer s) {
        s.route("GET", "ttbapi/buser/personalCenter/getSaleDetailInfo", r -> {
            JsonObject out = card(r.user).deepCopy();
            out.addProperty("pid", str(r.user, "pid"));
            out.addProperty("mid", str(r.user, "mid"));
            if (!out.has("isOpened")) out.addProperty("isOpened", "1");
            out.addProperty("cardPosterUrl", poster(s, r.user, "0", 0));
            return out;
        });

        // Merges the fields sent into the account's card; a field left out keeps its value.
        s.route("POST", "ttbapi/buser/personalCenter/updateUserBaseInfo", r -> {
            JsonObject body = r.json();
            if (str(body, "name").trim().isEmpty()) throw new StubServer.Reply(-1, "姓名不能为空");
            JsonObject card = card(r.user);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getKey().equals("pid") && !e.getKey().equals("mid")) {
                    card.add(e.getKey(), e.getValue());
                }
            }
            r.user.addProperty("name", str(card, "name"));
            r.user.remove("posters");
            return null;
        });

        s.route("POST", "ttbapi/buser/personalCenter/updateUserHeadImg", r -> {
            String url = r.str("headImgUrl");
            if (url.isEmpty()) throw new StubServer.Reply(-1, "头像不能为空");
            card(r.user).addProperty("headImgUrl", url);
            return null;
        });

        s.route("GET", "ttbapi/buser/personalCenter/getCardTemplateInfo", r -> s.data("my").getAsJsonObject("template"));

        // One entry per poster style of the type (0 card posters, 1 enrolment posters).
        s.route("GET", "ttbapi/buser/userInfo/getCardPosterInfo", r -> {
            String type = r.str("type").isEmpty() ? "0" : r.str("type");
            JsonArray styles = styles(s, type);
            JsonArray out = new JsonArray();
            for (int i = 0; i < styles.size(); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("pid", str(r.user, "pid"));
                p.addProperty("posterType", type);
                p.addProperty("isOpened", "1");
                p.addProperty("title", str(styles.get(i).getAsJsonObject(), "title"));
                p.addProperty("posterUrl", poster(s, r.user, type, i));
                out.add(p);
            }
            return out;
        });

        s.route("GET", "ttbapi/buser/personalCenter/createCardPosterImg", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("cardPosterImgUrl", poster(s, r.user, "0", 0));
            return out;
        });

        s.route("POST", "dynamicapi/dynamic/tucao/getForumSetInfo", r -> {
            JsonObject out = s.data("my").getAsJsonObject("complainSwitch").deepCopy();
            out.addProperty("objType", r.str("objType"));
            return out;
        });

        // The merchants the account belongs to (none for a newly registered phone).
        s.route("POST", "ttbapi/merchant/merchant/select/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : merchants(s)) {
                if (!str(r.user, "mid").isEmpty() && str(r.user, "mid").equals(str(m.getAsJsonObject(), "mid"))) {
                    out.add(m);
                }
            }
            return out;
        });

        s.route("GET", "ttbapi/merchant/merchant/getMerChantListByName", r -> {
            String name = r.str("merchantName").trim();
            JsonArray out = new JsonArray();
            for (JsonElement m : merchants(s)) {
                if (str(m.getAsJsonObject(), "merchantName").contains(name)) out.add(m);
            }
            return out;
        });
    }

    private static JsonObject card(JsonObject user) {
        if (!user.has("card") || !user.get("card").isJsonObject()) user.add("card", new JsonObject());
        return user.getAsJsonObject("card");
    }

    private static JsonArray merchants(StubServer s) {
        JsonObject core = s.data("core");
        return core.has("merchants") ? core.getAsJsonArray("merchants") : new JsonArray();
    }

    private static JsonArray styles(StubServer s, String type) {
        JsonObject posters = s.data("my").getAsJsonObject("posters");
        return posters != null && posters.has(type) ? posters.getAsJsonArray(type) : new JsonArray();
    }

    /**
     * URL of the account's poster (type, style index), drawn once per card version: a 335x440 PNG in
     * the style's colour with a white card block, the head-image slot and text lines as bars.
     */
    private static String poster(StubServer s, JsonObject user, String type, int index) throws IOException {
        JsonArray styles = styles(s, type);
        if (index >= styles.size()) return "";
        if (!user.has("posters")) user.add("posters", new JsonObject());
        JsonObject made = user.getAsJsonObject("posters");
        String key = type + "_" + index;
        if (!made.has(key)) {
            BufferedImage img = new BufferedImage(335, 440, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(str(styles.get(index).getAsJsonObject(), "color")));
            g.fillRect(0, 0, 335, 440);
            g.setColor(Color.WHITE);
            g.fillRoundRect(24, 150, 287, 200, 16, 16);
            g.fillOval(132, 60, 72, 72);
            g.setColor(Color.LIGHT_GRAY);
            int lines = Math.max(1, Math.min(6, str(card(user), "name").length()));
            for (int i = 0; i < lines; i++) g.fillRect(48, 176 + i * 26, 240 - i * 20, 12);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            StubServer.Part p = new StubServer.Part();
            p.name = "poster";
            p.fileName = "poster_" + str(user, "pid") + "_" + key + ".png";
            p.contentType = "image/png";
            p.bytes = png.toByteArray();
            made.addProperty(key, s.fileUrl(s.store(p)));
        }
        return str(made, key);
    }
}
