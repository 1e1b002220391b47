/*
 * Holds the kit's shared constants: static Type and Slot handles that other classes of the kit
 * look up, such as easyioFTPlatform comparing a changed slot with sloteasyioFTPlatform_Version,
 * plus string literals built through VmUtil.strConst. Static initialization first creates the
 * string fields in declaration order. Then the static block runs initReflect followed by
 * initTests, so the literals exist before either hook runs.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst is used to provide access to Type, Slots and StrLiterals.
 */
public class KitConst
{  
  public static Kit kit;
  public static Type typeAI;
  public static Type typeAO;
  public static Type typeBenchmark;
  public static Type typeDI;
  public static Type typeDO;
  public static Type typeeasyioFTPlatform;
  public static Slot slotAI_out;
  public static Slot slotAI_channel;
  public static Slot slotAI_inputType;
  public static Slot slotAI_scaling;
  public static Slot slotAI_offset;
  public static Slot slotAO_out;
  public static Slot slotAO_channel;
  public static Slot slotAO_in;
  public static Slot slotBenchmark_cyclePerSecond;
  public static Slot slotDI_out;
  public static Slot slotDI_pulseOut;
  public static Slot slotDI_channel;
  public static Slot slotDI_inputType;
  public static Slot slotDI_resetPulse;
  public static Slot slotDO_out;
  public static Slot slotDO_channel;
  public static Slot slotDO_in;
  public static Slot sloteasyioFTPlatform_macAddress;
  public static Slot sloteasyioFTPlatform_serialNo;
  public static Slot sloteasyioFTPlatform_hostId;
  public static Slot sloteasyioFTPlatform_Version;
  public static Slot sloteasyioFTPlatform_autoSaveInterval;
  public static Slot sloteasyioFTPlatform_restart;
  public static Slot sloteasyioFTPlatform_reboot;
  public static String[] tests;

  public static StrRef str3 = VmUtil.strConst("");
  public static StrRef str5 = VmUtil.strConst("Unknown Host");
  /**
   * Together with str0, this is a prefix that easyioFTPlatform.changed tests the Version string
   * against; both are ten characters long, which matches the offset where the build number is
   * parsed.
   */
  public static StrRef str1 = VmUtil.strConst("V1.0beta_b");
  public static StrRef str6 = VmUtil.strConst("Timeout");
  public static StrRef str0 = VmUtil.strConst("V1.0beta_p");
  /**
   * Label that easyioFTPlatform.changed prints ahead of the checkSox value.
   */
  public static StrRef str2 = VmUtil.strConst("checkSox needed : ");
  public static StrRef str4 = VmUtil.strConst("In Progress");
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect() {}
  static void initTests()
  {
    // No test names are registered, so tests is an empty, non-null array.
    tests = new String[] {
    };
  }
}
