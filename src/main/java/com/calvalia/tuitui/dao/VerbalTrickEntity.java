package com.calvalia.tuitui.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A verbal trick entry kept locally for the "recent" tab; pid is the owning user's pid and
 * createTime the viewing time in milliseconds, as a numeric string.
 */
@Entity
public class VerbalTrickEntity {
    @Id(autoincrement = true)
    private Long id;
    private String pid;
    private String title;
    private String content;
    private String createTime;

    @Generated(hash = 1540938541)
    public VerbalTrickEntity(Long id, String pid, String title, String content,
            String createTime) {
        this.id = id;
        this.pid = pid;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
    }

    @Generated(hash = 1817224485)
    public VerbalTrickEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
