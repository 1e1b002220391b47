/*
 * Accumulates how long a boolean input stays on, counting whole seconds in the dur fields and
 * publishing minutes in the float fields. The per-run count clears when the input drops, while the
 * cumulative count persists. Both counts clear on a rising reset or through resetAll.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DiscTotalizer
  extends Component
{
  public int durRuntime;
  public int durCumulatedRuntime;
  public float runtime;
  public float cumulatedRuntime;
  public byte in;
  public byte reset;
  public long now;
  public long notEqual;
  public long current;
  public byte notReset;


  public DiscTotalizer() {}


  public void start()
  {
    // Only the minutes value is zeroed here; durRuntime keeps whatever count it held.
    setFloat(KitConst.slotDiscTotalizer_runtime, 0.0F);
  }


  public void stop() {}


  public void execute()
  {
    this.now = Sys_n.ticks(Sys.context);
    if (this.in != 0)
    {
      // once per second: count seconds and publish them as minutes
      this.notEqual = (this.now / 1000000000L);
      if (this.current != this.notEqual)
      {
        this.current = this.notEqual;
        // setInt runs before the division, so the minutes use the updated count. For example, 90
        // seconds publishes 1.5.
        setInt(KitConst.slotDiscTotalizer_durRuntime, this.durRuntime + 1);
        setFloat(KitConst.slotDiscTotalizer_runtime, (float) this.durRuntime / 60);
        setInt(KitConst.slotDiscTotalizer_durCumulatedRuntime, this.durCumulatedRuntime + 1);
        setFloat(KitConst.slotDiscTotalizer_cumulatedRuntime, (float) this.durCumulatedRuntime / 60);
      }
    }
    else
    {
      // Dropping the input restarts the per-run total but leaves the cumulative totals untouched.
      setInt(KitConst.slotDiscTotalizer_durRuntime, 0);
      setFloat(KitConst.slotDiscTotalizer_runtime, 0.0F);
    }
    if (this.reset != 0)
    {
      // notReset remembers the reset level already handled, so a reset held high clears once and
      // counting then resumes. Reset is checked after counting, so it wins on the cycle where it
      // rises.
      if (this.notReset != this.reset)
      {
        setInt(KitConst.slotDiscTotalizer_durRuntime, 0);
        setFloat(KitConst.slotDiscTotalizer_runtime, 0.0F);
        setInt(KitConst.slotDiscTotalizer_durCumulatedRuntime, 0);
        setFloat(KitConst.slotDiscTotalizer_cumulatedRuntime, 0.0F);
        this.notReset = this.reset;
      }
    }
    else {
      // Releasing reset re-arms it for the next rising edge.
      this.notReset = 0;
    }
  }


  /**
   * Clears all four totals unconditionally, with no edge check. Acc_DiscTotalizer_resetAll calls
   * it as a slot action.
   */
  public void resetAll()
  {
    setInt(KitConst.slotDiscTotalizer_durRuntime, 0);
    setFloat(KitConst.slotDiscTotalizer_runtime, 0.0F);
    setInt(KitConst.slotDiscTotalizer_durCumulatedRuntime, 0);
    setFloat(KitConst.slotDiscTotalizer_cumulatedRuntime, 0.0F);
  }


  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeDiscTotalizer;
  }
}
