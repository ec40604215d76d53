/*
 * Stand-in backend routes of the work tab (part of StubServer, which stands in for the app's REST
 * server): students (list with filters, ordered by last activity, delete, information), parents
 * (list, bind), relation enums, moving unrecognised faces to a student, the dashboard (system
 * notices, unread counts; the sale info comes from MyRoutes) and the class vote with its comments.
 *
 * State: data/work.json, shared with the student-page routes:
 *   students[]  {childId, spbid, mid, noteName, graduationStatus "1" studying | "2" graduated,
 *                faceId, faceCoverCosid, faceCoverCosidUrl?, lastActive "today"|"week"|"earlier"|""
 *                (group of the ordered-by-time list), lastCreviewDate, unread {msgType: count},
 *                parents [{kfpid, relation, relationMsg}], faces [faceId moved here], deleted?}
 *                bindKfIs is not stored: it is "1" while parents is non-empty.
 *   faces[]     {faceId, faceCoverCosid, childId ("" while unrecognised)}
 *   parents[]   {pid, mid, customerAlias, headImgUrl}
 *   enums       {enum class name: [{code, message}]}
 *   notices[]   {mid, title, merchantName, createTime, content}
 *   votes[]     {did, pid, title, endDate, options [{voteCode, title, content}], ballots {pid: [voteCode]}}
 *   comments[]  {id, targetId, pid, name, avatarCosidUrl, content, createDate, replyPid, replyPidName}
 *               seeds, moved into MainRoutes' comment store on first use (MainRoutes answers
 *               pinglun/publish and delete; pinglun/list here lists that store for any targetId).
 *               vote/info/get and dynamic/vote serve the dids in votes[].
 * Students, parents and notices are those of the caller's merchant (account "mid").
 */
package com.calvalia.tuitui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.calvalia.tuitui.server.StubServer.str;

public class WorkRoutes {

    static final String[][] GROUPS = {{"today", "今天"}, {"week", "近7天"}, {"earlier", "更早"}, {"", "未发送过"}};

    public static void register(final StubServer s) {
        s.route("POST", "ttbapi/album/children/bid/list", r -> {
            String graduation = r.str("graduationStatus"), bind = r.str("bindIs"), name = r.str("noteName");
            JsonArray list = new JsonArray();
            for (JsonObject c : students(s, r)) {
                if (!graduation.isEmpty() && !graduation.equals(str(c, "graduationStatus"))) continue;
                if (!bind.isEmpty() && !bind.equals(bindKfIs(c))) continue;
                if (!name.isEmpty() && !str(c, "noteName").contains(name)) continue;
                list.add(student(c));
            }
            JsonObject out = new JsonObject();
            out.addProperty("isGraduation", graduation);
            out.add("childBuBidListSpbApiArr", list);
            return out;
        });

        s.route("POST", "ttbapi/album/children/bid/file/save/send/list", r -> {
            JsonArray groups = new JsonArray();
            for (String[] g : GROUPS) {
                JsonArray list = new JsonArray();
                for (JsonObject c : students(s, r)) {
                    if (!"1".equals(str(c, "graduationStatus")) || !g[0].equals(str(c, "lastActive"))) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"childId", "spbid", "noteName", "lastCreviewDate"}) {
                        o.addProperty(k, str(c, k));
                    }
                    o.addProperty("faceCoverCosidUrl", str(c, "faceCoverCosidUrl"));
                    o.addProperty("unreadMsgNum", String.valueOf(unread(c, null)));
                    list.add(o);
                }
                if (list.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.addProperty("groupName", g[1]);
                group.add("childBuBidListSpbApiArr", list);
                groups.add(group);
            }
            JsonObject out = new JsonObject();
            out.add("cbblgiRVOList", groups);
            return out;
        });

