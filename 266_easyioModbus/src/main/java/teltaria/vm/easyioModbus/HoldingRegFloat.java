/*
 * Float counterpart of CoilOutput. execute copies in into the RegFloat reg when VmUtil.floatNE
 * reports a change, then writes reg.data to out. start records addr, sets bInit and registers reg
 * via Regs_n with loadLastValue. After start, a change to the str0 slot moves the registration
 * from lastAddr to addr and zeroes reg.data. stop unregisters reg and clears status.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class HoldingRegFloat
  extends Component
{
  public float out;
  public byte status;
  public byte loadLastValue;
  public int addr;
  public float in;
  public teltaria.vm.easyio30pRegs.RegFloat reg = new teltaria.vm.easyio30pRegs.RegFloat();
  public float bLastState;
  public int lastAddr;
  public byte bInit;
  
  public void set(float value)
  {
    setFloat(KitConst.slotHoldingRegFloat_in, value);
  }
  
  public void execute()
  {
    // bLastState starts at 0.0, so an in of 0.0 is not copied on the first call, and out shows
    // whatever reg.data already holds.
    if (VmUtil.floatNE(in, bLastState))
    {
      bLastState = in;
      reg.data = in;
    }
    setFloat(KitConst.slotHoldingRegFloat_out, reg.data);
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
      Regs_n.unregHoldingRegFloat(lastAddr, reg, Sys.context);
      lastAddr = addr;
      setBool(KitConst.slotHoldingRegFloat_status, 
        Regs_n.regHoldingRegFloat(addr, reg, (byte)0, (byte)1, name, Sys.context));
      reg.data = 0.0F;
    }
  }
  
  public void start()
  {
    lastAddr = addr;
    bInit = 1;
    setBool(KitConst.slotHoldingRegFloat_status, 
      Regs_n.regHoldingRegFloat(addr, reg, loadLastValue, (byte)0, name, Sys.context));
  }
  
  public void stop()
  {
    Regs_n.unregHoldingRegFloat(addr, reg, Sys.context);
    setBool(KitConst.slotHoldingRegFloat_status, (byte)0);
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeHoldingRegFloat;
    loadLastValue = 1;
    addr = -1;
    reg._iInit();
    bLastState = 0.0F;
    lastAddr = -1;
    bInit = 0;
  }
}
