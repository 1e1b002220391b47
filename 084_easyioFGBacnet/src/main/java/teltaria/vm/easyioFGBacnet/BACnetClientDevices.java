/*
 * Tracks one remote device registered with the native BACnet client, and keeps its status and
 * fault text current. On the first execute cycles it walks up the parent chain to the enclosing
 * network component and waits until that network has started. It then registers the device to
 * obtain an index, enables the device if a deviceId is set, and records a status code with
 * matching fault text. After that, every checkStateTimeout seconds updateStatus re-runs the same
 * checks in order and polls the client's device-status bits. It copies name and MAC from the
 * shared params_client on success and counts failed polls against maxDownCount. stop disables and
 * unregisters the device; setFaultStr and setDevFault turn numeric codes into faultCause text.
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
    public static StrRef datalinkRange;
    public int datalink;
    public int deviceId;
    public Buf deviceName = new Buf();
    public Buf MacAddr = new Buf();
    public BACnetIpAddress ipAddr = new BACnetIpAddress();
    public byte shareMemLoaded;

    public static int FAULT_OK;
    public static int FAULT_SHARE_MEM;
    public static int FAULT_SVC_NOT_FOUND;
    public static int FAULT_NETWORK_NOT_FOUND;
    public static int FAULT_INVALID_DEVID;
    public static int FAULT_NETWORK_SHARE_MEM;
    public static int FAULT_UPDATE_FAILED;

    /**
     * Tick value of the last status check; it is the baseline for the checkStateTimeout interval.
     */
    public long checkStateCounter;
    public long checkStateTimeout;
    public int lastStatus;

    public byte startComplete;
    public byte deviceStarted;

    public static int BACCL_DEVICE_ERROR;
    public static int BAC_ERR_DATALINKDOWN;
    public static int BAC_ERR_DEVICEOFFLINE;
    public BACnetClientNETwork net;

    /**
     * Consecutive polls without the online bit; status becomes 1 only once this reaches
     * maxDownCount (default 3).
     */
    public int downCount;
    public int maxDownCount;

// walks up the parent chain until a BACnetClientNETwork is found
public BACnetClientNETwork getNetwork()
    {
      // The parent id is masked to its low 16 bits before lookup; the walk ends with null when a
      // lookup finds no component.
      Component curComp = Sys.app.lookup(this.parent & 0xffff);
      while(curComp!=null)
      {
        if(curComp.type.is(KitConst.typeBACnetClientNETwork) != 0)
        {
            return ((BACnetClientNETwork)curComp);
        }
        curComp = Sys.app.lookup(curComp.parent & 0xffff);
      }
      return null;
    }

public void start()
{
  super.start();
  // Seeds the timer baseline; execute resets it again when startup completes, so the first
  // periodic check waits a full timeout after that.
  this.checkStateCounter = Sys_n.ticks(Sys.context);
}

public void stop()
{
  // Only a registered device (index not -1) is released; disabling is sent only when a deviceId
  // was configured.
  if(this.index != -1)
  {
    if (this.deviceId != -1) BACnetClient.enableDevice(0, this.index, this.deviceId, this.datalink);
    BACnetClient.unregisterDevice(this.index);
  }
  super.stop();
}

public void changed(Slot slot)
{
  super.changed(slot);
  if (slot.name == KitConst.str25)
  {
    // While status is 2, which every configuration fault sets, enable changes are not passed to
    // the client.
    if(this.status == 2)
      return;
    
    if (this.deviceId == -1) return;
    if (this.index== -1) return;
          int i = this.enable != 0 ? 1 : 0;
    BACnetClient.enableDevice(i, this.index,this.deviceId, this.datalink);
    this.updateStatus();
  }
  else if((slot.name == KitConst.str59) || (slot.name == KitConst.str60))
  {
    if (this.deviceId == -1) return;
    if (this.index== -1) return;
           int i = this.enable != 0 ? 1 : 0;
     BACnetClient.enableDevice(i, this.index,this.deviceId, this.datalink);
    this.updateStatus();
  }
}

