/*
 * Serves as the base component for a Modbus point, holding a fault flag, status bits and an
 * address. It finds its owning device by walking up parent components and copies that device's
 * down state into its own status.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class ModbusPoint extends Component
{

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

  public ModbusSlaveDevice getDevice()
  {
    App app = Sys.app;
    // Parent ids are read as unsigned 16 bits, and the walk stops when lookup returns null. It
    // returns the nearest ModbusSlaveDevice ancestor.
    for (Component p = app.lookup(parent & 0xffff); (p == null ? false : true); p = app.lookup(p.parent & 0xffff))
    {
      if (p.type.is(KitConst.typeModbusSlaveDevice) != (byte)0) return (ModbusSlaveDevice)p;
    }

    return null;
  }

  public byte isDown()
  {
    return ((status & 1) == 1 ? true : false) ? (byte)1 : (byte)0;
  }

  public void checkDevice()
  {
    ModbusSlaveDevice dev = getDevice();
    if ((dev == null ? false : true)) setDown(dev.isDown());
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////
  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeModbusPoint;
    fault = (byte)0;
    status = 0;
    address = -1;
  }

  public void start()
  {
    // An address of -1, the value _iInit sets, counts as unset and raises a fault.
    if (((address == -1) ? false : true)) { }
    else setFault((byte)1);
  }


  public void register() {}

////////////////////////////////////////////////////////////////
// Status
////////////////////////////////////////////////////////////////

  public void setDown(byte down)
  {
    // Bit 0 of status marks down; other bits are kept, so status 2 becomes 3.
    if (down != (byte)0) setInt(KitConst.slotModbusPoint_status, status | 1);
    else setInt(KitConst.slotModbusPoint_status, status & ~1);
  }

  public void setFault(byte fault)
  {
    if (fault != (byte)0)
    {
      // Bit 1 of status marks fault; clearing a fault turns status 3 into 1.
      setBool(KitConst.slotModbusPoint_fault, (byte)1);
      setInt(KitConst.slotModbusPoint_status, status | 2);
    }
    else
    {
      setBool(KitConst.slotModbusPoint_fault, (byte)0);
      setInt(KitConst.slotModbusPoint_status, status & ~2);
    }

  }

      public static StrRef statusRange;

      public byte fault;
      public int status;
      public int address;
}
