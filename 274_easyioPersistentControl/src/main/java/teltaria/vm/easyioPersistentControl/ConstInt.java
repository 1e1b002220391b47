/*
 * Stores an integer output per channel: set updates the out slot, then calls Control_n.SaveInteger
 * with the unsigned channel number and Sys.context, and start or a change of the channel slot
 * reads the saved integer back into out.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstInt extends Component {

  public int out;
  public byte channel;
  public byte status;

  public void set(int val) {
    setInt(KitConst.slotConstInt_out, val);
    Control_n.SaveInteger(((int)channel) & 0xff, val, Sys.context);
  }

  public void start() {
    boolean initial;
    
    if (((int)channel & 0xff) == (int)0) {
      initial = true;
    }
    else {
      initial = false;
    }
    
    // With channel 0, status is 0; for channels 1 through 255, after the 0xff mask, status is 1.
    if (initial) {
      setBool(KitConst.slotConstInt_status, (byte)0);
    }
    else {
      setBool(KitConst.slotConstInt_status, (byte)1);
    }
    setInt(KitConst.slotConstInt_out, Control_n.GetInteger(((int)channel & 0xff), Sys.context));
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
        setBool(KitConst.slotConstInt_status, (byte)0);
      }
      else {
        setBool(KitConst.slotConstInt_status, (byte)1);
      }
      // Reloading on every channel change means switching from channel 3 to 7 replaces out with
      // whatever was last saved for 7.
      setInt(KitConst.slotConstInt_out, Control_n.GetInteger(((int)channel & 0xff), Sys.context));
    }
  }

  public void _iInit() {
    super._iInit();
    type = KitConst.typeConstInt;
    status = (byte)0;
  }

}
