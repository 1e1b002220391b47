/*
 * Mirrors a group of eight coils as one 16-bit value. register adds coilPoint to the device's coil
 * region under type code 0x0a, changed re-adds it when address changes, and stop removes it.
 * execute publishes the low 8 bits of the coil data as out. When the point is writable and in
 * differs from lastIn or a first write is pending, execute writes in to coilPoint and notifies
 * Device_n.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointCoil8 extends ModbusPoint
{
  public void set(int cmd) { setInt(KitConst.slotModbusPointCoil8_in, cmd); }

  public void _iInit() { super._iInit(); type = KitConst.typeModbusPointCoil8; out = 0; in = 0; readonly = 1; coilPoint._iInit(); lastIn = 0; }

  public void register()
  {
    coilPoint.addr = address;
    coilPoint.type = 0x0a; // point type code for a group of 8 coils
    // Masking a short with 0xFFFF and casting back to short leaves it unchanged, so lastIn simply
    // becomes in.
    lastIn = (short)(in & 0x0000FFFF);
    ModbusSlaveDevice pDevice = getDevice();
    if (pDevice == null)
    {
      setFault((byte)1);
      return;
    }
    
    if (address >= 0)
    {
      if (Point_n.addPointCoil(pDevice.devIndex, coilPoint, Sys.context) == 0)
        setFault((byte)1);
      else
      {
        bIsFirstTime = 1;
        setFault((byte)0);
        checkDevice();
      }
    }
    else
      setFault((byte)1);
  }

  public void stop()
  {
    ModbusSlaveDevice pDevice = getDevice();
    if (pDevice == null) return;
    Point_n.removePointCoil(pDevice.devIndex, coilPoint, Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    if (slot.name == KitConst.strAddress)
    {
      ModbusSlaveDevice pDevice = getDevice();
      if (pDevice == null)
      {
        setFault((byte)1);
        return;
      }

      Point_n.removePointCoil(pDevice.devIndex, coilPoint, Sys.context);
      register();
    }
    else if (slot.name == KitConst.strIn)
    {
      if (bStart == 1)
      {
        bStart = 0;
        if ( (getDevice() != null) && (getDevice().getModbusNetwork() != null) && (getDevice().getModbusNetwork().writeOnStart == 0) )
        {
          lastIn = (short)(in & 0x0000FFFF);
        }
      }
    }
  }
  
  public void execute()
  {
    super.execute();
    if (isDown() != 1)
    {
      if ((coilPoint.type & 0x4000) == 0x4000)
        setDown((byte)1);
    }
    // Only the low 8 bits reach out; for example, data 0x1A5 yields 0xA5, which is 165.
    setInt(KitConst.slotModbusPointCoil8_out, coilPoint.data & 0x000000FF);
    
    if (readonly != 1 && (bIsFirstTime != 0 || ((short)(lastIn & 0x0000FFFF) != (short)(in & 0x0000FFFF))))
    {
      // coilPoint.in gets in zero-extended, so an in of -1 is written as 65535.
      coilPoint.in = in & 0x0000FFFF;
      lastIn = (short)(in & 0x0000FFFF);
      coilPoint.type |= 0x8000;
      
      ModbusSlaveDevice pDevice = getDevice();
      if (pDevice == null)
      {
        setFault((byte)1);
        return;
      }
      Device_n.NotifyWriteCoil(pDevice.devIndex, coilPoint.type, Sys.context);
      // This runs only after a notify, so a missing device keeps bIsFirstTime set and the write is
      // attempted again on the next execute.
      bIsFirstTime = 0;
    }
  }

  public short out;
  public short in;
  public byte readonly;
  public SDModbusPoint coilPoint = new SDModbusPoint();
  public short lastIn;
}
