/*
 * Mirrors one holding-register value of a Modbus slave device, kept in floatPoint when dataType is
 * 0 and in longWordPoint otherwise. register adds the chosen point to the device's float or word
 * region through Point_n. changed removes and re-adds the point when address or dataType changes,
 * and stop removes it. Each execute scales the point's data into out. When the point is writable
 * and in has changed or a first write is pending, execute stores in divided by scale, sets bit
 * 0x8000 on the point type and notifies Device_n.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusAnalogHolding extends ModbusPoint
{
  public void set(float cmd) { setFloat(KitConst.slotModbusAnalogHolding_in, cmd); }
  
  /**
   * With these defaults the point is a read-only float with scale 1, so execute sends nothing
   * until readonly is changed.
   */
  public void _iInit() { super._iInit(); type = KitConst.typeModbusAnalogHolding; dataType = 0; readonly = 1; scale = 1.0f; floatPoint._iInit(); longWordPoint._iInit(); lastIn = 0; }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // The old registration is removed using the current dataType before register re-adds the point
    // at the new address. With no device, neither step runs and no fault is set.
    if (slot.name == KitConst.strAddress)
    {
      ModbusSlaveDevice pDevice = getDevice();
      if (pDevice == null) return;
      if (dataType == DATATYPE_FLOAT) 
        Point_n.removePointHoldingRegFloat(pDevice.devIndex, floatPoint, Sys.context);
      else
        Point_n.removePointHoldingReg(pDevice.devIndex, longWordPoint, Sys.context);
      register();
    }
    else if (slot.name == KitConst.strIn)
    {
      // bStart is cleared on the first change of in. If the network's writeOnStart is 0, lastIn is
      // synced to in so this change alone does not count as a difference in execute.
      if (bStart == 1)
      {
        bStart = 0;
        if ( (getDevice() != null) && (getDevice().getModbusNetwork() != null) && (getDevice().getModbusNetwork().writeOnStart == 0) )
        {
          lastIn = in;
        }
      }
    }
    else if (slot.name == KitConst.strDataType)
    {
      ModbusSlaveDevice pDevice = getDevice();
      if (pDevice == null) return;
      // remove point from old region
      if ((dataType & 0xff) != currentType)
      {
        if (currentType == DATATYPE_FLOAT)
          Point_n.removePointHoldingRegFloat(pDevice.devIndex, floatPoint, Sys.context);
        else
          Point_n.removePointHoldingReg(pDevice.devIndex, longWordPoint, Sys.context);
        currentType = dataType & 0xff;
      }
      register(); // register in the new data region
    }
  }
  
  public void register()
  {
    if (dataType == DATATYPE_FLOAT)
    {
      floatPoint.addr = address;
      floatPoint.type = 9; // point type code for float data
    }
    else
    {
      longWordPoint.addr = address;
      if (dataType == 1)
        longWordPoint.type = 8; // point type code for dataType 1
      else
        longWordPoint.type = 7; // point type code for the other long data types
    }
    // currentType keeps the low byte of dataType so a later dataType change knows which region to
    // remove from.
    currentType = dataType & 0xff;
    lastIn = in;
    ModbusSlaveDevice pDevice = getDevice();
    if (pDevice == null)
    {
      setFault((byte)1);
      return;
    }
    
    // A negative address, a missing device or a zero result from the Point_n add call sets fault
    // 1. Success clears the fault and sets bIsFirstTime, so the next execute sends in once even if
    // it is unchanged.
    if (address >= 0)
    {
      if (dataType == DATATYPE_FLOAT)
      {
        if (Point_n.addPointHoldingRegFloat(pDevice.devIndex, floatPoint, Sys.context) == 0)
          setFault((byte)1);
        else
        { bIsFirstTime = 1; setFault((byte)0); }
      }
      else
      {
        if (Point_n.addPointHoldingReg(pDevice.devIndex, longWordPoint, Sys.context)== 0)
          setFault((byte)1);
        else
        { bIsFirstTime = 1; setFault((byte)0); }
      }
    }
    else
      setFault((byte)1);
  }

  public void stop()
  {
    ModbusSlaveDevice pDevice = getDevice();
    if (pDevice == null) return;
    if (dataType == DATATYPE_FLOAT) 
      Point_n.removePointHoldingRegFloat(pDevice.devIndex, floatPoint, Sys.context);
    else
      Point_n.removePointHoldingReg(pDevice.devIndex, longWordPoint, Sys.context);
  }
  
  public void execute()
  {
    super.execute();
    // Bit 0x4000 of the point type marks the point down; this method only sets down to 1, never
    // back to 0.
    if (isDown() != 1)
    {
      if (dataType == DATATYPE_FLOAT)
      {
        if ((floatPoint.type & 0x4000) == 0x4000)
          setDown((byte)1);
      }
      else
      {
        if ((longWordPoint.type & 0x4000) == 0x4000)
          setDown((byte)1);
      }
    }
    
    // out is the raw data times scale; for example, data 10 with scale 0.5 gives 5.
    if (dataType == DATATYPE_FLOAT)
      setFloat(KitConst.slotModbusAnalogHolding_out, floatPoint.data * scale);
    else
      setFloat(KitConst.slotModbusAnalogHolding_out, longWordPoint.data * scale);    
    
    if (readonly != 1 && (bIsFirstTime != 0 || VmUtil.floatNE(lastIn, in)))
    {
      int pointType;
      if (dataType == DATATYPE_FLOAT)
      {
        // The write divides by scale, e.g. in 5 with scale 0.5 sends 10.
        floatPoint.in = in / scale;
        floatPoint.type |= 0x8000;
        pointType = floatPoint.type;
      }
      else
      {
        // The cast truncates toward zero: in 7 with scale 2 gives 3.5 and sends 3.
        longWordPoint.in = (int)(in / scale);
        longWordPoint.type |= 0x8000;
        pointType = longWordPoint.type;
      }
      
      // lastIn and bIsFirstTime are updated before the device lookup. If the device is gone, the
      // fault is set and the same value is not sent again until in changes.
      lastIn = in;
      bIsFirstTime = 0;
      ModbusSlaveDevice pDevice = getDevice();
      if (pDevice == null)
      {
        setFault((byte)1);
        return;
      }
      Device_n.NotifyWriteHolding(pDevice.devIndex, pointType, Sys.context);
    }
  }

  
  public float out;
  public float in;
  public float scale;
  public byte dataType;
  public byte readonly;
  public SDModbusPointFloat floatPoint = new SDModbusPointFloat();
  public SDModbusPoint longWordPoint = new SDModbusPoint();
  public float lastIn;
  public int currentType;

  private static final byte DATATYPE_FLOAT           = 0;

  public static StrRef typeRange;
  
}
