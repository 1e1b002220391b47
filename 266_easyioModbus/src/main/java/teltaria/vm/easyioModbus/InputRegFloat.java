/*
 * Publishes the float in slot through a RegFloat box that Regs_n registers at addr. start
 * registers it and copies in into it, and stop unregisters it. A change of the slot named
 * KitConst.str0 moves the registration from lastAddr to addr, and a change of the slot named
 * KitConst.str1 copies in again, so the box holds the latest in.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * A float input register that a Modbus master reads; written on the model of DiscreteInput, with a
 * RegFloat box.
 */
public class InputRegFloat
  extends Component
{
  public float in;
  public byte status;
  public int addr;
  public teltaria.vm.easyio30pRegs.RegFloat reg = new teltaria.vm.easyio30pRegs.RegFloat();
  public int lastAddr;

  public void set(float value)
  {
    setFloat(KitConst.slotInputRegFloat_in, value);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str0)
    {
      Regs_n.unregInputRegFloat(lastAddr, reg, Sys.context);
      lastAddr = addr;
      setBool(KitConst.slotInputRegFloat_status, Regs_n.regInputRegFloat(addr, reg, name, Sys.context));
      // Copied after the move, so the box holds the current in at its new address.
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
    setBool(KitConst.slotInputRegFloat_status, Regs_n.regInputRegFloat(addr, reg, name, Sys.context));
    reg.data = in;
  }

  public void stop()
  {
    Regs_n.unregInputRegFloat(addr, reg, Sys.context);
    setBool(KitConst.slotInputRegFloat_status, (byte)0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeInputRegFloat;
    addr = -1;
    reg._iInit();
    lastAddr = -1;
  }
}
