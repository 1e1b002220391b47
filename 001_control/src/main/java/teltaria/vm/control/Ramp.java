/*
 * execute steps from the out field's current value and writes the result back, so out carries the
 * position between scans and down carries the direction.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;

/**
 * A ramp between min and max: out moves by delta each scan, up to max, then down to min, and up
 * again.
 */
public class Ramp extends Component
{
  public float out;
  public float min;
  public float max;
  public float delta;

  boolean down;

  public void execute()
  {
    float v = down ? out - delta : out + delta;
    // Both checks always run, so when max is not above min, out is pinned to min. Example: min 0,
    // max 100 and delta 30 give 30, 60, 90, 100, 70.
    if (v >= max) { v = max; down = true; }
    if (v <= min) { v = min; down = false; }
    setFloat(KitConst.slotRamp_out, v);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeRamp;
    min = 0.0f;
    max = 100;
    delta = 1;
  }
}
