/*
 * Mirrors one 16-bit holding register between this component's slots and a point record that
 * register adds to the device with type code 7. in, out and lastIn are shorts. Every copy and
 * comparison masks with 0xFFFF, so the record always receives an unsigned value from 0 to 65535.
 * execute copies the record's data into out, and when the point is writable it pushes in on a
 * first write or a change and notifies the device. stop and a change to the str0 slot remove the
 * record.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingWord extends ModbusPoint
{

  public SDModbusPoint coilPoint = new SDModbusPoint();

  public short lastIn;

  public short out;

  public short in;

  public byte readonly;

  public void set(int val)
  {
    setInt(KitConst.slotModbusPointHoldingWord_in, val);
  }

  public void register()
  {

    coilPoint.addr = address;
    coilPoint.type = 7;

    // Masking and then casting back to short keeps the same 16 bits as in, so lastIn starts equal
    // to in and no change is seen.
    lastIn = (short) (in & 0xFFFF);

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

      // The record still holds the old address here; register then copies in the new one and adds
      // it again.
      Point_n.removePointHoldingReg(dev.devIndex, coilPoint, Sys.context);

      register();

    }
    else
    {

      if ((p.name == KitConst.str1) && (bStart == 1))
      {

        bStart = 0;
        // On the first str1 change, the device is looked up once and lastIn is synced when
        // writeOnStart is 0.
        ModbusSlaveDevice dev = getDevice();
        if ((dev != null) && (dev.getModbusNetwork() != null)
            && (dev.getModbusNetwork().writeOnStart == 0))
        {
          lastIn = (short) (in & 0xFFFF);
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

    setInt(KitConst.slotModbusPointHoldingWord_out, coilPoint.data);

    // Both sides are masked: in of -1 and lastIn of -1 both compare as 65535, so they count as
    // equal and no write is sent.
    if (((readonly ^ 1) != 0) && ((bIsFirstTime != 0)
        || ((lastIn & 0xFFFF) != (in & 0xFFFF))))
    {

      // For in of -1 the record receives 65535, not -1, because the short is widened to int before
      // the mask.
      coilPoint.in = in & 0xFFFF;

      lastIn = (short) (in & 0xFFFF);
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

    this.type = KitConst.typeModbusPointHoldingWord;

    out = 0;
    in = 0;
    readonly = 1;

    coilPoint._iInit();

    lastIn = 0;
  }

}
