/*
 * Holds the package's shared constants: a Type field for each of the 22 classes whose fields the
 * accessors reach, a Slot field for each of the 50 accessor fields, and two string constants. When
 * the class first loads, the string fields are built, then the static block hands KitConst.class
 * to VmUtil.initReflect and finally sets an empty test list.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Constants for easyioFGMathConversion.
 *
 **/
public class KitConst{

  /**
   * No line in this class assigns kit, so it stays null unless the reflection call on
   * KitConst.class sets it.
   */
  public static Kit kit;

  /**
   * One Type per class, named type plus the class name; these default to null and no line here
   * assigns them.
   */
  public static Type typearccos;
  public static Type typearcsin;
  public static Type typearctan;
  public static Type typearctan2;
  public static Type typeceil;
  public static Type typecos;
  public static Type typecosh;
  public static Type typeexp;
  public static Type typefabs;
  public static Type typefloor;
  public static Type typefmod;
  public static Type typefrexp;
  public static Type typeldexp;
  public static Type typelog;
  public static Type typelog10;
  public static Type typemodf;
  public static Type typepow;
  public static Type typesin;
  public static Type typesinh;
  public static Type typesqrt;
  public static Type typetan;
  public static Type typetanh;

  /**
   * One Slot per accessor, named slot plus type and field, so slotfmod_in2 pairs with
   * Acc_fmod_in2; fmod and arctan2 use in1 and in2 where the others use in.
   */
  public static Slot slotarccos_in;
  public static Slot slotarccos_out;
  public static Slot slotarcsin_in;
  public static Slot slotarcsin_out;
  public static Slot slotarctan_in;
  public static Slot slotarctan_out;
  public static Slot slotarctan2_in1;
  public static Slot slotarctan2_in2;
  public static Slot slotarctan2_out;
  public static Slot slotceil_in;
  public static Slot slotceil_out;
  public static Slot slotcos_in;
  public static Slot slotcos_out;
  public static Slot slotcosh_in;
  public static Slot slotcosh_out;
  public static Slot slotexp_in;
  public static Slot slotexp_out;
  public static Slot slotfabs_in;
  public static Slot slotfabs_out;
  public static Slot slotfloor_in;
  public static Slot slotfloor_out;
  public static Slot slotfmod_in1;
  public static Slot slotfmod_in2;
  public static Slot slotfmod_out;
  public static Slot slotfrexp_in;
  public static Slot slotfrexp_mantissa;
  public static Slot slotfrexp_exponent;
  public static Slot slotldexp_mantissa;
  public static Slot slotldexp_exponent;
  public static Slot slotldexp_out;
  public static Slot slotlog_in;
  public static Slot slotlog_out;
  public static Slot slotlog10_in;
  public static Slot slotlog10_out;
  public static Slot slotmodf_in;
  public static Slot slotmodf_intPart;
  public static Slot slotmodf_fracPart;
  public static Slot slotpow_base;
  public static Slot slotpow_exponent;
  public static Slot slotpow_out;
  public static Slot slotsin_in;
  public static Slot slotsin_out;
  public static Slot slotsinh_in;
  public static Slot slotsinh_out;
  public static Slot slotsqrt_in;
  public static Slot slotsqrt_out;
  public static Slot slottan_in;
  public static Slot slottan_out;
  public static Slot slottanh_in;
  public static Slot slottanh_out;

  /**
   * Static field initializers run in textual order, so str0 and str1 already exist when the static
   * block below calls initReflect.
   */
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str1 = VmUtil.strConst("out");

  /**
   * Reflection runs before the test list; if initReflect throws, class initialization fails with
   * ExceptionInInitializerError and initTests never runs.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Fills the type and slot fields above from the runtime's reflection.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  // sys::Test: []
  public static String[] tests;
  /**
   * Leaves tests as a zero-length array rather than null, so callers can loop over it without a
   * null check.
   */
  static void initTests()
  { tests = new String[0];
  }

}
