/*
 * Reads and writes the float drifttimePerDegreeHeating of an OptimizedStartStop with no range
 * check, rounding or unit conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_drifttimePerDegreeHeating extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).drifttimePerDegreeHeating; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).drifttimePerDegreeHeating = val; }



  }
