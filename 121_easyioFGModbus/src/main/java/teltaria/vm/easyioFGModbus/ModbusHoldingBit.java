/*
 * Reads and writes one bit of a holding register. execute first runs the inherited read, which
 * stores the whole register in lastBitValue. It then returns early while the point is faulted or
 * in still holds 2. Otherwise, on the first run or whenever in changes, it writes the register
 * back with only that bit set or cleared, if readWrite is on. At most once per 250 ticks it copies
 * the device's write exception into the writeException slot.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
// ModbusHoldingBit
//

public class ModbusHoldingBit 
  extends ModbusInputBit 
{

  public byte readWrite; // = false;

  /**
   * The value 2 means no command has been given; only setTrue and setFalse change it to 1 or 0.
   */
  public byte in; // = 2;

  public byte lastIn; // = false;

  public long periodEnd; // = 0;

  public int getFunctionCode() { return 03; }

  public void setTrue()
  {
    this.setBool(KitConst.slotModbusHoldingBit_in,(byte)(1));
  }

  public void setFalse()
  {
    this.setBool(KitConst.slotModbusHoldingBit_in,(byte)(0));
  }

  public void execute()
  {
    super.execute();
    boolean tmp_0 = (fault != 0);
    boolean tmp_1 = tmp_0;
    tmp_0 = ((in)==(2));
    boolean tmp_2 = tmp_0;
    tmp_0 = (bIsFirstTime != 0);
    boolean tmp_3 = (!tmp_0);
    if (tmp_3) {
      tmp_3 = ((lastIn)!=(in));
    }
    // True on the first pass after subscribePoint, which loads bIsFirstTime from the network's
    // writeOnStart, or when in differs from the last value sent.
    boolean tmp_4 = (tmp_0 || tmp_3);
    if ((tmp_1 || tmp_2)) return;
    if (tmp_4) {
      lastIn = in;
      bIsFirstTime = ((byte)(0));
      if (readWrite != 0) this.write();
    }
    tmp_0 = (isPollSM() != 0);
    if (tmp_0) {
      this.setInt(KitConst.slotModbusPoint_writeException,dev.getWriteException(net.index,dev.index,this.index));
    }
  }

  public void subscribePoint()
  {
    super.subscribePoint();
    bIsFirstTime = getModbusNetwork().writeOnStart;
  }

  public void write()
  {
    int newVal = lastBitValue;
    int mask = 1 << bit;
    // Example: with lastBitValue 5 and bit 1, mask is 2, so in = 1 gives 7 and in = 0 leaves 5.
    newVal = (in != 0) ? (newVal | mask) : (newVal & ~mask);
    // Uses function code 16 when the device has presetMultipleRegister set, otherwise 6.
    dev.setWriteInteger(net.index,dev.index,this.index,(dev.presetMultipleRegister != 0) ? (16) : (6),newVal);
  }

  public byte isPollSM()
  {
    boolean tmp_0 = (Sys_n.ticks(Sys.context) < periodEnd);
    if (tmp_0) return 0;
    periodEnd = (Sys_n.ticks(Sys.context) + 250L);
    return (byte)(1);
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusHoldingBit;
    readWrite = ((byte)(0));
    in = ((byte)(2));
  }

}
