/*
 * Manages one BACnet client device as a component that sits under a BACnetClientNETwork in the
 * component tree. On each execute, until the device has started, it finds the ancestor network,
 * registers with BACnetClient once the network's shared memory is loaded, and sets the status and
 * fault text. After that it polls the device status every checkStateTimeout period through
 * updateStatus. Slot changes push the enable state to the client through enableClientDevice, and
 * stop disables and unregisters the device. Fault text is built in setFaultStr and setDevFault,
 * which both notify the faultCause slot.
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


////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static StrRef datalinkRange;

	public int  datalink;
	public int  deviceId;
	public Buf  deviceName  = new Buf();
	public Buf  MacAddr     = new Buf();
	public int  minWriteTime;
	public byte isSlaveDevice;
	public int  slaveMac;
	public int  maxWriteTime;
	public int  forceWriteDelay;
	public BACnetIpAddress ipAddr=new BACnetIpAddress();

	// shared memory variables
	public byte shareMemLoaded;
	// fault cause flag
	public static int   FAULT_OK;
	public static int   FAULT_SHARE_MEM;
	public static int   FAULT_SVC_NOT_FOUND;
	public static int   FAULT_NETWORK_NOT_FOUND;
	public static int   FAULT_INVALID_DEVID;
	public static int   FAULT_NETWORK_SHARE_MEM;
	public static int   FAULT_UPDATE_FAILED;

	// device specific time parameters
	public long  checkStateCounter;
	public long  checkStateTimeout;

	// fault tracking variables
	public int lastStatus;
	public byte startComplete;
  
  public static int BACCL_DEVICE_ERROR;
  public static int BAC_ERR_DATALINKDOWN;
  public static int BAC_ERR_DEVICEOFFLINE;
  
  public BACnetClientNETwork net;
  public byte deviceStarted;
  // fail count after which device is reported down/offline
	public int maxDownCount;
	public int downCount;

 public static int  MINWRITE_MIN;

// Walks up the parent chain until a BACnetClientNETwork is found
public BACnetClientNETwork getNetwork()
{
// Masks each parent reference to 16 bits and looks it up. It returns the first ancestor whose type
// is BACnetClientNETwork, or null once a lookup returns null.
App app = Sys.app;
Component x = (Component)this;
BACnetClientNETwork l = null;
  for(;;)
  {
    x = app.lookup(x.parent & 0xffff);
    if(x == null)
      break;
    if(x.type.is(KitConst.typeBACnetClientNETwork) != 0)
  {
  l = (BACnetClientNETwork)x;
      break;
  }
  }
return l;
}

  
  public void start()
  {
    super.start();
    // Starts the poll timer so that polling measures from start.
    checkStateCounter = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
	{
    // Only a registered device is disabled and unregistered. The disable call is skipped while
    // deviceId is still -1.
    if(super.index != -1)
    {
      if(deviceId != -1)
        enableClientDevice(0,super.index,deviceId,datalink,isSlaveDevice);
      BACnetClient.unregisterDevice(super.index);
    }
		super.stop();
	}

/*---------------------------------------------------------------------------*/
/* changed - Slot callback method to capture when property has been modified */
/*---------------------------------------------------------------------------*/
  public void changed(Slot slot)
  {
	  super.changed(slot);

    // A change to this slot pushes the enable state only when status is not 2 and both index and
    // deviceId are set. The status is then recomputed at once.
    if (slot.name == KitConst.str25)
    {
        if ((super.status != 2)&&(deviceId != -1)&&(super.index != -1))
          {
            enableClientDevice((super.enable!=0)?1:0,super.index,deviceId,datalink,isSlaveDevice);
            updateStatus();
          }
    }
    else if(  (slot.name == KitConst.str120) 
         ||   (slot.name == KitConst.str121) 
           ||   (slot.name == KitConst.str122) 
        )
    {
      // Enable is pushed again only for a registered device with a valid id.
      if((deviceId != -1)&&(super.index != -1))
      {
        enableClientDevice((super.enable!=0)?1:0,super.index,deviceId,datalink,isSlaveDevice);
        updateStatus();
      }
    }
     else if (slot.name == KitConst.str123)
     {
       // Values from 0 to 4 are raised to 5, so 3 and 0 both send 5 while 10 sends 10. Negative
       // values send 0.
       if (maxWriteTime >= 0)
         {
           if(maxWriteTime < 5)
             BACnetClient.setMaxWriteTime(super.index,5);
           else
             BACnetClient.setMaxWriteTime(super.index,maxWriteTime);
         }
         else
           {
             BACnetClient.setMaxWriteTime(super.index,0);
     }
     }
	}
	
  public void execute()
  {
  super.execute();
    // Runs on every execute until deviceStarted is set. With no network it sets status 4 and
    // retries next cycle. If the network has not started yet, it returns without setting
    // deviceStarted, so the check repeats.
    if( deviceStarted == 0 )      // to get the index initially
  {
  net=(BACnetClientNETwork) getNetwork();
  if( net == null )
    {
      ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
    setFaultStr(-3);
    return;
  }
  
  if(net.networkStarted != 0)
    {
    if( net.shareMemLoaded != 0 )
      {
      ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, BACnetClient.registerDevice());
        if( super.index == -1 )
          {
          ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(-1);
          }
        else if( deviceId == -1 )
          {
          ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(-4);
          }
        else if( super.enable != 0 )
            {
            enableClientDevice((super.enable!=0)?1:0,super.index,deviceId,datalink,isSlaveDevice);
            ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
          setFaultStr(0);
            }
        else
        {
          ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
        setFaultStr(0);
        }
    // Set on both the loaded and unloaded shared-memory paths, so later cycles go to the timed
    // updateStatus polling instead.
    deviceStarted=1;
    checkStateCounter = Sys_n.ticks(Sys.context);
      }
      else
      {
      ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
      ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(-5);
    deviceStarted=1;
    checkStateCounter = Sys_n.ticks(Sys.context);
      }
    }
  return;
  }
  else if( Sys_n.ticks(Sys.context)-checkStateCounter < checkStateTimeout*1000000000L)
      return;
  updateStatus();
  checkStateCounter = Sys_n.ticks(Sys.context);
  }

