/*
 * Drives a boolean coil. execute copies in into the shared RegBool only when in changes, then
 * publishes reg.data to out. start registers reg at addr through Regs_n and enables changed, which
 * moves the registration from lastAddr to addr when the str0 slot changes and clears reg.data.
 * stop unregisters reg. status records each registration result.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class CoilOutput
  extends Component
{
  public byte out;
  public byte status;
  public byte loadLastValue;
  public int addr;
  public byte in;
  public teltaria.vm.easyio30pRegs.RegBool reg = new teltaria.vm.easyio30pRegs.RegBool();
  public byte bLastState;
  public int lastAddr;
  public byte bInit;
  
  public void setTrue()
  {
    setBool(KitConst.slotCoilOutput_in, (byte)1);
  }
  
  public void setFalse()
  {
    setBool(KitConst.slotCoilOutput_in, (byte)0);
  }
  
  public void execute()
  {
    if (in != bLastState)
    {
      bLastState = in;
      // Because in is copied only on change, a value placed in reg.data elsewhere stays in out
      // until in toggles. For example, the 0 written by changed keeps out at 0 while in stays 1.
      reg.data = in;
    }
    setBool(KitConst.slotCoilOutput_out, reg.data);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // ignore slot changes until start() has run
    if ((bInit ^ 0x1) != 0) {
      return;
    }
    if (slot.name == KitConst.str0)
    {
      Regs_n.unregCoilOutput(lastAddr, reg, Sys.context);
      lastAddr = addr;
      setBool(KitConst.slotCoilOutput_status, 
        Regs_n.regCoilOutput(addr, reg, (byte)0, (byte)1, name, Sys.context));
      reg.data = 0;
    }
  }
  
  public void start()
  {
    lastAddr = addr;
    bInit = 1;
    // Unlike re-registration in changed, which passes 0 and 1, start passes loadLastValue and 0.
    setBool(KitConst.slotCoilOutput_status, 
      Regs_n.regCoilOutput(addr, reg, loadLastValue, (byte)0, name, Sys.context));
  }
  
  public void stop()
  {
    Regs_n.unregCoilOutput(addr, reg, Sys.context);
    setBool(KitConst.slotCoilOutput_status, (byte)0);
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeCoilOutput;
    loadLastValue = 1;
    addr = -1;
    reg._iInit();
    bLastState = 0;
    lastAddr = -1;
    bInit = 0;
  }
}
