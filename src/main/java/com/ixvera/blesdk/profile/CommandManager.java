/*
 * Base BLE manager that sends application commands to one peripheral one at a time. sendCommand
 * checks each command and pairs it with its encoding entity, and enqueueCommand keeps at most one
 * command in flight. The command in flight is encoded through the writer that subclasses supply
 * via createWriter. All queue state is guarded by lock, and results are delivered by posting to
 * the handler, never inline. Several library request methods are made public final so that helpers
 * such as BleDeviceInfo can issue reads on this manager.
 */
package com.ixvera.blesdk.profile;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.util.Log;

import androidx.core.util.Pair;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.CommandHandler;
import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.IndicationEntity;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.command.ReplyTimeoutTask;
import com.ixvera.command.WriteSuccessCallback;
import com.ixvera.command.WriteFailCallback;
import com.ixvera.command.DataReceiver;
import com.ixvera.command.PendingCommand;
import com.ixvera.command.SectionMonitor;

import java.util.Iterator;
import java.util.LinkedList;

import no.nordicsemi.android.ble.ReadRequest;
import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.ValueChangedCallback;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.livedata.ObservableBleManager;
import no.nordicsemi.android.ble.livedata.state.ConnectionState;

public abstract class CommandManager extends ObservableBleManager {
   public final ScannedDevice scannedDevice;
   /**
    * The command in flight; while this is non-null, enqueueCommand only queues new work.
    */
   public PendingCommand currentCommand;
   public final Object lock = new Object();
   public final Handler handler;
   public final LinkedList<PendingCommand> pendingCommands = new LinkedList();
   public final LinkedList<Pair<DataReceiver, Data>> pendingIndications = new LinkedList<>();
   public final BleDeviceInfo deviceInfo = new BleDeviceInfo();
   public boolean needClearCache = false;
   /**
    * This flag is static, so one switch controls sending for every manager instance. When it is
    * false, sendCommand returns false without ever calling the command's result.
    */
   public static boolean sendEnabled;
   public int pendingCount = 0;
   public SectionMonitor commandListener;
   public final ReplyTimeoutTask timeoutTask = new ReplyTimeoutTask(this);
   public final WriteSuccessCallback responseTask = new WriteSuccessCallback(this);
   public final WriteFailCallback resultTask = new WriteFailCallback(this);

   public abstract DataReceiver createWriter(PendingCommand command);

   public CommandManager(Application app, Handler handler, ScannedDevice device) {
      super(app,handler);
      scannedDevice = device;
      this.handler = handler;
      // observeForever has no lifecycle owner, so this observer stays registered for as long as
      // the LiveData lives.
      this.state.observeForever(this::onConnectionState);
   }

   public final void onConnectionState(ConnectionState state) {
      LogUtils.d("CommandManager","connection state update, device:"+scannedDevice.getIdentityMac()+", state:"+state.getState().name());
      switch (state.getState()){
         // The Initializing state marks the GATT cache for clearing, and
         // shouldClearCacheWhenDisconnected passes that flag on to the library.
         case INITIALIZING:
            //连接时需要清除缓存
            needClearCache = true;
            LogUtils.d("CommandManager","set need clear cache:"+true);
            break;
         default:
            break;
      }
   }

