/*
 * Binds a 16-bit signed holding register to the component. register() adds coilPoint with type 7
 * through Point_n.addPointHoldingReg and, on success, sets bIsFirstTime to force one write. On
 * each cycle, execute() marks the point down when bit 0x4000 of coilPoint.type is set and widens
 * coilPoint.data into the int out. When readonly is not 1, it also pushes in whenever in differs
 * from lastIn, by ORing 0x8000 into coilPoint.type and calling Device_n.NotifyWriteHolding. stop()
 * removes the registration, and a change to the KitConst.str0 slot removes it and registers again.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingSignedWord extends ModbusPoint
{
  public int out;
  public int in;
  public byte readonly;

  public  SDModbusPoint coilPoint = new SDModbusPoint();
  public int lastIn;

  public  void set(int inValue)
  {
    ((Component)this).setInt(KitConst.slotModbusPointHoldingSignedWord_in, inValue);
  }

  public  void register()
  {
    coilPoint.addr = super.address;
    coilPoint.type = 7;
    // lastIn starts equal to in, so only bIsFirstTime or a later change causes a write.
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
      // bStart is cleared once. If the network's writeOnStart is 0, lastIn is synced to in.
      if ((super.bStart != 1 ? 0 : 1) != 0) {
        super.bStart = 0;
        if ((((ModbusPoint)this).getDevice() == null || ((ModbusPoint)this).getDevice().getModbusNetwork() == null ? 0 : 1) != 0) {
          if ((((ModbusPoint)this).getDevice().getModbusNetwork().writeOnStart != 0 ? 0 : 1) != 0)
            lastIn = in;
        }
      }
    }
  }

  /**
   * Bit 15 of coilPoint.data decides the output. For example, 0xFFFE becomes 0xFFFFFFFE, which is
   * -2, while 0x7FFF stays 32767.
   */
  public  void execute()
  {
    super.execute();

    if ((((ModbusPoint)this).isDown() ^ 0x1) != 0) {
      if (((coilPoint.type & 0x4000) != 16384 ? 0 : 1) != 0)
        ((ModbusPoint)this).setDown((byte) 1);
    }

    // sign-extend the 16-bit register value
    if (((coilPoint.data & 0x8000) != 32768 ? 0 : 1) != 0) {
      ((Component)this).setInt(KitConst.slotModbusPointHoldingSignedWord_out, coilPoint.data | 0xFFFF0000);
    }
    else {
      ((Component)this).setInt(KitConst.slotModbusPointHoldingSignedWord_out, coilPoint.data);

    }

    // Writes run only when readonly holds a value other than 1. _iInit sets it to 1.
    if ((this.readonly ^ 0x1) != 0) {
      // Example: with lastIn 3 and in -4, -4 is copied into coilPoint.in and lastIn, and one
      // notify is sent. The following cycles send nothing until in changes or bIsFirstTime is set
      // again.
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
    ((Component)this).type = KitConst.typeModbusPointHoldingSignedWord;
    this.out = 0;
    this.in = 0;

    this.readonly = 1;
    coilPoint._iInit();

    this.lastIn = 0;
  }
}
