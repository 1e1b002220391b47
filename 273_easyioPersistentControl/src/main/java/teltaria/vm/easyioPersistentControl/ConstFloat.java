/*
 * Mirrors a float held by Control_n under the channel number into the out slot. set writes both
 * the slot and storage. start and a channel change recompute status, which is 1 only for a nonzero
 * channel, and reload out. A change to out saves it back, and execute copies storage into out
 * whenever the two differ.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstFloat extends Component
{

 public ConstFloat()
  {
  }
 public void set(float value)
{
  setFloat(KitConst.slotConstFloat_out,(float)value);
 Control_n.SaveFloat(channel&0xff, value, teltaria.vm.sys.Sys.context);
}
public void start()
  {
     // status is true only when a channel has been assigned
     if ((channel&0xff) == 0)
{
  setBool(KitConst.slotConstFloat_status,(byte)0);
}
else 
{
  setBool(KitConst.slotConstFloat_status,(byte)1);
}
  setFloat(KitConst.slotConstFloat_out,(float)Control_n.GetFloat(channel & 0xFF, Sys.context));
  }
   public void changed(Slot slot)
  {
    super.changed(slot);
   // Slot names are matched by reference against the "channel" and "out" constants in KitConst.
   if (slot.name == KitConst.str0)
{
     if ((channel&0xff) == 0)
{
  setBool(KitConst.slotConstFloat_status,(byte)0);
}
else 
{
  setBool(KitConst.slotConstFloat_status,(byte)1);
}
  setFloat(KitConst.slotConstFloat_out,(float)Control_n.GetFloat(channel & 0xFF, Sys.context));
}
  else if (slot.name == KitConst.str1)
{
    Control_n.SaveFloat(channel&0xff, (float)(out), Sys.context);
}
  }
    public void execute()
  {
     float  instance_temp_out = Control_n.GetFloat(channel & 0xFF, Sys.context);
  // VmUtil.floatNE decides the difference here, rather than a plain != on the two floats.
  if ((VmUtil.floatNE(instance_temp_out, out)))
{
  setFloat(KitConst.slotConstFloat_out,(float)(instance_temp_out));
}
  }
public     float     out;
public     byte     channel;
public     byte     status;
 public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeConstFloat;
    // Unlike the int and boolean variants, _iInit also resets out and channel to zero here.
    out = (float) 0.0F;
    channel = 0;
    status = 0;
  }
}
