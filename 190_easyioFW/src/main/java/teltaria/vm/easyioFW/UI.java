/*
 * Input component that reads its channel through native calls on each execute. It publishes a
 * digital state plus either a scaled analog value or, for input type 2, an accumulating pulse
 * count. The count is built from three parts: pulseStart, the raw reading at the last baseline;
 * pulseOffset, the count carried into that baseline; and rollOver, which grows whenever the raw
 * reading drops. start, reset and setOffset each set a new baseline.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class UI extends Component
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
  public Param_Ints_Float param1 = new Param_Ints_Float();
  public Param_Ints_Int param2 = new Param_Ints_Int();
  public byte lastResetPulse;

  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);

    // Slot names are compared by reference with str3. reset runs only when resetPulse turns on
    // while lastResetPulse was off.
    if (((paramSlot.name == teltaria.vm.easyioFW.KitConst.str3 ? 1 : 0) != 0))
    {
      if (((this.lastResetPulse ^ 1) != 0) && (this.resetPulse != 0)) {
        reset();
      }
      this.lastResetPulse = this.resetPulse;
    }
  }

  public void execute()
  {
    // Channel 0 publishes 0 and false without any native call.
    if (((this.channel & 0xFF) != 0 ? 0 : 1) != 0) {
      setFloat(teltaria.vm.easyioFW.KitConst.slotUI_out, 0.0F);
      setBool(teltaria.vm.easyioFW.KitConst.slotUI_digitalOut, (byte)0);
    }
    else {
      this.param1.In1 = (this.channel & 0xFF);

      // Input type 1 is sent to the hardware as 4, type 2 as 3, and any other type as itself.
      // start, reset and setOffset repeat this mapping.
      if (((this.inputType & 0xFF) != 1 ? 0 : 1) != 0) {
        this.param1.In2 = 4;
      } else if (((this.inputType & 0xFF) != 2 ? 0 : 1) != 0) {
        this.param1.In2 = 3;
      } else
        this.param1.In2 = (this.inputType & 0xFF);

      Lib_n.CallFunc(33,this.param1,Sys.context);

      if (((this.inputType & 0xFF) != 2 ? 0 : 1) != 0) {
        // the hardware counter wrapped around
        if ((this.lastParamOut > (long)this.param1.Out ? 1 : 0) != 0) {
          this.rollOver += this.lastParamOut + 1L;
        }

        // Example: pulseStart 1200, pulseOffset 500, rollOver 0 and a reading of 1210 publish 510.
        setLong(teltaria.vm.easyioFW.KitConst.slotUI_pulseOut, (long)this.param1.Out - this.pulseStart + this.pulseOffset + this.rollOver);
        this.lastParamOut = (long)this.param1.Out;

        setFloat(teltaria.vm.easyioFW.KitConst.slotUI_out, 0.0F);
      } else {
        // Analog types publish reading * scaling + offset. With the defaults of 1 and 0 the raw
        // reading passes through unchanged.
        setFloat(teltaria.vm.easyioFW.KitConst.slotUI_out, this.param1.Out * this.scaling + this.offset);
      }

      this.param2.In1 = (this.channel & 0xFF);
      Lib_n.CallFunc(34,this.param2,Sys.context);

      // Any non-zero result from call 34 publishes true.
      setBool(teltaria.vm.easyioFW.KitConst.slotUI_digitalOut, ((this.param2.Out == 0 ? 1 : 0) != 0 ? (byte)0 : (byte)1));
    }
  }

  public void start()
  {
    this.param1.In1 = (this.channel & 0xFF);

    if (((this.inputType & 0xFF) != 1 ? 0 : 1) != 0) {
      this.param1.In2 = 4;
    } else if (((this.inputType & 0xFF) != 2 ? 0 : 1) != 0) {
      this.param1.In2 = 3;
    } else {
      this.param1.In2 = (this.inputType & 0xFF);
    }
    if (((this.inputType & 0xFF) != 2 ? 0 : 1) != 0) {
      Lib_n.CallFunc(33,this.param1,Sys.context);

      this.pulseStart = (long)this.param1.Out;

      // Carrying the saved pulseOut into pulseOffset lets the count continue from its previous
      // value instead of restarting at 0.
      this.pulseOffset = this.pulseOut;

      this.rollOver = 0L;
    }
    else
    {
      this.pulseStart = 0L;
    }
  }

  public void reset() {
    this.param1.In1 = (this.channel & 0xFF);

    if (((this.inputType & 0xFF) != 1 ? 0 : 1) != 0) {
      this.param1.In2 = 4;
    } else if (((this.inputType & 0xFF) != 2 ? 0 : 1) != 0) {
      this.param1.In2 = 3;
    } else {
      this.param1.In2 = (this.inputType & 0xFF);
    }
    // Call 37 runs before the baseline read. Clearing lastParamOut keeps the next execute from
    // counting the new, lower reading as a rollover.
    Lib_n.CallFunc(37,this.param1,Sys.context);

    this.lastParamOut = 0L;
    Lib_n.CallFunc(33,this.param1,Sys.context);

    this.pulseStart = (long)this.param1.Out;

    this.pulseOffset = 0L;

    this.rollOver = 0L;
  }

  public void setOffset(long paramLong) {
    this.param1.In1 = (this.channel & 0xFF);

    if (((this.inputType & 0xFF) != 1 ? 0 : 1) != 0) {
      this.param1.In2 = 4;
    } else if (((this.inputType & 0xFF) != 2 ? 0 : 1) != 0) {
      this.param1.In2 = 3;
    } else {
      this.param1.In2 = (this.inputType & 0xFF);
    }
    Lib_n.CallFunc(33,this.param1,Sys.context);

    this.pulseStart = (long)this.param1.Out;

    // After this, the published count equals paramLong at the current reading.
    this.pulseOffset = paramLong;

    this.rollOver = 0L;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = teltaria.vm.easyioFW.KitConst.typeUI;
    this.inputType = 1;
    this.scaling = 1.0F;
    this.offset = 0.0F;
    this.resetPulse = 0;
    this.param1._iInit();
    this.param2._iInit();
    this.lastResetPulse = 0;
  }
}
