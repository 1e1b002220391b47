/*
 * Byte get and set for OSSSchedule.eventOutput2; an argument that is not an OSSSchedule fails the
 * cast with ClassCastException.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_eventOutput2 extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OSSSchedule)obj).eventOutput2; }

      public final void setBool(Object obj, byte val) { ((OSSSchedule)obj).eventOutput2 = val; }



  }
