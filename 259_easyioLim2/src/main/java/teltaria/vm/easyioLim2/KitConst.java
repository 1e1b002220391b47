/*
 * Declares static fields for the kit, for the FLatch, PFSelect and RateLimit types and for their
 * slots, which the components pass to setFloat and _iInit. When the class is initialized, the
 * static block first hands the class to VmUtil.initReflect and then sets tests.
 */
package teltaria.vm.easyioLim2;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static { initReflect(); initTests(); }

    public static Kit kit;
    
    public static Type typeFLatch;

    public static Slot slotFLatch_out;
    public static Slot slotFLatch_in;
    public static Slot slotFLatch_latch;

    public static Type typePFSelect;

    public static Slot slotPFSelect_out;
    public static Slot slotPFSelect_in1;
    public static Slot slotPFSelect_in2;
    public static Slot slotPFSelect_in3;
    public static Slot slotPFSelect_in4;
    public static Slot slotPFSelect_en1;
    public static Slot slotPFSelect_en2;
    public static Slot slotPFSelect_en3;
    public static Slot slotPFSelect_en4;
    public static Slot slotPFSelect_in1Default;

    public static Type typeRateLimit;

    public static Slot slotRateLimit_out;
    public static Slot slotRateLimit_in;
    public static Slot slotRateLimit_disable;
    public static Slot slotRateLimit_rateUp;
    public static Slot slotRateLimit_rateDown;

  static void initReflect()
  {
  teltaria.vm.VmUtil.initReflect(KitConst.class);
}

  public static String[] tests;

  static void initTests()
  {
    // An empty array rather than null, so a loop over tests runs zero times.
    tests = new String[0];
  }

}
