/*
 * Drives one output channel on each execute call. The input is clamped, scaled and offset,
 * converted from percent for types 2 to 4, clamped again, and handed with the channel in param1 to
 * native function 21. start sets a hold-off point in delayStart to native function 9's result plus
 * 300. Until param2.Out reaches it, execute stops after function 21; after that it also calls
 * function 22 and writes param1.Out back to the out slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UO
  extends Component
{
  public static StrRef channelRange;
  public static StrRef uiTypeRange;
  public static float MAXVOLTAGE;
  public int interval;
  public static float MAXCURRENT;
  public byte channel;
  public byte outputType;
  public float out;
  public float in;
  public float scaling;
  public float offset;
  public Param_Ints_Float param1 = new Param_Ints_Float();public Param__Long param2 = new Param__Long();
  public long delayStart;
  
  public void start()
  {
    // param2 is shared with execute, which refreshes it through the same function 9 and compares
    // it with delayStart.
    Lib_n.CallFunc(9, this.param2, Sys.context);
    this.delayStart = (this.param2.Out + 300L);
  }
  
  public void execute()
  {
    // Nothing is sent while sqlStartup is nonzero or channel is 0, so the out slot keeps its last
    // value.
    if (EasyIOPlatform.sqlStartup != 0) {
      return;
    }
    if (channel == 0) {
      return;
    }
    // The mask passes channel as unsigned, so a byte of -1 becomes 255.
    this.param1.In1 = channel & 0xff;
    // Types 0 and 1 clamp in to their full range; types 2 to 4 only floor it at 0. Any other type
    // leaves In2 and Out as the previous call set them.
    switch (outputType)
    {
    case 0: 
      this.param1.In2 = outputType;
      if ((in <= 10.0F ? 0 : 1) != 0) {
        this.param1.Out = 10.0F;
      } else if ((in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = in;
      }
      break;
    case 1: 
      this.param1.In2 = outputType;
      if ((in <= 20.0F ? 0 : 1) != 0) {
        this.param1.Out = 20.0F;
      } else if ((in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = in;
      }
      break;
    case 2: 
      this.param1.In2 = 0;
      if ((in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = in;
      }
      break;
    case 3: 
      this.param1.In2 = 1;
      if ((in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = in;
      }
      break;
    case 4: 
      this.param1.In2 = 1;
      if ((in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = in;
      }
      break;
    }
    // Scaling applies after the first clamp, so scaling 2 turns an input of 8 on type 0 into 16,
    // which the second clamp cuts to 10.5.
    this.param1.Out = (this.param1.Out * scaling + offset);
    // percent outputs are mapped to volts or milliamps
    switch (outputType)
    {
    case 2: 
      this.param1.Out = (this.param1.Out / 100.0F * 10.0F);
      break;
    case 3: 
      this.param1.Out = (this.param1.Out / 100.0F * 20.0F);
      break;
    case 4: 
      // Example: type 4 with in 50, scaling 1 and offset 0 gives 50 / 100 * 16 + 4 = 12.
      this.param1.Out = (this.param1.Out / 100.0F * 16.0F + 4.0F);
    }
    switch (outputType)
    {
    case 0: 
    case 2: 
      if ((this.param1.Out < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else if ((this.param1.Out <= 10.5F ? 0 : 1) != 0) {
        this.param1.Out = 10.5F;
      }
      break;
    case 1: 
    case 3: 
    case 4: 
      if ((this.param1.Out < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else if ((this.param1.Out <= 22.0F ? 0 : 1) != 0) {
        this.param1.Out = 22.0F;
      }
      break;
    }
    Lib_n.CallFunc(21, this.param1, Sys.context);
    // Function 21 runs on every pass, but function 22 and the slot write wait for param2.Out to
    // reach delayStart.
    if (this.param2.Out < this.delayStart)
    {
      Lib_n.CallFunc(9, this.param2, Sys.context);
      if (this.param2.Out < this.delayStart) {
        return;
      }
    }
    Lib_n.CallFunc(22, this.param1, Sys.context);
    // If function 22 leaves the type 4 example at 12, the slot gets (12 - 4) / 16 * 100 = 50.
    switch (outputType)
    {
    case 2: 
      setFloat(KitConst.slotUO_out, this.param1.Out / 10.0F * 100.0F);
      break;
    case 3: 
      setFloat(KitConst.slotUO_out, this.param1.Out / 20.0F * 100.0F);
      break;
    case 4: 
      setFloat(KitConst.slotUO_out, (this.param1.Out - 4.0F) / 16.0F * 100.0F);
      break;
    default: 
      setFloat(KitConst.slotUO_out, this.param1.Out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeUO;
    this.outputType = 0;
    this.in = 0.0F;
    // Scaling 1 and offset 0 keep the output equal to the clamped input until they are changed.
    this.scaling = 1.0F;
    this.offset = 0.0F;
    this.param1._iInit();this.param2._iInit();
    this.delayStart = 0L;
  }
}
