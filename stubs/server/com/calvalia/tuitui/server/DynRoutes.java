/*
 * Stand-in backend routes of complaints (吐槽) and my dynamics (我的动态) (part of StubServer, which
 * stands in for the app's REST server): complaint list with filters and paging, publish, delete;
 * dynamic list (paged), cover get/save, publish. Uploads are StartRoutes'; the vote (info, vote)
 * and the comment list are WorkRoutes'; likes, comment publish/delete and the detail (did/get2,
 * which falls back to row() here) are MainRoutes'. At start this class adds its complaint types to
 * work.json's enums, its votes to work.json's votes[] and its comments and likes to the social store.
 *
 * State: data/dyn.json
 *   tuCaoTypes[]  {code, message}  (enum com.rjx.basics.dynamic.facade.util.enums.TuCaoTypeEnum)
 *   dynamics[]    newest first: {did, kind "tucao" | "source", pid, bname, hpImgUrl, createDate,
 *                 objType ("1" company post, "2" staff post), objId (merchant mid), tuCaoType, txt,
 *                 files [{type "1" image | "2" video, primaryCosid(Url), fileCosid(Url), ...}],
 *                 voteCover (present on a vote row: its did is one of votes[]),
 *                 article {title, thumbnailCosidUrl, fileUrlCosidUrl}}
 *   likes[]       {targetId, pid, name}
 *   covers        {mid: {coverCosid, coverCosidUrl}}
 *   votes[], comments[]  (shapes as in work.json)
 * Other areas may add their own dynamics to dynamics() and build list rows with row().
 */
package com.calvalia.tuitui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.calvalia.tuitui.server.StubServer.str;

public class DynRoutes {

    static final String TUCAO_TYPES = "com.rjx.basics.dynamic.facade.util.enums.TuCaoTypeEnum";

