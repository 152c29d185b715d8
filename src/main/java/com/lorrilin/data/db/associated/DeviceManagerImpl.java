/*
 * Implements the IDeviceManager lookups on two greenDAO DAOs, one for ordinary devices and one for
 * ecology devices, each queried by its own id column. The constructor pairs each DAO with that
 * column, and the two query methods each return the single matching row or null.
 */
package com.lorrilin.data.db.associated;

import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.EcologyDevice;
import com.lorrilin.data.entity.SqDevice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class DeviceManagerImpl implements IDeviceManager {
    private AbstractDao<SqDevice, Long> mDeviceDao;
    private Property mDeviceId;

    private AbstractDao<EcologyDevice, Long> mEcologyDao;
    private Property mEcologyDeviceId;


    /**
     * deviceId must be a column of deviceDao's table and ecologyDeviceId a column of ecologyDao's
     * table, or the queries fail.
     */
    public DeviceManagerImpl(AbstractDao<SqDevice, Long> deviceDao, Property deviceId, AbstractDao<EcologyDevice, Long> ecologyDao, Property ecologyDeviceId) {
        this.mDeviceDao = deviceDao;
        this.mDeviceId = deviceId;
        this.mEcologyDao = ecologyDao;
        this.mEcologyDeviceId = ecologyDeviceId;
    }

    @Override
    public IDbSqDevice makeDevice() {
        // Returns a new SqDevice that is not stored; AssociatedDeviceManager only sets its id to
        // -1 to use it as a placeholder.
        return new SqDevice();
    }

    @Override
    public IDbSqDevice queryDeviceId(long id) {
        // unique() returns null when no row matches, and AssociatedDeviceManager then skips that
        // association.
        return mDeviceDao.queryBuilder().where(mDeviceId.eq(id)).unique();
    }

    @Override
    public IDbSqDevice queryEcologyDeviceId(long id) {
        return mEcologyDao.queryBuilder().where(mEcologyDeviceId.eq(id)).unique();
    }
}
