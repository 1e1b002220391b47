/*
 * Byte get and set for OSSSchedule.out; a null object argument throws NullPointerException when
 * the field is accessed.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OSSSchedule_out extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OSSSchedule)obj).out; }

      public final void setBool(Object obj, byte val) { ((OSSSchedule)obj).out = val; }



  }
