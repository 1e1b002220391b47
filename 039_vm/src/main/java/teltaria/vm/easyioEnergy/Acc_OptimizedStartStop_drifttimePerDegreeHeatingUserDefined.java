/*
 * Float slot for drifttimePerDegreeHeatingUserDefined, a field distinct from
 * drifttimePerDegreeHeating; both directions copy the value straight through.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_drifttimePerDegreeHeatingUserDefined extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).drifttimePerDegreeHeatingUserDefined; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).drifttimePerDegreeHeatingUserDefined = val; }



  }
