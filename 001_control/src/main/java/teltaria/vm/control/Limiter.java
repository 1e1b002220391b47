/*
 * execute clamps in on every scan and writes the result to out. highLmt is applied first, so if
 * lowLmt exceeds highLmt the result is always lowLmt.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;

/**
 * Limits in to lowLmt..highLmt.
 */
public class Limiter extends Component
{
  public float out;
  public float in;
  public float lowLmt;
  public float highLmt;

  public void execute()
  {
    float v = in;
    if (v > highLmt) v = highLmt;
    if (v < lowLmt) v = lowLmt;
    setFloat(KitConst.slotLimiter_out, v);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLimiter;
  }
}
