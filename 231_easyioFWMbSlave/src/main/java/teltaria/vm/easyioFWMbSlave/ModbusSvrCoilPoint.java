/*
 * Mirrors one coil of the Modbus slave table. On the first configured scan writeStart picks which
 * value seeds the coil: the saved out when the network's useLastValueOnStart is set, else in.
 * After that, execute only copies the coil into out each scan, so a master's write shows up there.
 * A change of the one slot checked in changed() pushes in to the coil at once.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.sys.Slot;

////////////////////////////////////////////////////////////////
// ModbusSvrCoilPoint class
////////////////////////////////////////////////////////////////

/**
 *  ModbusSvrCoilPoint class
 */

public class ModbusSvrCoilPoint
  extends ModbusSlavePoint
{

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public byte out;
  public byte lastValue;
  public byte in;
  public byte inLinked;

  public void setTrue()
  {
    setBool(KitConst.slotModbusSvrCoilPoint_in, (byte) 1);
  }

  public void setFalse()
  {
    setBool(KitConst.slotModbusSvrCoilPoint_in, (byte) 0);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (isConfigOk() != 0)
    {
      if (slot.name == KitConst.str20)
      {
        // Only this slot writes the coil, and only when the configuration checks out.
        MbSlave.setCoilStatus(super.address, (in != 0) ? 1 : 0);
      }
    }
  }

////////////////////////////////////////////////////////////////
// execute
////////////////////////////////////////////////////////////////

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0)
    {
      setOk();
      if (super.writeStart != 0)
      {
        // Cleared first, so the seeding runs once; every later scan takes the read path below.
        super.writeStart = 0;
        if (this.getNetwork().useLastValueOnStart != 0)
        {
          MbSlave.setCoilStatus(super.address, (out != 0) ? 1 : 0);
        }
        else
        {
          MbSlave.setCoilStatus(super.address, (in != 0) ? 1 : 0);
        }
      }
      else
      {
        setBool(KitConst.slotModbusSvrCoilPoint_out, MbSlave.getCoilStatus(super.address));
      }
    }
    else
    {
      setOk();
      generateFault();
    }
  }

////////////////////////////////////////////////////////////////
// iInit
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusSvrCoilPoint;
    // Marks in as linked.
    inLinked = 1;
  }
}
