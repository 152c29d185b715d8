package com.lorrilin.data.entity;

import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.data.greendao.GuideModelInfoDao;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class GuideInfo implements Serializable {
    @Id
    public Long form;
    @ToMany(referencedJoinProperty = "form")
    public List<GuideModelInfo> model;

    public GuideInfo(Long form) {
        this.form = form;
    }

    public GuideInfo() {
    }

    public Long getForm() {
        return this.form;
    }

    public void setForm(Long form) {
        this.form = form;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<GuideModelInfo> getModel() {
        if (model == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GuideModelInfoDao targetDao = daoSession.getGuideModelInfoDao();
            List<GuideModelInfo> modelNew = targetDao._queryGuideInfo_Model(form);
            synchronized (this) {
                if (model == null) {
                    model = modelNew;
                }
            }
        }
        return model;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;
}
