/*
 * Exposes a discrete point held by the device as an integer output. register() fills coilPoint
 * with the address and type 11 and hands it to Point_n.addPointDiscrete, and execute() copies
 * coilPoint.data into out on every cycle. stop() removes the point. A change to the slot whose
 * name is KitConst.str0 (compared by reference) removes the point and registers it again. Fault is
 * set to 1 when no device is found, the address is negative, or the add call returns 0.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointDiscrete8 extends ModbusPoint
{
  public short out;

  public  SDModbusPoint coilPoint = new SDModbusPoint();
  
  public  void register()
  {
    coilPoint.addr = super.address;
    coilPoint.type = 11;
    ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
    if ((deviceObj != null ? 0 : 1) != 0) {
      ((ModbusPoint)this).setFault((byte) 1);
      return;
    }
    int rc;
    if ((super.address < 0 ? 0 : 1) != 0)
    {
      // A return code of 0 counts as failure. Any other value clears the fault.
      rc = Point_n.addPointDiscrete(deviceObj.devIndex, coilPoint, Sys.context);
      if ((rc != 0 ? 0 : 1) != 0)
        ((ModbusPoint)this).setFault((byte) 1);
      else
        ((ModbusPoint)this).setFault((byte) 0);
    }
    else {
      ((ModbusPoint)this).setFault((byte) 1);
    }
  }

  public  void stop()
  {
    ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
    if ((deviceObj != null ? 0 : 1) != 0) {
      return;
    }
    Point_n.removePointDiscrete(deviceObj.devIndex, coilPoint, Sys.context);
  }

  public  void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name != KitConst.str0 ? 0 : 1) != 0) {
      ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
      if ((deviceObj != null ? 0 : 1) != 0) {
        return;
      }
      Point_n.removePointDiscrete(deviceObj.devIndex, coilPoint, Sys.context);
      register();
    }
  }

  public  void execute()
  {
    super.execute();
    ((Component)this).setInt(KitConst.slotModbusPointDiscrete8_out, coilPoint.data);
  }

  public  void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeModbusPointDiscrete8;
    this.out = 0;
    coilPoint._iInit();
  }
}
