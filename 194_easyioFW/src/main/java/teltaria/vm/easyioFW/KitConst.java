/*
 * Holds the static Type and Slot handles that this package's components pass to this.type, setInt,
 * setFloat, setBool and changed, plus three string constants. The static initializer only runs
 * initReflect, which is empty, and initTests, which sets tests to an empty array. The Type and
 * Slot fields receive no values in this class, and components read them at _iInit or execute time.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst is used to populate constants.
 */
public class KitConst
{
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static Kit                kit;
  /**
   * Each Type is assigned to this.type in the matching component's _iInit, such as Benchmark or
   * DiffPressure.
   */
  public static Type               typeBenchmark;
  public static Type               typeDiffPressure;
  public static Type               typeEasyIOPlatform;

  /**
   * Benchmark.execute passes this slot to setInt when it publishes the per-second count.
   */
  public static Slot         slotBenchmark_cyclePerSecond;

  /**
   * DiffPressure.execute publishes its clamped and scaled reading through this slot.
   */
  public static Slot    slotDiffPressure_out;

  /**
   * The four identity slots map to accessors that return the Buf objects filled by
   * EasyIOPlatform.start.
   */
  public static Slot            slotEasyIOPlatform_macAddress;
  public static Slot            slotEasyIOPlatform_serialNo;
  public static Slot            slotEasyIOPlatform_hostId;
  public static Slot            slotEasyIOPlatform_Version;
  public static Slot  slotEasyIOPlatform_autoSaveInterval;
  /**
   * Restart and reboot are action slots; their accessors call methods instead of reading a field.
   */
  public static Slot                  slotEasyIOPlatform_restart;
  public static Slot                  slotEasyIOPlatform_reboot;
  
  /**
   * IPConfig.execute passes these two slots to changed after a retry clears the failure string.
   */
  public static Slot        slotIPConfig_IpAddress;
  public static Slot        slotIPConfig_SubnetMask;

  public static Type               typeIPConfig;

  public static Type               typeDO;

  public static Slot                 slotDO_channel;
  /**
   * DO.execute publishes the read-back output state, as 1 or 0, through this slot.
   */
  public static Slot                  slotDO_out;
  public static Slot                  slotDO_in;

  public static Type                 typeUI;
  public static Type                 typeUO;
  
  /**
   * The channel, inputType and outputType accessors convert between a byte and an unsigned int
   * from 0 to 255.
   */
  public static Slot                 slotUI_channel;
  public static Slot                 slotUI_inputType;
  public static Slot                   slotUI_out;
  public static Slot                   slotUI_digitalOut;
  public static Slot                   slotUI_pulseOut;
  
  public static Slot                   slotUI_scaling;
  public static Slot                   slotUI_offset;
  public static Slot                   slotUI_resetPulse;
  /**
   * reset and setOffset are action slots whose accessors invoke methods on a UI object.
   */
  public static Slot                   slotUI_reset;
  
  public static Slot                 slotUI_setOffset;
  
  public static Slot                 slotUO_channel;
  public static Slot                 slotUO_outputType;
  public static Slot                 slotUO_out;
  public static Slot                 slotUO_in;
  public static Slot                 slotUO_scaling;
  public static Slot                 slotUO_offset;
  
////////////////////////////////////
// Test
////////////////////////////////////
  public static String []  tests;

  /**
   * IPConfig compares the stored IP address with this string to decide whether the last read
   * failed and a retry is due.
   */
  public static StrRef        str0 = VmUtil.strConst("Error -30003");
  /**
   * Passed as the input name to native calls 10 and 11 in IPConfig.readNowNetwork.
   */
  public static StrRef        str1 = VmUtil.strConst("br-lan");
  public static StrRef        str2 = VmUtil.strConst("resetPulse");

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static void initReflect() {}

////////////////////////////////////////////////////////////////
// Test Bootstrap
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // An empty array, so this class lists no tests.
    tests = new String[] {};
  }

////////////////////////////////////////////////////////////////
// Initializers
////////////////////////////////////////////////////////////////

  static
  {
    // Runs once when the class loads, after the field initializers above have already created str0
    // to str2.
    initReflect();
    initTests();
  }
}
