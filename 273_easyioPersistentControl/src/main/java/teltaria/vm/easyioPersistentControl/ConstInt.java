/*
 * Mirrors an int held by Control_n under the channel number into the out slot. set writes both the
 * slot and storage. start and a channel change set status from whether the channel is nonzero and
 * reload out. A change to out saves it back, and execute copies a differing stored value into out.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstInt extends Component
{

 public ConstInt()
  {
  }
 public void set(int value)
{
  setInt(KitConst.slotConstInt_out,(int)value);
 Control_n.SaveInteger(channel&0xff, value, teltaria.vm.sys.Sys.context);
}
public void start()
  {
     // status is true only when a channel has been assigned
     if ((channel&0xff) == 0)
{
  setBool(KitConst.slotConstInt_status,(byte)0);
}
else 
{
  setBool(KitConst.slotConstInt_status,(byte)1);
}
  setInt(KitConst.slotConstInt_out,(int)Control_n.GetInteger(channel & 0xFF, Sys.context));
  }
   public void changed(Slot slot)
  {
    super.changed(slot);
   // A channel change from 0 to 5, for example, sets status to 1 and then reloads out from channel
   // 5.
   if (slot.name == KitConst.str0)
{
     if ((channel&0xff) == 0)
{
  setBool(KitConst.slotConstInt_status,(byte)0);
}
else 
{
  setBool(KitConst.slotConstInt_status,(byte)1);
}
  setInt(KitConst.slotConstInt_out,(int)Control_n.GetInteger(channel & 0xFF, Sys.context));
}
  else if (slot.name == KitConst.str1)
{
    Control_n.SaveInteger(channel&0xff, (int)(out), Sys.context);
}
  }
    public void execute()
  {
     int  instance_temp_out = Control_n.GetInteger(channel & 0xFF, Sys.context);
  // out is written only on a difference, so repeated polls of an unchanged value do nothing.
  if (((instance_temp_out != out)))
{
  setInt(KitConst.slotConstInt_out,(int)(instance_temp_out));
}
  }
public     int     out;
public     byte     channel;
public     byte     status;
 public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeConstInt;
    status = 0;
  }
}