        s.route("POST", "ttbapi/album/children/spbids/dlete", r -> {
            JsonArray ids = r.json().has("spbids") ? r.json().getAsJsonArray("spbids") : new JsonArray();
            if (ids.size() == 0) throw new StubServer.Reply(-1, "请选择要删除的学生");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : ids) found.add(studentBy(s, r, "spbid", id.getAsString()));
            for (JsonObject c : found) c.addProperty("deleted", true);
            return null;
        });

        s.route("POST", "ttbapi/album/spbucket/spbid/get", r -> {
            String id = r.str("spbid");
            JsonObject c = null;
            for (JsonObject o : students(s, r)) {
                if (id.equals(str(o, "spbid")) || id.equals(str(o, "childId"))) c = o;
            }
            if (c == null) throw new StubServer.Reply(-1, "学生不存在");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"childId", "spbid", "noteName", "faceCoverCosidUrl", "graduationStatus"}) {
                out.addProperty(k, str(c, k));
            }
            out.addProperty("graduationStatusMsg", "2".equals(str(c, "graduationStatus")) ? "已毕业" : "学习中");
            JsonArray users = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("parents")) {
                JsonObject link = e.getAsJsonObject();
                JsonObject user = new JsonObject();
                user.addProperty("relation", str(link, "relation"));
                user.addProperty("relationMsg", str(link, "relationMsg"));
                user.add("userInfoRVO", userInfo(parent(s, str(link, "kfpid"))));
                users.add(user);
            }
            out.add("userInfoArr", users);
            return out;
        });

        s.route("GET", "fuseoutapi/enum/listAll/{type}", r -> {
            JsonObject enums = s.data("work").getAsJsonObject("enums");
            JsonElement list = enums == null ? null : enums.get(r.str("type"));
            return list == null ? new JsonArray() : list;
        });

        // Every parent of the merchant; bindStatus/relation tell the link to the child asked for.
        s.route("POST", "ttbapi/album/children/childId/kf/list", r -> {
            JsonObject c = studentBy(s, r, "childId", r.str("childId"));
            String bind = r.str("bindIs"), name = r.str("noteName");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("work").getAsJsonArray("parents")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "mid").equals(str(r.user, "mid"))) continue;
                if (!name.isEmpty() && !str(p, "customerAlias").contains(name)) continue;
                JsonObject link = null;
                for (JsonElement l : c.getAsJsonArray("parents")) {
                    if (str(p, "pid").equals(str(l.getAsJsonObject(), "kfpid"))) link = l.getAsJsonObject();
                }
                String status = link == null ? "0" : "1";
                if (!bind.isEmpty() && !bind.equals(status)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("bindStatus", status);
                o.addProperty("relation", link == null ? "" : str(link, "relation"));
                o.addProperty("relationMsg", link == null ? "" : str(link, "relationMsg"));
                o.add("userInfoRVO", userInfo(p));
                out.add(o);
            }
            return out;
        });

        // Replaces the child's parents with the list sent (an empty list unbinds all).
        s.route("POST", "ttbapi/album/spbucket/student/kf/bind", r -> {
            JsonObject c = studentBy(s, r, "childId", r.str("childId"));
            JsonArray sent = r.json().has("relationKinsfolkArr") ? r.json().getAsJsonArray("relationKinsfolkArr") : new JsonArray();
            JsonArray links = new JsonArray();
            for (JsonElement e : sent) {
                JsonObject l = e.getAsJsonObject();
                if (parent(s, str(l, "kfpid")) == null) throw new StubServer.Reply(-1, "家长不存在");
                if (str(l, "relation").isEmpty()) throw new StubServer.Reply(-1, "请选择与学生的关系");
                JsonObject link = new JsonObject();
                link.addProperty("kfpid", str(l, "kfpid"));
                link.addProperty("relation", str(l, "relation"));
                link.addProperty("relationMsg", str(l, "relationMsg"));
                links.add(link);
            }
            c.add("parents", links);
            return null;
        });

        s.route("POST", "ttbapi/album/children/merge/to", r -> {
            JsonObject c = studentBy(s, r, "childId", r.str("toChildId"));
            JsonArray ids = r.json().has("faceids") ? r.json().getAsJsonArray("faceids") : new JsonArray();
            if (ids.size() == 0) throw new StubServer.Reply(-1, "请选择要移动的人脸");
            if (!c.has("faces")) c.add("faces", new JsonArray());
            for (JsonElement id : ids) {
                JsonObject face = null;
                for (JsonElement f : s.data("work").getAsJsonArray("faces")) {
                    if (id.getAsString().equals(str(f.getAsJsonObject(), "faceId"))) face = f.getAsJsonObject();
                }
                if (face == null) throw new StubServer.Reply(-1, "人脸不存在");
                face.addProperty("childId", str(c, "childId"));
                c.getAsJsonArray("faces").add(id.getAsString());
            }
            return null;
        });

        s.route("POST", "ttbapi/buser/chat/getSystemInformList", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.data("work").getAsJsonArray("notices")) {
                if (str(e.getAsJsonObject(), "mid").equals(str(r.user, "mid"))) mine.add(e.getAsJsonObject());
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", mine.size());
            out.add("data", page(mine, r.num("currentPage", 1), r.num("pageSize", 10)));
            return out;
        });

        // One count per request, in request order.
        s.route("POST", "fuseoutapi/unreadMsg/batchGetUnreadMsgNum", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.array()) {
                int n = 0;
                for (JsonObject c : students(s, r)) n += unread(c, str(e.getAsJsonObject(), "msgType"));
                JsonObject o = new JsonObject();
                o.addProperty("unreadMsgNum", String.valueOf(n));
                out.add(o);
            }
            return out;
        });

        // The total over all the message types asked for.
        s.route("POST", "fuseoutapi/unreadMsg/getMultiTypeUnreadMsgNum", r -> {
            int n = 0;
            for (JsonElement e : r.array()) {
                for (JsonObject c : students(s, r)) n += unread(c, str(e.getAsJsonObject(), "msgType"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("unreadMsgNum", String.valueOf(n));
            return o;
        });

        s.route("POST", "dynamicapi/dynamic/vote/info/get", r -> vote(vote(s, r.str("did")), str(r.user, "pid")));

        s.route("POST", "dynamicapi/dynamic/vote", r -> {
            JsonObject v = vote(s, r.str("did"));
            JsonObject ballots = v.getAsJsonObject("ballots");
            String pid = str(r.user, "pid");
            if (ballots.has(pid)) throw new StubServer.Reply(-1, "您已经投过票了");
            JsonArray codes = r.json().has("voteCodeList") ? r.json().getAsJsonArray("voteCodeList") : new JsonArray();
            if (codes.size() == 0) throw new StubServer.Reply(-1, "请选择投票选项");
            for (JsonElement code : codes) {
                boolean known = false;
                for (JsonElement o : v.getAsJsonArray("options")) {
                    known |= code.getAsString().equals(str(o.getAsJsonObject(), "voteCode"));
                }
                if (!known) throw new StubServer.Reply(-1, "投票选项不存在");
            }
            ballots.add(pid, codes);
            return null;
        });

        s.route("POST", "fuseoutapi/pinglun/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : comments(s)) {
                if (str(e.getAsJsonObject(), "targetId").equals(r.str("targetId"))) list.add(e.getAsJsonObject());
            }
            JsonObject out = new JsonObject();
            out.add("data", page(list, r.num("currentPage", 1), r.num("pageSize", 10)));
            return out;
        });
    }

    /** The caller's merchant's students that are not deleted. */
    static List<JsonObject> students(StubServer s, StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data("work").getAsJsonArray("students")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "mid").equals(str(r.user, "mid")) && !(c.has("deleted") && c.get("deleted").getAsBoolean())) out.add(c);
        }
        return out;
    }

    static JsonObject studentBy(StubServer s, StubServer.Req r, String key, String value) {
        for (JsonObject c : students(s, r)) {
            if (!value.isEmpty() && value.equals(str(c, key))) return c;
        }
        throw new StubServer.Reply(-1, "学生不存在");
    }

    static String bindKfIs(JsonObject c) {
        return c.has("parents") && c.getAsJsonArray("parents").size() > 0 ? "1" : "0";
    }

    /** Unread messages of one type, or of all types for null. */
    static int unread(JsonObject c, String type) {
        JsonObject u = c.getAsJsonObject("unread");
        int n = 0;
        if (u != null) {
            for (String k : u.keySet()) {
                if (type == null || type.equals(k)) n += u.get(k).getAsInt();
            }
        }
        return n;
    }

    /** A list row (StudentListBean.ChildBuBidListSpbApiArrBean). */
    static JsonObject student(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"childId", "spbid", "noteName", "faceId", "faceCoverCosid", "faceCoverCosidUrl"}) {
            o.addProperty(k, str(c, k));
        }
        o.addProperty("faceCoverThumbnailCosid", str(c, "faceCoverCosid"));
        o.addProperty("faceCoverThumbnailCosidUrl", str(c, "faceCoverCosidUrl"));
        o.addProperty("bindKfIs", bindKfIs(c));
        o.addProperty("unreadMsgNum", String.valueOf(unread(c, null)));
        return o;
    }

    static JsonObject parent(StubServer s, String pid) {
        for (JsonElement e : s.data("work").getAsJsonArray("parents")) {
            if (str(e.getAsJsonObject(), "pid").equals(pid)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject userInfo(JsonObject p) {
        JsonObject u = new JsonObject();
        u.addProperty("pid", str(p, "pid"));
        u.addProperty("customerAlias", str(p, "customerAlias"));
        u.addProperty("headImgUrl", str(p, "headImgUrl"));
        return u;
    }

    static JsonObject vote(StubServer s, String did) {
        for (JsonElement e : s.data("work").getAsJsonArray("votes")) {
            if (str(e.getAsJsonObject(), "did").equals(did)) return e.getAsJsonObject();
        }
        throw new StubServer.Reply(-1, "投票不存在");
    }

    /** The vote as CourseReviewListBean: counts and percentages from the ballots, own choice marked. */
    static JsonObject vote(JsonObject v, String pid) {
        JsonObject ballots = v.getAsJsonObject("ballots");
        JsonArray mine = ballots.has(pid) ? ballots.getAsJsonArray(pid) : new JsonArray();
        int voters = ballots.size();
        JsonArray options = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int n = 0;
            for (String k : ballots.keySet()) {
                if (ballots.getAsJsonArray(k).contains(o.get("voteCode"))) n++;
            }
            o.addProperty("voteNum", String.valueOf(n));
            o.addProperty("percentage", String.valueOf(voters == 0 ? 0 : Math.round(n * 100f / voters)));
            o.addProperty("oneselfIsVote", mine.contains(o.get("voteCode")) ? "1" : "0");
            options.add(o);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("title", str(v, "title"));
        detail.addProperty("endDate", str(v, "endDate"));
        detail.addProperty("oneselfIsVote", mine.size() > 0 ? "1" : "0");
        detail.addProperty("voteUserNum", String.valueOf(voters));
        detail.add("danamicDetailsVoteDetailsList", options);
        JsonObject dynamic = new JsonObject();
        dynamic.addProperty("did", str(v, "did"));
        dynamic.addProperty("pid", str(v, "pid"));
        dynamic.add("danamicDetailsVote", detail);
        JsonObject out = new JsonObject();
        out.add("dynamicRVO", dynamic);
        return out;
    }

    /** The one comment store, MainRoutes' (its pinglun/publish and delete answer first); work.json's join it once. */
    static JsonArray comments(StubServer s) {
        JsonObject work = s.data("work");
        JsonArray all = MainRoutes.social(s, "comments");
        if (work.has("comments")) all.addAll(work.remove("comments").getAsJsonArray());
        return all;
    }

    static JsonArray page(List<JsonObject> list, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(list.size(), page * size); i++) out.add(list.get(i));
        return out;
    }
}
