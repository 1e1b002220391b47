/*
 * Manages one remote device entry beneath an enclosing BACnetClientNETwork component by driving
 * the native BACnetClient registration and status calls. Until the device counts as started, each
 * execute looks up the ancestor network and waits for it to start. Once it has started, execute
 * registers the device, enables it and sets status and fault text. After that, updateStatus runs
 * every checkStateTimeout seconds and refreshes status, faultCause, deviceName and MacAddr. The
 * net, index and downCount state is shared by execute, updateStatus, setDevFault and stop, and
 * stop disables and unregisters whatever execute registered.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.easyioFGBacnet.BACnetIpAddress;

public class BACnetClientDevices
  extends FwDevice
{
  public static int MINWRITE_MIN;
  
  public static StrRef datalinkRange;
  
  public int datalink;
  
  public int deviceId;
  
  public Buf deviceName = new Buf();
  
  public Buf MacAddr = new Buf();
  
  public int minWriteTime;
  
  public byte isSlaveDevice;
  
  public int slaveMac;
  
  public int maxWriteTime;
  
  public int forceWriteDelay;
  
  public BACnetIpAddress ipAddr = new BACnetIpAddress();
  
  public byte shareMemLoaded;
  
  public static int FAULT_OK;
  public static int FAULT_SHARE_MEM;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_NETWORK_NOT_FOUND;
  public static int FAULT_INVALID_DEVID;
  public static int FAULT_NETWORK_SHARE_MEM;
  public static int FAULT_UPDATE_FAILED;
  
  public long checkStateCounter;
  
  public long checkStateTimeout;
  
  public int lastStatus;
  
  public byte startComplete;
  
  public byte deviceStarted;
  
  public static int BACCL_DEVICE_ERROR;
  public static int BAC_ERR_DATALINKDOWN;
  public static int BAC_ERR_DEVICEOFFLINE;
  
  /**
   * Cached by execute and, if still null, by updateStatus.
   */
  public BACnetClientNETwork net;
  
  /**
   * Counts polls in a row that report neither a fault bit nor an OK bit. It is reset to 0 by an OK
   * poll or a -1 poll.
   */
  public int downCount;
  
  public int maxDownCount;
  
  public BACnetClientNETwork getNetwork()
  {
    // Walks up the parent chain using the low 16 bits of each parent id. It returns the first
    // ancestor whose type matches, or null if the chain ends without one.
    Component comp = Sys.app.lookup(this.parent & 0xffff);
    while (comp != null)
    {
      if (comp.type.is(KitConst.typeBACnetClientNETwork) != 0) {
        return (BACnetClientNETwork)comp;
      }
      comp = Sys.app.lookup(comp.parent & 0xffff);
    }
    return null;
  }
  
  public void start()
  {
    super.start();
    // Starts the poll timer from start, and execute resets it again once registration finishes.
    this.checkStateCounter = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
    // An index of -1 is what execute stores when registration fails or shared memory is missing,
    // so in that case nothing is disabled or unregistered.
    if (super.index != -1)
    {
      if (this.deviceId != -1) {
        enableClientDevice(0, super.index, this.deviceId, this.datalink, this.isSlaveDevice);
      }
      BACnetClient.unregisterDevice(super.index);
    }
    super.stop();
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // Slot names are compared by identity against the KitConst strings, not by content.
    if (slot.name == KitConst.str26)
    {
      // Only this branch skips the update while status is 2; the str145 to str147 branch below
      // does not check status.
      if ((super.status != 2) && (this.deviceId != -1) && (super.index != -1))
      {
        enableClientDevice(super.enable != 0 ? 1 : 0, super.index, this.deviceId, this.datalink, this.isSlaveDevice);
        updateStatus();
      }
    }
    else if ((slot.name == KitConst.str145) || (slot.name == KitConst.str146) || (slot.name == KitConst.str147))
    {
      if ((this.deviceId != -1) && (super.index != -1))
      {
        enableClientDevice(super.enable != 0 ? 1 : 0, super.index, this.deviceId, this.datalink, this.isSlaveDevice);
        updateStatus();
      }
    }
    else if (slot.name == KitConst.str148) {
      // non-positive disables the limit, anything else is clamped to at least 5
      if (this.maxWriteTime <= 0) {
        BACnetClient.setMaxWriteTime(super.index, 0);
      } else if (this.maxWriteTime < 5) {
        BACnetClient.setMaxWriteTime(super.index, 5);
      } else {
        BACnetClient.setMaxWriteTime(super.index, this.maxWriteTime);
      }
    }
  }
  
  public void execute()
  {
    super.execute();
    
    // deviceStarted stays 0 while no network is found or the network has not started, so the whole
    // check is retried on the next execute.
    if (this.deviceStarted != 1)
    {
      this.net = getNetwork();
      if (this.net == null)
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
        setFaultStr(-3);
        return;
      }
      if (this.net.networkStarted != 0)
      {
        // The device is still marked started here, so registration is never retried. If shared
        // memory loads later, updateStatus reports fault -1 because index stays -1.
        if (this.net.shareMemLoaded == 0)
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, -1);
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
          setFaultStr(-5);
          

          this.deviceStarted = 1;
          this.checkStateCounter = Sys_n.ticks(Sys.context);
          return;
        }
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, BACnetClient.registerDevice());
        if (super.index == -1)
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
          setFaultStr(-1);
        }
        else if (this.deviceId != -1)
        {
          if (super.enable != 0)
          {
            // The enable argument here is always 1 because this branch runs only when enable is
            // non-zero.
            enableClientDevice(super.enable != 0 ? 1 : 0, super.index, this.deviceId, this.datalink, this.isSlaveDevice);
            
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
            setFaultStr(0);
          }
          else
          {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
            setFaultStr(0);
          }
        }
        else
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
          setFaultStr(-4);
        }
        this.deviceStarted = 1;
        this.checkStateCounter = Sys_n.ticks(Sys.context);
        
        // Pushes maxWriteTime to the newly registered index through the clamping branch of
        // changed.
        changed(KitConst.slotBACnetClientDevices_maxWriteTime);
      }
    }
    // poll the device state every checkStateTimeout seconds
    else if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L)
    {
      updateStatus();
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  /**
   * Checks run in a fixed order, and the first failing check sets status and fault and returns.
   * Only a fully configured, enabled and registered device reaches the native status query.
   */
  public void updateStatus()
  {
    if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
      setFaultStr(-2);
      return;
    }
    if (this.net == null) {
      this.net = getNetwork();
    }
    if (this.net == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
      setFaultStr(-3);
      return;
    }
    if (this.net.shareMemLoaded != 1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, -1);
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
      setFaultStr(-5);
      return;
    }
    if (super.index == -1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
      setFaultStr(-1);
      return;
    }
    // The enable flag must be exactly 1 here, while execute accepts any non-zero value.
    if (super.enable != 1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
      setFaultStr(0);
      return;
    }
    if (this.deviceId <= -1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
      setFaultStr(-4);
      return;
    }
    // A result of -1 sets fault -6 and leaves status unchanged. Bit 0x8 is tested before bit 0x1,
    // so a value of 9 goes to setDevFault even though its OK bit is set.
    int devStatus = BACnetClient.getDeviceStatus(super.index);
    if (devStatus == -1)
    {
      setFaultStr(-6);
      this.downCount = 0;
    }
    else if ((devStatus & 0x8) == 8)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
      setDevFault(BACnetClient.params_client.i0);
    }
    else if ((devStatus & 0x1) == 1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
      setFaultStr(0);
      if (BACnetClient.params_client.s0 != null)
      {
        // The name and MAC buffers are overwritten only when the client reports non-null strings,
        // otherwise they keep their previous values.
        this.deviceName.copyFromStr(BACnetClient.params_client.s0);
        changed(KitConst.slotBACnetClientDevices_deviceName);
      }
      if (BACnetClient.params_client.s1 != null)
      {
        this.MacAddr.copyFromStr(BACnetClient.params_client.s1);
        changed(KitConst.slotBACnetClientDevices_MacAddr);
      }
      this.downCount = 0;
    }
    else
    {
      // report the device down only after maxDownCount failed polls in a row
      this.downCount += 1;
      if (this.downCount >= this.maxDownCount)
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
        setFaultStr(0);
      }
    }
  }
  
  /**
   * Codes -6 to 0 map to fixed texts. Any other value is shown as the str54 prefix followed by the
   * number, e.g. -7 gives prefix plus "-7". Every path ends by firing changed on faultCause.
   */
  public void setFaultStr(int retval)
  {
    switch (retval)
    {
    case -6: 
      this.faultCause.copyFromStr(KitConst.str131);
      break;
    case -5: 
      this.faultCause.copyFromStr(KitConst.str126);
      break;
    case -4: 
      this.faultCause.copyFromStr(KitConst.str155);
      break;
    case -3: 
      this.faultCause.copyFromStr(KitConst.str125);
      break;
    case -2: 
      this.faultCause.copyFromStr(KitConst.str1);
      break;
    case -1: 
      this.faultCause.copyFromStr(KitConst.str128);
      break;
    case 0: 
      this.faultCause.copyFromStr(KitConst.str5);
      break;
    default: 
      this.faultCause.clear();
      this.faultCause.concat(KitConst.str54);
      this.faultCause.concat(Sys_n.intStr(retval, Sys.context));
    }
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
  }
  
  /**
   * Called after status has already been set to 2. Code 31 sets status to 1 at once, while 32
   * counts toward maxDownCount like a failed poll and leaves status at 2 until the threshold is
   * reached. Any other code is shown as the str54 prefix followed by the number.
   */
  public void setDevFault(int retval)
  {
    switch (retval)
    {
    case 31: 
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
      this.faultCause.clear();
      this.faultCause.concat(KitConst.str156);
      break;
    case 32: 
      this.downCount += 1;
      if (this.downCount >= this.maxDownCount)
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
        setFaultStr(0);
      }
      break;
    default: 
      this.faultCause.clear();
      this.faultCause.concat(KitConst.str54);
      this.faultCause.concat(Sys_n.intStr(retval, Sys.context));
    }
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
  }
  
  /**
   * A datalink other than 1 always sends a slave flag of 0. With datalink 1 and the flag set, the
   * slave MAC is sent before the enable call.
   */
  public int enableClientDevice(int enable, int index, int device_id, int datalink, byte isSlaveDevice)
  {
    // the slave flag only applies to datalink 1
    if (datalink != 1) {
      return BACnetClient.enableDevice(enable, index, this.deviceId, datalink, (byte)0);
    }
    if (isSlaveDevice != 0) {
      setSlaveMac(this.slaveMac);
    }
    return BACnetClient.enableDevice(enable, index, this.deviceId, datalink, isSlaveDevice);
  }
  
  public int setSlaveMac(int mac)
  {
    // Sends the slaveMac field as device parameter 0 for this device's registered index.
    return BACnetClient.setDeviceParameter(super.index, 0, this.slaveMac);
  }
  
  /**
   * Sets the defaults used before configuration is loaded.
   */
  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeBACnetClientDevices;
    this.datalink = 0;
    // A deviceId of -1 means unset, so no enable call is made and updateStatus reports fault -4.
    this.deviceId = -1;
    this.deviceName._iInit(64);
    this.deviceName.copyFromStr(KitConst.str5);
    this.MacAddr._iInit(32);
    this.MacAddr.copyFromStr(KitConst.str5);
    this.minWriteTime = 0;
    this.isSlaveDevice = 0;
    // The default slave MAC is 128.
    this.slaveMac = 128;
    this.maxWriteTime = 0;
    this.forceWriteDelay = 3;
    this.ipAddr._iInit();
    this.shareMemLoaded = 0;
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5L;
    this.startComplete = 0;
    this.deviceStarted = 0;
    this.downCount = 0;
    // With a 5-second poll and a threshold of 3, a device is reported down after about 15 seconds
    // of failed polls.
    this.maxDownCount = 3;
  }
}
