/*
 * Int slot mapped directly onto OptimizedStartStop.maxStartPerDay; written values are stored
 * without any range check.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_maxStartPerDay extends SlotAccessor
  {
    
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).maxStartPerDay; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).maxStartPerDay = val; }





  }
