/*
 * Device component that finds its nearest BACnet client network ancestor and registers itself in
 * the client's shared memory once that network has started. It then polls the device every
 * checkStateTimeout seconds and maps the result to a status and fault text. Status 4 means no
 * network ancestor, 3 means disabled and 2 comes with a fault cause. Status 1 is set after
 * maxDownCount consecutive down reports, and 0 means the device is healthy. Registration, enabling
 * and unregistering all use the index slot returned by BACnetClient.registerDevice.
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

public int datalink;
public int deviceId;
public Buf deviceName = new Buf();
public BACnetIpAddress ipAddr = new BACnetIpAddress();

public byte shareMemLoaded;
public static final int FAULT_OK           = 0;
public static final int FAULT_SHARE_MEM    = -1;
public static final int FAULT_SVC_NOT_FOUND = -2;
public static final int FAULT_NETWORK_NOT_FOUND = -3;
public static final int FAULT_INVALID_DEVID = -4;
public static final int FAULT_NETWORK_SHARE_MEM = -5;
public static final int FAULT_UPDATE_FAILED = -6;

//
// NETWORK PARAMS
//
public static StrRef datalinkRange;

//
// UPDATE STATE
//

public long checkStateCounter;
public long checkStateTimeout;

public byte startComplete;
public byte deviceStarted;

public static final int BACCL_DEVICE_ERROR = 0x20;
public static final int BAC_ERR_DEVICEOFFLINE = BACCL_DEVICE_ERROR + 0;

// vars
public BACnetClientNETwork net;
/**
 * Consecutive polls without a healthy answer; both a healthy poll and a failed status read reset
 * it to 0.
 */
public int downCount;
public int maxDownCount;


/**
 * Climbs the parent chain, masking each parent id to its low 16 bits before lookup, and returns
 * the nearest ancestor of the network type, or null when the chain ends without one.
 */
public BACnetClientNETwork getNetwork()
{
  App app = Sys.app;
  int par = parent & 0xFFFF;
  Component parComp = app.lookup(par);
  while (parComp != null)
  {
    if (parComp.type.is(KitConst.typeBACnetClientNETwork) != 0)
    {
      BACnetClientNETwork n = (BACnetClientNETwork)parComp;
      return n;
    }
    par = parComp.parent & 0xFFFF;
    parComp = app.lookup(par);
  }
  return null;
}

public void start()
{
  super.start();
  // Seeds the poll timer; execute resets it again when setup finishes.
  checkStateCounter = Sys_n.ticks(Sys.context);
}

public void stop()
{
  // index -1 means the device was never registered, so nothing is released; the device is disabled
  // first only when it has a valid deviceId.
  if (index != -1)
  {
    if (deviceId != -1) BACnetClient.enableDevice(0, index, deviceId, datalink);
    BACnetClient.unregisterDevice(index);
  }
  super.stop();
}

public void changed(Slot slot)
{
  super.changed(slot);
  if (slot.name == KitConst.str25)
  {
    // For this slot the enable state is pushed only for a registered, configured device not in
    // status 2; the other two slots push it whatever the status.
    if (status != 2 && deviceId != -1 && index != -1)
    {
      boolean en = enable != 0;
      BACnetClient.enableDevice(en ? 1 : 0, index, deviceId, datalink);
      updateStatus();
    }
  }
  else if (slot.name == KitConst.str59 || slot.name == KitConst.str60)
  {
    if (deviceId != -1 && index != -1)
    {
      BACnetClient.enableDevice(enable != 0 ? 1 : 0, index, deviceId, datalink);
      updateStatus();
    }
  }
}

public void execute()
{
  super.execute();
  // While deviceStarted is 0 each cycle retries setup, and if the network has not started nothing
  // changes until a later cycle. Once deviceStarted is 1, registration is not attempted again
  // here.
  if (deviceStarted != 1)
  {
    net = (BACnetClientNETwork)getNetwork();
    if (net == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
      setFaultStr(FAULT_NETWORK_NOT_FOUND);
      return;
    }
  
    if (net.networkStarted != 0)
    {
      if (net.shareMemLoaded != 0)
      {
        // The index slot receives the registration handle; -1 means no entry could be taken and
        // leaves the device in status 2.
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, BACnetClient.registerDevice());
        if (index == -1)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(FAULT_SHARE_MEM);
        }
        else if (deviceId != -1)
        {
          if (enable != 0)
          {
            boolean en = enable != 0;
            BACnetClient.enableDevice(en ? 1 : 0, index, deviceId, datalink);
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
            setFaultStr(FAULT_OK);
          }
          else
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
            setFaultStr(FAULT_OK);
          }
        }
        else
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
          setFaultStr(FAULT_INVALID_DEVID);
        }
        deviceStarted = 1;
        checkStateCounter = Sys_n.ticks(Sys.context);
      }
      else
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
        setFaultStr(FAULT_NETWORK_SHARE_MEM);
        deviceStarted = 1;
        checkStateCounter = Sys_n.ticks(Sys.context);
      }
    }
  }
  else
  {
    long delta = Sys_n.ticks(Sys.context) - checkStateCounter;
    // The timeout counts seconds against nanosecond ticks, so the default 5 waits 5,000,000,000
    // ticks between polls.
    if (delta >= checkStateTimeout * 1000000000L)
    {
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }
}

