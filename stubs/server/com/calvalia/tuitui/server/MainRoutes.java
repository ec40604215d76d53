/*
 * Stand-in backend routes of the photo album and the student page (stands in for the app's REST
 * server, as part of StubServer): face identification of an uploaded photo, save or send to
 * students, photo lists (all, unsent, by student), photo information, delete; course reviews by
 * student, publish, detail by did; student creation from a face and edit; course-review messages.
 * Likes (fuseoutapi/dianzan) and comments (fuseoutapi/pinglun, dianping/kfGroupList) are kept for
 * any targetId and msgType in data("social"), so other areas' feeds can read them from there.
 * Students and faces are work.json's (WorkRoutes: a student's faceId and faces[], unrecognised
 * faces[]). Own state, data/photos.json:
 *   photos[]    {flistid, fileType "1" photo | "2" video, fileCosid, fileThumbnailCosid, videoCosid,
 *               describe, createDate, pid, faces [faceId on it], sent [faceId sent to]}
 *   reviews[]   {did, pid, redirectId (childId), createDate, danamicDetailsTxtVO, danamicDetailsFileVOArr}
 *   messages[]  oldest first {msgType 3 photo | 4 review, msgId, objectId (childId), toPid, ...}
 *   faceColors  {"#RRGGBB": faceId}; likes, comments: seeds for the social store
 *
 * Face identification rule: the uploaded image (base64 PNG) is decoded and its middle row scanned
 * from left to right; each distinct colour other than white/transparent is one face. A colour of
 * faceColors is that face (and the student who has it); a new colour becomes a new unrecognised
 * face in work.json's faces, kept for later uploads.
 */
package com.calvalia.tuitui.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.calvalia.tuitui.server.StubServer.str;

public class MainRoutes {

    static final int PAGE = 10;
    private static long lastTime;

