/*
 * Models one bit inside a Modbus holding register; the bit is read through the inherited input-bit
 * logic and can be written back. After the inherited read, a new in value, or the first-time flag
 * set by subscribePoint or the device's rewriteValue, triggers write when readWrite is set. write
 * rebuilds the whole register from the last read value, this bit's new state and the high bits of
 * writable siblings at the same address. The write exception slot is refreshed at most once per
 * 250 ticks.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusHoldingBit extends ModbusInputBit
{
  
  public byte readWrite;
  public byte in;
  public byte lastIn;
  public long periodEnd;
  
  
  public int getFunctionCode()
  {
    // Function code 3 is the standard Modbus code for reading holding registers.
    return 0x03;
  }
  
  public void setTrue()
  {
    setBool(KitConst.slotModbusHoldingBit_in, (byte)1);
  }
  
  public void setFalse()
  {
    setBool(KitConst.slotModbusHoldingBit_in, (byte)0);
  }
  
  public void execute()
  {
    super.execute();
      
    // 2 is the null value of a bool slot
    if(((ModbusPoint)this).fault == 0 && in != 2)
    {
      if (((ModbusPoint)this).bIsFirstTime != 0 || lastIn != in)
      {
        lastIn = in;
        ((ModbusPoint)this).bIsFirstTime = 0;
          if(readWrite != 0) write();
      }
      if (isPollSM() != 0)
      {
        setInt(KitConst.slotModbusPoint_writeException,
               ((ModbusPoint)this).dev.getWriteException(
               ((ModbusPoint)this).net.index,
               ((ModbusPoint)this).dev.index, 
               index));
      }
    }
  }
  
  public void subscribePoint()
  {
    super.subscribePoint();
    ((ModbusPoint)this).bIsFirstTime = ((ModbusPoint)this).getModbusNetwork().writeOnStart;
  }
  
  public void write()
  {
    int bitValue = super.lastBitValue;
    // Example: lastBitValue 0b0100, bit 0 and in 1 give 0b0101. With in 0 and bit 2, the result is
    // 0b0000.
    int calculatedBit = 1 << (super.bit);
    if (in != 0) calculatedBit |= bitValue;
    else calculatedBit = bitValue & ~calculatedBit;
    
    // Each writable sibling whose in is 1 forces its bit on; for example, a sibling on bit 3 turns
    // 0b0101 into 0b1101.
    calculatedBit = calculatedBit | bitsCorrection();
  
    // 16 = preset multiple registers, 6 = preset single register
    ((ModbusPoint)this).dev.setWriteInteger(((ModbusPoint)this).net.index,
                                            ((ModbusPoint)this).dev.index, 
                                            index,
                                            ((ModbusPoint)this).dev.presetMultipleRegister != 0 ? 16 : 6, 
                                            calculatedBit
                                           );
  }
  
  public int bitsCorrection()
  {
    Buf cId = ((ModbusPoint)this).getDevice().getSiblingsId(this);

    int calculatedBit=0;
   
   App a = Sys.app;
    for (int i = 0; i < (cId.size & 0xffff); i++) 
    {
      // getSiblingsId matches the exact type only, so every id here belongs to a ModbusHoldingBit,
      // which the cast relies on.
      ModbusHoldingBit s = (ModbusHoldingBit)(a.lookup(((cId.bytes[2 * i] & 0xff) << 8) | (cId.bytes[2 * i + 1] & 0xff)));
      if (enable != 0 && ((ModbusPoint)this).address == ((ModbusPoint)s).address)
      {
        if (s.in == 1 && s.readWrite == 1) calculatedBit |= 1 << (s.bit);
      }
    }
 
    return calculatedBit;
  }
  

  public byte isPollSM()
  {
    byte rtnVal = 0;
    long currticks = Sys_n.ticks(Sys.context);
    if (currticks < periodEnd)
    {
      rtnVal = 0;
    }
    else
    {
      // periodEnd starts at 0, so the first call returns 1 and opens the first 250-tick window.
      periodEnd = currticks + 250L;
      rtnVal = 1;
    }
    return rtnVal;
  }
  
  
  ////////////////////////////////////////////////////////////////
// Component Callbacks
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusHoldingBit; 
    readWrite = 0;
    in = 2;
  }
  
}
