/*
 * Service that reads the current IP address and subnet mask into two 16-byte buffers through
 * native calls at start. If the address read back equals KitConst.str1, execute retries every
 * updateDelay ticks until a different value arrives, then signals changed on both slots. Once the
 * address differs from str1, execute does no further reads.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class IPConfig extends Service
{
  public Buf IpAddress;
  public Buf SubnetMask;
  public IpAddr hostIp;
  public Param__Str param1;
  public Param_Strs_ param2;
  public long updateCounter;
  public long updateDelay;

  public IPConfig()
  {
    this.IpAddress = new Buf();
    this.SubnetMask = new Buf();
    this.hostIp = new IpAddr();
    this.param1 = new Param__Str();
    this.param2 = new Param_Strs_();
  }

  public void start()
  {
    readNowNetwork();
  }

  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);
  }

  public void execute() {
    // while the address still reads as an error, retry after updateDelay
    if (Str_n.equals(Buf_n.toStr(this.IpAddress,Sys.context), teltaria.vm.easyioFW.KitConst.str1,Sys.context) != 0)
    {
      // updateDelay defaults to 30000000000 ticks, which is 30 seconds at nanosecond ticks,
      // counted from the last read.
      if ((Sys_n.ticks(Sys.context) - this.updateCounter < this.updateDelay ? 0 : 1) != 0)
      {
        readNowNetwork();

        if ((Str_n.equals(Buf_n.toStr(this.IpAddress,Sys.context), teltaria.vm.easyioFW.KitConst.str1,Sys.context) ^ 1) != 0)
        {
          changed(teltaria.vm.easyioFW.KitConst.slotIPConfig_IpAddress);
          changed(teltaria.vm.easyioFW.KitConst.slotIPConfig_SubnetMask);
        }
      }
    }
  }

  public void readNowNetwork() {
    // param1.Out is set to str2 before each call, so the subnet call never sees the address left
    // by the first call.
    this.param1.Out = teltaria.vm.easyioFW.KitConst.str2;
    Lib_n.CallFunc(10,this.param1,Sys.context);

    this.IpAddress.copyFromStr(this.param1.Out);
    this.param1.Out = teltaria.vm.easyioFW.KitConst.str2;
    Lib_n.CallFunc(11,this.param1,Sys.context);

    this.SubnetMask.copyFromStr(this.param1.Out);

    // Stamping the read time here makes both the start read and each retry restart the delay.
    this.updateCounter = Sys_n.ticks(Sys.context);
  }

  public void _iInit()
  {
    super._iInit();
    this.type = teltaria.vm.easyioFW.KitConst.typeIPConfig;
    this.IpAddress._iInit(16);
    this.SubnetMask._iInit(16);
    this.hostIp._iInit();
    this.param1._iInit();
    this.param2._iInit();
    this.updateCounter = 0L;
    this.updateDelay = 30000000000L;
  }
}
