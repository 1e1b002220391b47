/*
 * Counts a slope sign change when consecutive slopes have opposite signs or a nonzero slope
 * becomes exactly zero, incrementing the caller's counter.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;

public class sign_change
{

  public void sign_change(float slope, float slope_prev, sign_change_parameters sign_change_param)
  {
    sign_change_parameters _s = sign_change_param;
    if (slope_prev * slope < 0.0f ||
        (VmUtil.floatNE(slope_prev, 0.0f) && VmUtil.floatEQ(slope, 0.0f)))
      _s.number_sign_changes++;
  }

  public void _iInit()
  {
  }
}
