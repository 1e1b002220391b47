/*
 * Models a Modbus holding register whose sixteen bits each come from their own input, and writes
 * the packed value to the device. execute runs the inherited read path first. It stops if there is
 * a fault or every input is null. It then writes when this is the first run or any input differs
 * from its stored copy, but only if readWrite is set. At most once per 250 ticks it also copies
 * the device's write exception into a slot.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/*
regular modbus request (fc3)
regular modbus request (fc16)
*/
public class ModbusHoldingBitGroup
  extends ModbusInputBitGroup
{
  /**
   * Nonzero allows writes. When it is zero, changes are still recorded in the lastIn fields but
   * nothing is sent.
   */
  public byte readWrite;
  /**
   * A value of 1 sets the matching bit. A value of 2 is null. Any other value leaves the bit
   * clear.
   */
  public byte bit0In;
  public byte bit1In;
  public byte bit2In;
  public byte bit3In;
  public byte bit4In;
  public byte bit5In;
  public byte bit6In;
  public byte bit7In;
  public byte bit8In;
  public byte bit9In;
  public byte bit10In;
  public byte bit11In;
  public byte bit12In;
  public byte bit13In;
  public byte bit14In;
  public byte bit15In;
  /**
   * Copies of the inputs from the last accepted change, which execute compares against the current
   * inputs.
   */
  public byte lastIn0;
  public byte lastIn1;
  public byte lastIn2;
  public byte lastIn3;
  public byte lastIn4;
  public byte lastIn5;
  public byte lastIn6;
  public byte lastIn7;
  public byte lastIn8;
  public byte lastIn9;
  public byte lastIn10;
  public byte lastIn11;
  public byte lastIn12;
  public byte lastIn13;
  public byte lastIn14;
  public byte lastIn15;
  /**
   * Tick deadline that isPollSM uses to throttle the exception update.
   */
  public long periodEnd;

  public int getFunctionCode()
  {
    return 3;
  }

  public void subscribePoint()
  {
    super.subscribePoint();

    // Assigned after the superclass setup, so writeOnStart decides whether the first execute
    // forces a write.
    this.bIsFirstTime = getModbusNetwork().writeOnStart;
  }

  // a bool value of 2 stands for null
  public byte isNotNull() {
    // Returns at the first input that is not null. The result is 0 only when all sixteen inputs
    // are 2.
    if ((!(this.bit0In == 2)) ? true : false) return 1;
    if ((!(this.bit1In == 2)) ? true : false) return 1;
    if ((!(this.bit2In == 2)) ? true : false) return 1;
    if ((!(this.bit3In == 2)) ? true : false) return 1;
    if ((!(this.bit4In == 2)) ? true : false) return 1;
    if ((!(this.bit5In == 2)) ? true : false) return 1;
    if ((!(this.bit6In == 2)) ? true : false) return 1;
    if ((!(this.bit7In == 2)) ? true : false) return 1;
    if ((!(this.bit8In == 2)) ? true : false) return 1;
    if ((!(this.bit9In == 2)) ? true : false) return 1;
    if ((!(this.bit10In == 2)) ? true : false) return 1;
    if ((!(this.bit11In == 2)) ? true : false) return 1;
    if ((!(this.bit12In == 2)) ? true : false) return 1;
    if ((!(this.bit13In == 2)) ? true : false) return 1;
    if ((!(this.bit14In == 2)) ? true : false) return 1;
    if ((!(this.bit15In == 2)) ? true : false) return 1; return 0;
  }

  public void execute()
  {
    super.execute();
    // isNotNull() ^ 1 is nonzero exactly when isNotNull returns 0, so an all-null group is
    // skipped.
    if ((this.fault != 0) || ((isNotNull() ^ 0x1) != 0))
      return;
    // A write is due on the first run, or when any single input has changed since the last
    // accepted change.
    if ((this.bIsFirstTime != 0) || ((!(this.lastIn0 == this.bit0In)) ? true : false) || ((!(this.lastIn1 == this.bit1In)) ? true : false) || ((!(this.lastIn2 == this.bit2In)) ? true : false) || ((!(this.lastIn3 == this.bit3In)) ? true : false) || ((!(this.lastIn4 == this.bit4In)) ? true : false) || ((!(this.lastIn5 == this.bit5In)) ? true : false) || ((!(this.lastIn6 == this.bit6In)) ? true : false) || ((!(this.lastIn7 == this.bit7In)) ? true : false) || ((!(this.lastIn8 == this.bit8In)) ? true : false) || ((!(this.lastIn9 == this.bit9In)) ? true : false) || ((!(this.lastIn10 == this.bit10In)) ? true : false) || ((!(this.lastIn11 == this.bit11In)) ? true : false) || ((!(this.lastIn12 == this.bit12In)) ? true : false) || ((!(this.lastIn13 == this.bit13In)) ? true : false) || ((!(this.lastIn14 == this.bit14In)) ? true : false) || ((!(this.lastIn15 == this.bit15In)) ? true : false))
    {
      // Cleared here so that later runs act only on real changes.
      this.bIsFirstTime = 0;

      this.lastIn0 = this.bit0In;
      this.lastIn1 = this.bit1In;
      this.lastIn2 = this.bit2In;
      this.lastIn3 = this.bit3In;
      this.lastIn4 = this.bit4In;
      this.lastIn5 = this.bit5In;
      this.lastIn6 = this.bit6In;
      this.lastIn7 = this.bit7In;
      this.lastIn8 = this.bit8In;
      this.lastIn9 = this.bit9In;
      this.lastIn10 = this.bit10In;
      this.lastIn11 = this.bit11In;
      this.lastIn12 = this.bit12In;
      this.lastIn13 = this.bit13In;
      this.lastIn14 = this.bit14In;
      this.lastIn15 = this.bit15In;

      // The lastIn copies are already updated at this point. Because of that, turning readWrite on
      // later sends nothing until an input changes again.
      if (this.readWrite != 0)
        write();
    }
    // Runs even when nothing was written, at most once per 250-tick period.
    if (isPollSM() != 0)
      setInt(KitConst.slotModbusPoint_writeException, this.dev.getWriteException(this.net.index, this.dev.index, this.index));
  }

  /**
   * Packs bitNIn into bit N of a 16-bit value. For example, bit0In=1 and bit3In=1 give 1|8 = 9. A
   * null input (2) leaves its bit clear.
   */
  public void write()
  {
    int val = 0;
    if (this.bit0In == 1)
      val |= 1;
    if (this.bit1In == 1)
      val |= 2;
    if (this.bit2In == 1)
      val |= 4;
    if (this.bit3In == 1)
      val |= 8;
    if (this.bit4In == 1)
      val |= 16;
    if (this.bit5In == 1)
      val |= 32;
    if (this.bit6In == 1)
      val |= 64;
    if (this.bit7In == 1)
      val |= 128;
    if (this.bit8In == 1)
      val |= 256;
    if (this.bit9In == 1)
      val |= 512;
    if (this.bit10In == 1)
      val |= 1024;
    if (this.bit11In == 1)
      val |= 2048;
    if (this.bit12In == 1)
      val |= 4096;
    if (this.bit13In == 1)
      val |= 8192;
    if (this.bit14In == 1)
      val |= 16384;
    if (this.bit15In == 1)
      val |= 32768;
    // Uses function code 16 when the device presets multiple registers, and 6 otherwise.
    this.dev.setWriteInteger(this.net.index, this.dev.index, this.index, (this.dev.presetMultipleRegister != 0) ? 16 : 6, val);
  }

  public byte isPollSM()
  {
    // Example: a call at tick 1000 sets the deadline to 1250. Calls before tick 1250 then return
    // 0.
    if (Sys_n.ticks(Sys.context) < this.periodEnd)
    {
      return 0;
    }
    this.periodEnd = Sys_n.ticks(Sys.context) + 250L;
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusHoldingBitGroup;

    this.readWrite = 0;
    // All inputs start as null, so execute writes nothing until some input is given a value.
    this.bit0In = 2;
    this.bit1In = 2;
    this.bit2In = 2;
    this.bit3In = 2;
    this.bit4In = 2;
    this.bit5In = 2;
    this.bit6In = 2;
    this.bit7In = 2;
    this.bit8In = 2;
    this.bit9In = 2;
    this.bit10In = 2;
    this.bit11In = 2;
    this.bit12In = 2;
    this.bit13In = 2;
    this.bit14In = 2;
    this.bit15In = 2;
  }
}
