/*
 * Reads a signed 16-bit input register into the int out. register() adds coilPoint with type 4
 * through Point_n.addPointInputReg. Fault is set to 1 when there is no device, the address is
 * negative, or the add call returns 0. start() and a change to the KitConst.str0 slot both remove
 * the point and then register it, while stop() only removes it. execute() widens coilPoint.data on
 * every cycle.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointInputSignedWord extends ModbusPoint
{
  public int out;

  public  SDModbusPoint coilPoint = new SDModbusPoint();

  public  void register()
  {
    coilPoint.addr = super.address;
    coilPoint.type = 4;
    ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
    if ((deviceObj != null ? 0 : 1) != 0) {
      ((ModbusPoint)this).setFault((byte) 1);
      return;
    }
    int rc;
    if ((super.address < 0 ? 0 : 1) != 0)
    {
      // A return code of 0 means failure. Any nonzero code clears the fault.
      rc = Point_n.addPointInputReg(deviceObj.devIndex, coilPoint, Sys.context);
      if ((rc != 0 ? 0 : 1) != 0)
        ((ModbusPoint)this).setFault((byte) 1);
      else
        ((ModbusPoint)this).setFault((byte) 0);
    }
    else {
      ((ModbusPoint)this).setFault((byte) 1);
    }
  }

  /**
   * The parent start() runs first. The remove-then-register order here matches changed(), and with
   * no device nothing is registered.
   */
  public  void start()
  {
    super.start();
    ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
    if ((deviceObj != null ? 0 : 1) != 0) {
      return;
    }
    Point_n.removePointInputReg(deviceObj.devIndex, coilPoint, Sys.context);
    register();
  }

  public  void stop()
  {
    ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
    if ((deviceObj != null ? 0 : 1) != 0) {
      return;
    }
    Point_n.removePointInputReg(deviceObj.devIndex, coilPoint, Sys.context);
  }

  public  void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name != KitConst.str0 ? 0 : 1) != 0) {
      ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
      if ((deviceObj != null ? 0 : 1) != 0) {
        return;
      }
      Point_n.removePointInputReg(deviceObj.devIndex, coilPoint, Sys.context);
      register();
    }
  }

  public  void execute()
  {
    // Bit 15 selects the branch. For example, data 0x8000 gives -32768, and 0x0005 gives 5.
    super.execute();
    // sign-extend the 16-bit register value
    if (((coilPoint.data & 0x8000) != 32768 ? 0 : 1) != 0)
      ((Component)this).setInt(KitConst.slotModbusPointInputSignedWord_out, coilPoint.data | 0xFFFF0000);
    else
      ((Component)this).setInt(KitConst.slotModbusPointInputSignedWord_out, coilPoint.data);
  }

  public  void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeModbusPointInputSignedWord;
    this.out = 0;
    coilPoint._iInit();
  }
}
