/*
 * Universal input block that reads a hardware channel through numbered Lib_n.CallFunc calls and
 * publishes it as a scaled float, a pulse count or a digital state. start records a pulse baseline
 * and a start-up threshold in delayStart; execute does nothing until param3.Out reaches that
 * threshold, then reads the channel each cycle. reset and setOffset rebase the pulse count, and
 * changed calls reset on a rising resetPulse. param1, param2 and param3 are scratch blocks that
 * the native calls reuse.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class UI
  extends Component
{
  public static StrRef channelRange;
  public static StrRef uiTypeRange;
  public byte channel;
  public byte inputType;
  public float out;
  public byte digitalOut;
  public long pulseOut;
  public float scaling;
  public float offset;
  public byte resetPulse;
  public long pulseOffset;
  public long pulseStart;
  public long lastParamOut;
  public long rollOver;
  public Param_Ints_Float param1 = new Param_Ints_Float();public Param_Ints_Int param2 = new Param_Ints_Int();public Param__Long param3 = new Param__Long();
  public long delayStart;
  public byte lastResetPulse;
  
  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);
    if (paramSlot.name == KitConst.str32)
    {
      // reset only on a rising edge of resetPulse
      if ((lastResetPulse != 1) && (resetPulse != 0)) {
        reset();
      }
      lastResetPulse = resetPulse;
    } else if ((paramSlot.name == KitConst.str33) && (Sys.app.isRunning() != 0)) {
      Sys.app.save();
    }
  }
  
  public void execute()
  {
    // Until param3.Out reaches delayStart the block reads nothing; param3 is refreshed once per
    // call and checked again before returning.
    if (this.param3.Out < this.delayStart)
    {
      Lib_n.CallFunc(9, this.param3, Sys.context);
      if (this.param3.Out < this.delayStart) {
        return;
      }
    }
    // Channel 0 forces out and digitalOut to zero and skips every read.
    if (channel == 0)
    {
      setFloat(KitConst.slotUI_out, 0.0F);
      setBool(KitConst.slotUI_digitalOut, (byte)0);
      return;
    }
    // Masking with 0xff passes the byte as an unsigned value, so a byte of -1 becomes 255.
    this.param1.In1 = channel & 0xff;
    this.param1.In2 = inputType & 0xff;
    Lib_n.CallFunc(19, this.param1, Sys.context);
    if (inputType == 3)
    {
      if (EasyIOPlatform.platVersion >= 3) {
        setLong(KitConst.slotUI_pulseOut, (long)this.param1.Out + (long)offset);
      } else {
        // raw pulse counter wrapped around
        if (this.lastParamOut > (long)this.param1.Out) {
          // Example: a last reading of 99 and a current one of 2 add 100 to rollOver, so pulseOut
          // counts as if the raw value were 102 before pulseStart is subtracted and pulseOffset
          // added.
          this.rollOver += (this.lastParamOut + 1L);
        }
        setLong(KitConst.slotUI_pulseOut, (long)this.param1.Out - this.pulseStart + this.pulseOffset + this.rollOver);
        this.lastParamOut = (long)this.param1.Out;
      }
      setFloat(KitConst.slotUI_out, 0.0F);
    } else {
      // For the other input types, out is the raw reading times scaling plus offset; e.g. 4.0 with
      // scaling 2.5 and offset 1 gives 11.0.
      setFloat(KitConst.slotUI_out, this.param1.Out * scaling + offset);
    }
    this.param2.In1 = channel & 0xff;
    Lib_n.CallFunc(20, this.param2, Sys.context);
    // digitalOut is 1 when param2.Out is non-zero and 0 otherwise.
    setBool(KitConst.slotUI_digitalOut, (this.param2.Out != 0 ? 0 : 1) != 0 ? (byte)0 : (byte)1);
  }
  
  public void start()
  {
    if (inputType == 3)
    {
      this.param1.In1 = channel & 0xff;
      this.param1.In2 = inputType & 0xff;
      Lib_n.CallFunc(19, this.param1, Sys.context);
      
      // The count read at start becomes the zero point and the saved pulseOut carries over as
      // pulseOffset, so on older platforms the published count continues from its last value.
      this.pulseStart = (long)this.param1.Out;
      this.pulseOffset = this.pulseOut;
      this.rollOver = 0L;
    }
    else
    {
      this.pulseStart = 0L;
    }
    this.param1.In1 = channel & 0xff;
    this.param1.In2 = inputType & 0xff;
    Lib_n.CallFunc(19, this.param1, Sys.context);
    Lib_n.CallFunc(9, this.param3, Sys.context);
    // delayStart is set 300 past the param3 reading taken here, and execute waits until param3.Out
    // reaches it.
    this.delayStart = (this.param3.Out + 300L);
  }
  
  public void reset()
  {
    if (EasyIOPlatform.platVersion >= 3) {
      setFloat(KitConst.slotUI_offset, 0.0F);
      this.param2.In1 = channel & 0xff;
      Lib_n.CallFunc(323, this.param2, Sys.context);
    } else {
      this.param1.In1 = channel & 0xff;
      this.param1.In2 = inputType & 0xff;
      Lib_n.CallFunc(19, this.param1, Sys.context);
      // Rebasing on the current count with zero offset and zero rollover restarts pulseOut from 0.
      this.pulseStart = (long)this.param1.Out;
      this.pulseOffset = 0L;
      this.rollOver = 0L;
    }
  }
  
  public void setOffset(long paramLong)
  {
    if (EasyIOPlatform.platVersion >= 3) {
      // On newer platforms only the offset slot is written; execute adds it to the raw count.
      setFloat(KitConst.slotUI_offset, paramLong);
    } else {
      this.param1.In1 = channel & 0xff;
      this.param1.In2 = inputType & 0xff;
      Lib_n.CallFunc(19, this.param1, Sys.context);
      this.pulseStart = (long)this.param1.Out;
      // Rebasing here makes the next pulseOut equal paramLong plus the pulses counted since.
      this.pulseOffset = paramLong;
      this.rollOver = 0L;
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeUI;
    
    this.inputType = 2;
    this.scaling = 1.0F;
    this.offset = 0.0F;
    this.resetPulse = 0;
    this.param1._iInit();this.param2._iInit();this.param3._iInit();
    this.delayStart = 0L;
    this.lastResetPulse = 0;
  }
}
