/*
 * Long get and set for OptimizedStartStop.nextEventSecond, a field stored separately from the
 * nextEventTime object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_nextEventSecond extends SlotAccessor
  {
    
      public final long getLong(Object obj) { return ((OptimizedStartStop)obj).nextEventSecond; }

      public final void setLong(Object obj, long val) { ((OptimizedStartStop)obj).nextEventSecond = val; }




  }