   /**
    * Returns true only when the command was queued. On every rejection, the command's result is
    * posted through the handler and runs after this method has returned false.
    */
   public boolean sendCommand(Command command) {
      LogUtils.printf(Log.DEBUG,"CommandManager","sendCommand [%s]",command.getTag());
      if (sendEnabled) {
         if (!isReady()) {
            handler.post(() -> command.result(Response.Status.Cancelled, null));
            return false;
         } else if (this.pendingCommands.size() > 20) {
            handler.post(() -> command.result(Response.Status.Busy, null));
            return false;
         } else {
            CommandEntity entity;
            // A command that is itself an entity describes its own encoding. Otherwise the
            // subclass looks the entity up by tag, and no match means Unsupported.
            if (command instanceof CommandEntity) {
               entity = (CommandEntity)command;
            } else {
               entity = this.findCommandEntity(command.getTag());
               if (entity == null) {
                  handler.post(() -> command.result(Response.Status.Unsupported, null));
                  return false;
               }
            }
            this.enqueueCommand(new PendingCommand(entity, command));
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * When called with null, this adds nothing but still starts the head of the queue if no command
    * is in flight.
    */
   public final void enqueueCommand(PendingCommand pendingCommand) {
      synchronized(this.lock) {
         if (pendingCommand != null) {
            this.pendingCommands.offer(pendingCommand);
         }

         if (this.pendingCommands.size() == 0) {
            LogUtils.v("CommandManager","current command queue empty");
         } else if (this.currentCommand != null) {
            LogUtils.v("CommandManager","current command not empty");
         } else {
            // The queue is first in, first out: the oldest command becomes current, gets a writer
            // from the subclass, is encoded by that writer's codec and is handed to processData,
            // all while the lock is held.
            this.currentCommand = this.pendingCommands.poll();
            DataReceiver receiver = this.createWriter(this.currentCommand);
            PendingCommand cmd = this.currentCommand;
            EncoderData data = receiver.codec.encode(cmd);
            LogUtils.printf(Log.DEBUG,"q-data","Write data %s:%s", receiver.profile.getBluetoothDevice(), data);
            cmd.entity.getFlag();
            receiver.processData(data);
         }
      }
   }

   /**
    * Posts Cancelled to the in-flight command first and then to each queued command in order, then
    * empties the queue.
    */
   public final void cancelAll() {
      synchronized(this.lock) {
         if (this.currentCommand != null) {
            CommandHandler commandHandler = this.currentCommand.command;
            handler.post(() -> commandHandler.result(Response.Status.Cancelled, null));
            this.currentCommand = null;
         }

         if (this.pendingCommands.size() > 0) {
            Iterator<PendingCommand> iterator = this.pendingCommands.iterator();

            while(iterator.hasNext()) {
               PendingCommand command = iterator.next();
               CommandHandler handler = command.command;
               this.handler.post(() -> handler.result(Response.Status.Cancelled, null));
            }

            this.pendingCommands.clear();
         }
      }

      // Runs after the lock is released and removes any reply-timeout run already posted to the
      // handler.
      handler.removeCallbacks(timeoutTask);
   }

   public abstract CommandEntity findCommandEntity(Command.Tag tag);
   public abstract IndicationEntity findIndicationEntity(Indication.Tag tag);


   /**
    * Public final redeclarations of protected library methods, so that other classes such as
    * BleDeviceInfo can build requests on this manager.
    */
   @Override
   public final RequestQueue beginAtomicRequestQueue() {
      return super.beginAtomicRequestQueue();
   }

   /**
    * Library log filtering follows LogUtils.logLevel, and accepted messages go to LogUtils under
    * the ble-lib tag.
    */
   @Override
   public final int getMinLogPriority() {
      return LogUtils.logLevel;
   }

   @Override
   public final void log(int priority, String message) {
      LogUtils.println(priority,"ble-lib",message);
   }



   @Override
   public final ReadRequest readCharacteristic(BluetoothGattCharacteristic characteristic) {
      return super.readCharacteristic(characteristic);
   }

   @Override
   public final WriteRequest writeCharacteristic(BluetoothGattCharacteristic characteristic, Data data, int writeType) {
      return super.writeCharacteristic(characteristic, data, writeType);
   }

   @Override
   public final ValueChangedCallback setNotificationCallback(BluetoothGattCharacteristic characteristic) {
      return super.setNotificationCallback(characteristic);
   }

   @Override
   public final WriteRequest enableNotifications(BluetoothGattCharacteristic characteristic) {
      return super.enableNotifications(characteristic);
   }

   @Override
   public final WriteRequest disableNotifications(BluetoothGattCharacteristic characteristic) {
      return super.disableNotifications(characteristic);
   }

   @Override
   public final ValueChangedCallback setIndicationCallback(BluetoothGattCharacteristic characteristic) {
      return super.setIndicationCallback(characteristic);
   }

   @Override
   public final WriteRequest enableIndications(BluetoothGattCharacteristic characteristic) {
      return super.enableIndications(characteristic);
   }

   @Override
   public final WriteRequest disableIndications(BluetoothGattCharacteristic characteristic) {
      return super.disableIndications(characteristic);
   }

   /**
    * Hands the library the flag that was set when the connection reached the Initializing state.
    */
   @Override
   public final boolean shouldClearCacheWhenDisconnected() {
      LogUtils.d("CommandManager","clear cache:"+needClearCache);
      return needClearCache;
   }

   /**
    * The library's callback base can only be named inside a BleManager subclass; the manager's
    * callback class extends it through this one.
    */
   public abstract static class GattCallback extends BleManager.BleManagerGattCallback {
   }
}
