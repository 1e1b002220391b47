/*
 * Int slot over the byte earliestStopMinute; a negative int such as -2 is stored as byte -2 and
 * read back as 254.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_earliestStopMinute extends SlotAccessor
  {
    
 
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).earliestStopMinute & 0xff; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).earliestStopMinute = (byte)val; }



  }
