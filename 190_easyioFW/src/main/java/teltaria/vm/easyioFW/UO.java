/*
 * Output component that waits out a start-up hold, then clamps its in value and applies scaling
 * and offset. It converts the result to a 0..100 level that depends on the output type, writes it
 * through native calls 35 and 36, and publishes it on its out slot. param2 holds the time value
 * read by call 9, and param1 carries channel, mode and level to the hardware. start must run first
 * to set delayStart.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UO extends Component
{
  public static StrRef channelRange;
  public static StrRef uiTypeRange;
  public static float MAXVOLTAGE;
  public static float MAXCURRENT;
  public byte channel;
  public byte outputType;
  public float out;
  public float in;
  public float scaling;
  public float offset;
  public Param_Ints_Float param1 = new Param_Ints_Float();
  public Param__Long param2 = new Param__Long();

  public long delayStart;

  public void start()
  {
    // outputs are held off for a short while after startup
    Lib_n.CallFunc(9,this.param2,Sys.context);
    this.delayStart = (this.param2.Out + 300L);
  }

  public void execute()
  {
    // Once a read reaches delayStart, param2.Out stays there, so this check fails from then on and
    // call 9 is no longer made.
    if ((this.param2.Out >= this.delayStart ? 0 : 1) != 0)
    {
      Lib_n.CallFunc(9,this.param2,Sys.context);
      if ((this.param2.Out >= this.delayStart ? 0 : 1) != 0) {
        return;
      }

    }

    // Channel 0 means no output, so nothing is written.
    if (((this.channel & 0xFF) != 0 ? 0 : 1) != 0) {
      return;
    }

    this.param1.In1 = (this.channel & 0xFF);

    // Other output types match no case, so param1 keeps In2 and Out from the previous cycle. Type
    // 0 clamps in to 0..10, and types 1, 3 and 4 clamp negatives to 0.
    switch (this.outputType & 0xFF) { case 0:
      this.param1.In2 = (this.outputType & 0xFF);
      if ((this.in <= 10 ? 0 : 1) != 0) {
        this.param1.Out = 10;
      }
      else if ((this.in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = this.in;
      }

      break;
    case 1:
      this.param1.In2 = 0;
      if ((this.in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = this.in;
      }

      break;
    case 3:
      this.param1.In2 = 1;
      if ((this.in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = this.in;
      }

      break;
    case 4:
      this.param1.In2 = 1;
      if ((this.in < 0.0F ? 1 : 0) != 0) {
        this.param1.Out = 0.0F;
      } else {
        this.param1.Out = this.in;
      }
    }

    // Scaling and offset apply after the input clamp, so the scaled value can leave that range;
    // the 0..100 clamp below bounds it.
    this.param1.Out = (this.param1.Out * this.scaling + this.offset);

    // convert to a 0..100 output level
    switch (this.outputType & 0xFF) { case 0:
      this.param1.Out = (this.param1.Out / 10 * 100);
      break;
    case 1:
      this.param1.Out = (this.param1.Out / 1);
      break;
    case 3:
      this.param1.Out = (this.param1.Out / 1);
      break;
    case 4:
      // Type 4 maps 0 to 20 and 100 to 100, while type 0 maps 5 to 50.
      this.param1.Out = (this.param1.Out * 0.8F + 20);
    }

    if ((this.param1.Out < 0.0F ? 1 : 0) != 0) {
      this.param1.Out = 0.0F;
    }
    else if ((this.param1.Out <= 100 ? 0 : 1) != 0) {
      this.param1.Out = 100;
    }

    Lib_n.CallFunc(35,this.param1,Sys.context);

    Lib_n.CallFunc(36,this.param1,Sys.context);

    // Type 0 converts back, so a level of 50 publishes 5. Other types publish the level as it
    // stands after calls 35 and 36.
    switch (this.outputType & 0xFF) { case 0:
      setFloat(teltaria.vm.easyioFW.KitConst.slotUO_out, this.param1.Out / 100 * 10);
      break;
    default:
      setFloat(teltaria.vm.easyioFW.KitConst.slotUO_out, this.param1.Out);
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = teltaria.vm.easyioFW.KitConst.typeUO;
    this.outputType = 0;
    this.in = 0.0F;
    this.scaling = 1.0F;
    this.offset = 0.0F;
    this.param1._iInit();
    this.param2._iInit();
    this.delayStart = 0L;
  }
}
