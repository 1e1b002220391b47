/*
 * Finds the slave device that owns a point and keeps the point's status word, where bit value 1
 * marks the point down and bit value 2 marks a fault, beside a separate fault flag. getDevice
 * climbs the parent chain, and checkDevice copies the device's down state into the point. setDown
 * and setFault change status only through slot setters. bIsFirstTime is raised at init, at start
 * or on coming back up, so a subclass pushes its value once even when it has not changed.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class ModbusPoint extends Component
{


  public byte   bIsFirstTime;

  public byte   bStart;

  public int    status;

  public byte   fault;

  public int    address;

  public static StrRef statusRange;

  /**
   * Looks up the parent by its 16-bit id and climbs one parent at a time, returning the first
   * ancestor whose type is a slave device; returns null if the chain ends first.
   */
  public ModbusSlaveDevice getDevice()
  {
    boolean condRet;
    Component sib;

    Component parent;

    parent = Sys.app.lookup(this.parent & 0xFFFF);

    if (condRet = (parent != null))
    {

      sib = parent;

      while (condRet)
      {

        if (sib.type.is(KitConst.typeModbusSlaveDevice) != 0)
          return (ModbusSlaveDevice) sib;

        sib = Sys.app.lookup(sib.parent & 0xFFFF);

        condRet = sib != null;

      }

    }

    return null;

  }

  public byte isDown()
  {
    // Only bit value 1 counts, so a point that is faulted but not down (status 2) returns 0, while
    // status 3 returns 1.
    return (((status & 1) == 1) ? (byte) 1 : (byte) 0);
  }

  public void checkDevice()
  {

    ModbusSlaveDevice dev;

    dev = getDevice();
    if (dev != null)
    {
      setDown(dev.isDown());
    }
  }

  public void start()
  {

    ModbusSlaveDevice dev;

    // An address still at its init value of -1 faults the point at start.
    if (address == -1)
    {
      setFault((byte) 1);
    }

    if ((dev = getDevice()) != null)
    {

      if ((dev.getModbusNetwork()) != null)
      {

        if (dev.getModbusNetwork().writeOnStart != 0)
        {
          bIsFirstTime = 1;
        }
        else
        {
          bIsFirstTime = 0;
        }
      }
    }

  }

  public void register()
  {
  }

  public void setDown(byte b)
  {

    if (b != 0)
    {

      setInt(KitConst.slotModbusPoint_status, status | 1);

    }
    else
    {

      // Coming back up re-arms the one-time write when the network's writeOnUp is set.
      setInt(KitConst.slotModbusPoint_status, status & (~1));

      if (getDevice().getModbusNetwork() != null)
      {

        if (getDevice().getModbusNetwork().writeOnUp != 0)
        {

          bIsFirstTime = 1;

        }

      }

    }

  }

  public void setFault(byte b)
  {
    if (b != 0)
    {
      setBool(KitConst.slotModbusPoint_fault, (byte) 1);
      setInt(KitConst.slotModbusPoint_status, status | 2);
    }
    else
    {
      setBool(KitConst.slotModbusPoint_fault, (byte) 0);
      setInt(KitConst.slotModbusPoint_status, status & (~2));
    }
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeModbusPoint;

    fault = 0;
    status = 0;
    address = -1;
    bIsFirstTime = 1;

    this.bStart = 1;
  }
}
