/*
 * Keeps the table that links a dashboard device to other devices through greenDAO, with at most
 * one row expected per device and ecology type. Reads go through queryDeviceList, which filters
 * rows by device id and type and turns each associated id into a device via the IDeviceManager
 * passed in: type NONE looks in the device table, type DO in the ecology table. Writes either
 * update the existing row for that device and type or insert a new one, and the remove methods
 * delete matching rows without touching the devices they point to.
 */
package com.lorrilin.data.db.associated;

import androidx.annotation.NonNull;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.AssociatedEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * 设备关联 管理中心
 */

public class AssociatedDeviceManager {
    private static final String TAG = "AssociatedDeviceManager";

    /**
     * 设备关联表
     * 设备id
     */
    private Property mDeviceId;
    /**
     * 关联的设备id
     */
    private Property mAssociatedId;
    /**
     * 生态类型
     */
    private Property mEcologyType;
    /**
     * 设备关联DAO类
     */
    private AbstractDao<AssociatedEntity, Long> mAssociatedDao;

    private IDeviceManager mDeviceManager;

    /**
     * The three Property arguments must be columns of the table behind mAssociatedDao, since every
     * query here builds its conditions from them.
     */
    public AssociatedDeviceManager(@NonNull AbstractDao<AssociatedEntity, Long> mAssociatedDao, Property deviceId, Property ecologyType, Property associatedId, @NonNull IDeviceManager deviceManager) {
        this.mAssociatedDao = mAssociatedDao;
        this.mDeviceId = deviceId;
        this.mEcologyType = ecologyType;
        this.mAssociatedId = associatedId;
        this.mDeviceManager = deviceManager;
    }

    /**
     * Gives null only if the query does; otherwise returns a list, empty when the type is neither
     * NONE nor DO or when no row maps to a device.
     */
    private List<IDbSqDevice> queryDeviceList(Long deviceId, int ecologyType) {
        List<AssociatedEntity> associatedList = mAssociatedDao
                .queryBuilder()
                .where(mDeviceId.eq(deviceId), mEcologyType.eq(ecologyType))
                .list();
        // Only ids found by the lookup get into the result; rows whose device no longer exists are
        // skipped.
        if (associatedList == null) {
            return null;
        }

        List<IDbSqDevice> tempDeviceList = new ArrayList<>();
        if (ecologyType == CorrelationState.NONE) {
            for (AssociatedEntity entity : associatedList) {
                Long associatedId = entity.getAssociatedId();
                // Long is unboxed here, so this compares numbers; an id of -1 stands for a
                // placeholder rather than a stored device.
                if (associatedId == -1) {
                    // 关联id为-1时放入一个id为-1的占位设备
                    IDbSqDevice dbSqDevice = mDeviceManager.makeDevice();
                    dbSqDevice.setId(-1);
                    tempDeviceList.add(dbSqDevice);
                    continue;
                }
                // For example rows with associated ids -1 and 42 give a placeholder with id -1,
                // then device 42 if the device table still holds it.
                IDbSqDevice queryDeviceId = mDeviceManager.queryDeviceId(associatedId);
                if (queryDeviceId != null) {
                    tempDeviceList.add(queryDeviceId);
                }
            }
        } else if (ecologyType == CorrelationState.DO) {
            // DO rows are resolved in the ecology table, and no -1 placeholder is made on this
            // path.
            for (AssociatedEntity entity : associatedList) {
                Long associatedId = entity.getAssociatedId();
                IDbSqDevice queryDeviceId = mDeviceManager.queryEcologyDeviceId(associatedId);
                if (queryDeviceId != null) {
                    tempDeviceList.add(queryDeviceId);
                }
            }
        }
        // The list keeps the order of the query rows, so callers taking index 0 get the first row
        // found.
        return tempDeviceList;
    }

    /**
     * 通过仪表盘id 查关联的仪表设备，只取第一台
     *
     * @param deviceId 仪表盘设备id
     */
    public IDbSqDevice queryDevice(Long deviceId) {
        // Rows of type NONE point at ordinary devices, so this finds the linked instrument device.
        List<IDbSqDevice> dbSqDevices = queryDeviceList(deviceId, CorrelationState.NONE);
        if (dbSqDevices == null || dbSqDevices.size() == 0) {
            return null;
        }
        // Two or more hits only log an error; the first is still returned, which may be a
        // placeholder with id -1.
        if (dbSqDevices.size() >= 2) {
            LogWrapper.e(TAG, "逻辑错误，只允许关联一台仪表设备");
        }
        return dbSqDevices.get(0);
    }

