/*
 * Unsigned int view of the byte earliestStartOptions; setting 256 stores 0, because the cast keeps
 * only the low 8 bits.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_earliestStartOptions extends SlotAccessor
  {
    
 
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).earliestStartOptions & 0xff; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).earliestStartOptions = (byte)val; }



  }
