/*
 * Mirrors a 32-bit value between the in and out slots and a register box that Regs_n registers at
 * addr, so the box can be read and written from outside. start registers the box, a change of the
 * slot named KitConst.str0 moves the registration from lastAddr to addr, and stop unregisters it.
 * execute copies in into the box only when in changes, and always shows the box in out.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * A 32-bit holding register that a Modbus master reads and writes; written on the model of
 * HoldingRegFloat, with a RegLong box.
 */
public class HoldingRegLong
  extends Component
{
  public int out;
  public byte status;
  public byte loadLastValue;
  public int addr;
  public int in;
  public teltaria.vm.easyio30pRegs.RegLong reg = new teltaria.vm.easyio30pRegs.RegLong();
  public int bLastState;
  public int lastAddr;
  public byte bInit;

  public void set(int value)
  {
    setInt(KitConst.slotHoldingRegLong_in, value);
  }

  public void execute()
  {
    // reg.data is overwritten only when in changes, so out follows what a master wrote between
    // changes.
    if (in != bLastState)
    {
      bLastState = in;
      reg.data = in;
    }
    setInt(KitConst.slotHoldingRegLong_out, reg.data);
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
      Regs_n.unregHoldingRegLong(lastAddr, reg, Sys.context);
      lastAddr = addr;
      setBool(KitConst.slotHoldingRegLong_status,
        Regs_n.regHoldingRegLong(addr, reg, (byte)0, (byte)1, name, Sys.context));
      reg.data = 0;
    }
  }

  public void start()
  {
    lastAddr = addr;
    bInit = 1;
    setBool(KitConst.slotHoldingRegLong_status,
      Regs_n.regHoldingRegLong(addr, reg, loadLastValue, (byte)0, name, Sys.context));
  }

  public void stop()
  {
    Regs_n.unregHoldingRegLong(addr, reg, Sys.context);
    setBool(KitConst.slotHoldingRegLong_status, (byte)0);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeHoldingRegLong;
    loadLastValue = 1;
    addr = -1;
    reg._iInit();
    bLastState = 0;
    lastAddr = -1;
    bInit = 0;
  }
}
