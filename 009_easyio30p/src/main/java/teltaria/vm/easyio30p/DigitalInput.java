/*
 * Mirrors one dip_n digital input channel into the out slot on each execute, and forwards the
 * reversePolarity setting to dip_n when it changes.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DigitalInput
  extends Component
{
  public static StrRef channelRange;
  
  public void execute()
  {
    setBool(KitConst.slotDigitalInput_out, dip_n.get(channel & 0xFF, Sys.context));
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // str42 and the full-resend name str11 do the same thing, since polarity is this component's
    // only setting.
    if (slot.name == KitConst.str42)
    {
      dip_n.setPolarity(channel & 0xFF, reversePolarity, Sys.context);
    }
    else if (slot.name == KitConst.str11)
    {
      dip_n.setPolarity(channel & 0xFF, reversePolarity, Sys.context);
    }
  }
  
  public byte out;
  public byte channel;
  public byte reversePolarity;
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDigitalInput;
  }
}
