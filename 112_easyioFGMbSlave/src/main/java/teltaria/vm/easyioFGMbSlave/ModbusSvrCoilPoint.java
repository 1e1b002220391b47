/*
 * Coil point that keeps a boolean in step with the slave's coil table. When in changes on a
 * configured point, the new value goes to MbSlave.setCoilStatus. Each execute reads the coil back
 * into out and then copies out into in when the two differ, so a value written by the Modbus
 * master shows up in in. On the first execute after start, in is instead pushed to the coil, and
 * only when the network's useLastValueOnStart is set.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.sys.Slot;

public class ModbusSvrCoilPoint extends ModbusSlavePoint
{

  public ModbusSvrCoilPoint() {}

  public void setTrue()
  {
    setBool(KitConst.slotModbusSvrCoilPoint_in,(byte)1);
  }

  public void setFalse()
  {
    setBool(KitConst.slotModbusSvrCoilPoint_in, (byte) 0);
  }

  public void changed(Slot slot)
  {
      super.changed(slot);
      // slot names are interned constants, so identity comparison is used
      if (isConfigOk()!=0 && (!(slot.name != KitConst.str21))) {
          MbSlave.setCoilStatus(address, in != 0 ? 1 : 0);
      }
  }

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0)
    {
      setOk();
      setBool(KitConst.slotModbusSvrCoilPoint_out, MbSlave.getCoilStatus(address));
      // First cycle after start: if useLastValueOnStart is off, the coil keeps its value and the
      // next execute copies it into in.
      if (writeStart != 0) {
          writeStart = 0;
          if (getNetwork().useLastValueOnStart != 0) {
              MbSlave.setCoilStatus(address, in != 0 ? 1 : 0);
          }
      } else {
          if (out!=in)
              setBool(KitConst.slotModbusSvrCoilPoint_in, out);
      }
    }
    else
    {
      setOk();
      generateFault();
    }

  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSvrCoilPoint;
  }

  public byte out;
  public byte lastValue;
  public byte in;


}
