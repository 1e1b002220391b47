/*
 * Runs a BACnet client network component that brings the client up over shared memory once the
 * BACnet service is available, then keeps its status and fault text current. On each execute
 * before startup completes, it checks the network, finds the service, waits for the service to
 * start, and loads shared memory. It then enables the client according to the enable slot and the
 * two network numbers. After startup, execute refreshes status through updateStatus on a timer,
 * and changed pushes enable and ping-interval edits to the client only while shared memory is
 * loaded. Fault codes become text in setFaultStr.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFW.IPConfig;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientNETwork extends FwNetwork
 
{
  /**
   * The IP and MS/TP network numbers must differ. Equal values raise fault -3 and keep the client
   * disabled. The defaults are 1 and 2.
   */
  public int ipNetNum;
  public int mstpNetNum;
  public int ipServiceStatus;
  public int mstpServiceStatus;
  public byte writeOnStart;
  public byte writeOnUp;
  public int pingInterval;
  public BACnetIpAddress ipAddr = new BACnetIpAddress();

  /**
   * Casts the service found under the IP config type directly, without the type check that
   * getService performs.
   */
  public IPConfig getIPConfig()
  {
    return (IPConfig) (Object)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeIPConfig);
  }

  public void start()
  {
    super.start();
    return;
  }

  /**
   * Disable the client before unloading shared memory, while the memory is still mapped. The next
   * start loads it again.
   */
  public void stop()
  {
    super.stop();
    if(shareMemLoaded != 0)
    {
      BACnetClient.enableNetwork((byte) 0, pingInterval);
      BACnetClient.unloadShareMemory();
      shareMemLoaded = 0;
    }
    // Clearing this makes the next execute run the startup sequence again.
    networkStarted = 0;
    
    return;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    
    if(slot == teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_enable)
    {
      if(shareMemLoaded != 0)
        BACnetClient.enableNetwork(ipNetNum == mstpNetNum ? (byte) 0 : (byte) super.enable, pingInterval);
        

      if(shareMemLoaded != 0)
        networkStatus =  BACnetClient.checkNetwork ((byte)super.enable);
      
      updateStatus();
      return;
    }
    
    if(slot == KitConst.slotBACnetClientNETwork_ipNetNum ||
       slot == KitConst.slotBACnetClientNETwork_mstpNetNum)
    {
      if(ipNetNum == mstpNetNum)
      {
        // The conflict is reported here directly, without going through updateStatus.
        setFaultStr(-3);
        
        if(shareMemLoaded != 0)
          BACnetClient.enableNetwork((byte) 0, pingInterval);
        
        return;
      }
      else
      {
        // Follow the enable slot again only when both numbers are positive and distinct.
        if(ipNetNum > 0 && mstpNetNum > 0)
          if(shareMemLoaded != 0)
            BACnetClient.enableNetwork((byte) super.enable, pingInterval);
        return;
      }
    }
    
    // Boundary example: a pingInterval of 5 or 65535 is not applied, while the default of 30 is.
    if(slot == KitConst.slotBACnetClientNETwork_pingInterval)
    {
      // A new interval is pushed only while enabled, with distinct network numbers, and strictly
      // between 5 and 65535; other values stay in the slot but are not applied.
      if(super.enable == 1 && ipNetNum != mstpNetNum && pingInterval > 5 && pingInterval < 65535)
        if(shareMemLoaded != 0)
          BACnetClient.enableNetwork((byte) 1, pingInterval);
    }
    
    return;
  }

  public void execute()
  {
    // Startup is one-shot. The checkNetwork failure, missing-service and service-not-started exits
    // leave networkStarted at 0, so they retry on the next execute. The other paths mark startup
    // done.
    if(networkStarted == 0)
    {
      Component service;
      int ret_load_mem;
      
      // This result is not stored in networkStatus; only the enable branch of changed caches it.
      if(BACnetClient.checkNetwork ((byte)super.enable) == -1 )
      {
          setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
          setFaultStr(-5);
          
          if(shareMemLoaded != 0)
            BACnetClient.enableNetwork((byte) 0, pingInterval);
          return;
      }
      
      
      if( (service = getService()) == null)
      {
          setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 4);
          setFaultStr(-2);
          return;
      }

      // Waits silently for the service, leaving status and fault untouched.
      if( BACnetService.serviceStarted == 0)
        return;
      

      
      // Startup is marked done without loading client memory, so loading is not retried until stop
      // and start. The first timed updateStatus then sees shareMemLoaded at 0 and replaces fault
      // -4 with -1.
      if( BACnetService.shareMemLoaded == 0)
      {
          setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
          setFaultStr(-4);
          
          networkStarted = 1;
          checkStateCounter = Sys_n.ticks(Sys.context);
          return;
      }
      
      
      // A load failure still falls through to mark startup done, so the load is not retried.
      if( (ret_load_mem = BACnetClient.loadShareMemory()) == -1 )
      {
          shareMemLoaded = 0;
          setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
          setFaultStr(-1);
      }
      else
      {
          shareMemLoaded = 1;
          setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);
          setFaultStr(0);
      }

      // Runs only after a successful load. A conflict takes precedence over enable, so the client
      // stays disabled with fault -3.
      if(ret_load_mem != -1)
      {
        if(ipNetNum == mstpNetNum)
        {
          setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
          setFaultStr(-3);
        }
        else if(super.enable != 0)
        {
          if(shareMemLoaded != 0)
            BACnetClient.enableNetwork((byte) 1, pingInterval);
          
          setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);
          setFaultStr(0);
        }
        else
        {
          setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 3);
          setFaultStr(0);
        }
      }
      
      networkStarted = 1;
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
    else
    {
      // refresh the status every checkStateTimeout seconds (ticks are nanoseconds)
      long cur_ticks = Sys_n.ticks(Sys.context);
      // Worked example: with checkStateTimeout = 5, the refresh fires once 5,000,000,000 ticks
      // have passed since the last refresh.
      if(cur_ticks - checkStateCounter >= checkStateTimeout *1000000000L)
      {
        updateStatus();
        checkStateCounter = Sys_n.ticks(Sys.context);
      }
    }
    
    return;
  }

  /**
   * Returns null when no service is registered or the found component fails the type check.
   */
  public BACnetService getService()
  {
    Component service;

    service = Sys.app.lookupService(KitConst.typeBACnetService);
    if (service == (Component) null)
      return (BACnetService) null;
    if (service.type.is(KitConst.typeBACnetService) == 0)
      return (BACnetService) null;

    return (BACnetService) service;
  }

  /**
   * Checks run in a fixed order and the first match wins: memory not loaded, number conflict,
   * cached networkStatus of -1, disabled, service missing, client error, run state. Service IP and
   * MS/TP statuses are copied only when every earlier check passes.
   */
  public void updateStatus()
  {
    
    BACnetService service;
    if(shareMemLoaded == 0)
    {
      setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
      setFaultStr(-1);
      return;
    }
    
    if(ipNetNum == mstpNetNum)
    {
      setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
      setFaultStr(-3);
      return;
    }
    
    if(networkStatus == -1 )
    {
        setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
        setFaultStr(-5);
        
        if(shareMemLoaded != 0)
          BACnetClient.enableNetwork((byte) 0, pingInterval);
        return;
    }
    
    if(super.enable == 0)
    {
      setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 3);
      setFaultStr(0);
      return;
    }
  
    service = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    
    if (service == (Component) null)
    {
      setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
      setFaultStr(-2);
      return;
    }

    if(BACnetClient.isClientError() != 0)
    {
      // Error codes outside -5..0 are shown as str53 followed by the number.
      setFaultStr((int)BACnetClient.getparams.i4);
      setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
    }
    else
    {
      if(BACnetClient.isClientRun() == 0)
      {
        setFaultStr(0);
        setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 1);
      }
      else
        setInt (teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);
    }
    
    setInt (KitConst.slotBACnetClientNETwork_ipServiceStatus, service.ipStatus);
    setInt (KitConst.slotBACnetClientNETwork_mstpServiceStatus, service.mstpStatus);
    return;
  }

  /**
   * Codes -5 through 0 map to fixed strings. Any other code becomes str53 followed by its decimal
   * text, so 7 gives str53 + "7". The changed call then announces faultCause; none of the branches
   * in this class's changed match that slot.
   */
  public void setFaultStr(int code)
  {
   
    switch(code)
    {
    case -5:
        super.faultCause.copyFromStr(KitConst.str154);
        break;
    case -4:
        super.faultCause.copyFromStr(KitConst.str153);
        break;
    case -3:
        super.faultCause.copyFromStr(KitConst.str152);
        break;
    case -2:
        super.faultCause.copyFromStr(KitConst.str1);
        break;
    case -1:
        super.faultCause.copyFromStr(KitConst.str123);
        break;
    case 0:
        super.faultCause.copyFromStr(KitConst.str5);
        break;
    default:
        super.faultCause.clear();
        super.faultCause.concat(KitConst.str53);
        super.faultCause.concat(Sys_n.intStr(code, Sys.context));
    }
    
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
    
    return;
  }

  /**
   * Both flags start at 0, so the first execute runs startup. Status is refreshed every 5 seconds
   * and the ping interval defaults to 30.
   */
  public void _iInit() {
    super._iInit();
    ((Component)this).type = KitConst.typeBACnetClientNETwork;
    ipNetNum = 1;
    mstpNetNum = 2;
    ipServiceStatus = 3;
    mstpServiceStatus = 3;
    writeOnStart = 0;
    writeOnUp = 0;
    pingInterval = 30;
    ipAddr._iInit();
    networkStarted = 0;
    shareMemLoaded = 0;
    checkStateCounter = 0L;
    checkStateTimeout = 5;
    networkStatus = 0;
  }

  /**
   * Both fields are used as 0/1 flags. shareMemLoaded gates every enableNetwork call.
   */
  public byte networkStarted ;
  public byte shareMemLoaded ;
  public static int FAULT_OK ;
  public static int FAULT_SHARE_MEM ;
  public static int FAULT_SVC_NOT_FOUND ;
  public static int FAULT_CONFLICT_NET_NUM ;
  public static int FAULT_SERVICE_SHARE_MEM ;
  public static int FAULT_MODBUS_RUNNING ;
  /**
   * Holds the tick value of the last refresh. checkStateTimeout is in seconds and is scaled to
   * ticks in execute.
   */
  public long checkStateCounter ;
  public long checkStateTimeout ;
  /**
   * Holds the last checkNetwork result from an enable change and starts at 0.
   */
  public int networkStatus ;
}
