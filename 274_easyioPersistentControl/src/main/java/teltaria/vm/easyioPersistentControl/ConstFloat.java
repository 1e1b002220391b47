/*
 * Keeps a float output tied to a persisted channel: set writes the out slot and saves the value
 * through Control_n under the channel, and start, or a change to the slot whose name matches
 * KitConst.str0, reloads out from that store. Status becomes 0 when the channel is 0 and 1
 * otherwise.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstFloat extends Component {

  public float out;
  public byte channel;
  public byte status;

  public void set(float val) {
    setFloat(KitConst.slotConstFloat_out, val);
    Control_n.SaveFloat((int)channel & 0xff, val, Sys.context);
  }

  public void start() {
    boolean initial;
    
    if (((int)channel & 0xff) == (int)0) {
      initial = true;
    }
    else {
      initial = false;
    }
    
    if (initial) {
      setBool(KitConst.slotConstFloat_status, (byte)0);
    }
    else {
      setBool(KitConst.slotConstFloat_status, (byte)1);
    }
    setFloat(KitConst.slotConstFloat_out, Control_n.GetFloat((int)channel & 0xff, Sys.context));
  }

  public void changed(Slot slot) {
    boolean cond;
    super.changed(slot);
    // Compares the changed slot's name with KitConst.str0 by reference, so changes to out or
    // status skip the reload.
    cond = slot.name == KitConst.str0;
    
    if (cond) {
      boolean initial;
      
      if (((int)channel & 0xff) == (int)0) {
        initial = true;
      }
      else {
        initial = false;
      }
      
      if (initial) {
        setBool(KitConst.slotConstFloat_status, (byte)0);
      }
      else {
        setBool(KitConst.slotConstFloat_status, (byte)1);
      }
      setFloat(KitConst.slotConstFloat_out, Control_n.GetFloat(((int)channel & 0xff), Sys.context));
    }
  }

  public void _iInit() {
    super._iInit();
    type = KitConst.typeConstFloat;
    out = 0.0f;
    channel = (byte)0;
    status = (byte)0;
  }

}