    public static void register(final StubServer s) {
        // Seed likes and comments of photos.json go to the shared data("social").
        for (String k : new String[]{"likes", "comments"}) {
            if (s.data("photos").has(k) && !s.data("social").has(k)) s.data("social").add(k, s.data("photos").remove(k));
        }
        // 人脸识别: stores the photo and lists the faces found on it.
        s.route("POST", "ttbapi/album/spbucket/photo/search", r -> {
            String b64 = r.str("imgBase64");
            if (b64.contains(",")) b64 = b64.substring(b64.indexOf(',') + 1);
            StubServer.Part p = new StubServer.Part();
            p.fileName = "photo.png";
            p.contentType = "image/png";
            p.bytes = Base64.getMimeDecoder().decode(b64);
            String id = s.store(p);
            JsonArray found = new JsonArray();
            for (String color : colors(p.bytes)) found.add(faceRow(s, face(s, color, id), null));
            JsonObject file = new JsonObject();
            file.addProperty("fielType", r.str("fielType"));
            file.addProperty("fileCosid", id);
            file.addProperty("fileCosidUrl", s.fileUrl(id));
            file.addProperty("fileThumbnailCosid", id);
            file.addProperty("fileThumbnailCosidUrl", s.fileUrl(id));
            file.addProperty("channel", "1");
            JsonObject pending = own(s, "pending");
            pending.add(id, found);
            JsonObject out = new JsonObject();
            out.add("fileList", file);
            out.add("spbSendGetSubApiArr", found);
            out.addProperty("studentIsExists", students(s).size() > 0 ? "1" : "0");
            return out;
        });

        // 保存或发送: a new file becomes a photo; a known fileCosid (resend from detail) is updated.
        s.route("POST", "ttbapi/album/spbucket/spb/file/saveOrSend", r -> {
            JsonObject f = r.json().getAsJsonObject("fileList");
            if (f == null || str(f, "fileCosid").isEmpty()) throw new StubServer.Reply(-1, "文件不能为空");
            boolean send = "1".equals(r.str("sendIs"));
            JsonObject photo = null;
            for (JsonElement e : arr(s, "photos")) {
                JsonObject o = e.getAsJsonObject();
                if (str(f, "fileCosid").equals(str(o, "fileCosid")) || str(f, "fileCosid").equals(str(o, "videoCosid"))) {
                    photo = o;
                }
            }
            if (photo == null) {
                photo = new JsonObject();
                photo.addProperty("flistid", s.nextId());
                photo.addProperty("fileType", str(f, "fielType").isEmpty() ? "1" : str(f, "fielType"));
                photo.addProperty("fileCosid", str(f, "fileCosid"));
                photo.addProperty("fileThumbnailCosid", str(f, "fileThumbnailCosid"));
                photo.addProperty("videoCosid", str(f, "videoCosid"));
                photo.addProperty("describe", str(f, "describe"));
                photo.addProperty("createDate", now());
                photo.addProperty("pid", str(r.user, "pid"));
                JsonArray faces = new JsonArray();
                JsonElement found = own(s, "pending").remove(str(f, "fileCosid"));
                if (found != null) {
                    for (JsonElement e : found.getAsJsonArray()) faces.add(str(e.getAsJsonObject(), "faceId"));
                }
                photo.add("faces", faces);
                photo.add("sent", new JsonArray());
                arr(s, "photos").add(photo);
            }
            JsonArray faces = photo.getAsJsonArray("faces");
            JsonArray chosen = f.getAsJsonArray("fileSendArr");
            for (JsonElement e : chosen == null ? new JsonArray() : chosen) {
                String faceId = str(e.getAsJsonObject(), "faceId");
                if (!contains(faces, faceId)) faces.add(faceId);
                if (send && !contains(photo.getAsJsonArray("sent"), faceId)) photo.getAsJsonArray("sent").add(faceId);
            }
            return null;
        });

        // 全部/未发送照片: fileSendStatus "" all, "2" not sent to anyone; paged by queryDate.
        s.route("POST", "ttbapi/album/spbucket/pstype/list", r -> {
            String status = r.str("fileSendStatus");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr(s, "photos")) {
                JsonObject p = e.getAsJsonObject();
                if (status.isEmpty() || status.equals(status(p))) list.add(p);
            }
            return photoPage(s, r, list, "");
        });

        // 学生的照片: photos with a face of this student, paged by queryDate.
        s.route("POST", "ttbapi/album/children/file/spbid/list", r -> {
            String childId = r.str("childId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr(s, "photos")) {
                JsonObject p = e.getAsJsonObject();
                for (JsonElement f : p.getAsJsonArray("faces")) {
                    JsonObject c = child(s, f.getAsString());
                    if (c != null && childId.equals(str(c, "childId")) && !list.contains(p)) list.add(p);
                }
            }
            return photoPage(s, r, list, childId);
        });

        s.route("POST", "ttbapi/album/fileList/flistId/list", r -> photoBean(s, r.user, photo(s, r.str("flistid")), r.str("childId")));

        // 照片信息: the photo and each face on it with its send state.
        s.route("POST", "ttbapi/album/spbucket/file/info/flistid/get", r -> {
            JsonObject p = photo(s, r.str("flistid"));
            JsonObject out = fileInfo(s, p);
            JsonArray rows = new JsonArray();
            for (JsonElement f : p.getAsJsonArray("faces")) {
                rows.add(faceRow(s, f.getAsString(), contains(p.getAsJsonArray("sent"), f.getAsString()) ? "1" : "0"));
            }
            out.add("spbInfoList", rows);
            out.addProperty("studentIsExists", students(s).size() > 0 ? "1" : "0");
            return out;
        });

        s.route("POST", "ttbapi/album/spbucket/file/flistids/delete", r -> {
            JsonArray ids = r.json().getAsJsonArray("flistids");
            if (ids == null || ids.size() == 0) throw new StubServer.Reply(-1, "请选择照片");
            for (JsonElement id : ids) arr(s, "photos").remove(photo(s, id.getAsString()));
            return null;
        });

