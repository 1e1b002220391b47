/*
 * Publishes the 32-bit in slot through a RegLong box that Regs_n registers at addr. start
 * registers it and copies in into it, and stop unregisters it. A change of the slot named
 * KitConst.str0 moves the registration from lastAddr to addr, and a change of the slot named
 * KitConst.str1 copies in again.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * A 32-bit input register that a Modbus master reads; written on the model of DiscreteInput, with a
 * RegLong box.
 */
public class InputRegLong
  extends Component
{
  public int in;
  public byte status;
  public int addr;
  public teltaria.vm.easyio30pRegs.RegLong reg = new teltaria.vm.easyio30pRegs.RegLong();
  public int lastAddr;

  public void set(int value)
  {
    setInt(KitConst.slotInputRegLong_in, value);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str0)
    {
      // lastAddr keeps the address the box was registered at; addr may already differ by now.
      Regs_n.unregInputRegLong(lastAddr, reg, Sys.context);
      lastAddr = addr;
      setBool(KitConst.slotInputRegLong_status, Regs_n.regInputRegLong(addr, reg, name, Sys.context));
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
    setBool(KitConst.slotInputRegLong_status, Regs_n.regInputRegLong(addr, reg, name, Sys.context));
    reg.data = in;
  }

  public void stop()
  {
    Regs_n.unregInputRegLong(addr, reg, Sys.context);
    setBool(KitConst.slotInputRegLong_status, (byte)0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeInputRegLong;
    addr = -1;
    reg._iInit();
    lastAddr = -1;
  }
}
