/*
 * Int slot mapped directly onto OptimizedStartStop.currentStartPerDay; reads and writes carry the
 * full int range with no clamping or checks.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_currentStartPerDay extends SlotAccessor
  {
    
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).currentStartPerDay; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).currentStartPerDay = val; }



  }
