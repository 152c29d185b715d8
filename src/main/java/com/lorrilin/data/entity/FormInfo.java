package com.lorrilin.data.entity;

import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.data.greendao.FormInfoDao;
import com.lorrilin.data.greendao.GuideInfoDao;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class FormInfo implements Serializable {
    private static final long serialVersionUID = -9042454295922248754L;
    @Id
    public Long form ;
    @ToOne(joinProperty = "form")
    public GuideInfo guide;
    public int saveSetting;
    public int language;

    @Generated(hash = 2114513418)
    public FormInfo(Long form, int saveSetting, int language) {
        this.form = form;
        this.saveSetting = saveSetting;
        this.language = language;
    }

    @Generated(hash = 1024402058)
    public FormInfo() {
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1407813494)
    public GuideInfo getGuide() {
        Long __key = this.form;
        if (guide__resolvedKey == null
                || !guide__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(
                        "Entity is detached from DAO context");
            }
            GuideInfoDao targetDao = daoSession.getGuideInfoDao();
            GuideInfo guideNew = targetDao.load(__key);
            synchronized (this) {
                guide = guideNew;
                guide__resolvedKey = __key;
            }
        }
        return guide;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 818169298)
    public void setGuide(GuideInfo guide) {
        synchronized (this) {
            this.guide = guide;
            form = guide == null ? null : guide.getForm();
            guide__resolvedKey = form;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1262638242)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFormInfoDao() : null;
    }

    public Long getForm() {
        return this.form;
    }

    public void setForm(Long form) {
        this.form = form;
    }

    public int getSaveSetting() {
        return this.saveSetting;
    }

    public void setSaveSetting(int saveSetting) {
        this.saveSetting = saveSetting;
    }

    public int getLanguage() {
        return this.language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 520800500)
    private transient FormInfoDao myDao;

    @Generated(hash = 1683667835)
    private transient Long guide__resolvedKey;
}