// Update device status
   public void updateStatus()
   {
   // Preconditions are checked in order: service, network, shared memory, index, enable, deviceId.
   // The first one that fails sets the status and fault code and returns before the client is
   // queried.
   if(Sys.app.lookupService(KitConst.typeBACnetService) == null)
      {
      ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(-2);
    return;
    }
  if(net == null)
     net=(BACnetClientNETwork) getNetwork();
  if(net == null)
    {
      ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
    setFaultStr(-3);
    return;
    }
   if( net.shareMemLoaded == 0 )
   {
    ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
   ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
   setFaultStr(-5);
   return;
   }
   if( super.index == -1 )
     {
     ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
     setFaultStr(-1);
     return;
     }
    if( super.enable == 0 )
      {
      ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
      setFaultStr(0);
      return;
      }
   if( deviceId <= -1 )
       {
       ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
       setFaultStr(-4);
       return;
       }
   // -1 gives status 2 with fault -6 and resets downCount. Bit 0x08 is tested before 0x01, so a
   // value of 0x09 takes the device-fault path with the error code from params_client.i0.
   int ret=BACnetClient.getDeviceStatus(super.index);
   if(ret == -1)
   {
     ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
     setFaultStr(-6);
     downCount = 0;
   }
   else if( (ret & 0x08) == 0x08)
   {
       ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
       setDevFault(BACnetClient.params_client.i0);
       return;
   }
   else if((ret & 0x01) == 0x01)
   {
    ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
       setFaultStr(0);
   // The name and MAC are copied only when the client supplied them, and each copy is announced
   // with changed.
   if(BACnetClient.params_client.s0!= null)
   {
     deviceName.copyFromStr(BACnetClient.params_client.s0);
     changed(KitConst.slotBACnetClientDevices_deviceName);
     }
     if(BACnetClient.params_client.s1!= null)
   {
     MacAddr.copyFromStr(BACnetClient.params_client.s1);
     changed(KitConst.slotBACnetClientDevices_MacAddr);
     }
   downCount = 0;
   return;
   }
   else
   {
   // Any answer with neither bit set counts as a miss. With maxDownCount 3, the third consecutive
   // miss sets status 1, and earlier misses leave the status unchanged.
   downCount = ++downCount;
   if(downCount >= maxDownCount)
     {
     ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
     setFaultStr(0);
     }
   }
   }

   public void setFaultStr(int errStatus)
   {
   // Codes 0 through -6 replace faultCause with a fixed string. Any other code appends str35 and
   // the code as decimal text to the existing faultCause.
   switch(errStatus)
     {
     case 0:
     super.faultCause.copyFromStr(KitConst.str5);
     break;
     case -1:
     super.faultCause.copyFromStr(KitConst.str103);
     break;
     case -2:
     super.faultCause.copyFromStr(KitConst.str1);
     break;
     case -3:
     super.faultCause.copyFromStr(KitConst.str100);
     break;
     case -4:
     super.faultCause.copyFromStr(KitConst.str124);
     break;
     case -5:
     super.faultCause.copyFromStr(KitConst.str101);
     break;
     case -6:
     super.faultCause.copyFromStr(KitConst.str106);
     break;
     default:
     {
     super.faultCause.concat(KitConst.str35);
     super.faultCause.concat(Sys_n.intStr(errStatus, Sys.context));
     }
     }
   changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
   }
    
    public void setDevFault(int ret)
    {
    // Code 31 sets status 1 with fixed text. Code 32 counts a miss toward maxDownCount, the same
    // as in updateStatus. Other codes rewrite faultCause as str35 plus the number. The faultCause
    // slot is notified in every case.
    switch(ret)
    {
    case 31:
     {
          ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
           super.faultCause.clear();
           super.faultCause.concat(KitConst.str125);
        break;
        }
      case 32:
          downCount = ++downCount;
          if(downCount >= maxDownCount)
          {
          ((Component) this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
        setFaultStr(0);
        }
        break;
      default:
        super.faultCause.clear();
      super.faultCause.concat(KitConst.str35);
      super.faultCause.concat(Sys_n.intStr(ret, Sys.context));
      }
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
    }
    
    public int enableClientDevice(int enable,int devIndex,int devId,int dlink,byte isSlaveDev)
      {
      // For any datalink other than 1, the slave flag is sent as 0. For datalink 1 with the slave
      // flag set, the slave MAC is pushed first. Both calls send the deviceId field.
      if (dlink != 1)
        return BACnetClient.enableDevice(enable,devIndex,deviceId,dlink,(byte)0);
      else if (isSlaveDev != 0)
        setSlaveMac(slaveMac);
      return BACnetClient.enableDevice(enable,devIndex,deviceId,dlink,isSlaveDev);
  }

  public int setSlaveMac(int slaveMac)
  {
  // Sends the field this.slaveMac, not the argument, as parameter 0 of the device at index.
  return BACnetClient.setDeviceParameter(super.index,0,this.slaveMac);
  }

  public void _iInit()
	{ 
    super._iInit();
    // deviceId -1 marks an unconfigured device and blocks enabling everywhere. maxDownCount 3 and
    // checkStateTimeout 5 set the miss threshold and the poll spacing.
    super.type = KitConst.typeBACnetClientDevices;
    datalink=0;
    deviceId=-1;
    deviceName._iInit (64);
    deviceName.copyFromStr (KitConst.str5);
    MacAddr._iInit (32);
    MacAddr.copyFromStr (KitConst.str5);
    minWriteTime=0;
    isSlaveDevice=0;
    slaveMac=128;
    maxWriteTime=0;
    forceWriteDelay=3;
    ipAddr._iInit();
    shareMemLoaded=0;
    checkStateCounter=0L;
		checkStateTimeout = 5;
    startComplete=0;
    deviceStarted=0;
    downCount=0;
    maxDownCount=3;
	}
}
