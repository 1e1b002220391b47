/*
 * Persists a boolean per numbered channel through Control_n. Start and a channel change load the
 * stored value into out, while a change to out saves it back. Status is 1 for any nonzero channel
 * and 0 for channel 0, and it is recomputed in those same two places.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstBool extends Component
{


//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  /**
   * slot:1 byte out
   * To set the channel value
   */
  public byte out;

  /**
   * slot:2 byte channel
   * To set the channel number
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

  public void setTrue()
  {
    // Writes 1 to out, then calls changed explicitly so its out-name branch can save the new value
    // to the current channel.
    setBool(KitConst.slotConstBool_out, (byte) 1);
    changed(KitConst.slotConstBool_out);
  }

  public void setFalse()
  {
    setBool(KitConst.slotConstBool_out, (byte) 0);
    changed(KitConst.slotConstBool_out);
  }

  public void start()
  {
    // Masking reads the byte as unsigned, from 0 to 255, so a stored byte of -1 means channel 255.
    if ((channel & 0xff) == 0)
    {
      setBool(KitConst.slotConstBool_status, (byte) 0);
    }
    else
    {
      setBool(KitConst.slotConstBool_status, (byte) 1);
    }

    setBool(KitConst.slotConstBool_out, Control_n.GetBoolean(channel & 0xff, Sys.context));
  }


  public void changed(Slot slot)
  {
    super.changed(slot);

    // Names are compared with ==, so this matches only the very String instance held in KitConst.
    if (slot.name == KitConst.str0) // channel
    {
      if ((channel & 0xff) == 0)
      {
        setBool(KitConst.slotConstBool_status, (byte) 0);
      }
      else
      {
        setBool(KitConst.slotConstBool_status, (byte) 1);
      }
      setBool(KitConst.slotConstBool_out, Control_n.GetBoolean(channel & 0xff, Sys.context));
    }
    else
    {
      if (slot.name == KitConst.str1) // out
      {
        Control_n.SaveBoolean(channel & 0xff, out, Sys.context);

      }
    }


  }


  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeConstBool;
    status = 0;
  }


}
