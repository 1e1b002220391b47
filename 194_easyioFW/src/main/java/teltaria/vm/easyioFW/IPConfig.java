/*
 * Reads the current IP address and subnet mask into two buffers through native calls 10 and 11,
 * passing the name br-lan as input. start performs one read. Each later execute call checks
 * whether the stored address still matches the failure string KitConst.str0. If it does and at
 * least updateDelay ticks have passed since the last read, execute reads again. A retry that
 * clears the failure reports both slots as changed.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class IPConfig extends Service
{
  public  Buf    IpAddress;        // IP Address
  public  Buf    SubnetMask;       // SubnetMask
  
  public  IpAddr hostIp;
  
  public  Param__Str  param1 = new Param__Str();
  public  Param_Strs_ param2 = new Param_Strs_();

  /**
   * Tick of the last read attempt; execute retries only once the current tick minus this value
   * reaches updateDelay.
   */
  public  long     updateCounter;
  /**
   * Set to 30000000000 ticks, which the code's comment calls 30 s, so one tick is a nanosecond.
   */
  public  long     updateDelay;        // 30s
  
  public IPConfig () {
    IpAddress  =  new Buf();
    SubnetMask =  new Buf();
    hostIp     =  new IpAddr();
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////
  public void start()
  {
    readNowNetwork();
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
//////////////////////////////////////////////////////////////
// Runnable
////////////////////////////////////////////////////////////////

  public void execute()
  {
    // while the address read failed, retry after the update delay
    if (Str_n.equals(Buf_n.toStr(IpAddress, Sys.context), KitConst.str0, Sys.context) != 0 && (Sys_n.ticks(Sys.context)-updateCounter < updateDelay) == false) {
        // For example, if a read at tick 0 returns str0, no retry happens before tick 30000000000.
        readNowNetwork();
        // Only a re-read that no longer matches str0 sends change notifications. A retry that
        // fails again stays silent and waits another full updateDelay, because readNowNetwork
        // reset updateCounter.
        if(Str_n.equals(Buf_n.toStr(IpAddress, Sys.context), KitConst.str0, Sys.context) == 0) {
            changed(KitConst.slotIPConfig_IpAddress);
            changed(KitConst.slotIPConfig_SubnetMask);
        }
    }
  }

  public void readNowNetwork() {
      // The interface name goes in through param1.Out, the same field the result comes back in.
      param1.Out = KitConst.str1;    // "br-lan"  
      Lib_n.CallFunc(10, param1, Sys.context); // get ip address
      IpAddress.copyFromStr(param1.Out);

      // Reloaded because the address call replaced param1.Out with its result.
      param1.Out = KitConst.str1;    // "br-lan"
      Lib_n.CallFunc(11, param1, Sys.context); // get subnet
      SubnetMask.copyFromStr(param1.Out);

      // Every read, whether it succeeds or fails, restarts the retry delay.
      updateCounter = Sys_n.ticks(Sys.context);
  }
  
////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////
  
   public void _iInit() 
   {
      super._iInit();
      
      this.type = KitConst.typeIPConfig;
      IpAddress._iInit(16);
      SubnetMask._iInit(16);
      hostIp._iInit();
      
      param1._iInit();
      param2._iInit();

      updateCounter = 0;
      updateDelay = (long)(30000000000L);            // 30s
    }
}
