/*
 * Publishes the 16-bit in slot through a RegWord box that Regs_n registers at addr. start
 * registers it and copies in into it, and stop unregisters it. A change of the slot named
 * KitConst.str0 moves the registration from lastAddr to addr, and a change of the slot named
 * KitConst.str1 copies in again.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * A 16-bit input register that a Modbus master reads (unsigned, 0..65535); written on the model
 * of DiscreteInput, with a RegWord box.
 */
public class InputRegWord
  extends Component
{
  public short in;
  public byte status;
  public int addr;
  public teltaria.vm.easyio30pRegs.RegWord reg = new teltaria.vm.easyio30pRegs.RegWord();
  /**
   * The address the box is registered at, -1 before start, so changed knows which registration to
   * drop.
   */
  public int lastAddr;

  public void set(int value)
  {
    setInt(KitConst.slotInputRegWord_in, value);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str0)
    {
      Regs_n.unregInputRegWord(lastAddr, reg, Sys.context);
      lastAddr = addr;
      setBool(KitConst.slotInputRegWord_status, Regs_n.regInputRegWord(addr, reg, name, Sys.context));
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
    setBool(KitConst.slotInputRegWord_status, Regs_n.regInputRegWord(addr, reg, name, Sys.context));
    reg.data = in;
  }

  public void stop()
  {
    Regs_n.unregInputRegWord(addr, reg, Sys.context);
    setBool(KitConst.slotInputRegWord_status, (byte)0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeInputRegWord;
    addr = -1;
    reg._iInit();
    lastAddr = -1;
  }
}
