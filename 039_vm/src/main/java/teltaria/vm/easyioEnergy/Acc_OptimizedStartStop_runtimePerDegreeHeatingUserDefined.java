/*
 * Float slot for runtimePerDegreeHeatingUserDefined, a field distinct from
 * runtimePerDegreeHeating; values pass through unchanged in both directions.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_runtimePerDegreeHeatingUserDefined extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).runtimePerDegreeHeatingUserDefined; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).runtimePerDegreeHeatingUserDefined = val; }



  }
