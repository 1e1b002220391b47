/*
 * Analog input point that subscribes to function code 4 (read input register) on its device. On
 * each executeRead it copies the device's read exception and, when that is zero, writes the analog
 * value to out and outInt as raw * scale + offset.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusInputPoint
    extends ModbusPoint
{ 
  public static StrRef dataTypeRange;

  public int getFunctionCode()
  {
    return 0x04; // read input register
  }

  public void subscribePoint()
  {
    super.dev.subscribePoint(((FgDevice)super.dev).index, ((FgPoint)this).index, super.address, getFunctionCode(), dataType, super.policy);
  }

  public void start()
  {
    super.start();
  }

  public void stop()
  {
    super.stop();
  }

  public void changed(Slot sx)
  {
    super.changed(sx);
    // Until the point has started, slot changes go only to the parent class; resubscribing also
    // needs a valid parent and an index and address other than -1.
    if (super.pointStarted != 1) return;

    if (sx.name == KitConst.str7 && isParentOk() != 0 && ((FgPoint)this).index != -1 && super.address != -1)
    {
      subscribePoint();
    }
  }

  public void executeRead()
  {
    ((Component)this).setInt(KitConst.slotModbusPoint_readException, super.dev.getReadException(((FgDevice)super.dev).index, ((FgPoint)this).index));
    if (super.readException == 0)
    {
      updateOut(super.dev.getAnalogValue(((FgDevice)super.dev).index, ((FgPoint)this).index));
    }

    // Clears a nonzero lastStatus once and marks the point ok, so setOk is not repeated on every
    // read.
    if (super.lastStatus != 0)
    {
      super.lastStatus = 0;
      ((FgPoint)this).setOk();
    }
  }

  public void updateOut(float value)
  {
    // data types 0, 1 and 3 are scaled from the raw bits of the value
    if(dataType != 0 && dataType != 1 && dataType != 3)
    {
      ((Component)this).setFloat(KitConst.slotModbusInputPoint_out, super.dev.getAnalogValue(((FgDevice)super.dev).index, ((FgPoint)this).index) * scale + offset);
      ((Component)this).setInt(KitConst.slotModbusInputPoint_outInt, (int)out);
    }
    else
    {
      // Example: raw bits 100, scale 0.5 and offset 2 give intVal 52, so outInt is 52 and out is
      // 52.0.
      double intVal = ((double)Sys_n.floatToBits(value, Sys.context) * scale) + offset;
      ((Component)this).setInt(KitConst.slotModbusInputPoint_outInt,
                      (int)intVal);
      ((Component)this).setFloat(KitConst.slotModbusInputPoint_out, (float)intVal);
    }
  }

  public int dataType;
  public float scale;
  public float offset;
  public float out;
  public int outInt;

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeModbusInputPoint;
    dataType = 0;
    scale = 1.0f;
    offset = 0.0f;
    out = 0.0f;
  }
}
