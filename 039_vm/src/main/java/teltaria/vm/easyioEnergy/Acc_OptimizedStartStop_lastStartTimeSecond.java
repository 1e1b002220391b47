/*
 * Gets and sets the long lastStartTimeSecond of an OptimizedStartStop, a field kept separate from
 * the lastStartTime object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_lastStartTimeSecond extends SlotAccessor
  {
    
      public final long getLong(Object obj) { return ((OptimizedStartStop)obj).lastStartTimeSecond; }

      public final void setLong(Object obj, long val) { ((OptimizedStartStop)obj).lastStartTimeSecond = val; }



  }
