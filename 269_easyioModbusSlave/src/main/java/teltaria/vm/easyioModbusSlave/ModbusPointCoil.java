/*
 * Mirrors one coil of a Modbus slave device through coilPoint. register adds the coil under point
 * type 1, changed re-registers it on an address change, and stop removes it. Each execute copies
 * the coil data into out as 0 or 1. When the point is writable and in changed or a first write is
 * pending, execute sends in through Device_n.NotifyWriteCoil.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointCoil extends ModbusPoint
{
  public void setTrue() { setBool(KitConst.slotModbusPointCoil_in, (byte)1); }
  public void setFalse() { setBool(KitConst.slotModbusPointCoil_in, (byte)0); }
  
  public void _iInit() { super._iInit(); type = KitConst.typeModbusPointCoil; out = 0; in = 0; readonly = 1; coilPoint._iInit(); lastIn = 0; }

  public void register()
  {
    coilPoint.addr = address;
    coilPoint.type = 1; // point type code for a coil
    lastIn = in;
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
      // With no device the fault is set and the old registration is left as it is.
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
          lastIn = in;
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
    if (coilPoint.data == 0)
      setBool(KitConst.slotModbusPointCoil_out, (byte)0);
    else
      setBool(KitConst.slotModbusPointCoil_out, (byte)1);
    
    if (readonly != 1 && (bIsFirstTime != 0 || (lastIn != in)))
    {
      // Only an in of 1 writes 1; any other value, such as 2, writes 0. out, by contrast, shows
      // any nonzero data as 1.
      if (in == 1)
        coilPoint.in = 1;
      else
        coilPoint.in = 0;
      lastIn = in;
      coilPoint.type |= 0x8000;
      
      ModbusSlaveDevice pDevice = getDevice();
      if (pDevice == null)
      {
        setFault((byte)1);
        return;
      }
      
      Device_n.NotifyWriteCoil(pDevice.devIndex, coilPoint.type, Sys.context);
      // bIsFirstTime is cleared only after a notify. With no device it stays set, so the write is
      // attempted again on each execute.
      bIsFirstTime = 0;
    }
  }
  
  public byte out;
  public byte in;
  public byte readonly;
  public SDModbusPoint coilPoint = new SDModbusPoint();
  public byte lastIn;
}
