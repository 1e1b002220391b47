/*
 * Keeps one BACnet client device in step with the client layer. On the first execute after its
 * nearest network ancestor has started, it registers the device and enables it by device id. After
 * that it calls updateStatus every checkStateTimeout seconds, and updateStatus turns the client
 * layer's answer into a status code and fault text. The network found by getNetwork is cached in
 * net and shared by execute and updateStatus. changed pushes the enable state again when certain
 * slots change, and stop disables and unregisters the device.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

////////////////////////////////////////////////////////////////
// BACnetClientDevices
////////////////////////////////////////////////////////////////

public class BACnetClientDevices
  extends FwDevice
{ 

/**
 * Starts at the parent, not at this component, and climbs by the low 16 bits of each parent id
 * until a component's type is a BACnetClientNETwork; returns null when the lookup chain ends
 * without one.
 */
public BACnetClientNETwork getNetwork() {
  Component comp = this;
  Component next_comp = Sys.app.lookup(comp.parent & 0xffff);
  while (next_comp == null ? false : true) {
    comp = next_comp;
    if (comp.type.is(KitConst.typeBACnetClientNETwork) != 0) return (BACnetClientNETwork)comp;
    next_comp = Sys.app.lookup(comp.parent & 0xffff);
  }
  return null;
}

public void start()
{
  super.start();
  // Stamps the tick counter so the first periodic check in execute is timed from start.
  checkStateCounter = Sys_n.ticks(Sys.context);
}

public void stop()
{
  // Only a registered device (index not -1) is torn down; the disable call with enable 0 is sent
  // first, and only when a device id is set.
  if ( super.index != -1 ) {
    if ( deviceId != -1 ) BACnetClient.enableDevice(0, super.index, deviceId, 1);
    BACnetClient.unregisterDevice( super.index );
  }
  super.stop();
}

public void changed(Slot slot)
{
  super.changed(slot);
  // The enable state is pushed again only when the device has an id and is registered, and on an
  // enable change only when it is not in status 2.
  if ( slot.name == KitConst.str25 ) {
    if ( super.status != 2
        && deviceId != -1
        && super.index != -1 ) {
          BACnetClient.enableDevice( (super.enable != 0? 1 : 0), super.index, deviceId, 1);
          updateStatus();
    }
  } else if ( slot.name == KitConst.str67 || slot.name == KitConst.str68 ) {
    if ( deviceId != -1
        && super.index != -1 ) {
          BACnetClient.enableDevice( (super.enable != 0? 1 : 0), super.index, deviceId, 1);
          updateStatus();
    }
  }
}

public void execute()
{
  super.execute();
  // First-run path. If the network has not started yet, nothing is set and the whole path runs
  // again on the next execute. If no network is found, deviceStarted also stays 0 so the lookup is
  // retried.
  if ( deviceStarted != 1 ) {
    net = (BACnetClientNETwork)getNetwork();
    if ( net == null ) {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  4);
      setFaultStr(-3);
      return;
    } else if ( net.networkStarted != 0 ) {
      if ( net.shareMemLoaded == 0 ) {
        // deviceStarted is still set to 1 here, so execute never tries to register again; the
        // periodic updateStatus keeps reporting fault -5 until the network's shared memory flag
        // reads 1.
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index,  -1);
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  2);
        setFaultStr(-5);
        deviceStarted = 1;
        checkStateCounter = Sys_n.ticks(Sys.context);
        return;
      } else {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index,  BACnetClient.registerDevice());
        // super.index is read after the registration result has been written to the index slot, so
        // -1 here means registration returned -1.
        if (  super.index  == -1)  {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  2);
          setFaultStr(-1);
        } else if (deviceId != -1) {
          if (  super.enable != 0) {
            BACnetClient.enableDevice( (super.enable != 0? 1 : 0), super.index, deviceId, 1);
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  0);
            setFaultStr(0);
          } else {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  3);
            setFaultStr(0);
          }
        } else {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  2);
          setFaultStr(-4);
        }          
      }
      deviceStarted = 1;
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
  } else {
    long checkTicks = Sys_n.ticks(Sys.context);
    // The timeout is multiplied by 1,000,000,000 to match tick units; with the default of 5,
    // updateStatus runs once the tick difference reaches 5,000,000,000.
    if (checkTicks - checkStateCounter >= checkStateTimeout*1000000000L) {
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }
}

/**
 * The checks run in a fixed order: service, network, shared memory, index, enable, device id. The
 * first one that fails sets status and fault and returns, and only when all pass is the client
 * layer asked for the device status.
 */
