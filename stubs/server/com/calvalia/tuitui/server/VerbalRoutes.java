/*
 * Stand-in backend routes of the verbal tricks (常用语): the system groups from data/verbal.json
 * ("system") and each user's own entries ("diy", by pid), added, changed and deleted in memory.
 * Part of StubServer, which stands in for the app's REST server.
 */
package com.calvalia.tuitui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.calvalia.tuitui.server.StubServer.str;

public class VerbalRoutes {

    public static void register(final StubServer s) {
        s.route("GET", "ttbapi/buser/chat/getVerbalTrickList", r -> {
            JsonObject group = new JsonObject();
            group.addProperty("groupName", "自定义");
            group.add("contentInfoList", own(s, r.user));
            JsonArray diy = new JsonArray();
            diy.add(group);
            JsonObject out = new JsonObject();
            out.add("system", s.data("verbal").getAsJsonArray("system"));
            out.add("diy", diy);
            return out;
        });

        // No contentId: a new entry of the user's; else the user's entry with that id is changed.
        s.route("POST", "ttbapi/buser/chat/addOrUpdateVerbalTrickDetail", r -> {
            String title = r.str("title").trim();
            String content = r.str("content").trim();
            if (title.isEmpty() || content.isEmpty()) throw new StubServer.Reply(-1, "标题和内容不能为空");
            String id = r.str("contentId");
            JsonObject entry;
            if (id.isEmpty()) {
                entry = new JsonObject();
                entry.addProperty("id", s.nextId());
                own(s, r.user).add(entry);
            } else {
                entry = find(own(s, r.user), id);
                if (entry == null) throw new StubServer.Reply(-1, "话术不存在或不可修改");
            }
            entry.addProperty("title", r.str("title"));
            entry.addProperty("content", r.str("content"));
            return null;
        });

        s.route("GET", "ttbapi/buser/chat/deleteVerbalTrickDetailById", r -> {
            JsonArray list = own(s, r.user);
            JsonObject entry = find(list, r.str("contentId"));
            if (entry == null) throw new StubServer.Reply(-1, "话术不存在或不可删除");
            list.remove(entry);
            return null;
        });
    }

    /** The user's own entries (mutable). */
    private static JsonArray own(StubServer s, JsonObject user) {
        JsonObject diy = s.data("verbal").getAsJsonObject("diy");
        String pid = str(user, "pid");
        if (!diy.has(pid)) diy.add(pid, new JsonArray());
        return diy.getAsJsonArray(pid);
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (!id.isEmpty() && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }
}
