/*
 * Int view of the byte field earliestStartMinute, stored in 8 bits and read back unsigned.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_earliestStartMinute extends SlotAccessor
  {
    
 
      /**
       * The 0xff mask drops sign extension, so a stored byte of -1 reads back as 255, not -1.
       */
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).earliestStartMinute & 0xff; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).earliestStartMinute = (byte)val; }



  }
