/*
 * Float counterpart of the one-shot line: a client edit of 1 makes out show triggerValue for
 * triggerPeriod milliseconds, after which execute restores in. While the pulse is active,
 * changed() stops copying in to out. The record it sends carries title, unit and precision but no
 * limits.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdFloatOneShot
  extends line
{

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str29 && this.triggerOn != 1)
    {
      setFloat(KitConst.slotLcdFloatOneShot_out, this.in);
    }
  }

  public void execute()
  {
    if (this.triggerOn != 0)
    {
      // The deadline is inclusive. With a trigger at 5000 ms and the default period of 1000,
      // triggerValue holds until 6000 ms has passed.
      if (Sys_n.ticks(Sys.context) / 1000000L <= this.triggerTimeout)
      {
        setFloat(KitConst.slotLcdFloatOneShot_out, this.triggerValue);
      }
      else
      {
        setFloat(KitConst.slotLcdFloatOneShot_out, this.in);
        this.triggerOn = 0;
      }
    }
  }

  public void trigger()
  {
    // A second trigger during a pulse resets the deadline only when retriggerEnabled is non-zero;
    // triggerOn is set either way.
    if (this.retriggerEnabled != 0 || this.triggerOn != 1)
    {
      setTriggerPeriod();
    }
    this.triggerOn = 1;
  }

  public void setTriggerPeriod() {
    // ticks are nanoseconds, the timeout is kept in milliseconds
    int delay = this.triggerPeriod;
    this.triggerTimeout = (Sys_n.ticks(Sys.context) / 1000000L + delay);
  }

  public void writePacket(BufOutStream bos, byte full)
  {
    bos.write(770 >> 8 & 0xFF);
    bos.write(0x302 & 0xFF);

    if (full != 0)
    {
      bos.writeBytes(this.title.bytes, 0, 16);

      bos.writeBytes(this.unit.bytes, 0, 6);

      FGUtil.writeEmptyBytes(24, bos);

      bos.write((this.precision & 0xFFFF) >> 8 & 0xFFFF);
      bos.write(this.precision & 0xFFFF & 0xFFFF);

      // Eight zero bytes fill the place where LcdFloat sends min and max, which keeps the full
      // record at 62 bytes.
      FGUtil.writeEmptyBytes(8, bos);
    }

    FGUtil.intToByte4(Sys_n.floatToBits(this.out, Sys.context), bos);
  }

  public byte editLine(int value)
  {
    if (value != 1)
    {
      return 0;
    }

    trigger();
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdFloatOneShot;

    this.retriggerEnabled = 0;
    this.triggerPeriod = 1000;
    this.triggerValue = 0.0F;
    this.precision = 2;
    this.unit._iInit(6);
    this.in = 0.0F;
    this.out = 0.0F;
    this.triggerTimeout = 0L;
    this.triggerOn = 0;
  }

  public byte retriggerEnabled;
  public int triggerPeriod;
  public float triggerValue;
  public short precision;
  public Buf unit = new Buf();

  public float in;
  public float out;
  public long triggerTimeout;
  public byte triggerOn;
}
