/*
 * Publishes a boolean input through a shared RegBool. start registers reg at addr via Regs_n and
 * copies in into reg.data. changed keeps reg.data equal to in and re-registers when the str0 slot
 * changes. stop unregisters reg and clears status.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DiscreteInput
  extends Component
{
  public byte in;
  public byte status;
  public int addr;
  public teltaria.vm.easyio30pRegs.RegBool reg = new teltaria.vm.easyio30pRegs.RegBool();
  public int lastAddr;
  
  public void setTrue()
  {
    setBool(KitConst.slotDiscreteInput_in, (byte)1);
  }
  
  public void setFalse()
  {
    setBool(KitConst.slotDiscreteInput_in, (byte)0);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // There is no start guard here, so readdressing before start also unregisters lastAddr, which
    // _iInit sets to -1.
    if (slot.name == KitConst.str0)
    {
      Regs_n.unregDiscreteInput(lastAddr, reg, Sys.context);
      lastAddr = addr;
      setBool(KitConst.slotDiscreteInput_status, 
        Regs_n.regDiscreteInput(addr, reg, name, Sys.context));
      reg.data = in;
    }
    else if (slot.name == KitConst.str1)
    {
      reg.data = in;
    }
  }
  
  public void start()
  {
    lastAddr = addr;
    setBool(KitConst.slotDiscreteInput_status, Regs_n.regDiscreteInput(addr, reg, name, Sys.context));
    reg.data = in;
  }
  
  public void stop()
  {
    Regs_n.unregDiscreteInput(addr, reg, Sys.context);
    setBool(KitConst.slotDiscreteInput_status, (byte)0);
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeDiscreteInput;
    addr = -1;
    reg._iInit();
    lastAddr = -1;
  }
}
