/*
 * Stand-in backend routes of the messages, contacts and radar tabs (customer list and search, chat
 * status, radar behaviours) and the web pages the app opens in AgentWebActivity.
 * Part of StubServer, which stands in for the app's REST server. State: data/msg.json (contacts
 * and behaviours per staff pid). System notices are answered by WorkRoutes.
 */
package com.calvalia.tuitui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.calvalia.tuitui.server.StubServer.str;

public class MsgRoutes {

    static final String[] CHAT_STATUS = {"customerTopStatus", "msgShadeStatus", "customerDeleteStatus"};

    public static void register(final StubServer s) {
        // The staff's customers not deleted, filtered by keyword (name or alias), paged.
        s.route("GET", "ttbapi/buser/contactsList", r -> {
            String keyword = r.str("keyword").trim();
            if (keyword.matches(".*%[0-9A-Fa-f]{2}.*")) {
                // The search screen URL-encodes the keyword before Retrofit encodes it again.
                keyword = URLDecoder.decode(keyword, "UTF-8");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : contacts(s, r)) {
                if ("1".equals(str(c, "customerDeleteStatus"))) continue;
                if (keyword.isEmpty() || str(c, "name").contains(keyword) || str(c, "alias").contains(keyword)) {
                    found.add(c);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(found, r.num("currentPage", 1), r.num("pageSize", 10))) {
                JsonObject c = e.getAsJsonObject(), row = new JsonObject();
                row.addProperty("cid", str(c, "cid"));
                row.addProperty("name", str(c, "name"));
                row.addProperty("avatar", str(c, "avatar"));
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", found.size());
            out.add("data", rows);
            return out;
        });

        s.route("GET", "ttbapi/buser/chat/getChatStatus", r -> {
            JsonObject c = contact(s, r, r.str("cid"));
            JsonObject out = new JsonObject();
            out.addProperty("nickName", str(c, "name"));
            out.addProperty("headImgUrl", str(c, "avatar"));
            out.addProperty("alias", str(c, "alias"));
            out.addProperty("customerTopStatus", status(c, "customerTopStatus"));
            out.addProperty("msgShadeStatus", status(c, "msgShadeStatus"));
            return out;
        });

        // Stores the statuses the request carries and answers all three as they now are.
        s.route("POST", "ttbapi/buser/chat/setChatStatus", r -> {
            JsonObject c = contact(s, r, r.str("cid"));
            JsonObject out = new JsonObject();
            for (String key : CHAT_STATUS) {
                String value = r.str(key);
                if (!value.isEmpty()) {
                    if (!value.equals("0") && !value.equals("1")) throw new StubServer.Reply(-1, "状态值错误");
                    c.addProperty(key, value);
                }
                out.addProperty(key, status(c, key));
            }
            return out;
        });

        // Radar feed: the staff's behaviours newest first, limit per page, grouped by day.
        s.route("POST", "ttbapi/radar/behavior/all/list", r -> {
            List<JsonObject> all = list(s, "behaviors", str(r.user, "pid"));
            all.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : page(all, r.num("pageNum", 1), r.num("limit", 15))) {
                JsonObject b = e.getAsJsonObject();
                JsonObject row = b.deepCopy();
                row.remove("pid");
                JsonObject c = find(list(s, "contacts", str(r.user, "pid")), str(b, "cid"));
                row.addProperty("name", str(c, "name"));
                row.addProperty("avatar", str(c, "avatar"));
                String day = str(b, "createTime").split(" ")[0];
                if (!days.containsKey(day)) days.put(day, new JsonArray());
                days.get(day).add(row);
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("groupName", d.getKey());
                g.add("behaviors", d.getValue());
                groups.add(g);
            }
            JsonObject out = new JsonObject();
            out.add("list", groups);
            return out;
        });

        // Web pages of ConstantCode shown in AgentWebActivity (no session: the WebView sends none).
        s.open("GET", "h5/customer/info.html", r -> customerPage(s, "客户资料", r.str("cid")));
        s.open("GET", "h5/customer/news.html", r -> customerPage(s, "客户动态", r.str("cid")));
        s.open("GET", "h5/customer/label.html", r -> page("客户标签", "<p>按标签管理客户</p>"));
        s.open("GET", "h5/card/share.html", r -> page("分享名片", "<p>分享名片给家长</p>"));
        s.open("GET", "h5/help.html", r -> page("帮助中心", "<p>使用帮助</p>"));
        s.open("GET", "h5/welcome.html", r -> page("欢迎语", "<p>设置聊天欢迎语</p>"));
    }

    /** A customer page: who it is, a picture from the app's album (JS bridge) and a help link. */
    private static StubServer.Page customerPage(StubServer s, String title, String cid) {
        JsonObject c = null;
        for (JsonObject one : list(s, "contacts", null)) {
            if (str(one, "cid").equals(cid)) c = one;
        }
        if (c == null) return page(title, "<p>客户不存在</p>");
        return page(title, "<p id='name'>" + esc(str(c, "name")) + "</p><p>" + esc(str(c, "alias")) + "</p>"
                + "<button onclick=\"window.Native_TuiTui.openAlbum('')\">从相册选择图片</button>"
                + "<img id='photo' style='max-width:100%'/>"
                + "<script>function getNativePhotoCallBack(d){document.getElementById('photo').src=d;}</script>");
    }

    private static StubServer.Page page(String title, String body) {
        return new StubServer.Page("<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body
                + "<p><a href='/h5/help.html'>帮助中心</a></p></body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static List<JsonObject> contacts(StubServer s, StubServer.Req r) {
        return list(s, "contacts", str(r.user, "pid"));
    }

    private static JsonObject contact(StubServer s, StubServer.Req r, String cid) {
        JsonObject c = find(contacts(s, r), cid);
        if (c == null) throw new StubServer.Reply(-1, "客户不存在");
        return c;
    }

    private static JsonObject find(List<JsonObject> contacts, String cid) {
        for (JsonObject c : contacts) {
            if (str(c, "cid").equals(cid)) return c;
        }
        return null;
    }

    private static String status(JsonObject c, String key) {
        return str(c, key).isEmpty() ? "0" : str(c, key);
    }

    /** msg.json's array NAME (its live objects), only those of staff pid when pid is given. */
    private static List<JsonObject> list(StubServer s, String name, String pid) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = s.data("msg").getAsJsonArray(name);
        for (JsonElement e : all == null ? new JsonArray() : all) {
            if (pid == null || pid.equals(str(e.getAsJsonObject(), "pid"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