public void updateStatus()
{
  // Checks run in a fixed order and the first failure sets status and fault and returns: service,
  // network, shared memory, registration, enable, deviceId; only then is the device polled.
  BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
  if (svc == null)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(FAULT_SVC_NOT_FOUND);
    return;
  }
  
  if (net == null) net = (BACnetClientNETwork)getNetwork();
  if (net == null)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 4);
    setFaultStr(FAULT_NETWORK_NOT_FOUND);
    return;
  }
  
  if (net.shareMemLoaded != 1)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_index, -1);
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(FAULT_NETWORK_SHARE_MEM);
    return;
  }

  if (index == -1)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(FAULT_SHARE_MEM);
    return;
  }
  
  if (enable != 1)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 3);
    setFaultStr(FAULT_OK);
    return;
  }
  
  if (deviceId <= -1)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setFaultStr(FAULT_INVALID_DEVID);
    return;
  }
  
  int stat = BACnetClient.getDeviceStatus(index);
  if (stat == -1) // Ошибка чтения состояния
  {    
    // Status is left as it was.
    setFaultStr(FAULT_UPDATE_FAILED);
    downCount = 0;
  }
  else if ((stat & 8) == 8)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 2);
    setDevFault(BACnetClient.params_client.i0);
  }
  else if ((stat & 1) == 1)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 0);
    setFaultStr(FAULT_OK);
    // The name is read from the shared params_client.s0 right after the status call.
    deviceName.copyFromStr(BACnetClient.params_client.s0);    
    changed(KitConst.slotBACnetClientDevices_deviceName);
    downCount = 0;
  }
  else // device not operating
  {
    // With maxDownCount 3, the third consecutive silent poll sets status 1; the first two leave
    // status as it was.
    downCount++;
    if (downCount >= maxDownCount)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
      setFaultStr(FAULT_OK);
    }
  }
}

public void setFaultStr(int cause)
{
  // Known codes replace faultCause with a fixed text; any other code adds KitConst.str31 and the
  // decimal code to it.
  switch (cause)
  {
    case FAULT_UPDATE_FAILED:
      faultCause.copyFromStr(KitConst.str45);
      break;
    case FAULT_NETWORK_SHARE_MEM: // Нет Сети
      faultCause.copyFromStr(KitConst.str40);
      break;
    case FAULT_INVALID_DEVID: // Ошибка идентификатора
      faultCause.copyFromStr(KitConst.str61);
      break;
    case FAULT_NETWORK_NOT_FOUND: // Нет Сети
      faultCause.copyFromStr(KitConst.str39);
      break;
    case FAULT_SVC_NOT_FOUND: // Нет сервиса
      faultCause.copyFromStr(KitConst.str1);
      break;
    case FAULT_SHARE_MEM: // Нет разделяемой памяти
      faultCause.copyFromStr(KitConst.str42);
      break;
    case FAULT_OK: // Все хорошо
      faultCause.copyFromStr(KitConst.str5);
      break;
    default:
      faultCause.concat(KitConst.str31);
      faultCause.concat(Sys_n.intStr(cause, Sys.context));
  }

  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
}

public void setDevFault(int cause)
{
  switch (cause)
  {
    // BAC_ERR_DEVICEOFFLINE is 0x20, i.e. 32. updateStatus has already set status 2, so with
    // maxDownCount 3 the first two offline reports keep status 2 and the third turns it into 1
    // with an OK cause.
    case BAC_ERR_DEVICEOFFLINE:
      {
        downCount++;
        if (downCount >= maxDownCount)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_status, 1);
          setFaultStr(FAULT_OK);
        }
        break;
      }
    default:
      // Other codes replace faultCause with the prefix and the number; for 33 the text is
      // KitConst.str31 followed by 33.
      faultCause.clear();
      faultCause.concat(KitConst.str31);
      faultCause.concat(Sys_n.intStr(cause, Sys.context));
  }

  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgDevice_faultCause);
}

public void _iInit()
{
  super._iInit();
  type = KitConst.typeBACnetClientDevices;
  
  datalink = 0;
  // deviceId -1 marks an unconfigured device: execute and updateStatus then report the invalid id
  // fault, and stop skips disabling.
  deviceId = -1;
  deviceName._iInit(64);
  deviceName.copyFromStr(KitConst.str5);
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
