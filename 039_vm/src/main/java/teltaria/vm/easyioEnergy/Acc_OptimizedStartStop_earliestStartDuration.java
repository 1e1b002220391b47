/*
 * Reads and writes the int earliestStartDuration of an OptimizedStartStop directly, with no unit
 * conversion or limits on written values.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_earliestStartDuration extends SlotAccessor
  {
    
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).earliestStartDuration; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).earliestStartDuration = val; }



  }
