/*
 * Maps one holding register of the Modbus slave to engineering units: writing stores (in - offset)
 * / scale, and reading gives out = register * scale + offset. For example, scale 0.1 and offset 0
 * turn in 21.5 into 215, which reads back as 21.5. A writable point writes when the slot checked
 * in changed() changes and once at start. Every other configured scan reads the register into out.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;

////////////////////////////////////////////////////////////////
// ModbusSvrHoldingPoint class
////////////////////////////////////////////////////////////////

/**
 *  ModbusSvrHoldingPoint class
 */

public class ModbusSvrHoldingPoint
  extends ModbusSlavePoint
{

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public int dataType;
  public float scale;
  public float offset;
  public float out;
  public byte readWrite;
  public float in;
  public byte inLinked;

  public float getRawData()
  {
    // Converts back to register units, the inverse of the read path in execute.
    return (in - offset) / scale;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (isConfigOk() != 0)
    {
      if (slot.name == KitConst.str20)
      {
        // A read-only point never writes from in; a master's value only flows into out.
        if ((readWrite != 0))
        {
          MbSlave.setHoldingRegister(super.address, dataType, getRawData());
        }
      }
    }
  }

  public void set(float value)
  {
    setFloat(KitConst.slotModbusSvrHoldingPoint_in, value);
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
        super.writeStart = 0;
        // At start a writable point seeds the register from in unless useLastValueOnStart is set.
        // A read-only point, or one with that flag, writes back the saved out in register units.
        if ((readWrite != 0) && (this.getNetwork().useLastValueOnStart == 0))
        {
          // in starts as NaN from _iInit, and != would be true for every float against NaN, so
          // this check uses VmUtil.floatNE. While in is still unset, nothing is written.
          if (VmUtil.floatNE(in, Float.NaN))
          {
            MbSlave.setHoldingRegister(super.address, dataType, getRawData());
          }
        }
        else
        {
          MbSlave.setHoldingRegister(super.address, dataType, (out - offset) / scale);
        }
      }
      else
      {
       setFloat(KitConst.slotModbusSvrHoldingPoint_out, MbSlave.getHoldingRegister(super.address, dataType) * scale + offset);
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
    this.type = KitConst.typeModbusSvrHoldingPoint;
    dataType = 0;
    scale = 1.0F;
    offset = 0;
    out = 0;
    // Points start read-only, so changes to in aren't written until readWrite is set.
    readWrite = 0;
    in = Float.NaN;
    inLinked = 1;
  }
}