    public static void register(final StubServer s) {
        JsonObject dyn = s.data("dyn");
        JsonObject work = s.data("work");
        if (!work.has("enums")) work.add("enums", new JsonObject());
        work.getAsJsonObject("enums").add(TUCAO_TYPES, array(dyn, "tuCaoTypes"));
        if (!work.has("votes")) work.add("votes", new JsonArray());
        work.getAsJsonArray("votes").addAll(array(dyn, "votes"));
        WorkRoutes.comments(s).addAll(array(dyn, "comments"));
        for (JsonElement e : array(dyn, "likes")) {
            MainRoutes.likes(s, str(e.getAsJsonObject(), "targetId")).add(e);
        }

        // 吐槽列表: oneselfIs "1" mine, "2" all; else tuCaoType filters by type.
        s.route("POST", "dynamicapi/dynamic/tucao/date/List", r -> {
            String me = str(r.user, "pid"), oneself = r.str("oneselfIs"), type = r.str("tuCaoType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : dynamics(s)) {
                JsonObject d = e.getAsJsonObject();
                if (!"tucao".equals(str(d, "kind"))) continue;
                if ("1".equals(oneself) && !me.equals(str(d, "pid"))) continue;
                if (!"1".equals(oneself) && !"2".equals(oneself) && !type.isEmpty() && !type.equals(str(d, "tuCaoType"))) continue;
                list.add(d);
            }
            return rows(s, list, r);
        });

        // 我的动态: the posts of the merchant asked for (company posts and its staff's).
        s.route("POST", "dynamicapi/dynamic/source/date/List", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : dynamics(s)) {
                JsonObject d = e.getAsJsonObject();
                if ("source".equals(str(d, "kind")) && str(d, "objId").equals(r.str("mid"))) list.add(d);
            }
            return rows(s, list, r);
        });

        s.route("POST", "dynamicapi/dynamic/tucao/release", r -> {
            String type = r.str("tuCaoType");
            boolean known = false;
            for (JsonElement e : array(dyn, "tuCaoTypes")) known |= type.equals(str(e.getAsJsonObject(), "code"));
            if (!known) throw new StubServer.Reply(-1, "请选择话题");
            JsonObject d = publish(s, r, "tucao");
            d.addProperty("tuCaoType", type);
            return null;
        });

        s.route("POST", "dynamicapi/dynamic/source/buser/release", r -> {
            JsonObject d = publish(s, r, "source");
            d.addProperty("objType", "2");
            return null;
        });

        s.route("POST", "dynamicapi/dynamic/id/delete", r -> {
            JsonObject d = find(s, r.str("did"));
            if (!str(d, "pid").equals(str(r.user, "pid"))) throw new StubServer.Reply(-1, "只能删除自己发布的内容");
            dynamics(s).remove(d);
            return null;
        });

        s.route("POST", "dynamicapi/dynamic/attribute/mid/get", r -> {
            JsonObject covers = dyn.has("covers") ? dyn.getAsJsonObject("covers") : new JsonObject();
            return covers.get(r.str("objId"));
        });

        s.route("POST", "dynamicapi/dynamic/attribute/mid/save", r -> {
            if (r.str("coverCosid").isEmpty() || s.file(r.str("coverCosid")) == null) throw new StubServer.Reply(-1, "封面图片不存在");
            if (!dyn.has("covers")) dyn.add("covers", new JsonObject());
            JsonObject c = new JsonObject();
            c.addProperty("objId", r.str("objId"));
            c.addProperty("objType", r.str("objType"));
            c.addProperty("pid", str(r.user, "pid"));
            c.addProperty("coverCosid", r.str("coverCosid"));
            c.addProperty("coverCosidUrl", s.fileUrl(r.str("coverCosid")));
            dyn.getAsJsonObject("covers").add(r.str("objId"), c);
            return null;
        });
    }

    public static JsonArray dynamics(StubServer s) {
        return array(s.data("dyn"), "dynamics");
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject find(StubServer s, String did) {
        for (JsonElement e : dynamics(s)) {
            if (!did.isEmpty() && did.equals(str(e.getAsJsonObject(), "did"))) return e.getAsJsonObject();
        }
        throw new StubServer.Reply(-1, "内容不存在或已删除");
    }

    static String head(JsonObject user) {
        JsonObject card = user.getAsJsonObject("card");
        return card == null ? "" : str(card, "headImgUrl");
    }

    /** A new post from the request's text and files, put at the top. */
    static JsonObject publish(StubServer s, StubServer.Req r, String kind) {
        JsonObject in = r.json();
        String txt = in.has("danamicDetailsTxtVO") ? str(in.getAsJsonObject("danamicDetailsTxtVO"), "txt") : "";
        JsonArray files = in.has("danamicDetailsFileVOArr") && in.get("danamicDetailsFileVOArr").isJsonArray()
                ? in.getAsJsonArray("danamicDetailsFileVOArr") : new JsonArray();
        if (txt.trim().isEmpty() && files.size() == 0) throw new StubServer.Reply(-1, "请输入内容");
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "primaryCosidUrl").isEmpty()) f.addProperty("primaryCosidUrl", s.fileUrl(str(f, "primaryCosid")));
            if (!str(f, "fileCosid").isEmpty()) f.addProperty("fileCosidUrl", s.fileUrl(str(f, "fileCosid")));
        }
        JsonObject d = new JsonObject();
        d.addProperty("did", s.nextId());
        d.addProperty("kind", kind);
        d.addProperty("pid", str(r.user, "pid"));
        d.addProperty("bname", str(r.user, "name"));
        d.addProperty("hpImgUrl", head(r.user));
        d.addProperty("objId", str(r.user, "mid"));
        d.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        d.addProperty("txt", txt);
        d.add("files", files);
        JsonArray all = new JsonArray();
        all.add(d);
        all.addAll(dynamics(s));
        s.data("dyn").add("dynamics", all);
        return d;
    }

    /** One page (pageNum, limit) of rows. */
    static JsonArray rows(StubServer s, List<JsonObject> list, StubServer.Req r) {
        int page = r.num("pageNum", 1), size = r.num("limit", 10);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(list.size(), page * size); i++) {
            out.add(row(s, list.get(i), str(r.user, "pid")));
        }
        return out;
    }

    /** A list row (CourseReviewListBean) as the caller sees it: its like, counts, likers and comments. */
    public static JsonObject row(StubServer s, JsonObject d, String me) {
        String did = str(d, "did");
        JsonObject rvo = new JsonObject();
        for (String k : new String[]{"did", "pid", "bname", "hpImgUrl", "createDate", "objType", "objId", "tuCaoType"}) {
            rvo.addProperty(k, str(d, k));
        }
        rvo.addProperty("status", "2");
        if (!str(d, "txt").isEmpty()) {
            JsonObject t = new JsonObject();
            t.addProperty("txt", str(d, "txt"));
            rvo.add("danamicDetailsTxtVO", t);
        }
        rvo.add("danamicDetailsFileVOArr", d.has("files") ? d.get("files") : new JsonArray());
        for (JsonElement e : rvo.getAsJsonArray("danamicDetailsFileVOArr")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "fileCosidUrl").isEmpty() && !str(f, "fileCosid").isEmpty()) f.addProperty("fileCosidUrl", s.fileUrl(str(f, "fileCosid")));
        }
        if (d.has("article")) rvo.add("danamicDetailsArticleVO", d.get("article"));
        if (d.has("voteCover")) {
            JsonObject v = WorkRoutes.vote(WorkRoutes.vote(s, did), me);
            JsonObject detail = v.getAsJsonObject("dynamicRVO").getAsJsonObject("danamicDetailsVote");
            detail.addProperty("fileCosidUrl", str(d, "voteCover"));
            rvo.add("danamicDetailsVote", detail);
        }
        JsonArray likes = MainRoutes.likes(s, did).deepCopy();
        boolean liked = false;
        for (JsonElement e : likes) liked |= me.equals(str(e.getAsJsonObject(), "pid"));
        JsonArray comments = new JsonArray();
        for (JsonElement e : WorkRoutes.comments(s)) {
            if (did.equals(str(e.getAsJsonObject(), "targetId"))) comments.add(e.deepCopy());
        }
        JsonObject cl = new JsonObject();
        cl.addProperty("likeCount", String.valueOf(likes.size()));
        cl.addProperty("commentCount", String.valueOf(comments.size()));
        cl.add("likeList", likes);
        cl.add("commentList", comments);
        JsonObject out = new JsonObject();
        out.addProperty("likeIs", liked ? "1" : "0");
        out.add("dynamicRVO", rvo);
        out.add("commentAndLikeVO", cl);
        return out;
    }
}
