/*
 * Mirrors one holding-register value between a Modbus slave device and a scaled float. execute
 * publishes the register reading times scale as out and, unless readonly is 1, pushes in divided
 * by scale back to the register. dataType picks floatPoint for 0 and longWordPoint otherwise.
 * register adds the point to the parent device's list through Point_n, and stop and the changed
 * handlers remove it, with currentType telling which list to remove from.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusAnalogHolding extends ModbusPoint
{
  public static StrRef typeRange;

  public byte dataType;

  public float out;

  public float in;

  public byte readonly;

  public float scale;

  public SDModbusPointFloat floatPoint = new SDModbusPointFloat();

  public SDModbusPoint longWordPoint = new SDModbusPoint();

  /**
   * Value of in as last pushed; execute writes only when in differs from it or bIsFirstTime is
   * set.
   */
  public float lastIn;

  /**
   * Masked dataType last registered, used to pick the list to remove from after dataType changes.
   */
  public int currentType;

  public void set(float val)
  {
    setFloat(KitConst.slotModbusAnalogHolding_in, val);
  }

  public void changed(Slot prop)
  {
    super.changed(prop);

    ModbusSlaveDevice parent;

    if(prop.name == KitConst.str0) 
    {
      if((parent = getDevice()) == null) return;

      if((dataType & 0xFF) == 0)
      {
        Point_n.removePointHoldingRegFloat(parent.devIndex, floatPoint, Sys.context);

      } else
      {
        Point_n.removePointHoldingReg(parent.devIndex, longWordPoint, Sys.context);
      }

      register();
    } 
    else if(prop.name == KitConst.str1) 
    {
      // First in change after start: when the network's writeOnStart is 0, lastIn catches up with
      // in so execute's comparison sees no change.
      if(bStart == 1)
      {
        bStart = 0;

        if((parent = getDevice()) != null && parent.getModbusNetwork() != null
            && parent.getModbusNetwork().writeOnStart == 0)
        {
          lastIn = in;
        }
      }
    } 
    else if(prop.name == KitConst.str2) 
    {
      if((parent = getDevice()) == null) return;

      // Example: currentType 0 and new dataType 2 remove floatPoint from the float list before
      // register adds longWordPoint with type 7.
      if((dataType & 0xFF) != currentType)
      {
        if(currentType == 0) Point_n.removePointHoldingRegFloat(parent.devIndex, floatPoint, Sys.context);
        else Point_n.removePointHoldingReg(parent.devIndex, longWordPoint, Sys.context);

        currentType = dataType & 0xFF;
      }

      register();
    }
  }

  public void register()
  {
    if((dataType & 0xFF) == 0)
    {
      floatPoint.addr = address;
      // Type codes: 9 for float, 8 for dataType 1, 7 for any other nonzero value.
      floatPoint.type = 9;
    } else
    {
      longWordPoint.addr = address;
      if((dataType & 0xFF) == 1) longWordPoint.type = 8;
      else longWordPoint.type = 7;
    }

    currentType = dataType & 0xFF;

    lastIn = in;

    ModbusSlaveDevice parent = getDevice();

    if(parent == null)
    {
      setFault((byte)1);
      return;
    } /* End of if() */

    if(address >= 0)
    {
      if((dataType & 0xFF) == 0)
      {
        if(0 == Point_n.addPointHoldingRegFloat(parent.devIndex, floatPoint, Sys.context))
        {
          setFault((byte)1);
        } else
        {
          // Makes the next execute push in even if it equals lastIn.
          bIsFirstTime = 1;
          setFault((byte)0);
        }
      } else
      {
        if(0 == Point_n.addPointHoldingReg(parent.devIndex, longWordPoint, Sys.context))
        {
          setFault((byte)1);
        } else
        {
          bIsFirstTime = 1;
          setFault((byte)0);
        } /* end of if */
      } /* End of if() */
    } else
    {
      setFault((byte)1);
    } /* end of if */
  }

  public void stop()
  {
    ModbusSlaveDevice parent = getDevice();

    if(parent == null) return;

    if((dataType & 0xFF) == 0)
    {
      Point_n.removePointHoldingRegFloat(parent.devIndex, floatPoint, Sys.context);
    } else
    {
      Point_n.removePointHoldingReg(parent.devIndex, longWordPoint, Sys.context);
    }
  }

  public void execute()
  {
    super.execute();

    if(isDown() != 1)
    {
      if((dataType & 0xFF) == 0)
      {
        // A set 16384 bit in the point's type puts this point down.
        if((floatPoint.type & 16384) == 16384) setDown((byte)1);
      } else
      {
        if((longWordPoint.type & 16384) == 16384) setDown((byte)1);
      }
    }

    if((dataType & 0xFF) == 0)
    {
      // Example: data 50 with scale 0.1 gives out 5.0.
      setFloat(KitConst.slotModbusAnalogHolding_out, floatPoint.data * scale);
    } else
    {
      setFloat(KitConst.slotModbusAnalogHolding_out, longWordPoint.data * scale);
    } /* End of if() */

    if(readonly != 1)
    {
      if((bIsFirstTime != 0) || (VmUtil.floatNE(lastIn, in)))
      {
        if((dataType & 0xFF) == 0)
        {
          floatPoint.in = in / scale;
        } else
        {
          // The int cast truncates: in 7.9 with scale 2 stores 3, and in 5 with scale 0 stores
          // Integer.MAX_VALUE.
          longWordPoint.in = (int)(in / scale);
        } /* End of if() */
        lastIn = in;
        if((dataType & 0xFF) == 0)
        {
          // ORs bit 15 (32768) into the point's type before NotifyWriteHolding is called for the
          // parent device.
          floatPoint.type |= 1 << 15;
        } else
        {
          longWordPoint.type |= 1 << 15;
        } /* End of if() */
        bIsFirstTime = 0;

        ModbusSlaveDevice parent = getDevice();

        if(parent == null)
        {
          setFault((byte)1);
          return;
        } /* End of if() */

        Device_n.NotifyWriteHolding(parent.devIndex, Sys.context);
      } /* End of if() */
    } /* End of if() */
  }

  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeModbusAnalogHolding;

    dataType = 0;

    // Starts readonly, so execute pushes nothing until readonly is changed from 1.
    readonly = 1;

    scale = 1F;

    floatPoint._iInit();
    longWordPoint._iInit();
    lastIn = 0F;
  }
}
