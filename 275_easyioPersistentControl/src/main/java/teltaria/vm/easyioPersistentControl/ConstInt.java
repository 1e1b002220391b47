/*
 * Integer variant, where out mirrors the integer Control_n holds for the selected channel. The
 * value is loaded on start and on a channel change, and saved whenever out changes. Status is 0
 * for channel 0 and 1 for channels 1 to 255.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstInt extends Component
{


//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  /**
   * slot:1 int out
   * To set the channel value
   */
  public int out;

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

  public void set(int value)
  {
    setInt(KitConst.slotConstInt_out, value);
    // Notifying changed after the write lets its out branch pass the value to
    // Control_n.SaveInteger for the current channel.
    changed(KitConst.slotConstInt_out);


  }

  public void start()
  {
    if ((channel & 0xff) == 0)
    {
      setBool(KitConst.slotConstInt_status, (byte) 0);
    }
    else
    {
      setBool(KitConst.slotConstInt_status, (byte) 1);
    }

    // The channel index is masked to unsigned, so a byte of -128 becomes 128 and negative bytes
    // address the upper channels.
    setInt(KitConst.slotConstInt_out, Control_n.GetInteger(channel & 0xff, Sys.context));
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (slot.name == KitConst.str0) // channel
    {
      if ((channel & 0xff) == 0)
      {
        setBool(KitConst.slotConstInt_status, (byte) 0);
      }
      else
      {
        setBool(KitConst.slotConstInt_status, (byte) 1);
      }
      setInt(KitConst.slotConstInt_out, Control_n.GetInteger(channel & 0xff, Sys.context));

    }
    else
    {
      if (slot.name == KitConst.str1) // out
      {
        Control_n.SaveInteger(channel & 0xff, out, Sys.context);

      }
    }

  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeConstInt;
    // Only status is reset here; out and channel are not touched until start loads the stored
    // value.
    status = 0;
  }


}
