/*
 * Mirrors one 32-bit integer holding register between this component's slots and a point record
 * that register adds to the device with type code 8. Each execute copies the record's data into
 * out. Unless readonly, execute pushes in on a first write or a change, marks the record with
 * 0x8000 and notifies the device. stop and a change to the str0 slot remove the record, and the
 * str0 change then re-registers it.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingLong extends ModbusPoint
{

  public SDModbusPoint coilPoint = new SDModbusPoint();

  public int lastIn;

  public int out;

  public int in;

  public byte readonly;

  public void set(int val)
  {
    setInt(KitConst.slotModbusPointHoldingLong_in, val);
  }

  public void register()
  {

    coilPoint.addr = address;
    // The same add call serves the word point too; type code 8 here, against 7 there, is the only
    // difference in the record set up.
    coilPoint.type = 8;

    lastIn = in;

    ModbusSlaveDevice dev = getDevice();

    if (dev == null)
    {
      setFault((byte) 1);
    }
    else if (address >= 0)
    {

      if (Point_n.addPointHoldingReg(dev.devIndex, coilPoint, Sys.context) != 0)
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

    Point_n.removePointHoldingReg(dev.devIndex, coilPoint, Sys.context);

  }

  public void changed(Slot p)
  {
    super.changed(p);

    if (p.name == KitConst.str0)
    {

      ModbusSlaveDevice dev = getDevice();

      if (dev == null)
      {
        return;
      }

      // Removal uses the record's old address, because register overwrites addr only afterwards.
      Point_n.removePointHoldingReg(dev.devIndex, coilPoint, Sys.context);

      register();

    }
    else
    {

      // The first str1 change after init syncs lastIn to in when writeOnStart is 0, so a startup
      // value is not treated as a change.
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

    // The record's data goes to out unchanged, whether or not the point is readonly.
    setInt(KitConst.slotModbusPointHoldingLong_out, coilPoint.data);

    // Example: readonly 0, lastIn 5, in 7 pushes 7 to the record, sets lastIn to 7 and notifies
    // the device; with in still 7 on the next cycle, nothing is sent.
    if (((readonly ^ 1) != 0) && ((bIsFirstTime != 0) || (lastIn != in)))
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

    this.type = KitConst.typeModbusPointHoldingLong;

    out = 0;
    in = 0;
    readonly = 1;

    coilPoint._iInit();

    lastIn = 0;
  }

}
