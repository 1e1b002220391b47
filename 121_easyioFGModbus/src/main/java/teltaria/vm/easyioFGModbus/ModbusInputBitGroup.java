/*
 * Reads one Modbus input register each execute cycle and splits its low 16 bits into sixteen
 * boolean output slots. subscribePoint registers the point with the device using the inherited
 * network, device and point indexes plus the address, so it must run before execute can read
 * anything for this point. execute then fetches the point's exception code and value from the
 * device and sets the fault flag from the config, parent and device state.
 */
package teltaria.vm.easyioFGModbus;

public class ModbusInputBitGroup
  extends ModbusPoint
{
  public byte bit0Out;
  public byte bit1Out;
  public byte bit2Out;
  public byte bit3Out;
  public byte bit4Out;
  public byte bit5Out;
  public byte bit6Out;
  public byte bit7Out;
  public byte bit8Out;
  public byte bit9Out;
  public byte bit10Out;
  public byte bit11Out;
  public byte bit12Out;
  public byte bit13Out;
  public byte bit14Out;
  public byte bit15Out;
  
  /**
   * Function code 4 is the Modbus "read input registers" request, and subscribePoint passes it to
   * the device.
   */
  public int getFunctionCode()
  { return 4; }
  
  public void subscribePoint()
  {
    super.dev.subscribePoint(super.net.index, super.dev.index, super.index, super.address, getFunctionCode(), 0);
  }
  
  public void execute()
  {
    super.execute();
    // Runs only when there is no config fault and the parent is ok; otherwise fault is set and the
    // bit outputs keep their previous values.
    if ((isConfigFault() ^ 1) != 0 && isParentOk() != 0)
    {
      if (!(getDevice().status != 0))
      {
        super.fault = 0;
        
        int ex = super.dev.getException(super.net.index, super.dev.index, super.index);
        setInt(KitConst.slotModbusPoint_readException, ex);
        // Bits are decoded only when readException is zero, so a failed read leaves all sixteen
        // outputs unchanged.
        if (!(super.readException != 0))
        {
          // The value is cast to int and masked one bit per slot; for example 5 (binary 101) sets
          // bit0Out and bit2Out true and the rest false, and bits above bit 15 are ignored.
          int bitValue = (int)super.dev.getAnalogValue(super.net.index, super.dev.index, super.index);
          setBool(KitConst.slotModbusInputBitGroup_bit0Out, (bitValue & 0x1) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit1Out, (bitValue & 0x2) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit2Out, (bitValue & 0x4) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit3Out, (bitValue & 0x8) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit4Out, (bitValue & 0x10) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit5Out, (bitValue & 0x20) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit6Out, (bitValue & 0x40) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit7Out, (bitValue & 0x80) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit8Out, (bitValue & 0x100) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit9Out, (bitValue & 0x200) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit10Out, (bitValue & 0x400) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit11Out, (bitValue & 0x800) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit12Out, (bitValue & 0x1000) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit13Out, (bitValue & 0x2000) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit14Out, (bitValue & 0x4000) == 0 ? (byte) 0 : (byte) 1);
          setBool(KitConst.slotModbusInputBitGroup_bit15Out, (bitValue & 0x8000) == 0 ? (byte) 0 : (byte) 1);
        }
        
        // setOk is called only once, on the change from a non-zero status back to zero, not on
        // every healthy cycle.
        if ((super.lastStatus == 0 ? 0 : 1) != 0)
        {
          super.lastStatus = 0;
          setOk();
        }
        
      }
      else
      {
        super.fault = 1;
        
        // The status slot is written only when the device status changes, so a status that stays
        // at 3 for many cycles causes one write.
        if ((super.lastStatus == getDevice().status ? 0 : 1) != 0)
        {
          super.lastStatus = getDevice().status;
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, getDevice().status);
        }
      }
    }
    else
    {
      super.fault = 1;
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    
    super.type = KitConst.typeModbusInputBitGroup;
    
    // All sixteen outputs start false until the first good read.
    this.bit0Out = 0;
    this.bit1Out = 0;
    this.bit2Out = 0;
    this.bit3Out = 0;
    this.bit4Out = 0;
    this.bit5Out = 0;
    this.bit6Out = 0;
    this.bit7Out = 0;
    this.bit8Out = 0;
    this.bit9Out = 0;
    this.bit10Out = 0;
    this.bit11Out = 0;
    this.bit12Out = 0;
    this.bit13Out = 0;
    this.bit14Out = 0;
    this.bit15Out = 0;
  }
}
