/*
 * Drives the BACnet client network's lifecycle around shared memory that a BACnetService provides.
 * execute is called repeatedly: until networkStarted is set, it waits for the service to report
 * started, then loads shared memory and enables the client network when enable is on and the IP
 * and MS/TP network numbers differ. After that, execute calls updateStatus every checkStateTimeout
 * seconds. changed reacts to edits of enable and of the network numbers, while stop disables the
 * client, unloads shared memory and clears networkStarted so the start sequence repeats.
 * setFaultStr turns fault codes into faultCause text, alongside status codes 0 to 4 written to the
 * FgNetwork status slot.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFG.IPConfig;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientNETwork extends FgNetwork{

  /**
   * Must differ from mstpNetNum; equal numbers raise fault -3 and keep the client network
   * disabled.
   */
  public int ipNetNum; // IP Network Number
  public int mstpNetNum; // MSTP Network Number

  public int ipServiceStatus;
  public int mstpServiceStatus;

  public byte writeOnStart; // Write Values from Device
  public byte writeOnUp;    // Write Values to Device

  public BACnetIpAddress ipAddr = new BACnetIpAddress();

  /**
   * When networkStarted is 0, execute runs the start sequence; when it is 1, execute does periodic
   * checks. shareMemLoaded guards every enableNetwork and unload call.
   */
  public byte networkStarted;
  public byte shareMemLoaded;

  public static int FAULT_OK;
  public static int FAULT_SHARE_MEM;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_CONFLICT_NET_NUM;
  public static int FAULT_SERVICE_SHARE_MEM;

  /**
   * Tick value from the last status check, or from the end of the start sequence.
   */
  public long checkStateCounter;  // State check timer
  public long checkStateTimeout;  // State check delay

  // lookup the IP Configuration Service
  public IPConfig getIPConfig()
  {
    // The result of lookupService for the IPConfig type is cast through Object, with no type
    // check.
    return (IPConfig)(Object)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeIPConfig);
  }

  public void start()
  {
    super.start();
  }

  public void stop()
  {
    super.stop();

    // SHUT DOWN BACNET CLIENT
    if(shareMemLoaded != 0)
    {
      // The network is disabled before unloading, and only when shared memory was loaded, so
      // stopping a network that never started makes no client calls.
      BACnetClient.enableNetwork((byte)0);
      BACnetClient.unloadShareMemory();
      shareMemLoaded = 0;
    }
    // Cleared so that the next execute reruns the start sequence.
    networkStarted = 0;
  }

  public void changed(Slot s)
  {
    super.changed(s);

    if(s == teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_enable)
    {
        if(shareMemLoaded != 0)
        {
          // An edit of enable never switches the network on while the two numbers are equal.
          BACnetClient.enableNetwork(ipNetNum == mstpNetNum ? (byte)0 : enable);
        }

      updateStatus(); // Update Status
    }

    else if(s == KitConst.slotBACnetClientNETwork_ipNetNum || s == KitConst.slotBACnetClientNETwork_mstpNetNum)
    {
      // Equal numbers disable the client. Different numbers re-apply enable only if both are
      // positive; otherwise the client state and the fault text stay as they were.
      if(ipNetNum == mstpNetNum) // Check Network are the same
      {
        setFaultStr(-3);
        if(shareMemLoaded != 0) BACnetClient.enableNetwork((byte)0);
      }
      else if(ipNetNum > 0 && mstpNetNum > 0)
      {
        if(shareMemLoaded != 0) BACnetClient.enableNetwork(enable);
      }
    }
  }


  public void execute()
  {
    if(networkStarted == 0) // Check Service Status is OK to Start
    {
      BACnetService svc = getService();

      // Without a service, status 4 and fault -2 are set and networkStarted stays 0, so the lookup
      // retries on the next call. If the service exists but has not started, nothing happens on
      // this call.
      if(svc == null)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 4);
        setFaultStr(-2);
        return;
      }

      if(svc.serviceStarted != 0)
      {
        int result = -1;

        // The network is marked started even though the service has no shared memory, so it stops
        // retrying. Later updateStatus calls then report fault -1, because this component's
        // shareMemLoaded stays 0.
        if(svc.shareMemLoaded == 0)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
          setFaultStr(-4);
          networkStarted = 1;
          checkStateCounter = Sys_n.ticks(Sys.context);
          return;
        }

        // Driver Start Method

        // SHARED MEMORY
        result = BACnetClient.loadShareMemory(); // Load Share Memory

        if(result == -1) shareMemLoaded = 0;
        else shareMemLoaded = 1;

        // Update Network Status
        if(result == -1)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
          setFaultStr(-1);
        }
        else
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
          setFaultStr(0);
        }

        // Enable Network
        if(result != -1)
        {
          // After a good load, a disabled network gives status 3, equal network numbers give
          // status 2 with fault -3, and otherwise the client is enabled with status 0.
          if(enable == 0)
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
            setFaultStr(0);
          }
          else if(ipNetNum == mstpNetNum)
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
            setFaultStr(-3);
          }
          else
          {
            if(shareMemLoaded != 0)
            {
              BACnetClient.enableNetwork((byte)1);
            }
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
            setFaultStr(0);
          }
        }

        networkStarted = 1;
        checkStateCounter = Sys_n.ticks(Sys.context);
      }
    }
    else if(Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L) // Check Network Status every checkStateTimeout seconds
    {
      // Runs once at least checkStateTimeout × 1,000,000,000 ticks have passed since
      // checkStateCounter; with the default of 5 that is 5,000,000,000 ticks.
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }


  public BACnetService getService()
  {
    Component svc = Sys.app.lookupService(KitConst.typeBACnetService);

    // Returns null both when no service is registered and when the registered component is not a
    // BACnetService.
    if(svc == null || svc.type.is(KitConst.typeBACnetService) == 0)
    {
      return null;
    }
    return (BACnetService)svc;
  }


  /**
   * The checks run in a fixed order and the first failure wins: shared memory, then equal network
   * numbers, then a disabled network, then the service and client state.
   */
  public void updateStatus()
  {
    // CHECK SHARE MEM
    if(shareMemLoaded == 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-1);
      return;
    }

    // CHECK NETWORK NUMBERS
    if(ipNetNum == mstpNetNum)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-3);
      return;
    }

    if(enable == 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
      setFaultStr(0);
      return;
    }

    // UPDATE THE SERVICE STATUS
    BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);

    if(svc == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-2);
    }
    else
    {
      // If Error show error
      if(BACnetClient.isClientError() != 0)
      {
        // A client error replaces the fault text and sets the status to fault.
        setFaultStr(BACnetClient.getparams.i4);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      }
      else if(BACnetClient.isClientRun() == 0)
      {
        // A client that is not running clears the fault and gives status 1. A running client gets
        // status 0, but faultCause keeps its current text.
        setFaultStr(0);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
      }
      else
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
      }

      // The service's IP and MS/TP statuses are copied only when the service was found.
      setInt(KitConst.slotBACnetClientNETwork_ipServiceStatus, svc.ipStatus);
      setInt(KitConst.slotBACnetClientNETwork_mstpServiceStatus, svc.mstpStatus);

    }
  }

  public void setFaultStr( int faultCode)
  {
    // Codes -1 to -4 and 0 map to fixed texts. Any other code, such as a client error number,
    // becomes the str31 text followed by the number; for example, 7 appends "7".
    switch(faultCode)
    {
      case -1: faultCause.copyFromStr(KitConst.str42); break;
      case -2: faultCause.copyFromStr(KitConst.str1);  break;
      case -3: faultCause.copyFromStr(KitConst.str63); break;
      case -4: faultCause.copyFromStr(KitConst.str64); break;
      case 0 : faultCause.copyFromStr(KitConst.str5);  break; // No Fault

      default:
        faultCause.clear();
        faultCause.concat(KitConst.str31);
        faultCause.concat(Sys_n.intStr(faultCode, Sys.context));
        break;
    }

    // changed is called on every call, because the Buf is edited in place.
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
  }

  public void _iInit()
  {
    super._iInit();

    ((Component) this).type = KitConst.typeBACnetClientNETwork;

    // The default numbers differ, so a fresh network does not start in the equal-numbers fault.
    // Both service statuses start at 3 until updateStatus copies in the service's own values.
    ipNetNum = 1;
    mstpNetNum = 2;
    ipServiceStatus = 3;
    mstpServiceStatus = 3;

    writeOnStart = 0;
    writeOnUp = 0;

    ipAddr._iInit();

    networkStarted = 0;
    shareMemLoaded = 0;

    checkStateCounter = 0;
    // Seconds between status checks in execute.
    checkStateTimeout = 5;
  }

}