        // 点赞/取消点赞 (any msgType): answers the new likeIs, "1" liked, "0" not.
        s.route("POST", "fuseoutapi/dianzan/add", r -> {
            String target = r.str("targetId");
            if (target.isEmpty()) throw new StubServer.Reply(-1, "点赞对象不存在");
            JsonArray likes = likes(s, target);
            JsonObject mine = null;
            for (JsonElement e : likes) {
                if (str(r.user, "pid").equals(str(e.getAsJsonObject(), "pid"))) mine = e.getAsJsonObject();
            }
            if (mine != null) {
                likes.remove(mine);
                return "0";
            }
            JsonObject like = new JsonObject();
            like.addProperty("pid", str(r.user, "pid"));
            like.addProperty("name", str(r.user, "name"));
            likes.add(like);
            message(s, r, target, "赞了你");
            return "1";
        });

        s.route("POST", "fuseoutapi/pinglun/publish", r -> {
            if (r.str("content").trim().isEmpty()) throw new StubServer.Reply(-1, "请输入评论内容");
            if (r.str("targetId").isEmpty()) throw new StubServer.Reply(-1, "评论对象不存在");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId());
            for (String k : new String[]{"targetId", "targetPid", "kfGroupId", "platformId", "content", "replyPid",
                    "replyCommentId", "msgType", "type"}) {
                c.addProperty(k, r.str(k));
            }
            c.addProperty("pid", str(r.user, "pid"));
            c.addProperty("name", str(r.user, "name"));
            c.addProperty("avatarCosidUrl", headImg(r.user));
            c.addProperty("createDate", now());
            JsonObject replied = r.str("replyPid").isEmpty() ? null : s.account("pid", r.str("replyPid"));
            c.addProperty("replyPidName", replied != null ? str(replied, "name") : replyName(s, r.str("replyCommentId")));
            social(s, "comments").add(c);
            message(s, r, r.str("targetId"), r.str("content"));
            JsonObject out = new JsonObject();
            out.addProperty("id", str(c, "id"));
            return out;
        });

        s.route("POST", "fuseoutapi/pinglun/delete", r -> {
            JsonObject c = comment(s, r.str("commentId"));
            if (c == null) throw new StubServer.Reply(-1, "评论不存在");
            if (!str(c, "pid").equals(str(r.user, "pid"))) throw new StubServer.Reply(-1, "只能删除自己的评论");
            social(s, "comments").remove(c);
            return null;
        });

        // 点赞和评论列表: one entry per targetId.
        s.route("POST", "fuseoutapi/dianping/kfGroupList", r -> {
            JsonArray out = new JsonArray();
            JsonArray targets = r.json().getAsJsonArray("targetIdList");
            for (JsonElement t : targets == null ? new JsonArray() : targets) {
                JsonObject o = new JsonObject();
                o.add("likeList", likes(s, t.getAsString()).deepCopy());
                o.add("commentList", comments(s, t.getAsString()));
                out.add(o);
            }
            return out;
        });

        // 课程回顾列表 of one student (redirectId), newest first, paged by pageNum/limit.
        s.route("POST", "dynamicapi/dynamic/creview/date/List", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr(s, "reviews")) {
                if (r.str("redirectId").equals(str(e.getAsJsonObject(), "redirectId"))) list.add(0, e.getAsJsonObject());
            }
            int limit = r.num("limit", PAGE);
            int from = (Math.max(1, r.num("pageNum", 1)) - 1) * limit;
            JsonArray out = new JsonArray();
            for (int i = from; i < Math.min(list.size(), from + limit); i++) out.add(review(s, r.user, list.get(i)));
            return out;
        });

        s.route("POST", "dynamicapi/dynamic/creview/release", r -> {
            JsonArray files = r.json().getAsJsonArray("danamicDetailsFileVOArr");
            if (files == null || files.size() == 0) throw new StubServer.Reply(-1, "请选择图片或视频");
            if (student(s, "childId", r.str("redirectId")) == null) throw new StubServer.Reply(-1, "学生不存在");
            JsonObject d = new JsonObject();
            d.addProperty("did", s.nextId());
            d.addProperty("pid", str(r.user, "pid"));
            d.addProperty("redirectId", r.str("redirectId"));
            d.addProperty("createDate", now());
            JsonObject txt = r.json().getAsJsonObject("danamicDetailsTxtVO");
            d.add("danamicDetailsTxtVO", txt == null ? new JsonObject() : txt);
            JsonArray copy = new JsonArray();
            for (JsonElement e : files) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"fileCosid", "primaryCosid", "thumbnailCosid"}) {
                    if (!str(f, k).isEmpty() && str(f, k + "Url").isEmpty()) f.addProperty(k + "Url", s.fileUrl(str(f, k)));
                }
                copy.add(f);
            }
            d.add("danamicDetailsFileVOArr", copy);
            arr(s, "reviews").add(d);
            return null;
        });

        s.route("POST", "dynamicapi/dynamic/did/get2", r -> {
            for (JsonElement e : arr(s, "reviews")) {
                if (r.str("did").equals(str(e.getAsJsonObject(), "did"))) return review(s, r.user, e.getAsJsonObject());
            }
            // not a course review: a complaint or dynamic of DynRoutes (which answers when it is gone)
            return DynRoutes.row(s, DynRoutes.find(s, r.str("did")), str(r.user, "pid"));
        });

        // 课评消息: likes and comments of others on the user's photos (3) and reviews (4); read once listed.
        s.route("POST", "fuseoutapi/unreadMsg/getMultiTypeUnreadMsgList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement q : r.array()) {
                String type = str(q.getAsJsonObject(), "msgType");
                String object = str(q.getAsJsonObject(), "objectId");
                JsonArray all = arr(s, "messages");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject m = all.get(i).getAsJsonObject();
                    if (!type.equals(str(m, "msgType")) || !str(r.user, "pid").equals(str(m, "toPid"))) continue;
                    if (!object.isEmpty() && !object.equals(str(m, "objectId"))) continue;
                    JsonObject o = m.deepCopy();
                    o.remove("toPid");
                    out.add(o);
                }
                // Listed means read: the students' unread counts of this type (WorkRoutes) drop to 0.
                for (JsonElement e : students(s)) {
                    JsonObject unread = e.getAsJsonObject().getAsJsonObject("unread");
                    if (unread != null && (object.isEmpty() || object.equals(str(e.getAsJsonObject(), "childId")))) {
                        unread.remove(type);
                    }
                }
            }
            return out;
        });

        // 创建学生 from an unrecognised face: a new student of the caller's merchant that has the face.
        s.route("POST", "ttbapi/album/spbucket/student/nickName/save", r -> {
            String name = r.str("noteName").trim();
            if (name.isEmpty()) throw new StubServer.Reply(-1, "请输入学生姓名");
            String faceId = r.str("faceid");
            JsonObject face = null;
            for (JsonElement e : arr(s.data("work"), "faces")) {
                if (faceId.equals(str(e.getAsJsonObject(), "faceId"))) face = e.getAsJsonObject();
            }
            if (face == null || child(s, faceId) != null) throw new StubServer.Reply(-1, "该人脸已属于学生");
            JsonObject c = new JsonObject();
            c.addProperty("childId", s.nextId());
            c.addProperty("spbid", s.nextId());
            c.addProperty("mid", str(r.user, "mid"));
            c.addProperty("noteName", name);
            c.addProperty("graduationStatus", "1");
            c.addProperty("faceId", faceId);
            c.addProperty("faceCoverCosid", str(face, "faceCoverCosid"));
            c.addProperty("lastActive", "");
            c.add("unread", new JsonObject());
            c.add("parents", new JsonArray());
            students(s).add(c);
            face.addProperty("childId", str(c, "childId"));
            JsonObject out = new JsonObject();
            out.addProperty("childId", str(c, "childId"));
            out.addProperty("spbId", str(c, "spbid"));
            return out;
        });

        s.route("POST", "ttbapi/album/spbucket/spb/base/edit", r -> {
            JsonObject st = student(s, "spbid", r.str("spbid"));
            if (st == null) throw new StubServer.Reply(-1, "学生不存在");
            if (!r.str("noteName").trim().isEmpty()) st.addProperty("noteName", r.str("noteName").trim());
            String grad = r.str("graduationStatus");
            if ("1".equals(grad) || "2".equals(grad)) st.addProperty("graduationStatus", grad);
            return null;
        });
    }

    // ---------------------------------------------------------------- state

    /** work.json's students. */
    static JsonArray students(StubServer s) {
        return arr(s.data("work"), "students");
    }

    static JsonObject student(StubServer s, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : students(s)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The student a face belongs to (its own faceId or one of faces[]), null for an unrecognised face. */
    static JsonObject child(StubServer s, String faceId) {
        for (JsonElement e : students(s)) {
            JsonObject c = e.getAsJsonObject();
            if (faceId.equals(str(c, "faceId")) || c.has("faces") && contains(c.getAsJsonArray("faces"), faceId)) return c;
        }
        return null;
    }

    /** The face of this colour; a new unrecognised face (work.json faces) with this cover if none. */
    static String face(StubServer s, String color, String cover) {
        JsonObject colors = own(s, "faceColors");
        if (colors.has(color)) return str(colors, color);
        JsonObject f = new JsonObject();
        f.addProperty("faceId", s.nextId());
        f.addProperty("faceCoverCosid", cover);
        f.addProperty("childId", "");
        arr(s.data("work"), "faces").add(f);
        colors.addProperty(color, str(f, "faceId"));
        return str(f, "faceId");
    }

    /** A face as the app's recipient row; sendState fills nowFileSendStatus when not null. */
    static JsonObject faceRow(StubServer s, String faceId, String sendState) {
        JsonObject st = child(s, faceId);
        JsonObject face = st;
        for (JsonElement e : arr(s.data("work"), "faces")) {
            if (st == null && faceId.equals(str(e.getAsJsonObject(), "faceId"))) face = e.getAsJsonObject();
        }
        String cover = face == null ? "" : url(s, face, "faceCoverCosid");
        JsonObject o = new JsonObject();
        o.addProperty("faceId", faceId);
        o.addProperty("childId", st == null ? "" : str(st, "childId"));
        o.addProperty("spbid", st == null ? "" : str(st, "spbid"));
        o.addProperty("noteName", st == null ? "" : str(st, "noteName"));
        o.addProperty("bindKfIs", st == null ? "0" : WorkRoutes.bindKfIs(st));
        o.addProperty("faceCoverCosid", face == null ? "" : str(face, "faceCoverCosid"));
        o.addProperty("faceCoverCosidUrl", cover);
        o.addProperty("faceCoverThumbnailCosid", face == null ? "" : str(face, "faceCoverCosid"));
        o.addProperty("faceCoverThumbnailCosidUrl", cover);
        o.addProperty("channel", "1");
        o.addProperty("newIs", st == null ? "1" : "0");
        if (sendState != null) o.addProperty("nowFileSendStatus", sendState);
        return o;
    }

    static String url(StubServer s, JsonObject o, String cosidKey) {
        String u = str(o, cosidKey + "Url");
        if (!u.isEmpty()) return u;
        return str(o, cosidKey).isEmpty() ? "" : s.fileUrl(str(o, cosidKey));
    }

    static JsonObject photo(StubServer s, String flistid) {
        for (JsonElement e : arr(s, "photos")) {
            if (flistid.equals(str(e.getAsJsonObject(), "flistid"))) return e.getAsJsonObject();
        }
        throw new StubServer.Reply(-1, "照片不存在");
    }

    /** "1" sent to every face on it, "4" to some, "2" to none. */
    static String status(JsonObject p) {
        int sent = p.getAsJsonArray("sent").size();
        if (sent == 0) return "2";
        return sent >= p.getAsJsonArray("faces").size() ? "1" : "4";
    }

    static JsonObject fileInfo(StubServer s, JsonObject p) {
        JsonObject f = new JsonObject();
        for (String k : new String[]{"flistid", "fileType", "describe", "createDate", "fileCosid", "fileThumbnailCosid", "videoCosid"}) {
            f.addProperty(k, str(p, k));
        }
        f.addProperty("fileCosidUrl", url(s, p, "fileCosid"));
        f.addProperty("fileThumbnailCosidUrl", url(s, p, "fileThumbnailCosid"));
        f.addProperty("videoCosidUrl", url(s, p, "videoCosid"));
        f.addProperty("fileSendStatus", status(p));
        return f;
    }

    static JsonObject photoBean(StubServer s, JsonObject user, JsonObject p, String childId) {
        JsonObject f = fileInfo(s, p);
        String day = str(p, "createDate").length() >= 10 ? str(p, "createDate").substring(0, 10) : str(p, "createDate");
        f.addProperty("groupCode", day);
        f.addProperty("groupName", day);
        JsonObject o = new JsonObject();
        o.add("fileListList", f);
        o.addProperty("childId", childId);
        o.addProperty("likeCount", String.valueOf(likes(s, str(p, "flistid")).size()));
        o.addProperty("commentCount", String.valueOf(comments(s, str(p, "flistid")).size()));
        o.addProperty("likeIs", liked(s, user, str(p, "flistid")) ? "1" : "0");
        JsonObject owner = s.account("pid", str(p, "pid"));
        JsonObject u = new JsonObject();
        u.addProperty("pid", str(p, "pid"));
        u.addProperty("customerAlias", owner == null ? "" : str(owner, "name"));
        u.addProperty("headImgUrl", headImg(owner));
        o.add("userInfoRVO", u);
        return o;
    }

    /** Photos older than queryDate, newest first, one page. */
    static JsonArray photoPage(StubServer s, StubServer.Req r, List<JsonObject> list, String childId) {
        String before = r.str("queryDate");
        list.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            if (out.size() == PAGE) break;
            if (before.isEmpty() || str(p, "createDate").compareTo(before) < 0) out.add(photoBean(s, r.user, p, childId));
        }
        return out;
    }

    /** A course review as the feed's CourseReviewListBean. */
    static JsonObject review(StubServer s, JsonObject user, JsonObject d) {
        JsonObject rvo = d.deepCopy();
        JsonObject author = s.account("pid", str(d, "pid"));
        rvo.addProperty("bname", author == null ? "" : str(author, "name"));
        rvo.addProperty("hpImgUrl", headImg(author));
        rvo.addProperty("type", "creview");
        rvo.addProperty("showDelBtn", false);
        JsonObject st = student(s, "childId", str(d, "redirectId"));
        rvo.addProperty("studentNickName", st == null ? "" : str(st, "noteName"));
        rvo.addProperty("studentHpImgCosidUrl", st == null ? "" : url(s, st, "faceCoverCosid"));
        JsonObject vo = new JsonObject();
        JsonArray likes = likes(s, str(d, "did")).deepCopy();
        JsonArray comments = comments(s, str(d, "did"));
        vo.addProperty("likeCount", String.valueOf(likes.size()));
        vo.addProperty("commentCount", String.valueOf(comments.size()));
        vo.add("likeList", likes);
        vo.add("commentList", comments);
        JsonObject o = new JsonObject();
        o.add("dynamicRVO", rvo);
        o.add("commentAndLikeVO", vo);
        o.addProperty("likeIs", liked(s, user, str(d, "did")) ? "1" : "0");
        return o;
    }

    static JsonArray likes(StubServer s, String target) {
        JsonObject all = s.data("social").has("likes") ? s.data("social").getAsJsonObject("likes") : null;
        if (all == null) s.data("social").add("likes", all = new JsonObject());
        if (!all.has(target)) all.add(target, new JsonArray());
        return all.getAsJsonArray(target);
    }

    static boolean liked(StubServer s, JsonObject user, String target) {
        for (JsonElement e : likes(s, target)) {
            if (str(user, "pid").equals(str(e.getAsJsonObject(), "pid"))) return true;
        }
        return false;
    }

    static JsonArray comments(StubServer s, String target) {
        JsonArray out = new JsonArray();
        for (JsonElement e : social(s, "comments")) {
            if (target.equals(str(e.getAsJsonObject(), "targetId"))) out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    static JsonObject comment(StubServer s, String id) {
        for (JsonElement e : social(s, "comments")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    static String replyName(StubServer s, String commentId) {
        JsonObject c = comment(s, commentId);
        return c == null ? "" : str(c, "name");
    }

    /** A message to the owner of a photo (msgType 3) or review (4) when someone else acts on it. */
    static void message(StubServer s, StubServer.Req r, String target, String content) {
        String type = r.str("msgType");
        JsonObject owner = null;
        String objectId = "";
        String image = "";
        if ("3".equals(type)) {
            for (JsonElement e : arr(s, "photos")) {
                if (target.equals(str(e.getAsJsonObject(), "flistid"))) owner = e.getAsJsonObject();
            }
            if (owner != null) image = url(s, owner, "fileThumbnailCosid");
        } else if ("4".equals(type)) {
            for (JsonElement e : arr(s, "reviews")) {
                if (target.equals(str(e.getAsJsonObject(), "did"))) owner = e.getAsJsonObject();
            }
            if (owner != null) {
                objectId = str(owner, "redirectId");
                JsonArray files = owner.getAsJsonArray("danamicDetailsFileVOArr");
                if (files != null && files.size() > 0) image = str(files.get(0).getAsJsonObject(), "thumbnailCosidUrl");
            }
        }
        if (owner == null || str(owner, "pid").equals(str(r.user, "pid"))) return;
        JsonObject m = new JsonObject();
        m.addProperty("msgType", Integer.parseInt(type));
        m.addProperty("msgId", target);
        m.addProperty("objectId", objectId);
        m.addProperty("toPid", str(owner, "pid"));
        m.addProperty("operatorName", str(r.user, "name"));
        m.addProperty("operatorHeadImg", headImg(r.user));
        m.addProperty("msgContent", content);
        m.addProperty("msgUrl", image);
        m.addProperty("createDate", now());
        arr(s, "messages").add(m);
    }

    static String headImg(JsonObject account) {
        JsonObject card = account == null ? null : account.getAsJsonObject("card");
        return card == null ? "" : str(card, "headImgUrl");
    }

    static JsonArray arr(StubServer s, String key) {
        return arr(s.data("photos"), key);
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonArray social(StubServer s, String key) {
        JsonObject o = s.data("social");
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject own(StubServer s, String key) {
        JsonObject o = s.data("photos");
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (v.equals(e.getAsString())) return true;
        }
        return false;
    }

    /** Distinct non-white colours along the image's middle row, left to right (#RRGGBB). */
    static Set<String> colors(byte[] image) {
        Set<String> out = new LinkedHashSet<>();
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
            if (img == null) return out;
            int y = img.getHeight() / 2;
            for (int x = 0; x < img.getWidth(); x++) {
                int argb = img.getRGB(x, y);
                if ((argb >>> 24) < 128 || (argb & 0xFFFFFF) == 0xFFFFFF) continue;
                out.add(String.format("#%06X", argb & 0xFFFFFF));
            }
        } catch (Exception e) {
            // not an image: no faces
        }
        return out;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", one second after the last value at least, so pages never tie. */
    static synchronized String now() {
        long t = Math.max(System.currentTimeMillis() / 1000 * 1000, lastTime + 1000);
        lastTime = t;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }
}
