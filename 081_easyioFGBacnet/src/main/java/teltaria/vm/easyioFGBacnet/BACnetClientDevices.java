/*
 * Manages one remote device of a BACnet client network. On the first execute cycles it finds the
 * enclosing BACnetClientNETwork, waits for that network to start, registers with BACnetClient to
 * obtain a slot index and enables the device. Later cycles re-read the device status every
 * checkStateTimeout seconds and run queued device commands one at a time. Those commands are write
 * id, write name, update poll list and read id. writeMutex blocks new commands until BACnetClient
 * reports the current one finished. All outcomes are reported through the inherited status, index
 * and faultCause slots.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientDevices extends FgDevice {

  ////////////////////////////////////////////////////////////////
  // plain settings
  ////////////////////////////////////////////////////////////////

  public static StrRef datalinkRange;
  /**
   * When 1, enabling the device also pushes the slave MAC and poll cycle delay; for any other
   * value isSlaveDevice is ignored and sent as 0.
   */
  public int datalink;


  /**
   * -1 means no device id is configured; the device is then not enabled and reports fault -4.
   */
  public int deviceId;
  public Buf deviceName = new Buf();  // max : 64
  public Buf MacAddr = new Buf();   // max : 32

  public int minWriteTime;
  /**
   * Only consulted when datalink is 1.
   */
  public byte isSlaveDevice;
  /**
   * Sent unchanged as device parameter 0 (default 128).
   */
  public int slaveMac;
  /**
   * Clamped before being passed on: 0 or below becomes 0, 1 to 4 becomes 5, larger values pass
   * through, so 3 is sent as 5.
   */
  public int maxWriteTime;
  public int forceWriteDelay;
  /**
   * Sent as device parameter 1 when enabling or when this slot changes.
   */
  public int pollCycleRestTime;
  
  /////////////////////////////////////////////////////////////////////////
  //// BACnet Specific IP address
  /////////////////////////////////////////////////////////////////////////
  public BACnetIpAddress ipAddr = new BACnetIpAddress();

  /////////////////////////////////////////////////////////////////////////
  //// BACnet control device commands
  /////////////////////////////////////////////////////////////////////////
  public byte isWriteDevId;
  public byte isWriteDevName;

  /**
   * While nonzero, execute issues no new command and only polls the completion bits for
   * lastWritePropId.
   */
  public byte writeMutex;  // please wait until current write process is done.
  /**
   * Holds 75 for an id write, 77 for a name write, -99 for a poll-list update and -98 for an id
   * read; -1 until the first command.
   */
  public int lastWritePropId;
  public int writeDevId;  // pending device id
  public StrRef writeDevName = StrRef.make(64);

  public static int DEVWR_POLLLIST;
  public static int DEVWR_READDEVID;

  public byte isUpdatePollList;   // forcing to update polling list in next cycle
  public byte isReadDeviceId;   // forcing to read device id in next cycle

  public byte shareMemLoaded;   // this indicate whether shareMem is loaded.

  /////////////////////////////////////////////////////////////////////////
  //// BACnet status definition
  /////////////////////////////////////////////////////////////////////////
  public static int FAULT_OK;  //0
  public static int FAULT_SHARE_MEM;
  // BACnetService is not added.
  public static int FAULT_SVC_NOT_FOUND;  //-2
  // This device is not placed under a "BACnetClientNETwork"
  public static int FAULT_NETWORK_NOT_FOUND;
  // This numeric device id is invalid.
  public static int FAULT_INVALID_DEVID;
  // shared memory network is failed.
  public static int FAULT_NETWORK_SHARE_MEM;
  // update device point list failed.
  public static int FAULT_UPDATE_FAILED;

  /**
   * Tick value of the last status check; execute scales checkStateTimeout by 1000000000, so ticks
   * are treated as nanoseconds and the default of 5 means five seconds.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public int lastStatus;

  public byte startComplete;
  /**
   * Stays 0 until startup in execute completes; after that execute runs only the periodic branch,
   * and startup is not repeated.
   */
  public byte deviceStarted;
  public static int BACCL_DEVICE_ERROR;
  public static int BACCL_DEVICE_REQADDRBIND;
  public static int BAC_ERR_DATALINKDOWN;
  public static int BAC_ERR_DEVICEOFFLINE;
  /////////////////////////////////////////////////////////////////////////
  //// BACnet device control parameters
  /////////////////////////////////////////////////////////////////////////
  public BACnetClientNETwork net;
  /**
   * Counts consecutive status reads without the online bit; reaching maxDownCount (default 3) sets
   * status 1.
   */
  public int downCount;
  public int maxDownCount;
  public static int MINWRITE_MIN;

  // walk up the parents until a client network is found
  public BACnetClientNETwork getNetwork()
  {
    App app = Sys.app;
    // Parent ids are masked to 16 bits before lookup; the walk ends at the first ancestor whose
    // type is a client network, or returns null once a lookup finds no parent.
    for (Component c = app.lookup(parent & 0xffff); c != null; c = app.lookup(c.parent & 0xffff))
    {
      if (c.type.is(KitConst.typeBACnetClientNETwork) != 0)
        return (BACnetClientNETwork)c;
    }
    return null;
  }

  //////////////////////////////////////////////////////////////////////////
  // Platform functions
  //////////////////////////////////////////////////////////////////////////
  public void start()
  {
    super.start();
    // Restarts the timer so the first periodic status check waits a full timeout after start.
    checkStateCounter = Sys_n.ticks(Sys.context);
  }
  public void stop()
  {
    // Only a registered device (index not -1) is disabled and released; enable is passed as 0 to
    // switch it off natively.
    if (index != -1) {
      if (deviceId != -1)
      {
        enableClientDevice(0, index, deviceId, datalink, isSlaveDevice);
      }
      BACnetClient.unregisterDevice(index);
    }
    
	  super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str27)
    {
      // Skipped while in status 2 or before registration, but enabling still clears downCount and
      // status below.
      if (status != 2 && deviceId != -1 && index != -1)
      {
        enableClientDevice(enable != 0 ? 1 : 0, index, deviceId, datalink, isSlaveDevice);
        updateStatus();
      }
        // will be off pull until next cycle pull to update online status
      if (enable != 0)
      {
        downCount = 0;
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
      }
    }
    else if (slot.name == KitConst.str149 ||
            slot.name == KitConst.str150 ||
            slot.name == KitConst.str151)
    {
      // Unlike the branch above, these three slots re-enable even when status is 2, because they
      // change how the device is reached.
      if (deviceId != -1 && index != -1)
      {
        enableClientDevice(enable != 0 ? 1 : 0, index, deviceId, datalink, isSlaveDevice);
        updateStatus();
      }
        // will be off pull until next cycle pull to update online status
      downCount = 0;
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
    }
    else if (slot.name == KitConst.str152)
    {
      // For example maxWriteTime 0 sends 0, 4 sends 5 and 30 sends 30.
      if ( maxWriteTime <= 0)
        BACnetClient.setMaxWriteTime(index, 0);
      else if (maxWriteTime < 5)
        BACnetClient.setMaxWriteTime(index, 5);
      else
        BACnetClient.setMaxWriteTime(index, maxWriteTime);
    }
    else if (slot.name == KitConst.str153)
    {
      setCycleDelay(pollCycleRestTime);
    }
  }

  //-----------------------------------------------------------------------
  // start up checking
  //-----------------------------------------------------------------------
  public void setDeviceId(int id) {
    // On platform versions below 3 these requests are silently ignored.
    if (EasyIOPlatform.platVersion >= 3) {
      writeDevId = id;
      isWriteDevId = 1;
    }
  }

  public void setDeviceName(Buf b) {
    if (EasyIOPlatform.platVersion >= 3) {
      // Clears first so a shorter new name leaves no tail of the old one; at most 64 characters
      // are kept.
      Str_n.clear(writeDevName, Sys.context);
      Str_n.copyFromStr(writeDevName, Buf_n.toStr(b, Sys.context), 64, Sys.context);
      isWriteDevName = 1;
    }
  }

  public void updatePollList() {
    if (EasyIOPlatform.platVersion >= 3) {
      isUpdatePollList = 1;
    }
  }

  public void readDeviceID() {
    if (EasyIOPlatform.platVersion >= 3) {
      isReadDeviceId = 1;
    }
  }

  public void execute() {
    super.execute();
    int v;
    // True while deviceStarted is 0, so the startup branch runs until it sets deviceStarted.
    if ((deviceStarted ^ 1) != 0) {
      net = getNetwork();
      // Returns without setting deviceStarted, so the lookup is retried on the next cycle.
      if (net == null) {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
        setFaultStr(-3);
        return;
      }
      // If the network has not started yet, nothing is done and startup is retried next cycle.
      if (net.networkStarted != 0) {
        // Startup is marked done with index -1, so no registration is attempted later;
        // updateStatus keeps reporting fault -5 while shared memory stays unloaded.
        if (net.shareMemLoaded == 0) {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(-5);
          deviceStarted = 1;
          checkStateCounter = Sys_n.ticks(Sys.context);
          return;
        }
        // setInt writes the index field, which the checks below then read.
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, BACnetClient.registerDevice());
        if (index == -1)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(-1);
        }
        else if (deviceId != -1)
        {
          if (enable != 0) {
            enableClientDevice(enable != 0 ? 1 : 0, index, deviceId, datalink, isSlaveDevice);
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
            setFaultStr(0);
          }
          else  {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
            setFaultStr(0);
          }
        }
        else {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(-4);
        }

        deviceStarted = 1;
        checkStateCounter = Sys_n.ticks(Sys.context);
        // Re-applies the maxWriteTime clamp now that a native index exists.
        changed(KitConst.slotBACnetClientDevices_maxWriteTime);
      }
    } 
    else {
      // For example, with timeout 5 the status is refreshed once five seconds of ticks have passed
      // since the last refresh.
      if ((Sys_n.ticks(Sys.context) - checkStateCounter) >= checkStateTimeout * 1000000000L)
      {
        updateStatus();
        checkStateCounter = Sys_n.ticks(Sys.context);
      }

      if (writeMutex != 0) {
        // A result other than -1 fills BACnetClient.params_client; i3 carries the completion and
        // error bits.
        if (BACnetClient.getDeviceObjectStatus(index, lastWritePropId) != -1) {
          v = BACnetClient.params_client.i3;
          // For id and name writes, bit 0x4000 marks completion and bit 2 marks an error whose
          // code is bits 8 to 15 of i4, e.g. i4 0x2105 gives 0x21, which is 33.
          if (lastWritePropId == 75 || lastWritePropId == 77) {
            if ((v & 0x4000) == 0x4000) {
              if ((v & 2) == 2) {
                setWriteDevFault(lastWritePropId, BACnetClient.params_client.i4 >> 8 & 0xff);
              }
              else {
                setWriteDevFault(lastWritePropId, 0);
              }
              writeMutex = 0;
            }
          }
          else if (lastWritePropId == -98) {
            // For an id read, bit 0x10000 marks completion and bit 1 an error; on success the id
            // read back (i2) replaces deviceId.
            if ((v & 0x10000) == 0x10000) {
              if ((v & 1) == 1) {
                setWriteDevFault(lastWritePropId, BACnetClient.params_client.i4 >> 8 & 0xff);
              }
              else {
                setWriteDevFault(lastWritePropId, 0);
                setInt(KitConst.slotBACnetClientDevices_deviceId, BACnetClient.params_client.i2);
              }
              writeMutex = 0;
            }
          }
          else if (lastWritePropId == -99) {
            // The poll-list update counts as finished once bit 0x200 clears; no fault text is
            // written for it.
            if ((v & 0x200) != 0x200) {
              writeMutex = 0;
            }
          }
        } // end of BACnetClient.getDeviceObjectStatus(index, lastWritePropId) != -1
      }
      else {
        // Only one command starts per cycle, in this priority order: id write, name write,
        // poll-list update, id read.
        if (isWriteDevId != 0) {
          // The id write is attempted only while the device is online (status 0); otherwise the
          // request is dropped.
          if (status == 0)
          {
            // A negative pending id skips the native write but still sets the mutex and waits for
            // completion bits.
            if (writeDevId >= 0 ) {
              BACnetClient.writeDeviceId(index, writeDevId);
            }
            writeMutex = 1;
            lastWritePropId = 75;
          }
          isWriteDevId = 0;
          // Queues an id read so the id is read back from the device once the write has finished.
          isReadDeviceId = 1;
        }
        else if (isWriteDevName != 0) {
          if (status == 0)
          {
            if (Str_n.length(writeDevName, Sys.context) > 0 ) {
              BACnetClient.writeDeviceName(index, writeDevName);
            }
            writeMutex = 1;
            lastWritePropId = 77;
          }
          isWriteDevName = 0;
        }
        else if (isUpdatePollList != 0) {
          // The poll-list update and id read are issued whatever the current status is.
          BACnetClient.updatePollList(index);
          isUpdatePollList = 0;
          writeMutex = 1;
          lastWritePropId = -99;
        }
        else if (isReadDeviceId != 0) {
          BACnetClient.readDeviceID(index);
          isReadDeviceId = 0;
          writeMutex = 1;
          lastWritePropId = -98;
        }

      }
    }

  }

  /**
   * Applies its checks in a fixed order: service, network, network shared memory, registration,
   * enable, device id, then the native device status. The first check that fails sets the status
   * and fault and ends the update.
   */
  public void updateStatus() 
  {
    int i;
    BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if (svc == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-2);
      return ;
    }
    if (net == null) {
      net = getNetwork();
    }
    if (net == null) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
      setFaultStr(-3);
      return;
    }
    // True whenever the network's shared memory flag is not 1; the index slot is reset to -1 in
    // that case.
    if ((net.shareMemLoaded ^ 1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-5);
      return;
    }
    if (index == -1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-1);
      return ;
    }
    else if ((enable ^ 1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
      setFaultStr(0);
    }
    else if (!(deviceId > -1)) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-4);
    }
    else {
      i = BACnetClient.getDeviceStatus(index);
      // When no status is available, the device faults with -6 and the miss counter resets.
      if (i == -1)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
        setFaultStr(-6);
        downCount = 0;
      }
      else {
        // Bit 8 is a device fault whose code in params_client.i0 goes to setDevFault; bit 1 means
        // online and refreshes name and MAC; otherwise the read counts as a miss.
        if ((i & 8) == 8)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setDevFault(BACnetClient.params_client.i0);
        }
        else if ((i & 1) == 1)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
          setFaultStr(0);
          // Name and MAC are copied only when the native side supplied them, so earlier values
          // remain otherwise.
          if (BACnetClient.params_client.s0 != null)
          {
            deviceName.copyFromStr(BACnetClient.params_client.s0);
            changed(KitConst.slotBACnetClientDevices_deviceName);
          }
          if (BACnetClient.params_client.s1 != null)
          {
            MacAddr.copyFromStr(BACnetClient.params_client.s1);
            changed(KitConst.slotBACnetClientDevices_MacAddr);
          }
          downCount = 0;
        }
        else {
          // With maxDownCount 3, a device stays in its previous status for two misses and goes to
          // status 1 on the third.
          downCount ++;
          if (downCount >= maxDownCount)
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
            setFaultStr(0);
          }
        }
      }
    }

  }

  // write devices fault code
  public void setWriteDevFault(int id, int code) {
    if (id == 75) {
      faultCause.copyFromStr(KitConst.str154);
    }
    else if (id == 77) {
      faultCause.copyFromStr(KitConst.str155);
    }
    else if (id == -99) {
      faultCause.copyFromStr(KitConst.str156);
    }
    else if (id == -98) {
      faultCause.copyFromStr(KitConst.str157);
    }
    else {
      faultCause.copyFromStr(KitConst.str5);
    }
    // Codes 33 to 45 each map to their own text. For other nonzero codes the number is appended,
    // e.g. 50 gives prefix + str158 + "50".
    if (code == 33) {
      faultCause.concat(KitConst.str136);
    }
    else if (code == 34) {
      faultCause.concat(KitConst.str137);
    }
    else if (code == 35) {
      faultCause.concat(KitConst.str138);
    }
    else if (code == 36) {
      faultCause.concat(KitConst.str139);
    }
    else if (code == 37) {
      faultCause.concat(KitConst.str140);
    }
    else if (code == 38) {
      faultCause.concat(KitConst.str141);
    }
    else if (code == 39) {
      faultCause.concat(KitConst.str142);
    }
    else if (code == 40) {
      faultCause.concat(KitConst.str143);
    }
    else if (code == 41) {
      faultCause.concat(KitConst.str144);
    }
    else if (code == 42) {
      faultCause.concat(KitConst.str145);
    }
    else if (code == 43) {
      faultCause.concat(KitConst.str146);
    }
    else if (code == 44) {
      faultCause.concat(KitConst.str147);
    }
    else if (code == 45) {
      faultCause.concat(KitConst.str148);
    }
    else {
      if (code == 0) {
        faultCause.copyFromStr(KitConst.str5);
      }
      else {
        faultCause.concat(KitConst.str158);
        faultCause.concat(Sys_n.intStr(code, Sys.context));
      }
    }

    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);

  }

  /**
   * Codes -6 to 0 replace faultCause entirely; any other code appends str55 and the number to the
   * existing text without clearing it first.
   */
  public void setFaultStr(int code) 
  {
    switch (code)
    {
      case -6:
        faultCause.copyFromStr(KitConst.str135);
        break;
      case -5:
        faultCause.copyFromStr(KitConst.str130);
        break;
      case -4:
        faultCause.copyFromStr(KitConst.str159);
        break;
      case -3:
        faultCause.copyFromStr(KitConst.str129);
        break;
      case -2:
        faultCause.copyFromStr(KitConst.str1);
        break;
      case -1:
        faultCause.copyFromStr(KitConst.str132);
        break;
      case 0:
        faultCause.copyFromStr(KitConst.str5);
        break;
      default:
        faultCause.concat(KitConst.str55);
        faultCause.concat(Sys_n.intStr(code, Sys.context));
        break;
    }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
  }

  /**
   * Code 31 sets status 1 with its own text. Code 32 is treated like a missed poll, updating
   * downCount and possibly status. Any other code replaces faultCause with str55 and the number.
   */
  public void setDevFault(int code) {
    switch(code)
    {
      case 31:
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
        faultCause.clear();
        faultCause.concat(KitConst.str160);
        break;
      case 32:
        downCount ++;
        if (downCount >= maxDownCount)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
          setFaultStr(0);
        }
        break;
      default:
        faultCause.clear();
        faultCause.concat(KitConst.str55);
        faultCause.concat(Sys_n.intStr(code, Sys.context));
    }

    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);

  }

  /**
   * For datalink other than 1, no device parameters are sent and the slave flag is forced to 0.
   * For datalink 1, the slave MAC (if a slave) and the cycle delay are set before the enable call.
   */
  public int enableClientDevice(int enable, int index, int devId, int datalink, byte isSlave)
  {
    if (datalink != 1)
    {
      return BACnetClient.enableDevice(enable, index, deviceId, datalink, (byte)0);
    }
    if (isSlave != 0)
    {
      setSlaveMac(slaveMac);
    }
    setCycleDelay(pollCycleRestTime);
    return BACnetClient.enableDevice(enable, index, deviceId, datalink, isSlave);
  }

  public int setSlaveMac(int i)
  {
    // Sends the slaveMac field as parameter 0 for the registered index.
    return BACnetClient.setDeviceParameter(index, 0, slaveMac);
  }

  public int setCycleDelay(int i)
  {
    // Sends the given delay as parameter 1 for the registered index.
    return BACnetClient.setDeviceParameter(index, 1, i);
  }

  /**
   * Sets defaults: deviceId -1 leaves the device unconfigured, checkStateTimeout 5 gives
   * five-second status checks, and maxDownCount 3 sets the miss threshold.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetClientDevices;
    datalink = 0;
    deviceId = -1;
    // Capacities 64 and 32 bound the name and MAC strings copied in from the native status.
    deviceName._iInit(64);
    deviceName.copyFromStr(KitConst.str5);
    MacAddr._iInit(32);
    MacAddr.copyFromStr(KitConst.str5);
    minWriteTime = 0;
    isSlaveDevice = 0;
    slaveMac = 128;
    maxWriteTime = 0;
    forceWriteDelay = 3;
    pollCycleRestTime = 0;
    ipAddr._iInit();
    isWriteDevId = 0;
    isWriteDevName = 0;
    writeMutex = 0;
    lastWritePropId = -1;
    writeDevId = -1;
    Str_n._iInit(writeDevName, 64, Sys.context);
    isUpdatePollList = 0;
    isReadDeviceId = 0;
    shareMemLoaded = 0;
    checkStateCounter = 0L;
    checkStateTimeout = 5;
    startComplete = 0;
    deviceStarted = 0;
    downCount = 0;
    maxDownCount = 3;
  }
  /////////////////////////////////////////////////////////////////////////
  // End of BACnet collection logic
  /////////////////////////////////////////////////////////////////////////
}
