/*
 * Mirrors a 16-bit value between the in and out slots and a RegWord box that Regs_n registers at
 * addr. start registers the box, a change of the slot named KitConst.str0 moves it from lastAddr
 * to addr, and stop unregisters it. execute copies in into the box only when in changes, and out
 * always shows the box.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * A 16-bit holding register that a Modbus master reads and writes; written on the model of
 * HoldingRegFloat, with a RegWord box. The word is unsigned to the slots (0..65535).
 */
public class HoldingRegWord
  extends Component
{
  public short out;
  public byte status;
  public byte loadLastValue;
  public int addr;
  public short in;
  public teltaria.vm.easyio30pRegs.RegWord reg = new teltaria.vm.easyio30pRegs.RegWord();
  public short bLastState;
  public int lastAddr;
  public byte bInit;

  public void set(int value)
  {
    setInt(KitConst.slotHoldingRegWord_in, value);
  }

  public void execute()
  {
    // reg.data is overwritten only when in changes, so out follows what a master wrote between
    // changes.
    if ((in & 0xffff) != (bLastState & 0xffff))
    {
      bLastState = in;
      reg.data = in;
    }
    // The mask shows the short as unsigned: in = (short)0xFFFF is -1 as a short, and out then
    // reads 65535.
    setInt(KitConst.slotHoldingRegWord_out, reg.data & 0xffff);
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
      Regs_n.unregHoldingRegWord(lastAddr, reg, Sys.context);
      lastAddr = addr;
      setBool(KitConst.slotHoldingRegWord_status,
        Regs_n.regHoldingRegWord(addr, reg, (byte)0, (byte)1, name, Sys.context));
      reg.data = 0;
    }
  }

  public void start()
  {
    lastAddr = addr;
    bInit = 1;
    setBool(KitConst.slotHoldingRegWord_status,
      Regs_n.regHoldingRegWord(addr, reg, loadLastValue, (byte)0, name, Sys.context));
  }

  public void stop()
  {
    Regs_n.unregHoldingRegWord(addr, reg, Sys.context);
    setBool(KitConst.slotHoldingRegWord_status, (byte)0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeHoldingRegWord;
    loadLastValue = 1;
    addr = -1;
    reg._iInit();
    bLastState = 0;
    lastAddr = -1;
    bInit = 0;
  }
}
