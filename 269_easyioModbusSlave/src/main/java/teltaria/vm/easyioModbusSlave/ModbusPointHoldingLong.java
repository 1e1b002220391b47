/*
 * Binds an int holding register to the component in both directions. register() adds coilPoint
 * with type 8 through Point_n.addPointHoldingReg and, on success, sets bIsFirstTime so that the
 * next execute() pushes in. Each execute() copies coilPoint.data to out and marks the point down
 * when bit 0x4000 of coilPoint.type is set. Unless readonly is 1, execute() also sends changed
 * input values: it ORs 0x8000 into coilPoint.type and calls Device_n.NotifyWriteHolding. stop()
 * removes the registration, and a change to the KitConst.str0 slot removes it and then registers
 * again.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingLong extends ModbusPoint
{
  public int out;
  public int in;
  public byte readonly;

  public  SDModbusPoint coilPoint = new SDModbusPoint();
  public int lastIn;

  public  void set(int inValue)
  {
    ((Component)this).setInt(KitConst.slotModbusPointHoldingLong_in, inValue);
  }

  public  void register()
  {
    coilPoint.addr = super.address;
    coilPoint.type = 8;
    lastIn = in;
    ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
    if ((deviceObj != null ? 0 : 1) != 0) {
      ((ModbusPoint)this).setFault((byte) 1);
      return;
    }
    int rc;
    if ((super.address < 0 ? 0 : 1) != 0)
    {
      rc = Point_n.addPointHoldingReg(deviceObj.devIndex, coilPoint, Sys.context);
      if ((rc != 0 ? 0 : 1) != 0)
        ((ModbusPoint)this).setFault((byte) 1);
      else {
        super.bIsFirstTime = 1;
        ((ModbusPoint)this).setFault((byte) 0);
      }
    } else {
      ((ModbusPoint)this).setFault((byte) 1);
    }
  }

  public  void stop()
  {
    ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
    if ((deviceObj != null ? 0 : 1) != 0) {
      return;
    }
    Point_n.removePointHoldingReg(deviceObj.devIndex, coilPoint, Sys.context);
  }

  public  void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name != KitConst.str0 ? 0 : 1) != 0) {
      ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
      if ((deviceObj != null ? 0 : 1) != 0) {
        return;
      }
      Point_n.removePointHoldingReg(deviceObj.devIndex, coilPoint, Sys.context);
      register();
    }
    else if ((slot.name != KitConst.str1 ? 0 : 1) != 0) {
      if ((super.bStart != 1 ? 0 : 1) != 0) {
        super.bStart = 0;
        // bStart is already cleared before this device lookup. With no device, the flag is still
        // consumed and lastIn keeps its old value.
        ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
        if ((deviceObj != null ? 0 : 1) != 0) {
          return;
        }
        if ((((ModbusPoint)this).getDevice().getModbusNetwork() == null ? 0 : 1) != 0) {
          // When writeOnStart is 0, lastIn is set to in, so the current value no longer counts as
          // a change.
          if ((((ModbusPoint)this).getDevice().getModbusNetwork().writeOnStart != 0 ? 0 : 1) != 0)
            lastIn = in;
        }
      }
    }
  }

  public  void execute()
  {
    super.execute();

    if ((((ModbusPoint)this).isDown() ^ 0x1) != 0) {
      if (((coilPoint.type & 0x4000) != 16384 ? 0 : 1) != 0)
        ((ModbusPoint)this).setDown((byte) 1);
    }

    ((Component)this).setInt(KitConst.slotModbusPointHoldingLong_out, coilPoint.data);
    // Writes happen only when readonly holds a value other than 1, and _iInit sets it to 1.
    if ((this.readonly ^ 0x1) != 0) {
      // Example: with lastIn 5 and in 7, coilPoint.in and lastIn both become 7 and one notify is
      // sent. On the next cycle 7 equals 7, so nothing is sent until in changes again or
      // bIsFirstTime is set.
      if ((super.bIsFirstTime != 0 ? 1 : this.lastIn != this.in ? 1 : 0) != 0)
      {
        coilPoint.in = in;
        lastIn = in;
        coilPoint.type |= 0x8000;
        super.bIsFirstTime = 0;
        ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
        if ((deviceObj != null ? 0 : 1) != 0) {
          ((ModbusPoint)this).setFault((byte) 1);
          return;
        }
        Device_n.NotifyWriteHolding(deviceObj.devIndex, coilPoint.type, Sys.context);
      }
    }
  }

  public  void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeModbusPointHoldingLong;
    this.out = 0;
    this.in = 0;

    this.readonly = 1;
    coilPoint._iInit();

    lastIn = 0;
  }
}
