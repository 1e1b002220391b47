/*
 * Stagger-starts eight outputs with a single shared timestamp: lastOn records the last switch-on,
 * and start and restart reset it to the current tick.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Staggered start of eight binary outputs: each output follows its input, but an output switches on
 * only delay seconds after the last one did (or after start or restart), one at a time from out1.
 * An input that goes off turns its output off at once; restart turns all outputs off and begins the
 * sequence again. The slots are set through the component's own type, so a kit that joins this
 * block (same slot order) runs it under its own slots.
 */
public class BSD extends Component
{
  public int delay;
  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  public byte in5;
  public byte in6;
  public byte in7;
  public byte in8;
  public byte out1;
  public byte out2;
  public byte out3;
  public byte out4;
  public byte out5;
  public byte out6;
  public byte out7;
  public byte out8;

  /**
   * Raw tick value of the last switch-on, compared against delay converted to ticks.
   */
  long lastOn;

  public void start()
  {
    lastOn = Sys_n.ticks(Sys.context);
  }

  public void restart()
  {
    int first = KitConst.slotBSD_out1.id & 0xff;
    // The eight outputs are taken as consecutive slots starting at out1.
    for (int i = 0; i < 8; i++) setBool(type.slots[first + i], (byte)0);
    lastOn = Sys_n.ticks(Sys.context);
  }

  public void execute()
  {
    long now = Sys_n.ticks(Sys.context);
    byte[] in = {in1, in2, in3, in4, in5, in6, in7, in8};
    // Outputs are read as they stood before this scan, so an output switched on by this scan is
    // not looked at again within it.
    byte[] out = {out1, out2, out3, out4, out5, out6, out7, out8};
    int first = KitConst.slotBSD_out1.id & 0xff;
    for (int i = 0; i < 8; i++)
    {
      // Switching an output off leaves lastOn alone, so it does not delay the next start.
      if (in[i] == 0) setBool(type.slots[first + i], (byte)0);
      else if (out[i] == 0 && now - lastOn >= delay * 1000000000L)
      {
        setBool(type.slots[first + i], (byte)1);
        lastOn = now;
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBSD;
  }
}
