/*
 * Holds a boolean output that is persisted per channel through Control_n: setTrue and setFalse
 * write the out slot and save the same value under the channel number, while start and a change to
 * the channel slot reload out from that store. The status slot is 0 for channel 0 and 1 for any
 * other channel.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstBool extends Component {

  public byte out;
  public byte channel;
  public byte status;

  public void setTrue() {
    setBool(KitConst.slotConstBool_out, (byte)1);
    // The channel byte is masked to 0..255, so a stored byte of -1 saves under channel 255.
    Control_n.SaveBoolean(((int)channel & 0xff), (byte)1, Sys.context);
  }

  public void setFalse() {
    setBool(KitConst.slotConstBool_out, (byte)0);
    Control_n.SaveBoolean(((int)channel & 0xff), (byte)0, Sys.context);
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
      setBool(KitConst.slotConstBool_status, (byte)0);
    }
    else {
      setBool(KitConst.slotConstBool_status, (byte)1);
    }
    setBool(KitConst.slotConstBool_out, Control_n.GetBoolean(((int)channel & 0xff), Sys.context));
  }

  public void changed(Slot slot) {
    boolean cond;
    super.changed(slot);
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
        setBool(KitConst.slotConstBool_status, (byte)0);
      }
      else {
        setBool(KitConst.slotConstBool_status, (byte)1);
      }
      setBool(KitConst.slotConstBool_out, Control_n.GetBoolean(((int)channel & 0xff), Sys.context));
    }
  }

  public void _iInit() {
    super._iInit();
    type = KitConst.typeConstBool;
    status = (byte)0;
  }

}
