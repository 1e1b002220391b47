/*
 * Long get and set for OptimizedStartStop.lastStopTimeSecond; the full 64-bit value is stored with
 * no conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_lastStopTimeSecond extends SlotAccessor
  {
    
      public final long getLong(Object obj) { return ((OptimizedStartStop)obj).lastStopTimeSecond; }

      public final void setLong(Object obj, long val) { ((OptimizedStartStop)obj).lastStopTimeSecond = val; }



  }
