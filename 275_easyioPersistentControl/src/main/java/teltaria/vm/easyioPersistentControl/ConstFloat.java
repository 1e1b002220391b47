/*
 * Float variant of the channel-backed constant. Start and a channel change read the float stored
 * for the channel into out, and a change to out writes it back through Control_n.SaveFloat. Status
 * flags whether the channel number is nonzero.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstFloat extends Component
{


//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  /**
   * slot:1 float out
   * To set the channel value
   */
  public float out;

  /**
   * slot:2 byte channel
   * To set the channel Number
   */
  public byte channel;

  /**
   * slot:3 byte status
   * Indicates the status of the Channel.
   */
  public byte status;


//////////////////////////////////////////////////////////////////////////
// Slot Cooking
//////////////////////////////////////////////////////////////////////////

  public void set(float value)
  {
    setFloat(KitConst.slotConstFloat_out, value);
    // The explicit changed call routes the new value to the out branch, so that set(2.5f) on
    // channel 3 can be saved as 2.5 for channel 3.
    changed(KitConst.slotConstFloat_out);


  }

  public void start()
  {
    if ((channel & 0xff) == 0)
    {
      setBool(KitConst.slotConstFloat_status, (byte) 0);
    }
    else
    {
      setBool(KitConst.slotConstFloat_status, (byte) 1);
    }

    setFloat(KitConst.slotConstFloat_out, Control_n.GetFloat(channel & 0xff, Sys.context));
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (slot.name == KitConst.str0) // channel
    {
      if ((channel & 0xff) == 0)
      {
        setBool(KitConst.slotConstFloat_status, (byte) 0);
      }
      else
      {
        setBool(KitConst.slotConstFloat_status, (byte) 1);
      }
      // Switching channel discards the current out and replaces it with whatever value is stored
      // for the new channel.
      setFloat(KitConst.slotConstFloat_out, Control_n.GetFloat(channel & 0xff, Sys.context));
    }
    else
    {
      if (slot.name == KitConst.str1) // out
      {
        Control_n.SaveFloat(channel & 0xff, out, Sys.context);
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeConstFloat;
    // Unlike the other two variants, init also clears out and channel, so a fresh instance starts
    // on channel 0 with status 0.
    out = 0.0f;
    channel = 0;
    status = 0;
  }


}
