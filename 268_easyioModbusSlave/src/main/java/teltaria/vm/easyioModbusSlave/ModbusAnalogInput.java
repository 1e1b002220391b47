/*
 * Reads one input-register value from a Modbus slave device and publishes it, scaled, as out on
 * each execute. dataType chooses floatPoint for 0 and longWordPoint otherwise. register adds that
 * point to the parent device's input list through Point_n, and stop or a changed address or
 * dataType removes it first. currentType records the masked dataType last registered, so a
 * dataType change removes the point from the old list.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusAnalogInput extends ModbusPoint
{
  public static StrRef typeRange;

  public byte dataType;

  public float out;

  public float scale;

  public SDModbusPointFloat floatPoint = new SDModbusPointFloat();

  public SDModbusPoint longWordPoint = new SDModbusPoint();

  public int currentType;

  public void register()
  {
    if((dataType & 0xFF) == 0)
    {
      floatPoint.addr = address;
      // Type codes: 6 for float, 5 for dataType 1, 4 for any other nonzero value.
      floatPoint.type = 6;
    } else
    {
      longWordPoint.addr = address;
      if((dataType & 0xFF) == 1) longWordPoint.type = 5;
      else longWordPoint.type = 4;
    }

    currentType = dataType & 0xFF;

    ModbusSlaveDevice parent = getDevice();

    if(parent == null)
    {
      setFault((byte)1);
      return;
    } /* End of if() */

    // A negative address or an add result of 0 sets fault to 1; a successful add clears it.
    if(address >= 0)
    {
      if((dataType & 0xFF) == 0)
      {
        if(0 == Point_n.addPointInputRegFloat(parent.devIndex, floatPoint, Sys.context))
        {
          setFault((byte)1);
        } else setFault((byte)0);
      } else
      {
        if(0 == Point_n.addPointInputReg(parent.devIndex, longWordPoint, Sys.context))
        {
          setFault((byte)1);
        } else setFault((byte)0);
      } /* End of if() */
    } else
    {
      setFault((byte)1);
    } /* End of if() */
  }

  public void stop()
  {
    ModbusSlaveDevice parent = getDevice();

    if(parent == null) return;

    if((dataType & 0xFF) == 0)
    {
      Point_n.removePointInputRegFloat(parent.devIndex, floatPoint, Sys.context);
    } else
    {
      Point_n.removePointInputReg(parent.devIndex, longWordPoint, Sys.context);
    } /* End of if() */
  }

  public void changed(Slot prop)
  {
    super.changed(prop);

    ModbusSlaveDevice parent;

    if(prop.name == KitConst.str0) 
    {
      if((parent = getDevice()) == null) return;

      // Chooses the list from dataType: value 0 goes to the float list, and every other
      // value goes to the long/word list.
      if((dataType & 0xFF) != 0)
      {
        Point_n.removePointInputReg(parent.devIndex, longWordPoint, Sys.context);
      } else
      {
        Point_n.removePointInputRegFloat(parent.devIndex, floatPoint, Sys.context);
      }

      register();
    } 
    else if(prop.name == KitConst.str2) 
    {
      if((parent = getDevice()) == null) return;

      if((dataType & 0xFF) != currentType)
      {
        // Example: currentType 1 and new dataType 0 remove longWordPoint from the long/word list,
        // then register adds floatPoint with type 6.
        if(currentType == 0) Point_n.removePointInputRegFloat(parent.devIndex, floatPoint, Sys.context);
        else Point_n.removePointInputReg(parent.devIndex, longWordPoint, Sys.context);

        currentType = dataType & 0xFF;
      }

      register();
    }
  }

  public void execute()
  {
    super.execute();

    if((dataType & 0xFF) == 0)
    {
      // out is data times scale, e.g. 120 with scale 0.5 gives 60.0.
      setFloat(KitConst.slotModbusAnalogInput_out, floatPoint.data * scale);
    } else
    {
      setFloat(KitConst.slotModbusAnalogInput_out, longWordPoint.data * scale);
    } 
  }

  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeModbusAnalogInput;

    dataType = 0;

    out = 0F;

    // Scale starts at 1, so out equals the raw data until scale is set.
    scale = 1F;

    floatPoint._iInit();
    longWordPoint._iInit();
  }
}
