/*
 * Reads one Modbus value with function code 4, scales it as raw times scale plus offset, and
 * publishes the result as both a float and a truncated int output. After start, the point
 * subscribes again whenever the slot named by KitConst.str7 changes.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusInputPoint
        extends ModbusPoint
{
  public static StrRef dataTypeRange;
  public int dataType;
  public float scale;
  public float offset;
  public float out;
  public int outInt;

/*
//////////////////////////////////////////////////////////////
// subscribe
//////////////////////////////////////////////////////////////  
*/
  public int getFunctionCode()
  {
    return 4;
  }

  public void subscribePoint()
  {
    dev.subscribePoint(dev.index, index, address, getFunctionCode(),
            dataType, policy);
  }

/*
//////////////////////////////////////////////////////////////
// Life Time Methods
//////////////////////////////////////////////////////////////  
*/
  public void start()
  {
    super.start();
  }

  public void stop()
  {
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (pointStarted == 0) return;
    // Subscribing again needs the point started, its parent ok, and both index and address set; -1
    // marks either of those as unset.
    if ((slot.name == KitConst.str7) && ((ModbusPoint)this).isParentOk() != 0 &&
            (index != -1) && (address != -1)) subscribePoint();
  }

  public void executeRead()
  {
    setInt(KitConst.slotModbusPoint_readException, dev.getReadException(dev.index, index));
    if (readException == 0) updateOut(dev.getAnalogValue(dev.index, index));
    if (lastStatus != 0)
    {
      lastStatus = 0;
      setOk();
    }
  }

  public void updateOut(float outValue)
  {
    // For data types 0, 1 and 3 the float's bit pattern is used as an integer; type 0 is
    // sign-extended from 16 bits, so 0xFFFE becomes -2, and with scale 0.1 and offset 0 a raw 255
    // gives out 25.5 and outInt 25.
    if ((dataType == 0) || (dataType == 1) || (dataType == 3))
    {
      int oldValue = Sys_n.floatToBits(outValue, Sys.context);
      // sign-extend 16-bit signed values
      if ((dataType == 0) && ((oldValue & 0x8000) > 0)) oldValue = (oldValue | 0xffff0000);
      double out = (double)oldValue * scale + offset;
      setInt(KitConst.slotModbusInputPoint_outInt, (int)out);
      setFloat(KitConst.slotModbusInputPoint_out, (float)out);
    }
    else
    {
      // Other data types query the device again instead of using outValue.
      setFloat(KitConst.slotModbusInputPoint_out, dev.getAnalogValue(dev.index, index) * scale + offset);
      setInt(KitConst.slotModbusInputPoint_outInt, (int)out);
    }
  }

  public void  _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusInputPoint;
    dataType = 0;
    scale = 1.0f;
    offset = 0.0f;
    out = 0.0f;
  }
}
