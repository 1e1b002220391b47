/*
 * Models a binary point that is read from and written to a remote device through BACnetClient. It
 * keeps a present value plus sixteen input slots, in1 to in16, and each slot matches the write
 * priority of the same number. updatePresentValue reads the value using the owning FgDevice index
 * and this point's index. writeHighPriority picks the lowest-numbered slot not at 2, the value
 * that _iInit, resetInOut and the Auto methods store, and pushes it through writeIn, which calls
 * setBinaryValue. updateWriteStatus then turns the client's result flags into writeFaultCause.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class BACnetClientBV extends BACnetClientPoint
{
  /**
   * Holds 64 bytes; _iInit fills it from str5, and updateWriteStatus rewrites it through
   * setWriteFault on every call.
   */
  public Buf writeFaultCause = new Buf();
  public byte presentValue;
  /**
   * in1 through in16 are read by writeIn and scanned in order from in1 down by writeHighPriority,
   * so a lower number wins.
   */
  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  public byte in5;
  public byte in6;
  public byte in7;
  public byte in8;
  public byte in9;
  public byte in10;
  public byte in11;
  public byte in12;
  public byte in13;
  public byte in14;
  public byte in15;
  public byte in16;
  /**
   * Returned as-is by isWritable; _iInit sets it to 0.
   */
  public byte readWrite;
  public byte lastIn1;
  public byte lastIn8;
  public byte lastIn16;

  /**
   * Sets slot in1, which writeHighPriority treats as priority 1, ahead of every other slot;
   * manualLifeSafetyAuto stores 2 there instead.
   */
  public void manualLifeSafety(byte value) { setBool(KitConst.slotBACnetClientBV_in1, value);
  }

  public void manualLifeSafetyAuto() {
    setBool(KitConst.slotBACnetClientBV_in1, (byte)2);
  }
  /**
   * Same as manualLifeSafety but for in8, priority 8.
   */
  public void manualOperator(byte value) {
    setBool(KitConst.slotBACnetClientBV_in8, value);
  }

  public void manualOperatorAuto() {
    setBool(KitConst.slotBACnetClientBV_in8, (byte)2);
  }
  /**
   * Uses in16, the slot writeHighPriority checks last.
   */
  public void set(byte value) {
    setBool(KitConst.slotBACnetClientBV_in16, value);
  }

  public int getBacPointType()
  {
    return 5;
  }

  /**
   * Sets presentValue to 0 when params_client.res is 0 and to 1 for any other res, but only when
   * getBinaryValue did not return -1. The raw return is passed back, so callers can tell a failed
   * read from a good one.
   */
  public int updatePresentValue() {
    int v = BACnetClient.getBinaryValue(((FgDevice)super.dev).index, index);

    if (v != -1) {
      setBool(KitConst.slotBACnetClientBV_presentValue, BACnetClient.params_client.res == 0 ? (byte)0 : 1);
    }

    return v;
  }

  public void writeIn(StrRef id, byte val)
  {
    // An id that matches none of str8..str23 keeps priority 0 and value 2.
    int priority = 0;
    byte oldVal = 2;
    // Ids are matched by reference (==), so only the KitConst instances themselves select a slot.
    if (id == KitConst.str8)
    {
      priority = 1;
      oldVal = this.in1;
    }
    else if (id == KitConst.str9)
    {
      priority = 2;
      oldVal = this.in2;
    }
    else if (id == KitConst.str10)
    {
      priority = 3;
      oldVal = this.in3;
    }
    else if (id == KitConst.str11)
    {
      priority = 4;
      oldVal = this.in4;
    }
    else if (id == KitConst.str12)
    {
      priority = 5;
      oldVal = this.in5;
    }
    else if (id == KitConst.str13)
    {
      priority = 6;
      oldVal = this.in6;
    }
    else if (id == KitConst.str14)
    {
      priority = 7;
      oldVal = this.in7;
    }
    else if (id == KitConst.str15)
    {
      priority = 8;
      oldVal = this.in8;
    }
    else if (id == KitConst.str16)
    {
      priority = 9;
      oldVal = this.in9;
    }
    else if (id == KitConst.str17)
    {
      priority = 10;
      oldVal = this.in10;
    }
    else if (id == KitConst.str18)
    {
      priority = 11;
      oldVal = this.in11;
    }
    else if (id == KitConst.str19)
    {
      priority = 12;
      oldVal = this.in12;
    }
    else if (id == KitConst.str20)
    {
      priority = 13;
      oldVal = this.in13;
    }
    else if (id == KitConst.str21)
    {
      priority = 14;
      oldVal = this.in14;
    }
    else if (id == KitConst.str22)
    {
      priority = 15;
      oldVal = this.in15;
    }
    else if (id == KitConst.str23)
    {
      priority = 16;
      oldVal = this.in16;
    }

    // The value sent is the slot's current content, not val; val only decides whether to send. A
    // slot at 2 with val 1 sends nothing; any other combination writes. For example, in3 = 1 with
    // val 0 writes 1 at priority 3.
    if ((oldVal != 2) || (val != 1))
      BACnetClient.setBinaryValue(((FgDevice)super.dev).index, index, priority, oldVal);
  }

  /**
   * Finds the first slot from in1 to in16 that is not 2 and writes it at its own priority. If id
   * names a different slot, id's slot is written first, so its current content goes out at its own
   * priority before the winning slot is written.
   */
  public void writeHighPriority(StrRef id)
  {
    int priority = 0;
    StrRef val = KitConst.str5;
    if (this.in1 != 2) {
      priority = 1;
      // For example, with in1 and in2 at 2, in3 at 1 and id str8, this branch is skipped. The in3
      // branch writes priority 1 with value 2 and then priority 3 with value 1.
      if (!Str_n.equals(id, KitConst.str8, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str8, (byte)0);
    } else if (this.in2 != 2) {
      priority = 2;
      if (!Str_n.equals(id, KitConst.str9, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str9, (byte)0);
    } else if (this.in3 != 2) {
      priority = 3;
      if (!Str_n.equals(id, KitConst.str10, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str10, (byte)0);
    } else if (this.in4 != 2) {
      priority = 4;
      if (!Str_n.equals(id, KitConst.str11, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str11, (byte)0);
    } else if (this.in5 != 2) {
      priority = 5;
      if (!Str_n.equals(id, KitConst.str12, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str12, (byte)0);
    } else if (this.in6 != 2) {
      priority = 6;
      if (!Str_n.equals(id, KitConst.str13, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str13, (byte)0);
    } else if (this.in7 != 2) {
      priority = 7;
      if (!Str_n.equals(id, KitConst.str14, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str14, (byte)0);
    } else if (this.in8 != 2) {
      priority = 8;
      if (!Str_n.equals(id, KitConst.str15, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str15, (byte)0);
    } else if (this.in9 != 2) {
      priority = 9;
      if (!Str_n.equals(id, KitConst.str16, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str16, (byte)0);
    } else if (this.in10 != 2) {
      priority = 10;
      if (!Str_n.equals(id, KitConst.str17, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str17, (byte)0);
    } else if (this.in11 != 2) {
      priority = 11;
      if (!Str_n.equals(id, KitConst.str18, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str18, (byte)0);
    } else if (this.in12 != 2) {
      priority = 12;
      if (!Str_n.equals(id, KitConst.str19, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str19, (byte)0);
    } else if (this.in13 != 2) {
      priority = 13;
      if (!Str_n.equals(id, KitConst.str20, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str20, (byte)0);
    } else if (this.in14 != 2) {
      priority = 14;
      if (!Str_n.equals(id, KitConst.str21, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str21, (byte)0);
    } else if (this.in15 != 2) {
      priority = 15;
      if (!Str_n.equals(id, KitConst.str22, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str22, (byte)0);
    } else if (this.in16 != 2) {
      priority = 16;
      if (!Str_n.equals(id, KitConst.str23, Sys.context)) writeIn(id, (byte)0);
      writeIn(KitConst.str23, (byte)0);
    } else if (!Str_n.equals(super.lastNullLvl, id, Sys.context)) {
      writeIn(id, (byte)0);
      Str_n.copyFromStr(super.lastNullLvl, id, 10, Sys.context); }
  }

  public void updateWriteStatus()
  {
    // Bit 0x2 of i3 marks a failed write; the error class is bits 8 to 15 of i4. For example, i4 =
    // 0x0205 gives 2.
    if ((BACnetClient.params_client.i3 & 0x2) == 2)
    {
      int errorClass = BACnetClient.params_client.i4 >> 8 & 0xFF;
      setWriteFault(this.writeFaultCause, errorClass);
      changed(KitConst.slotBACnetClientBV_writeFaultCause);
    }
    else
    {
      setWriteFault(this.writeFaultCause, 0);
      changed(KitConst.slotBACnetClientBV_writeFaultCause);
    }
  }

  /**
   * Puts the present value and every input slot back to 2 through setBool, unlike _iInit, which
   * assigns the fields directly.
   */
  public void resetInOut()
  {
    setBool(KitConst.slotBACnetClientBV_presentValue, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in1, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in2, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in3, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in4, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in5, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in6, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in7, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in8, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in9, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in10, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in11, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in12, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in13, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in14, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in15, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in16, (byte)2);
  }

  public byte isWritable()
  {
    return this.readWrite;
  }

  public void _iInit()
  {
    // The base class is initialised first; type and this class's fields are then set afterwards.
    super._iInit();

    this.type = KitConst.typeBACnetClientBV;
    // The buffer must be initialised to its 64-byte size before copyFromStr can fill it.
    this.writeFaultCause._iInit(64);
    this.writeFaultCause.copyFromStr(KitConst.str5);
    this.presentValue = 2;
    this.in1 = 2;
    this.in2 = 2;
    this.in3 = 2;
    this.in4 = 2;
    this.in5 = 2;
    this.in6 = 2;
    this.in7 = 2;
    this.in8 = 2;
    this.in9 = 2;
    this.in10 = 2;
    this.in11 = 2;
    this.in12 = 2;
    this.in13 = 2;
    this.in14 = 2;
    this.in15 = 2;
    this.in16 = 2;
    this.readWrite = 0;
    this.lastIn1 = 2;
    this.lastIn8 = 2;
    this.lastIn16 = 2;
  }
}
