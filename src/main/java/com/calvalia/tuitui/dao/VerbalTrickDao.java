/*
 * Static helpers for VerbalTrickEntity rows that send each call through the greenDAO session
 * returned by MyApplication.getDaoSession(). They hold no state of their own, so that session must
 * exist before any method here runs.
 */
package com.calvalia.tuitui.dao;

import com.calvalia.tuitui.VerbalTrickEntityDao;
import com.calvalia.tuitui.base.MyApplication;

import java.util.List;

public class VerbalTrickDao {

    // 插入或更新数据
    public static void insertVerbalTrick(VerbalTrickEntity verbalTrickEntity) {
        MyApplication.getDaoSession().insertOrReplace(verbalTrickEntity);
    }

    // 删除单个对象
    public static void deleteVerbalTrick(VerbalTrickEntity verbalTrickEntity) {
        MyApplication.getDaoSession().delete(verbalTrickEntity);
    }

    // 删除整表
    public static void deleteVerbalTrick(Class<?> className) {
        // Clears the whole table of whatever entity class is passed in, not only
        // VerbalTrickEntity, so callers must pass the class they really mean to empty.
        MyApplication.getDaoSession().deleteAll(className);
    }

    // 更新VerbalTrick表记录
    public static void updateVerbalTrick(VerbalTrickEntity verbalTrickEntity) {
        MyApplication.getDaoSession().update(verbalTrickEntity);
    }

    // 查询列表
    public static List<VerbalTrickEntity> queryAllVerbalTrick() {
        // Loads every row into one list in memory, which is empty when the table has no rows.
        return MyApplication.getDaoSession().loadAll(VerbalTrickEntity.class);
    }

    public static List<VerbalTrickEntity> queryVerbalTrickByPid(String pid) {
        // Returns only rows whose Pid equals pid exactly, or an empty list when none match.
        return MyApplication.getDaoSession().queryBuilder(VerbalTrickEntity.class)
                .where(VerbalTrickEntityDao.Properties.Pid.eq(pid)).list();
    }
}
