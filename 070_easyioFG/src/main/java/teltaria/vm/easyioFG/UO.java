/*
 * Universal output component: each execute writes in to the channel with its outputType through
 * uop_n.set, then reads the channel back into out. _iInit starts it at outputType 0 and in 0.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UO
  extends Component
{
  @Override
  public void execute()
  {

      uop_n.set(channel&0xff, outputType&0xff, in, Sys.context);
      setFloat(KitConst.slotUO_out, uop_n.get(channel&0xff, outputType&0xff, Sys.context));
  }
  @Override
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeUO;
    outputType = 0;
    in = 0.0F;
  }

 public static StrRef channelRange;
 public byte channel;
 public float out;
 public float in;
 public byte outputType;
 public static StrRef uiTypeRange;
}
