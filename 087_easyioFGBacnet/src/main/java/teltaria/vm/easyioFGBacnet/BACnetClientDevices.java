/*
 * Runs one BACnet client device under a parent BACnet client network and reports its health
 * through the inherited status and faultCause slots. Each execute call retries startup until the
 * parent network is found and started. Startup then takes an index from BACnetClient, enables the
 * device and pushes the write-time setting. After that, updateStatus runs every checkStateTimeout
 * seconds and maps the polled device status onto status codes and fault text. Slot changes
 * re-apply enable settings, and stop disables and unregisters the device, so the inherited index
 * field ties all these calls together.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientDevices extends FgDevice
{

  // Virtual Methods
  // Walks up the parent chain to find the owning BACnet client network
  public BACnetClientNETwork getNetwork()
  {
    App app = Sys.app;
    // Parent ids are masked to 16 bits before lookup, and the walk ends when a lookup returns no
    // component, so a device with no matching ancestor gets null.
    for (Component comp = app.lookup(parent & 0xffff); comp != null; comp = app.lookup(comp.parent & 0xffff))
    {
      if (comp.type.is(KitConst.typeBACnetClientNETwork) != 0)
        return (BACnetClientNETwork)comp;
    }
    return null;
  }

  public void start()
  {
    super.start();
    checkStateCounter = Sys_n.ticks(Sys.context);
  }

  public void stop()
  {
    // Only a device that received an index is torn down; the disable call is also skipped when no
    // deviceId was ever set.
    if (super.index != -1)
    {
      if (deviceId != -1)
        enableClientDevice (0, super.index, deviceId, datalink, isSlaveDevice);
      BACnetClient.unregisterDevice(super.index);
    }
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (slot.name == KitConst.str26)
    {
      // Re-enabling is skipped while status is 2 or before an index and deviceId exist;
      // updateStatus then refreshes the slots to match.
      if ((super.status != 2) && (deviceId != -1) && (super.index != -1))
      {
        enableClientDevice (super.enable != 0 ? 1 : 0, super.index, deviceId, datalink, isSlaveDevice);
        updateStatus();
      }
    }

    else if ((slot.name == KitConst.str135) || (slot.name == KitConst.str136) || (slot.name == KitConst.str137))
    {
      // These three slots change how the device is enabled, so the enable call is repeated with
      // the current values whatever the status.
      if ((deviceId != -1) && (super.index != -1))
      {
        enableClientDevice (super.enable != 0 ? 1 : 0, super.index, deviceId, datalink, isSlaveDevice);
        updateStatus();
      }
    }
    else if (slot.name == KitConst.str138)
    {
      // The value is clamped before use without changing the slot: -2 sends 0, 3 sends 5, 10 sends
      // 10.
      if (maxWriteTime < 0) BACnetClient.setMaxWriteTime (super.index, 0);
      else if (maxWriteTime < 5) BACnetClient.setMaxWriteTime (super.index, 5);
      else BACnetClient.setMaxWriteTime (super.index, maxWriteTime);
    }
  }


  public void execute()
  {
    super.execute();
    // Until deviceStarted is 1, every execute retries startup; if the network has not started yet,
    // no branch sets the flag and the next cycle tries again.
    if (deviceStarted != 1)
    {
      net = getNetwork();
      if (net == null)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
        setFaultStr(-3);
        return;
      }
      else
      {

        if (net.networkStarted != 0)
        {
          if (net.shareMemLoaded != 0)
          {
            // Registration runs only once, because deviceStarted is set below whatever index comes
            // back; a failed -1 index stays and later polls report fault -1.
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, BACnetClient.registerDevice());//get an index from BACnetClient
            if (super.index != -1)
            {
              if (deviceId != -1)
              {
                if (super.enable != 0)
                {
                  enableClientDevice (super.enable != 0 ? 1 : 0, super.index, deviceId, datalink, isSlaveDevice);
                  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
                  setFaultStr(0);
                }
                else
                {
                  setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
                  setFaultStr(0);
                }
              }
              else
              {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2) ;
                setFaultStr(-4);
              }
            }
            else
            {
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2) ;
              setFaultStr(-1);
            }
          }
          else
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);// Disabled when network share memory is not loaded
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2) ;
            setFaultStr(-5);
            deviceStarted = 1;
            checkStateCounter = Sys_n.ticks(Sys.context);
            return;
          }
          deviceStarted = 1;
          checkStateCounter = Sys_n.ticks(Sys.context);
          // Now that an index exists, this pushes the clamped maxWriteTime to BACnetClient.
          changed(KitConst.slotBACnetClientDevices_maxWriteTime);
          return;
        }
      }
    }
    else
    {
      // The 1000000000 factor treats checkStateTimeout as seconds of ticks, so the default 5 polls
      // every 5000000000 ticks.
      if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout*1000000000L)
      {
        updateStatus();
        checkStateCounter = Sys_n.ticks(Sys.context);
      }

    }

  }

  public void updateStatus()
  {
    int devStatus;

    // Each check below returns early, so the first unmet condition decides the status and fault
    // text and the device is never polled.
    BACnetService foxService = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if (foxService == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-2);
      return;
    }
    if (net == null)
    {
      // The cached network reference is filled lazily here in case updateStatus runs from
      // changed() before startup stored it.
      net = getNetwork();
    }
    if (net == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4) ;
      setFaultStr(-3);
      return;
    }
    if (net.shareMemLoaded != 1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);// Disabled when network share memory is not loaded
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-5);
      return;
    }
    if (super.index == -1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-1);
      return;
    }
    if (super.enable != 1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3) ;
      setFaultStr(0);
      return;
    }
    if (deviceId <= -1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-4);
      return;
    }

    devStatus = BACnetClient.getDeviceStatus(super.index);

    // A -1 result only changes the fault text and leaves status as it was.
    if (devStatus == -1)
    {
      setFaultStr(-6);
      downCount = 0;
    }
    else if (( devStatus & 8) == 8)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2) ;
      setDevFault(BACnetClient.params_client.i0);
    }
    else if (( devStatus & 1) == 1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
      setFaultStr(0);
      // Name and address strings are copied from params_client only when present, and each copy
      // fires changed so listeners see it.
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
    else
    {
      // A device is marked status 1 only after maxDownCount polls in a row miss; with defaults
      // that is 3 polls, about 15 seconds, and any good poll resets the count.
      downCount++;
      if (downCount >= maxDownCount)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
        setFaultStr(0);
      }
    }
  }

  public void setFaultStr(int mode)
  {

    // Known codes replace faultCause with a fixed string; any other code appends str46 and the
    // decimal code to whatever text is already there.
    switch (mode)
    {
      case -6:
      super.faultCause.copyFromStr(KitConst.str121);
      break;
      case 0:
      super.faultCause.copyFromStr(KitConst.str5);
      break;
      case -5:
      super.faultCause.copyFromStr(KitConst.str116);
      break;
      case -2:
      super.faultCause.copyFromStr(KitConst.str1);
      break;
      case -3:
      super.faultCause.copyFromStr(KitConst.str115);
      break;
      case -1:
      super.faultCause.copyFromStr(KitConst.str118);
      break;
      case -4:
      super.faultCause.copyFromStr(KitConst.str139);
      break;
      default:
      super.faultCause.concat(KitConst.str46);
      super.faultCause.concat(Sys_n.intStr(mode, Sys.context));
    }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);


  }
  public void setDevFault(int mode)
  {
    switch (mode)
    {
      // Code 32 counts like a missed poll, so a single occurrence does not yet mark the device
      // status 1.
      case 32:
      downCount++;
      if (downCount >= maxDownCount)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
        setFaultStr(0);
      }
      break;
      case 31:
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1) ;
      super.faultCause.clear();
      super.faultCause.concat(KitConst.str140);
      break;
      default:
      super.faultCause.clear();
      super.faultCause.concat(KitConst.str46);
      super.faultCause.concat(Sys_n.intStr(mode, Sys.context));
    }
    // changed fires for every code, even when case 32 left faultCause untouched.
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
  }

  public int enableClientDevice (int enable, int devIndex, int devId, int dataLink, byte isSlaveDevice)
  {
    // Every datalink other than 1 forces the slave flag to 0; on datalink 1 with a slave flag, the
    // slave address is written before enabling so it is in place when the device starts.
    if (dataLink != 1)
    {
      return BACnetClient.enableDevice(enable, devIndex, deviceId, dataLink, (byte)0);
    }
    else if (isSlaveDevice != 0)
    {
      setSlaveMac (slaveMac);
    }
    return BACnetClient.enableDevice(enable, devIndex, deviceId, dataLink, isSlaveDevice);
  }

  public int setSlaveMac (int macAddr)
  {
    // Writes the slaveMac field as device parameter 0 for this device's index.
    return BACnetClient.setDeviceParameter(super.index, 0, slaveMac);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetClientDevices;
    datalink = 0;
    // A deviceId of -1 means unset: it blocks enabling in every path and yields fault -4.
    deviceId = -1;
    deviceName._iInit(64);
    deviceName.copyFromStr(KitConst.str5);
    MacAddr._iInit(32);
    MacAddr.copyFromStr(KitConst.str5);
    minWriteTime = 0;
    isSlaveDevice = (byte)0;
    slaveMac = 0x80;
    maxWriteTime = 0;
    forceWriteDelay = 3;
    ipAddr._iInit();
    shareMemLoaded = (byte)0;
    checkStateCounter = 0;
    checkStateTimeout = 5;
    startComplete = (byte)0;
    deviceStarted = (byte)0;
    downCount = 0;
    maxDownCount = 3;

  }
  public static StrRef datalinkRange;
  public static int FAULT_OK;
  public static int FAULT_SHARE_MEM;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_NETWORK_NOT_FOUND;
  public static int FAULT_INVALID_DEVID;
  public static int FAULT_NETWORK_SHARE_MEM;
  public static int FAULT_UPDATE_FAILED;
  public static int BACCL_DEVICE_ERROR;
  public static int BAC_ERR_DATALINKDOWN;
  public static int BAC_ERR_DEVICEOFFLINE;

  public static int MINWRITE_MIN;


  /**
   * Cached parent network, found during startup or on the first updateStatus.
   */
  public BACnetClientNETwork net;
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
  /**
   * Tick stamp of the last status poll, compared against checkStateTimeout in execute.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public int lastStatus;
  public byte startComplete;
  public byte deviceStarted;
  /**
   * Consecutive missed polls, reset by an online or -1 result and compared with maxDownCount.
   */
  public int downCount;
  public int maxDownCount;

}
