/*
 * Runs one BACnet client device component that must sit below a BACnetClientNETwork ancestor.
 * execute does the one-time setup: once the network has started, it registers with BACnetClient,
 * stores the returned index, enables the device and sets status and faultCause. After that,
 * execute calls updateStatus every checkStateTimeout interval, which queries
 * BACnetClient.getDeviceStatus and its params_client results. changed re-applies the enable state,
 * and stop disables and unregisters the device. The fields net, index and downCount are shared
 * between these methods.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientDevices extends FgDevice
{
  //////////////////////////////////////////////////////////////////////////
  // Component
  //////////////////////////////////////////////////////////////////////////
  
  public BACnetClientNETwork getNetwork()
  {
    // Only the low 16 bits of parent are used as a component id. The loop climbs the ancestors and
    // returns the first whose type is BACnetClientNETwork, or null once a lookup returns null.
    int parentID = parent & 0xffff;
    
    for (Component com = Sys.app.lookup(parentID); com != null; com = Sys.app.lookup(com.parent & 0xffff))
    {
      if (com.type.is(KitConst.typeBACnetClientNETwork) != 0)
        return (BACnetClientNETwork) com;
    }

    return null;
  }
  
  public void start() { 
    super.start();
    
    // Seeds the timer so the first periodic check in execute is measured from start.
    checkStateCounter = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
    // Cleanup only applies to a registered device; with a valid deviceId it is disabled (flag 0)
    // before its index is unregistered.
    if (index != -1)
    {
      if (deviceId != -1)
        BACnetClient.enableDevice(0, index, deviceId, datalink);
      
      BACnetClient.unregisterDevice(index);
    }
    
    super.stop();
  }


  public void changed(Slot slot)
  {
    super.changed(slot);
    
    if (slot.name == KitConst.str25)
    {
      // For this slot, enable is re-applied only when status is not 2; the two slots below
      // re-apply it whatever the status.
      if (status != 2 && deviceId != -1 && index != -1)
      {  
        BACnetClient.enableDevice(enable != 0 ? 1 : 0, index, deviceId, datalink);
        updateStatus();
      }
    }
    else if (slot.name == KitConst.str113 || slot.name == KitConst.str114)
    {
      if (deviceId != -1 && index != -1)
      {  
        BACnetClient.enableDevice(enable != 0 ? 1 : 0, index, deviceId, datalink);
        updateStatus();
      }
    }
  }

  public void execute() {
    super.execute();

    // deviceStarted stays 0 while the network is missing or not yet started, so this setup is
    // retried on every execute until the network reports started.
    if (deviceStarted == 0)
    {
      net = (BACnetClientNETwork)getNetwork();
      if (net == null) 
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
        setFaultStr(-3); // network not found
      }
      else if (net.networkStarted != 0)
      {
        if (net.shareMemLoaded != 0)
        {//check if we have loaded our share memory
          // The return value of registerDevice becomes the index slot, and -1 from it is treated
          // as a registration failure.
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, BACnetClient.registerDevice());
          if (index == -1) 
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
            setFaultStr(-1);
          }
          else if (deviceId != -1)
          {
            // A disabled device gets status 3 without any enableDevice call.
            if (enable != 0)
            {
              BACnetClient.enableDevice(enable != 0 ? 1 : 0, index, deviceId, datalink);
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
              setFaultStr(0);
            }
            else // disabled
            {
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
              setFaultStr(0);
            }
          }
          else // invalid device id
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
            setFaultStr(-4);
          }
        }
        else // if we did not load our share memory
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(-5);
        }
        
        // Set on success and failure paths alike, so any later recovery happens only through
        // updateStatus.
        deviceStarted = 1;
        checkStateCounter = Sys_n.ticks(Sys.context);
      }
    }
    else 
    {
      // The timeout is multiplied by 1000000000. With the default of 5, updateStatus runs once
      // ticks have advanced by 5000000000 since the last check.
      if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout*1000000000L) // periodic status check
      {
        updateStatus();
        checkStateCounter = Sys_n.ticks(Sys.context);
      }
    }
  }
  
  // refresh status and fault cause from the client device state
  public void updateStatus() {
    // The checks run in a fixed order: service, network, shared memory, registration, enable, then
    // deviceId. The first one that fails sets the status and fault; only when all pass is the
    // client's device status queried.
    BACnetService svc = (BACnetService) Sys.app.lookupService(KitConst.typeBACnetService);
    if (svc == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setFaultStr(-2);
    }
    else
    {
      if (net == null)
        net = (BACnetClientNETwork)getNetwork();
        
      if (net == null) // did not find parent network
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
        setFaultStr(-3);
      }
      else if (net.shareMemLoaded == 0)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
        setFaultStr(-5);
      }
      else if (index == -1) // device not registered
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
        setFaultStr(-1);
      }
      else if (enable == 0) // device disabled in Teltaria
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
        setFaultStr(0);
      }
      else if (!(deviceId > -1)) // invalid device id
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
        setFaultStr(-4);
      }
      else {
        int status = BACnetClient.getDeviceStatus(index);
        // A -1 result sets fault -6 but leaves status unchanged, and it resets the offline count.
        if (status == -1) {
          setFaultStr(-6);
          downCount = 0;
        }
        else if ((status & 8) == 8)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setDevFault(BACnetClient.params_client.i0);
        }
        else if ((status & 1) == 1)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
          setFaultStr(0);
          
          // Null strings from params_client are skipped, so the last known deviceName and MacAddr
          // are kept.
          if (BACnetClient.params_client.s0 != null) { // update device name
            deviceName.copyFromStr(BACnetClient.params_client.s0);
            changed(KitConst.slotBACnetClientDevices_deviceName);
          }
          
          if (BACnetClient.params_client.s1 != null) { // update mac address
            MacAddr.copyFromStr(BACnetClient.params_client.s1);
            changed(KitConst.slotBACnetClientDevices_MacAddr);
          }

          downCount = 0;
        }
        else // offline
        {
          // Offline polls are counted. With maxDownCount 3, status becomes 1 on the third
          // consecutive offline poll. An online or -1 result resets the count.
          downCount++;
          if (downCount >= maxDownCount) {
            // only change status after maxDownCount
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
            setFaultStr(0);
          }
        }
      }
    }
  }
  
  public void setFaultStr(int faultCode)
  {
    // Codes -6 through 0 replace faultCause with a fixed string. Any other code appends str34 and
    // the decimal code to the current faultCause contents.
    switch(faultCode) {
      case -6:
        faultCause.copyFromStr(KitConst.str94);
        break;
      case -5:
        faultCause.copyFromStr(KitConst.str89);
        break;
      case -4: // invalid device id
        faultCause.copyFromStr(KitConst.str115);
        break;
      case -3: // network not found
        faultCause.copyFromStr(KitConst.str88);
        break;
      case -2: // service not found
        faultCause.copyFromStr(KitConst.str1);
        break;
      case -1:
        faultCause.copyFromStr(KitConst.str91);
        break;
      case 0:
        faultCause.copyFromStr(KitConst.str5);
        break;
      default:
        faultCause.concat(KitConst.str34);
        faultCause.concat(Sys_n.intStr(faultCode, Sys.context));
    }
    
    // The faultCause slot is marked changed after every code, including 0.
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
  }
  
  public void setDevFault(int devFault)
  {
    switch(devFault)
    {
      // Code 32 counts toward the same downCount threshold as an offline poll. Code 31 sets status
      // 1 at once.
      case 32:
        downCount++;
        if (downCount >= maxDownCount) {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
          setFaultStr(0);
        }
        break;
      case 31:
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
        faultCause.clear();
        faultCause.concat(KitConst.str116);
        break;
      default:
        faultCause.clear();
        // For example, a device fault of 17 leaves faultCause as str34 followed by "17".
        faultCause.concat(KitConst.str34);
        faultCause.concat(Sys_n.intStr(devFault, Sys.context));
    }
    
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetClientDevices;
    datalink = 0;
    // With deviceId -1, execute reports fault -4 until a device id is set.
    deviceId = -1;
    // The deviceName and MacAddr buffers get capacities of 64 and 32.
    deviceName._iInit(64);
    deviceName.copyFromStr(KitConst.str5);
    MacAddr._iInit(32);
    MacAddr.copyFromStr(KitConst.str5);
    minWriteTime = 0;
    ipAddr._iInit();
    shareMemLoaded = 0;
    checkStateCounter = 0L;
    checkStateTimeout = 5;
    startComplete = 0;
    deviceStarted = 0;
    downCount = 0;
    // With maxDownCount 3, three consecutive offline results are needed before status becomes 1.
    maxDownCount = 3;
  }
  
  public int datalink;
  public int deviceId;
  public Buf deviceName = new Buf();
  public Buf MacAddr = new Buf();
  public int minWriteTime;
  public BACnetIpAddress ipAddr = new BACnetIpAddress();
  public byte shareMemLoaded;
  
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
  
  /**
   * checkStateCounter holds the tick value of the last status check, and checkStateTimeout is the
   * interval multiplier used in execute.
   */
  public long checkStateCounter, checkStateTimeout;
  public int lastStatus;
  public byte startComplete, deviceStarted;
  /**
   * Filled by execute on first setup and lazily by updateStatus; it stays null while no network
   * ancestor exists.
   */
  public BACnetClientNETwork net;
  public int downCount, maxDownCount; // number of downs before framework gets notified
  
  
  public static StrRef datalinkRange;

}
