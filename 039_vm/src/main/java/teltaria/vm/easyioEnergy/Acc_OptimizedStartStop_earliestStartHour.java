/*
 * Presents the byte field earliestStartHour as an int slot: reads mask to 0 to 255 and writes keep
 * only the low 8 bits, so 300 reads back as 44.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_earliestStartHour extends SlotAccessor
  {
    
 
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).earliestStartHour & 0xff; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).earliestStartHour = (byte)val; }



  }