public void execute()
{
  super.execute();

  // Startup runs until deviceStarted is set; if the network exists but has not started, nothing is
  // done and the attempt repeats on the next cycle.
  if(this.deviceStarted == 0)
  {
    this.net = getNetwork();
    if(this.net == null)
    {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
      setFaultStr(-3);
      return;
    }
    else if(this.net.networkStarted != 0)
    {
      // Without shared memory the device is left unregistered but still marked started, so
      // registration is not retried; once memory loads, updateStatus reports fault -1 for the -1
      // index.
      if(this.net.shareMemLoaded == 0)
      {
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
        setFaultStr(-5);
        this.deviceStarted = 1;
        this.checkStateCounter = Sys_n.ticks(Sys.context);
        return;
      }

      // registerDevice yields a client slot index, or -1 when none could be had.
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, BACnetClient.registerDevice());
      if(this.index == -1)
      {
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
        setFaultStr(-1);
      }
      else 
      {
        if(this.deviceId != -1)
        {
          if(this.enable != 0)
          {
            // Inside this branch enable is non-zero, so i is always 1.
            int i = this.enable != 0 ? 1 : 0;
            BACnetClient.enableDevice(i, this.index,this.deviceId, this.datalink);
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
          setFaultStr(0);
          }else{
          this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
          setFaultStr(0);
          }
        }
        else
        {
          this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(-4);
        }
      }
      this.deviceStarted = 1;
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }
  else
  {
     // checkStateTimeout is in seconds, ticks are in nanoseconds
     if((Sys_n.ticks(Sys.context)- this.checkStateCounter) >= this.checkStateTimeout * 1000000000L)
    {
      this.updateStatus();
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }

}

public void updateStatus()
{
  // Checks run in priority order: service, network, shared memory, index, enable, deviceId; the
  // first that fails sets status and fault text and returns before the device is polled.
  if(Sys.app.lookupService(KitConst.typeBACnetService) == null)
  {
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(-2);
    return;
  }

  if(this.net == null) this.net = getNetwork();
  if(this.net == null)
  {
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
    setFaultStr(-3);
    return;
  }
  if(this.net.shareMemLoaded == 0)
  {
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(-5);
    return;
  }

  if(this.index == -1)
  {
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(-1);
    return;
  }

  if(this.enable == 0)
  {
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
     setFaultStr(0);
    return;
  }

  if(this.deviceId <= -1)
  {
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(-4);
    return;
  }
  // getDeviceStatus returns -1 on failure; otherwise it returns a bit mask and fills params_client
  // with the device's error code, name and MAC.
  int okStatus = BACnetClient.getDeviceStatus(this.index);
  if(okStatus == -1)
  {
    // A failed poll only changes the fault text; status keeps its previous value and the down
    // counter restarts.
    setFaultStr(-6);
    this.downCount =0;
  }
  else
  {
    // Bit 0x08 is tested first, so an error report wins over the online bit 0x01; the error code
    // comes from params_client.i0.
    if((okStatus & 0x08) == 0x08)
    {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
      setDevFault(BACnetClient.params_client.i0);

    }
    else if((okStatus & 0x01) == 0x01)
    {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
       setFaultStr(0);
      // Name and MAC are copied only when the client supplied them.
      if(BACnetClient.params_client.s0 != null)
      {
        this.deviceName.copyFromStr(BACnetClient.params_client.s0);
        this.changed(KitConst.slotBACnetClientDevices_deviceName);
      }
      if(BACnetClient.params_client.s1 != null)
      {
        this.MacAddr.copyFromStr(BACnetClient.params_client.s1);
        this.changed(KitConst.slotBACnetClientDevices_MacAddr);
      }

        this.downCount =0;
    }
    else
    {
       // With maxDownCount 3, the first two polls lacking both bits keep the old status and the
       // third sets status 1.
       this.downCount ++;
       if(this.downCount >= this.maxDownCount)
        {
          this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
          setFaultStr(0);
        }
    }
  }
}


// maps an internal fault code (-6..0) to its fault text
public void setFaultStr(int error)
{
  switch(error)
  {
    case -6:
      this.faultCause.copyFromStr(KitConst.str45);
      break;
    case -5:
      this.faultCause.copyFromStr(KitConst.str40);
      break;
    case -4:
      this.faultCause.copyFromStr(KitConst.str61);
      break;
    case -3:
      this.faultCause.copyFromStr(KitConst.str39);
      break;
    case -2:
      this.faultCause.copyFromStr(KitConst.str1);
      break;
    case -1:
      this.faultCause.copyFromStr(KitConst.str42);
      break;
    case 0:
      this.faultCause.copyFromStr(KitConst.str5);
      break;
    // Any other code appends str31 and the decimal number to the text already in faultCause.
    default:
      this.faultCause.concat(KitConst.str31);
      this.faultCause.concat(Sys_n.intStr(error, Sys.context));
  }
 // Fired in every case so watchers of faultCause see the new text.
 this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);

}

/**
 * Handles the error code reported with status bit 0x08; the caller has already set status 2. Code
 * 31 overrides that with status 1 and str62. Code 32 counts as a missed poll against maxDownCount.
 * Any other code replaces the text with str31 plus the number, e.g. 45 gives str31 followed by
 * "45".
 */
public void setDevFault(int s0)
{
  switch(s0)
  {
    case 31:
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
      this.faultCause.clear();
      this.faultCause.concat(KitConst.str62);
    break;

    case 32:
           this.downCount ++;
       if(this.downCount >= this.maxDownCount)
        {
          this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
          setFaultStr(0);
        }
    break;

    default:
      this.faultCause.clear();

      this.faultCause.concat(KitConst.str31);
      this.faultCause.concat(Sys_n.intStr(s0, Sys.context));
  }
  this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
}

public void _iInit()
{
  super._iInit();
  this.type = KitConst.typeBACnetClientDevices;
  this.datalink=0;
  // A deviceId of -1 means unset, so nothing is enabled and updateStatus reports fault -4 until it
  // is configured.
  this.deviceId= -1;
  // Name buffer holds 64 bytes and the MAC buffer 32, both starting as str5.
  this.deviceName._iInit(64);
  this.deviceName.copyFromStr(KitConst.str5);
  this.MacAddr._iInit(32);
  this.MacAddr.copyFromStr(KitConst.str5);
  this.ipAddr._iInit();
  this.shareMemLoaded =0;
  this.checkStateCounter =0;
  this.checkStateTimeout =5;
  this.startComplete =0;
  this.deviceStarted =0;
  this.downCount =0;
  this.maxDownCount =3;
}

}
