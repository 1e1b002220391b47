/*
 * Attaches a BACnet client to a shared-memory area owned by the BACnet service and reports its
 * health through the status and fault-cause slots. execute() first runs a startup phase: it checks
 * the network, finds the service, waits for the service to start, loads shared memory and enables
 * the network, then sets networkStarted. After that, execute() calls updateStatus() every
 * checkStateTimeout seconds. changed() reacts to edits of the enable flag and the two net numbers,
 * and stop() disables the network and unloads the memory only when it was loaded.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFW.IPConfig;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.easyioFGBacnet.BACnetIpAddress;

public class BACnetClientNETwork
    extends  FwNetwork
{
  public void _iInit()
  {
    // Base initialisation runs first, so the values below replace whatever defaults it sets.
    super._iInit();
  
    this.type = KitConst.typeBACnetClientNETwork;
    // The defaults 1 and 2 differ, so the ipNetNum == mstpNetNum conflict check does not fire on a
    // fresh component.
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
    // The timeout is in seconds, so execute() waits 5 * 1000000000 = 5e9 ticks between status
    // refreshes.
    checkStateTimeout = 5L;
    networkStatus = 0;
  }// _iInit() End
  
  /*provide to call function*/
  public IPConfig  getIPConfig()
  {
    
    return  (IPConfig)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeIPConfig);
  }////getIPConfig() End
  
  public void  start()
  {
    super.start();
  }////start() End
  
  public void  stop()
  {
    super.stop();
    // Calls into shared memory are made only while it is loaded; otherwise stop() just stops the
    // base network.
    if(shareMemLoaded != 0)
    {
        BACnetClient.enableNetwork((byte)0);
        BACnetClient.unloadShareMemory();
    }
  } ////stop() End
  
  public void changed(Slot s)
  {
    super.changed(s);
    if(s == teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_enable)
    {
        // Pushes the new enable flag to the client, then rechecks the network and stores the
        // result for updateStatus(), where -1 gives fault -5.
        if(shareMemLoaded != 0)
        {
            BACnetClient.enableNetwork(super.enable);
        }
        if(shareMemLoaded != 0)
        {
            this.networkStatus = BACnetClient.checkNetwork(super.enable);
        }
        this.updateStatus();
    }
    else if((s == KitConst.slotBACnetClientNETwork_ipNetNum)||
            (s == KitConst.slotBACnetClientNETwork_mstpNetNum))
    {
        // Equal net numbers are a conflict: fault -3 is shown and the network is disabled, but the
        // status slot is left unchanged until the next updateStatus().
        if(ipNetNum == mstpNetNum)
        {
            this.setFaultStr(-3);
            if(shareMemLoaded != 0)
            {
                BACnetClient.enableNetwork((byte)0);
            }
        }
        else if((ipNetNum > 0)&&(mstpNetNum > 0))
        {
          if(shareMemLoaded != 0)
            {
                BACnetClient.enableNetwork(super.enable);
            }
        } 
    }    
  }////changed() End
  
  public  void  execute()
  {
    if(networkStarted == 0)
    {
       // Each failure in this phase returns without setting networkStarted, so the whole startup
       // is retried on the next execute().
       if(BACnetClient.checkNetwork(super.enable) == -1)
       {
           //设置状态
           this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
           this.setFaultStr(-5);
           if(shareMemLoaded != 0)
           {
                BACnetClient.enableNetwork((byte)0);
           }
           return;
       }
    
       BACnetService bs = this.getService();
       if(bs == null)
       {
           this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,4);
           this.setFaultStr(-2);
           return;
       }else
       {
    
        // Waits silently until the service reports it has started.
        if(bs.serviceStarted ==0)return;
        int res = -1;
        // When the service has no shared memory, startup still counts as done, so later
        // updateStatus() calls report fault -1 because shareMemLoaded stays 0.
        if(bs.shareMemLoaded ==0)
        {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
            this.setFaultStr(-4);
            //设置状态
            networkStarted = 1;
            checkStateCounter = Sys_n.ticks(Sys.context);
            return;
        }
        res = BACnetClient.loadShareMemory();
        if(res == -1)
        {
            this.shareMemLoaded = 0;
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
            this.setFaultStr(-1);
        }else
        {
            this.shareMemLoaded = 1;
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,0);
            this.setFaultStr(0);
        } 
        // On a failed load (-1) nothing is enabled. The fault -1 set above stands.
        if(res == -1)
        {
            //设置状态，不可执行其他处理
        }else
        {
            // Status 0 means enabled and running. Status 3 marks a disabled network with no fault
            // text.
            if(super.enable != 0)
            {
                if(this.shareMemLoaded != 0)
                {
                        BACnetClient.enableNetwork((byte)1);
                }
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,0);
                this.setFaultStr(0);
            }else
            {
                //设置状态
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,3);
                this.setFaultStr(0);
            }
            
        }
        // Marks startup as done and starts the refresh timer used by the branch below.
        networkStarted = 1;
        checkStateCounter = Sys_n.ticks(Sys.context);
       }
    }else
    {
        // For example, with the default of 5 the status is refreshed once 5e9 ticks have passed
        // since the last refresh.
        if((Sys_n.ticks(Sys.context) - checkStateCounter) >= (checkStateTimeout * 1000000000L))
        { 
            this.updateStatus();
            checkStateCounter = Sys_n.ticks(Sys.context);
        }
    }
  }////execute() End
  
  
  
  public  BACnetService  getService()//寻找服务
  {
    var  svc = (Component)Sys.app.lookupService(KitConst.typeBACnetService);
    // The lookup result is returned only if its type really is a BACnet service. Otherwise the
    // caller gets null.
    if(svc != null&&(svc.type.is(KitConst.typeBACnetService) != 0))
    {
        return  (BACnetService)svc;
    }
    return  null;
  }////getService() End
  
  public void updateStatus()
  {
    // Checks run in a fixed priority order: unloaded memory, net-number conflict, failed network
    // check, disabled, missing service, then client state. The first one that matches sets the
    // status and returns.
    if(shareMemLoaded == 0)
    {
        //设置下线故障
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
        this.setFaultStr(-1);
        return;
    }
    if(ipNetNum == mstpNetNum)
    {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
        this.setFaultStr(-3);
        return;
    }
    if(this.networkStatus == -1)
    {
        //设置状态
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
        this.setFaultStr(-5);
        if(shareMemLoaded != 0)
        {
            BACnetClient.enableNetwork((byte)0);
        }
        return;
    }
    
    if(super.enable == 0)
    {
        //设置状态
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,3);
        this.setFaultStr(0);    
        return;
    }
    // Unlike getService(), this lookup casts without a type check.
    var  svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if(svc == null)
    {
        //服务未找到
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
        this.setFaultStr(-2);       
    }else
    {
        // On a client error the status is set to fault, and an unmapped code falls to the default
        // text.
        if(BACnetClient.isClientError()!=0)
        {
            this.setFaultStr(BACnetClient.getparams.i4);
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
        }else
        {
            // A client that is not running gets status 1 with the no-fault text. A running client
            // gets status 0, and the fault text is left as it was.
            if(BACnetClient.isClientRun() == 0)
            {
                this.setFaultStr(0);
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 1);
            }else
            {
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);
            }
        }
        // The service's IP and MS/TP status values are mirrored into this component whenever the
        // service is found.
        this.setInt(KitConst.slotBACnetClientNETwork_ipServiceStatus, svc.ipStatus);
        this.setInt(KitConst.slotBACnetClientNETwork_mstpServiceStatus, svc.mstpStatus);
    }
  }////updateStatus() End
  
  public void  setFaultStr(int  code)
  {
    // Known negative codes and 0 map to fixed texts. Any other code becomes a prefix followed by
    // the number, e.g. 7 gives str54 then "7".
    switch(code)
    {
    case -5:
        this.faultCause.copyFromStr(KitConst.str159);
        break;
    case -4:
        this.faultCause.copyFromStr(KitConst.str158);
        break;
    case -3:
        this.faultCause.copyFromStr(KitConst.str157);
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
        this.faultCause.concat(Sys_n.intStr(code, Sys.context));
        break;
    }
    // Reports the new fault text as a slot change, so observers see it.
    this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
  }////setFaultStr() End
    
  public int ipNetNum;
  public int mstpNetNum;
  public int ipServiceStatus;
  public int mstpServiceStatus;
  public byte writeOnStart;
  public byte writeOnUp;
  public BACnetIpAddress ipAddr = new  BACnetIpAddress();
  /**
   * Stays 0 until the startup phase in execute() finishes, whether it succeeds or not.
   */
  public byte networkStarted;
  /**
   * Becomes 1 only after loadShareMemory() succeeds. Every call that touches shared memory checks
   * this first.
   */
  public byte shareMemLoaded;


  public static int FAULT_OK;
  public static int FAULT_SHARE_MEM;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_CONFLICT_NET_NUM;
  public static int FAULT_SERVICE_SHARE_MEM;
  public static int FAULT_MODBUS_RUNNING;


  /* checkStateTimeout is given in seconds; ticks are in nanoseconds */
  public long checkStateCounter;
  public long checkStateTimeout;
  /**
   * Holds the last checkNetwork() result from an enable change. updateStatus() treats -1 as a
   * network failure.
   */
  public int networkStatus;
}
