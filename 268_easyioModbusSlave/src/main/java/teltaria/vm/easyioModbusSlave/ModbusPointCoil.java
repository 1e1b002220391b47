/*
 * Mirrors one boolean coil between this component's slots and a point record shared with the
 * device. register adds the record under the current address. Each execute copies the record's
 * data into out and, unless readonly, pushes in to the record and notifies the device. stop, or an
 * address change, removes the record. lastIn holds the value last pushed, so a write happens only
 * on a change or while bIsFirstTime is set.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointCoil extends ModbusPoint
{

  public SDModbusPoint coilPoint = new SDModbusPoint();

  public byte lastIn;

  public byte out;

  public byte in;

  public byte readonly;

  public void setTrue()
  {
    setBool(KitConst.slotModbusPointCoil_in, (byte) 1);
  }

  public void setFalse()
  {
    setBool(KitConst.slotModbusPointCoil_in, (byte) 0);
  }

  public void register()
  {

    coilPoint.addr = address;
    coilPoint.type = 1;

    lastIn = in;

    ModbusSlaveDevice dev = getDevice();

    // A missing device or a negative address leaves the point faulted and unregistered; only a
    // successful add clears the fault and takes on the device's down state.
    if ((dev != null) ? false : true)
    {
      setFault((byte) 1);
    }
    else if ((address >= 0) ? true : false)
    {

      if ((Point_n.addPointCoil(dev.devIndex, coilPoint, Sys.context) == 0) ? false : true)
      {
        bIsFirstTime = 1;
        setFault((byte) 0);
        checkDevice();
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

    if ((dev != null) ? false : true)
    {
      return;
    }

    Point_n.removePointCoil(dev.devIndex, coilPoint, Sys.context);

  }

  public void changed(Slot p)
  {
    super.changed(p);

    // A change to the str0 slot re-registers: the record is removed while it still holds the old
    // address, and then register copies the new one in.
    if ((p.name == KitConst.str0) ? true : false)
    {

      ModbusSlaveDevice dev = getDevice();

      if ((dev != null) ? false : true)
      {
        setFault((byte) 1);
        return;
      }

      Point_n.removePointCoil(dev.devIndex, coilPoint, Sys.context);

      register();

    }
    else
    {

      // On the first str1 change after init, lastIn is synced to in when the network does not
      // write on start, so that startup value does not count as a change.
      if ((p.name == KitConst.str1) && (bStart == 1))
      {

        bStart = 0;
        if ((getDevice() != null) && ((getDevice().getModbusNetwork() != null) ? true : false)
            && ((getDevice().getModbusNetwork().writeOnStart == 0) ? true : false))
        {
          lastIn = in;
        }

      }

    }

  }

  public void execute()
  {

    super.execute();

    // When the record's type has the 0x4000 bit and the point is not already down, the point is
    // set down.
    if (((isDown() ^ 1) != 0) && ((0 != (coilPoint.type & 0x4000)) ? true : false))
    {
      setDown((byte) 1);
    }

    if (((coilPoint.data == 0) ? true : false))
    {
      setBool(KitConst.slotModbusPointCoil_out, (byte) 0);
    }
    else
    {
      setBool(KitConst.slotModbusPointCoil_out, (byte) 1);
    }

    // Example: readonly 0, lastIn 0, in 1 gives a write: the record's in becomes 1, 0x8000 is
    // added to its type and the device is notified. The next cycle sees lastIn equal to in and
    // skips. If the device is gone, the point faults and bIsFirstTime stays set.
    if (((readonly ^ 1) != 0)
        && ((bIsFirstTime != 0) || (((lastIn == (in)) ? false : true))))
    {

      if (in == 1)
      {
        coilPoint.in = 1;
      }
      else
      {
        coilPoint.in = 0;
      }

      lastIn = in;
      coilPoint.type |= 0x8000;

      ModbusSlaveDevice dev = getDevice();

      if ((dev != null) ? false : true)
      {
        setFault((byte) 1);
        return;
      }

      Device_n.NotifyWriteCoil(dev.devIndex, Sys.context);
      bIsFirstTime = 0;

    }

  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeModbusPointCoil;

    out = 0;
    in = 0;
    readonly = 1;

    coilPoint._iInit();

    lastIn = 0;
  }

}
