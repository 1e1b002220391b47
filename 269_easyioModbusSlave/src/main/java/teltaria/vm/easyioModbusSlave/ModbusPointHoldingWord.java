/*
 * Binds an unsigned 16-bit holding register to the component, using type 7 and
 * Point_n.addPointHoldingReg. execute() copies coilPoint.data into out and marks the point down
 * when bit 0x4000 of coilPoint.type is set. When readonly is not 1, it sends in as a 0 to 65535
 * value whenever its low 16 bits differ from lastIn, or once after a successful register(). It
 * sends by ORing 0x8000 into coilPoint.type and calling Device_n.NotifyWriteHolding. stop()
 * removes the registration, and the KitConst.str0 slot re-registers the point.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingWord extends ModbusPoint
{
  public short out;
  public short in;
  public byte readonly;

  public SDModbusPoint coilPoint = new SDModbusPoint();
  public short lastIn;

  public void set(int inValue)
  {
    ((Component)this).setInt(KitConst.slotModbusPointHoldingWord_in, inValue);
  }

  public  void register()
  {
    coilPoint.addr = super.address;
    coilPoint.type = 7;
    // in is a short, so in & 0xFFFF widens it to 0..65535 and the cast restores the same bits. For
    // example, in -1 gives 65535, and lastIn becomes -1.
    lastIn = (short)(in & 0xFFFF);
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
      // bStart is consumed once. When writeOnStart is 0, lastIn is synced to in.
      if ((super.bStart != 1 ? 0 : 1) != 0) {
        super.bStart = 0;
        if ((((ModbusPoint)this).getDevice() == null || ((ModbusPoint)this).getDevice().getModbusNetwork() == null ? 0 : 1) != 0) {
          if ((((ModbusPoint)this).getDevice().getModbusNetwork().writeOnStart != 0 ? 0 : 1) != 0)
            lastIn = (short)(in & 0xFFFF);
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

    ((Component)this).setInt(KitConst.slotModbusPointHoldingWord_out, coilPoint.data);
    if ((this.readonly ^ 0x1) != 0) {
      // The comparison uses only the low 16 bits of each value, so equal bit patterns never
      // trigger a write.
      if ((super.bIsFirstTime != 0 ? 1 : (this.lastIn & 0xFFFF) != (this.in & 0xFFFF) ? 1 : 0) != 0)
      {
        // coilPoint.in gets the unsigned form of in. For example, in -2 is sent as 65534.
        coilPoint.in = (in & 0xFFFF);
        lastIn = (short)(in & 0xFFFF);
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
    ((Component)this).type = KitConst.typeModbusPointHoldingWord;
    this.out = 0;
    this.in = 0;

    this.readonly = 1;
    coilPoint._iInit();

    lastIn = 0;
  }
}