    /**
     * 通过仪表盘id 查关联的生态设备，只取第一台
     *
     * @param deviceId 仪表盘设备id
     */
    public IDbSqDevice queryEcologyDevice(Long deviceId) {
        // Rows of type DO are resolved in the ecology table.
        List<IDbSqDevice> dbSqDevices = queryDeviceList(deviceId, CorrelationState.DO);
        if (dbSqDevices == null || dbSqDevices.size() == 0) {
            return null;
        }
        if (dbSqDevices.size() >= 2) {
            LogWrapper.e(TAG, "逻辑错误，只允许关联一台生态设备");
        }
        return dbSqDevices.get(0);
    }

    /**
     * 关联设备
     *
     * @param sqDevice    仪表盘设备信息
     * @param association 关联信息
     */
    public void associatedDevice(IDbSqDevice sqDevice, IDbSqDevice association) {
        // unique() expects at most one row per device id and ecology type, the rule that the
        // update branch below keeps.
        AssociatedEntity associatedEntity = mAssociatedDao
                .queryBuilder()
                .where(mDeviceId.eq(sqDevice.getDeviceId()),
                        mEcologyType.eq(association.getEcologyType()))
                .unique();
        //如果有 那么替换之前的，重新关联设备
        if (associatedEntity != null) {
            /*
             * 更新关联设备
             */
            associatedEntity.setAssociatedId(association.getDeviceId());
            // Only the update path stamps the time; re-linking replaces the associated id in place
            // instead of adding a second row.
            associatedEntity.setDatetime(System.currentTimeMillis());
            mAssociatedDao.update(associatedEntity);
            return;
        }

        //没有关联 那么新建一个
        AssociatedEntity entity = new AssociatedEntity();
        //关联设备
        entity.setDeviceId(sqDevice.getDeviceId());
        //被关联设备
        entity.setAssociatedId(association.getDeviceId());
        //被关联设备的生态类型
        entity.setEcologyType(association.getEcologyType());
        // The new row takes its ecology type from the associated device, which decides whether
        // later reads resolve it as NONE or DO.
        mAssociatedDao.insert(entity);
    }


    /**
     * 关联生态设备
     *
     * @param sqDevice    仪表盘设备信息
     * @param association 关联信息
     */
    public void associatedEcologyDevice(IDbSqDevice sqDevice, IDbSqDevice association) {
        // Same steps as associatedDevice: find the row for this device and ecology type, then
        // update it or insert one.
        AssociatedEntity associatedEntity = mAssociatedDao
                .queryBuilder()
                .where(mDeviceId.eq(sqDevice.getDeviceId()),
                        mEcologyType.eq(association.getEcologyType()))
                .unique();
        //如果有 那么替换之前的，重新关联设备
        if (associatedEntity != null) {
            /*
             * 更新关联设备
             */
            associatedEntity.setAssociatedId(association.getDeviceId());
            associatedEntity.setDatetime(System.currentTimeMillis());
            mAssociatedDao.update(associatedEntity);
            return;
        }

        //没有关联 那么新建一个
        AssociatedEntity entity = new AssociatedEntity();
        //关联设备
        entity.setDeviceId(sqDevice.getDeviceId());
        //被关联设备
        entity.setAssociatedId(association.getDeviceId());
        //被关联设备的生态类型
        entity.setEcologyType(association.getEcologyType());
        mAssociatedDao.insert(entity);
    }


    /**
     * 取消某个生态设备关联
     *
     * @param sqDevice    仪表盘设备信息
     * @param association 被关联设备信息
     */
    public void cancelAssociatedEcology(IDbSqDevice sqDevice, IDbSqDevice association) {
        //查出与该被关联设备匹配的所有关联记录
        List<AssociatedEntity> associatedEntityList = mAssociatedDao
                .queryBuilder()
                .where(mDeviceId.eq(sqDevice.getDeviceId()),
                        mAssociatedId.eq(association.getDeviceId()),
                        mEcologyType.eq(association.getEcologyType()))
                .list();

        //如果有 那么删除关联设备
        for (int index = 0; index < associatedEntityList.size(); index++) {
            // All three of device id, associated id and ecology type must match, so other links of
            // the same device are kept.
            AssociatedEntity associatedEntity = associatedEntityList.get(index);
            mAssociatedDao.delete(associatedEntity);
        }
    }

    /**
     * 删除车表的所有关联记录，被关联的设备本身不做修改
     *
     * @param dbId 车表ID
     */
    public void removeDevice(long dbId) {
        // Matches on device id alone, so rows of every ecology type for this device are deleted.
        List<AssociatedEntity> associatedEntityList = mAssociatedDao
                .queryBuilder()
                .where(mDeviceId.eq(dbId))
                .list();
        // Logs at error level on every call, even when no rows are found.
        LogWrapper.e(TAG, "关联设备id::" + dbId);
        //如果有 那么删除关联设备
        for (int index = 0; index < associatedEntityList.size(); index++) {
            AssociatedEntity associatedEntity = associatedEntityList.get(index);
            LogWrapper.e(TAG, "关联设备::" + associatedEntity);
            mAssociatedDao.delete(associatedEntity);
        }
    }
}
