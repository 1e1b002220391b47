/*
 * Binds a float holding register to the component in both directions. register() adds coilPoint
 * with type 9 through Point_n and, on success, sets bIsFirstTime so that the next execute() pushes
 * in. Each execute() copies coilPoint.data to out and marks the point down when bit 0x4000 of
 * coilPoint.type is set. Unless readonly is 1, execute() also sends in whenever it has changed: it
 * ORs 0x8000 into coilPoint.type and calls Device_n.NotifyWriteHolding. stop() and a change to the
 * KitConst.str0 slot remove the registration, and the latter re-adds it.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingFloat extends ModbusPoint
{
  public float out;
  public float in;
  public byte readonly;

  public SDModbusPointFloat coilPoint = new SDModbusPointFloat();
  public float lastIn;

  public  void set(float inValue)
  {
    ((Component)this).setFloat(KitConst.slotModbusPointHoldingFloat_in, inValue);
  }

  public  void register()
  {
    coilPoint.addr = super.address;
    coilPoint.type = 9;
    // Starting lastIn equal to in means that only a later change or the bIsFirstTime flag triggers
    // a write.
    this.lastIn = this.in;
    ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
    if ((deviceObj != null ? 0 : 1) != 0) {
      ((ModbusPoint)this).setFault((byte) 1);
      return;
    }
    int rc;
    if ((super.address < 0 ? 0 : 1) != 0)
    {
      rc = Point_n.addPointHoldingRegFloat(deviceObj.devIndex, coilPoint, Sys.context);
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
    Point_n.removePointHoldingRegFloat(deviceObj.devIndex, coilPoint, Sys.context);
  }

  public  void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name != KitConst.str0 ? 0 : 1) != 0) {
      ModbusSlaveDevice deviceObj = ((ModbusPoint)this).getDevice();
      if ((deviceObj != null ? 0 : 1) != 0) {
        return;
      }
      Point_n.removePointHoldingRegFloat(deviceObj.devIndex, coilPoint, Sys.context);
      register();
    }
    else if ((slot.name != KitConst.str1 ? 0 : 1) != 0) {
      // bStart is consumed once here. When the network's writeOnStart is 0, lastIn is synced to
      // the current in.
      if ((super.bStart != 1 ? 0 : 1) != 0) {
        super.bStart = 0;
        if ((((ModbusPoint)this).getDevice() == null || ((ModbusPoint)this).getDevice().getModbusNetwork() == null ? 0 : 1) != 0) {
          if ((((ModbusPoint)this).getDevice().getModbusNetwork().writeOnStart != 0 ? 0 : 1) != 0)
            this.lastIn = this.in;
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

    ((Component)this).setFloat(KitConst.slotModbusPointHoldingFloat_out, coilPoint.data);

    // Writes run only when readonly holds a value other than 1. _iInit sets it to 1, so a new
    // point does not write.
    if ((this.readonly ^ 0x1) != 0) {
      // A write is due on the first cycle after a successful register(), or whenever
      // VmUtil.floatNE reports lastIn and in as different.
      if (super.bIsFirstTime != 0 || VmUtil.floatNE(this.lastIn, this.in))
      {
        coilPoint.in = this.in;
        this.lastIn = this.in;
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
    ((Component)this).type = KitConst.typeModbusPointHoldingFloat;
    this.readonly = 1;
    coilPoint._iInit();
    this.lastIn = 0.0F;
  }
}
