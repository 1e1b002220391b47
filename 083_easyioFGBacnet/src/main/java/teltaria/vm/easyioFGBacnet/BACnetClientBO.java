/*
 * Represents a binary output point on a remote device, and each input slot in1–in16 holds the byte
 * written at one priority level from 1 to 16. The manual and set methods store a value into a slot
 * through setBool. updatePresentValue polls the device through BACnetClient and copies the result
 * into presentValue. writeIn maps a level string to a priority and sends that slot's byte, where 2
 * stands for the null (auto) level. dev must be an FgDevice, because its index addresses the
 * device.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class BACnetClientBO extends BACnetClientPoint
{
  public Buf writeFaultCause;
  public byte presentValue;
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
  public byte readWrite;
  public byte lastIn1;
  public byte lastIn8;
  public byte lastIn16;

  public BACnetClientBO()
  {
    this.writeFaultCause = new Buf();
  }

  public void manualLifeSafety(byte value)
  {
    setBool(KitConst.slotBACnetClientBO_in1, value);
  }

  /**
   * Writing 2 puts in1 back to the null level, which writeIn can then leave unsent.
   */
  public void manualLifeSafetyAuto()
  {
    setBool(KitConst.slotBACnetClientBO_in1, (byte)2);
  }

  public void manualOperator(byte value)
  {
    setBool(KitConst.slotBACnetClientBO_in8, value);
  }

  public void manualOperatorAuto()
  {
    setBool(KitConst.slotBACnetClientBO_in8, (byte)2);
  }

  /**
   * in16 is the lowest priority, the slot that writeIn sends at priority 16.
   */
  public void set(byte value)
  {
    setBool(KitConst.slotBACnetClientBO_in16, value);
  }

  public int getBacPointType()
  {
    return 4;
  }

  public int updatePresentValue()
  {
    int valid = 0;

    // The call returns -1 when the read fails, and on success the value it read is left in
    // BACnetClient.params_client.res.
    int result = BACnetClient.getBinaryOutput(((FgDevice) this.dev).index, super.index);

    if (result != -1)
      valid = 1;

    // Any nonzero res becomes 1, so presentValue only ever holds 0 or 1; a failed read leaves it
    // unchanged.
    if (valid != 0)
      setBool(KitConst.slotBACnetClientBO_presentValue, BACnetClient.params_client.res == 0 ? (byte)0 : (byte)1);

    return result;
  }

  public void writeIn(StrRef level, byte skipNull)
  {
    byte value = 0;

    int priority = 0;

    // Levels are compared by reference, so callers must pass the KitConst instances themselves.
    // For example, str15 selects priority 8 and in8. A level that matches none of them leaves
    // priority 0 and value 0, and that pair is still written.
    if (level == KitConst.str8)
    {
      priority = 1;
      b_dummy();
      value = this.in1;
    }
    else if (level == KitConst.str9)
    {
      priority = 2;
      value = this.in2;
    }
    else if (level == KitConst.str10)
    {
      priority = 3;
      value = this.in3;
    }
    else if (level == KitConst.str11)
    {
      priority = 4;
      value = this.in4;
    }
    else if (level == KitConst.str12)
    {
      priority = 5;
      value = this.in5;
    }
    else if (level == KitConst.str13)
    {
      priority = 6;
      value = this.in6;
    }
    else if (level == KitConst.str14)
    {
      priority = 7;
      value = this.in7;
    }
    else if (level == KitConst.str15)
    {
      priority = 8;

      value = this.in8;
    }
    else if (level == KitConst.str16)
    {
      priority = 9;
      value = this.in9;
    }
    else if (level == KitConst.str17)
    {
      priority = 10;
      value = this.in10;
    }
    else if (level == KitConst.str18)
    {
      priority = 11;
      value = this.in11;
    }
    else if (level == KitConst.str19)
    {
      priority = 12;
      value = this.in12;
    }
    else if (level == KitConst.str20)
    {
      priority = 13;
      value = this.in13;
    }
    else if (level == KitConst.str21)
    {
      priority = 14;
      value = this.in14;
    }
    else if (level == KitConst.str22)
    {
      priority = 15;
      value = this.in15;
    }
    else if (level == KitConst.str23)
    {
      priority = 16;
      value = this.in16;
    }

    // a null level (2) is only written when skipNull is not 1
    if ((value == 2) && (skipNull == 1))
      return;

    BACnetClient.setBinaryOutput(((FgDevice) this.dev).index, super.index, priority, value);
  }
}
