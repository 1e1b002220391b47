/*
 * Saves and restarts the app once in has stayed high for longer than holdtime seconds. A rising
 * edge on in records the tick time and arms trigger, and any other change to in disarms it.
 * execute fires when elapsed ticks exceed holdtime × 1,000,000,000 (default 5 s).
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class restrtApp extends Component {

  public void changed(Slot slot) {
    super.changed(slot);

    if (slot.name == KitConst.str8) {
      if (lastIn == 0 && in != 0) {
        triggerTimer = Sys_n.ticks(Sys.context);
        trigger = 1;
      } else trigger = 0;

      // lastIn is written through its slot rather than assigned directly.
      setBool(KitConst.slotrestrtApp_lastIn, in);
    }
  }

  public void execute() {
    if (trigger != 0) if (Sys_n.ticks(Sys.context) - triggerTimer > ((long) holdtime) * 1000000000) {
      Sys.app.save();
      Sys.app.restart();
      trigger = 0;
    }
  }

  public void _iInit() {
    super._iInit();
    type = KitConst.typerestrtApp;
    holdtime = 5;
    triggerTimer = 0;
    trigger = 0;
  }

  public byte in;
  public int holdtime;

  public byte lastIn;
  public long triggerTimer;
  public byte trigger;
}
