/*
 * Reads and writes the float runtimePerDegreeHeating of an OptimizedStartStop with no rounding,
 * limits or unit conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_runtimePerDegreeHeating extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).runtimePerDegreeHeating; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).runtimePerDegreeHeating = val; }



  }
