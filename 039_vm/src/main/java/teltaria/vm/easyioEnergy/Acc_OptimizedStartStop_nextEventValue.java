/*
 * Reads and writes the byte nextEventValue of an OptimizedStartStop, passing any byte value
 * through unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_nextEventValue extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).nextEventValue; }

      public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).nextEventValue = val; }




  }
