/*
 * Mirrors one float holding register between this component's slots and a float point record that
 * register adds to the owning device with type code 9. Each execute copies the record's data into
 * out. When the point is writable, execute pushes in, marks the record with 0x8000 and notifies
 * the device, on a first write or when floatNE reports that in differs from lastIn. stop and an
 * address change remove the record.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingFloat extends ModbusPoint
{

  public SDModbusPointFloat coilPoint = new SDModbusPointFloat();

  public float lastIn;

  public float out;

  public float in;

  public byte readonly;

  public void set(float val)
  {
    setFloat(KitConst.slotModbusPointHoldingFloat_in, val);
  }

  public void register()
  {

    coilPoint.addr = address;
    coilPoint.type = 9;

    lastIn = in;

    ModbusSlaveDevice dev = getDevice();

    if (dev == null)
    {
      setFault((byte) 1);
    }
    else if (address >= 0)
    {

      // A nonzero result from the add means the record was accepted; only then is the fault
      // cleared and a first write armed.
      if (Point_n.addPointHoldingRegFloat(dev.devIndex, coilPoint, Sys.context) != 0)
      {
        bIsFirstTime = 1;
        setFault((byte) 0);
      }
      else
      {
        setFault((byte) 1);
      }

    }
    else
    {
      setFault((byte) 1);
    }

  }

  public void stop()
  {

    ModbusSlaveDevice dev = getDevice();

    if (dev == null)
    {
      return;
    }

    Point_n.removePointHoldingRegFloat(dev.devIndex, coilPoint, Sys.context);

  }

  public void changed(Slot p)
  {
    super.changed(p);

    // A change to str0 removes the record under its old address and registers again; with no
    // device it returns without setting a fault.
    if (p.name == KitConst.str0)
    {

      ModbusSlaveDevice dev = getDevice();

      if (dev == null)
      {
        return;
      }

      Point_n.removePointHoldingRegFloat(dev.devIndex, coilPoint, Sys.context);

      register();

    }
    else
    {

      // On the first str1 change, lastIn takes in when writeOnStart is 0, so the startup value is
      // not pushed as a change.
      if ((p.name == KitConst.str1) && (bStart == 1))
      {

        bStart = 0;
        if ((getDevice() != null) && (getDevice().getModbusNetwork() != null)
            && (getDevice().getModbusNetwork().writeOnStart == 0))
        {
          lastIn = in;
        }

      }

    }

  }

  public void execute()
  {

    super.execute();

    if (((isDown() ^ 1) != 0) && (0 != (coilPoint.type & 0x4000)))
    {
      setDown((byte) 1);
    }

    setFloat(KitConst.slotModbusPointHoldingFloat_out, coilPoint.data);

    // bIsFirstTime is cleared before the device lookup, so if the device is missing the point
    // faults and the first write is not retried.
    if (((readonly ^ 1) != 0)
        && ((bIsFirstTime != 0) || ((VmUtil.floatNE(lastIn, (in))))))
    {

      coilPoint.in = in;

      lastIn = in;
      coilPoint.type |= 0x8000;
      bIsFirstTime = 0;

      ModbusSlaveDevice dev = getDevice();

      if (dev == null)
      {
        setFault((byte) 1);
        return;
      }

      Device_n.NotifyWriteHolding(dev.devIndex, Sys.context);

    }

  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeModbusPointHoldingFloat;

    readonly = 1;

    coilPoint._iInit();

    // lastIn starts at 0, so a nonzero in differs from it even after bIsFirstTime is cleared.
    lastIn = 0;
  }

}
