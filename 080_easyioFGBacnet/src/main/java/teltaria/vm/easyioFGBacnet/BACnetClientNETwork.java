/*
 * Network component that owns the BACnet client's shared memory and its network enable switch.
 * start loads the memory, records success in shareMemLoaded and sets networkStarted, which device
 * components wait on before registering. Changes to enable or to the two network numbers drive
 * enableNetwork. Every checkStateTimeout seconds updateStatus turns the checks into a status and
 * fault text. stop disables the network and unloads the memory.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFG.IPConfig;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientNETwork extends FgNetwork
{

public int ipNetNum;
public int mstpNetNum;
public int ipServiceStatus;
public int mstpServiceStatus;
public byte writeOnStart;
public byte writeOnUp;

public BACnetIpAddress ipAddr = new BACnetIpAddress();

public byte networkStarted;
public byte shareMemLoaded;

public static final int FAULT_OK           = 0;
public static final int FAULT_SHARE_MEM    = -1;
public static final int FAULT_SVC_NOT_FOUND = -2;
public static final int FAULT_CONFLICT_NET_NUM = -3;


// vars
public long checkStateCounter;
public long checkStateTimeout;

public IPConfig getIPConfig()
{
  return (IPConfig)(Object)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeIPConfig);
}

public void start()
{
  super.start();
  int stat = BACnetClient.loadShareMemory();
  if (stat == -1)
  {
    shareMemLoaded = 0;
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
    setFaultStr(FAULT_SHARE_MEM);
  }
  else
  {
    shareMemLoaded = 1;
    
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
    setFaultStr(FAULT_OK);
  }
  // Set even when loading fails, so waiting devices go on and report the shared memory fault
  // instead of waiting forever.
  networkStarted = 1;
  // This runs the class's own changed override, which pushes the current enable to the client and
  // refreshes status.
  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_enable);
}

public void stop()
{
  super.stop();
  // The client is disabled before its shared memory is unloaded.
  BACnetClient.enableNetwork((byte)0);
  BACnetClient.unloadShareMemory();
}

public void changed(Slot slot)
{
  super.changed(slot);
  if (slot == teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_enable)
  {
    BACnetClient.enableNetwork(enable);
    updateStatus();
  }
  else if (slot == KitConst.slotBACnetClientNETwork_ipNetNum || slot == KitConst.slotBACnetClientNETwork_mstpNetNum)
  {
    // Equal network numbers disable the network. It follows the enable slot again only when both
    // numbers are positive and different. Any other combination leaves it as it is.
    if (ipNetNum == mstpNetNum)
    {
      // Only faultCause is set here; the status slot turns to 2 on the next updateStatus.
      setFaultStr(FAULT_CONFLICT_NET_NUM);
      BACnetClient.enableNetwork((byte)0);
    }
    else if (ipNetNum > 0 && mstpNetNum > 0)
    {
      BACnetClient.enableNetwork(enable);
    }
  }
}

public void execute()
{
  long delta = Sys_n.ticks(Sys.context) - checkStateCounter;
  // Same timing rule as the devices: timeout in seconds against nanosecond ticks.
  if (delta >= checkStateTimeout * 1000000000L)
  {
    updateStatus();
    checkStateCounter = Sys_n.ticks(Sys.context);
  }
}

public void updateStatus()
{
  // The order decides which fault is reported: shared memory, network number conflict, enable,
  // service, then the client's own error and run flags.
  if (shareMemLoaded != 1)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
    setFaultStr(FAULT_SHARE_MEM);
    return;
  }
  
  if (ipNetNum == mstpNetNum)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
    setFaultStr(FAULT_CONFLICT_NET_NUM);
    return;
  }
  
  if (enable != 1)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
    setFaultStr(FAULT_OK);
    return;
  }
  
  BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
  if (svc == null)
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
    setFaultStr(FAULT_SVC_NOT_FOUND);
  }
  else
  {
    if (BACnetClient.isClientError() != 0)
    {
      // The client error code usually goes to the default branch and is shown as a number. Status
      // is set to fault.
      setFaultStr(BACnetClient.getparams.i4);
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
    }
    else if (BACnetClient.isClientRun() != 1)
    {
      setFaultStr(FAULT_OK);
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
    }
    else
    {
      // A running client sets status 0 without rewriting faultCause.
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
    }
    // Service states are copied only when the service exists.
    setInt(KitConst.slotBACnetClientNETwork_ipServiceStatus, svc.ipStatus);
    setInt(KitConst.slotBACnetClientNETwork_mstpServiceStatus, svc.mstpStatus);
  }
}

public void setFaultStr(int cause)
{
  switch (cause)
  {
    case FAULT_CONFLICT_NET_NUM: // Конфликт номеров сетей
      faultCause.copyFromStr(KitConst.str62);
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
      // Unknown codes clear faultCause and write KitConst.str31 followed by the decimal code.
      faultCause.clear();
      faultCause.concat(KitConst.str31);
      faultCause.concat(Sys_n.intStr(cause, Sys.context));
  }

  changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
}

public void _iInit()
{
  super._iInit();
  type = KitConst.typeBACnetClientNETwork;
  
  // The default numbers differ, so a fresh network has no number conflict.
  ipNetNum = 1;
  mstpNetNum = 2;
  ipServiceStatus = 3;
  mstpServiceStatus = 3;
  writeOnStart = 0;
  writeOnUp = 0;
  ipAddr._iInit();
  
  networkStarted = 0;
  shareMemLoaded = 0;
  
  checkStateCounter = 0L;
  checkStateTimeout = 5;
}
}
