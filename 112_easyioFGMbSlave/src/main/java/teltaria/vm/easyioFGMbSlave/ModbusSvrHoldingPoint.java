/*
 * Holding register point that maps a float in engineering units to a raw register value.
 * getRawData computes (in - offset) / scale, and execute reads the register back as raw * scale +
 * offset into out. Changes to in are written to the register only while readWrite is nonzero. Each
 * execute copies out into in when they differ, so master writes reach in. At startup, in can be
 * pushed once, under the same gating as coils plus the readWrite check.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;

public class ModbusSvrHoldingPoint extends ModbusSlavePoint
{

  public ModbusSvrHoldingPoint() {}

  public float getRawData() {
      // Example: in 25, offset 5, scale 2 gives (25 - 5) / 2 = 10, and reading back 10 gives 10 *
      // 2 + 5 = 25; a scale of 0 makes the float division yield infinity or NaN.
      return (in - offset) / scale;
  }

  public void changed(Slot slot)
  {
      super.changed(slot);
      // slot names are interned constants, so identity comparison is used
      if (isConfigOk()!=0 && (!(slot.name != KitConst.str21)) && readWrite!=0) {
          MbSlave.setHoldingRegister(address, dataType, getRawData());
      }

  }

  public void set(float val)
  {
    setFloat(KitConst.slotModbusSvrHoldingPoint_in, val);
  }

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0)
    {
      setOk();
      setFloat(KitConst.slotModbusSvrHoldingPoint_out, MbSlave.getHoldingRegister(address, dataType) * scale + offset);
      if (writeStart != 0) {
          writeStart = 0;
          // in starts as NaN from _iInit; this floatNE test against NaN, together with readWrite,
          // decides whether that starting value is written to the register.
          if ((getNetwork().useLastValueOnStart != 0) && (VmUtil.floatNE(in, Float.NaN)) && readWrite != 0)
              MbSlave.setHoldingRegister(address, dataType, getRawData());
      } else
      if(VmUtil.floatNE(out, in)) {
          setFloat(KitConst.slotModbusSvrHoldingPoint_in, out);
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
    type = KitConst.typeModbusSvrHoldingPoint;
    dataType = 0;
    scale = 1.0F;
    offset = 0.0F;
    out = 0.0F;
    // readWrite defaults to 0, so in changes stay off the register until it is set, and in starts
    // as NaN.
    readWrite = 0;
    in = Float.NaN;
  }

  public int dataType;
  public float scale;
  public float offset;
  public float out;
  public byte readWrite;
  public float in;
}
