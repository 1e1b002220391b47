/*
 * Keeps the LAN interface's IP address and subnet mask in two string buffers. start reads them at
 * once, and execute rereads them whenever updateDelay ticks have passed since updateCounter.
 * readNowNetwork stamps updateCounter after each read, so the interval restarts from the last
 * read.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class IPConfig
  extends Service
{
  public Buf IpAddress = new Buf();
  public Buf SubnetMask = new Buf();
  public IpAddr hostIp = new IpAddr();
  public Param__Str param1 = new Param__Str();
  public Param_Strs_ param2 = new Param_Strs_();
  public long updateCounter;
  public long updateDelay;

  public void start()
  {
    readNowNetwork();
  }

  public void changed(Slot property)
  {
    super.changed(property);
  }

  public void execute()
  {
    if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateDelay) {
      readNowNetwork();
    }
  }

  public void readNowNetwork()
  {
    // the native call replaces the interface name in param1.Out with the result
    this.param1.Out = KitConst.lanInterfaceName;
    Lib_n.CallFunc(10, this.param1, Sys.context);
    this.IpAddress.copyFromStr(this.param1.Out);

    // param1.Out now holds the address from the first call, so the interface name must be put back
    // before the mask call.
    this.param1.Out = KitConst.lanInterfaceName;
    Lib_n.CallFunc(11, this.param1, Sys.context);
    this.SubnetMask.copyFromStr(this.param1.Out);

    this.updateCounter = Sys_n.ticks(Sys.context);
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeIPConfig;
    this.IpAddress._iInit(16);
    this.SubnetMask._iInit(16);
    this.hostIp._iInit();
    this.param1._iInit();
    this.param2._iInit();

    this.updateCounter = 0L;

    // With nanosecond ticks, as PriorityInt's delay comment states, this value rereads the network
    // about every 30 seconds.
    this.updateDelay = 30000000000L;
  }
}