public void updateStatus()
{
  BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
  if ( svc == null ) {
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
    setFaultStr(-2);
    return;
  }
  if ( net == null ) {
    net = (BACnetClientNETwork)getNetwork();
  }
  if ( net == null ) {
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
    setFaultStr(-3);
    return;
  } else if ( net.shareMemLoaded != 1 ) {
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index,  -1);
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  2);
    setFaultStr(-5);
    return;
  } else if ( super.index == -1 ) {
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  2);
    setFaultStr(-1);
    return;
  } else if ( super.enable != 1 ) {
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  3);
    setFaultStr(0);
    return;
  } else if ( deviceId <= -1 ) {
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status,  2);
    setFaultStr(-4);
    return;
  } else {
    int status = BACnetClient.getDeviceStatus(super.index);
    // -1 sets only fault -6 and resets downCount, leaving the status slot as it was. Bit 8 is
    // tested before bit 1, so an error wins even when the online bit is also set.
    if ( status == -1 ) {
      setFaultStr(-6);
      downCount = 0;
    } else if ( (status & 8) == 8 ) {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
      setDevFault( BACnetClient.params_client.i0 );
    } else if ( (status & 1) == 1 ) {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
      setFaultStr( 0 );
      if ( BACnetClient.params_client.s0 != null ) { 
        deviceName.copyFromStr(BACnetClient.params_client.s0);
        changed(KitConst.slotBACnetClientDevices_deviceName);
      }
      if ( BACnetClient.params_client.s1 != null ) { 
        MacAddr.copyFromStr(BACnetClient.params_client.s1);
        changed(KitConst.slotBACnetClientDevices_MacAddr);
      }
      downCount = 0;
    } else {
      // Counts consecutive polls without bit 1. With maxDownCount 3 and a 5 second timeout, status
      // becomes 1 on the third miss in a row, about 15 seconds after the first.
      downCount++;
      if ( downCount >= maxDownCount ) {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
        setFaultStr(0);
      }
    }
  }
}

/**
 * Codes 0 to -6 replace faultCause with fixed strings. Any other value appends str34 and the
 * decimal value to the current text without clearing it first.
 */
public void setFaultStr(int val) {
  switch ( val ) {
  case 0:
    super.faultCause.copyFromStr(KitConst.str5);
    break;
  case -1:
    super.faultCause.copyFromStr(KitConst.str45);
    break;
  case -2:
    super.faultCause.copyFromStr(KitConst.str1);
    break;
  case -3:
    super.faultCause.copyFromStr(KitConst.str42);
    break;
  case -4:
    super.faultCause.copyFromStr(KitConst.str69);
    break;
  case -5:
    super.faultCause.copyFromStr(KitConst.str43);
    break;
  case -6:
    super.faultCause.copyFromStr(KitConst.str48);
    break;
  default:
    super.faultCause.concat(KitConst.str34);
    super.faultCause.concat(Sys_n.intStr(val, Sys.context));
    break;
  }
  changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
}

/**
 * Fault 32 counts toward maxDownCount just like a poll without the online bit. Fault 31 sets
 * status 1 at once. Any other fault replaces the text with str34 plus the number and leaves status
 * as it was.
 */
public void setDevFault(int fault) {
  switch ( fault ) {
    case 32:
      downCount++;
      if ( downCount >= maxDownCount ) {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
        setFaultStr(0);
      }
    break;
    case 31:
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
      super.faultCause.clear();
      super.faultCause.concat(KitConst.str70);
    break;
    default:
      super.faultCause.clear();
      super.faultCause.concat(KitConst.str34);
      super.faultCause.concat(Sys_n.intStr(fault, Sys.context));
    break;
  }
  changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
}

   public BACnetIpAddress ipAddr = new BACnetIpAddress();
    public static StrRef datalinkRange;
    public int datalink;
   public Buf Datalink = new Buf();
    public int deviceId;
   public Buf deviceName = new Buf();
   public Buf MacAddr = new Buf();
    public int minWriteTime;
    public byte shareMemLoaded;
    public static int FAULT_OK;
    public static int FAULT_SHARE_MEM;
    public static int FAULT_SVC_NOT_FOUND;
    public static int FAULT_NETWORK_NOT_FOUND;
    public static int FAULT_INVALID_DEVID;
    public static int FAULT_NETWORK_SHARE_MEM;
    public static int FAULT_UPDATE_FAILED;
    /**
     * Tick stamp of the last periodic check; checkStateTimeout is the interval in seconds.
     */
    public long checkStateCounter;
    public long checkStateTimeout;
    public int lastStatus;
    public byte startComplete;
    /**
     * Stays 0 until the first-run path in execute has finished; then it is 1.
     */
    public byte deviceStarted;
    public BACnetClientNETwork net;
    public static int BACCL_DEVICE_ERROR;
    public static int BAC_ERR_DATALINKDOWN;
    public static int BAC_ERR_DEVICEOFFLINE;
    /**
     * Consecutive misses, reset by an online or -1 answer; maxDownCount is the threshold for
     * status 1.
     */
    public int downCount;
    public int maxDownCount;
public void _iInit()
{
  super._iInit();
  ((Component)this).type = KitConst.typeBACnetClientDevices;
  datalink = 1;
  Datalink._iInit(16);
  Datalink.copyFromStr(KitConst.str71);
  // A deviceId of -1 means no id is set, and it blocks both enableDevice and registration success.
  deviceId = -1;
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
  maxDownCount = 3;
}

}
