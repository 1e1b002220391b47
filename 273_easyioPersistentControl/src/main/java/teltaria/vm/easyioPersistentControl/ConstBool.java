/*
 * Keeps the out slot in step with a boolean held by Control_n under the channel number. setTrue
 * and setFalse write both the slot and the stored value. start and a change to channel recompute
 * status and reload out, and a change to out saves it back. execute polls the stored value on each
 * call.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstBool extends Component
{

 public ConstBool()
  {
  }
 public void setTrue()
{
  // The slot is set before the value is saved, so out shows the new value even before storage is
  // written.
  setBool(KitConst.slotConstBool_out,(byte)1);
 Control_n.SaveBoolean(channel&0xff, (byte)1, teltaria.vm.sys.Sys.context);
}
 public void setFalse()
{
  setBool(KitConst.slotConstBool_out,(byte)0);
 Control_n.SaveBoolean(channel&0xff, (byte)0, teltaria.vm.sys.Sys.context);
}
public void start()
  {
     // status is true only when a channel has been assigned
     if ((channel&0xff) == 0)
{
  setBool(KitConst.slotConstBool_status,(byte)0);
}
else 
{
  setBool(KitConst.slotConstBool_status,(byte)1);
}
  setBool(KitConst.slotConstBool_out, Control_n.GetBoolean(channel & 0xFF, Sys.context));
  }
   public void changed(Slot slot)
  {
    super.changed(slot);
   // The slot name is compared by reference with KitConst.str0, the "channel" constant.
   if (slot.name == KitConst.str0)
{
     if ((channel&0xff) == 0)
{
  setBool(KitConst.slotConstBool_status,(byte)0);
}
else 
{
  setBool(KitConst.slotConstBool_status,(byte)1);
}
  setBool(KitConst.slotConstBool_out, Control_n.GetBoolean(channel & 0xFF, Sys.context));
}
  else if (slot.name == KitConst.str1)
{
    // The current out is saved under the current channel, so an edit to out persists.
    Control_n.SaveBoolean(channel&0xff, out, Sys.context);
}
  }
    public void execute()
  {
     byte  instance_temp_out = Control_n.GetBoolean(channel & 0xFF, Sys.context);
  // out is written only when the stored byte differs, so an equal value causes no slot update.
  if (((instance_temp_out != out)))
{
  setBool(KitConst.slotConstBool_out,(byte)(instance_temp_out));
}
  }
public     byte     out;
public     byte     channel;
public     byte     status;
 public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeConstBool;
    status = 0;
  }
}
