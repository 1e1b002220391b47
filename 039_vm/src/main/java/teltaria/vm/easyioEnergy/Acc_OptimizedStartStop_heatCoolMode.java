/*
 * Byte get and set for OptimizedStartStop.heatCoolMode; the value passes through without any
 * conversion or normalising.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_heatCoolMode extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).heatCoolMode; }

      public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).heatCoolMode = val; }



  }
