/*
 * Counts rising edges of in while enable is exactly 1, stepping out up when dir is nonzero and
 * down otherwise, floored at zero; a nonzero r reloads preset after any count in the same scan.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.sys.Component;

public class Count
  extends Component
{

////////////////////////////////////////////////////////////////
// Config Properties
////////////////////////////////////////////////////////////////

  /**
   * Preset
   */
  public int preset;

  /**
   * Dir
   */
  public byte dir;

  /**
   * Enable
   */
  public byte enable;

////////////////////////////////////////////////////////////////
// Runtime Properties
////////////////////////////////////////////////////////////////

  /**
   * In
   */
  public byte in;
  
  /**
   * R
   */
  public byte r;

  /**
   * Out
   */
  public int out;

  /**
   * Constructor
   */
  public Count()
  {
  }

  /**
   * Reset the output to the preset value.
   */
  public void reset()
  {
    // preset level mode
    setInt(KitConst.slotCount_out, preset);
    // Syncing lastIn keeps an input already high at reset from counting as an edge next scan.
    lastIn = in;
  }

  public void start()
  {
  }

  /**
   * Calculate main application
   */
  public void execute()
  {
    if (enable != 1) return;

    // Clean rising edge
    if (((lastIn ^ 1) & in) != 0)
    {
      // The test above counts only a 0 to 1 change: lastIn 0, in 1 gives (0^1)&1 = 1; lastIn 1
      // gives 0.
      if (dir != 0) setInt(KitConst.slotCount_out, out + 1);
      else setInt(KitConst.slotCount_out, out - 1);   

      // Counting down from 0 gives -1, which is written back as 0.
      if (out < 0)
      { 
        setInt(KitConst.slotCount_out, 0);
      }
    }
    if (r != 0) 
    {
      setInt(KitConst.slotCount_out, preset);
    }
    lastIn = in;
  }

  //////////////////////////////////////////////////////////////
  // Transient Properties
  //////////////////////////////////////////////////////////////

  public byte lastIn;
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeCount;
    // dir 1 makes a new Count count up from a preset of 0.
    preset=0; dir=1;
  }
}
