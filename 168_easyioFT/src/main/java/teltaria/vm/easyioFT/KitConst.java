/*
 * Holds the kit, type and slot objects that components compare against, plus string constants and
 * a list of test names. Components set this.type from the type fields in _iInit and test slots by
 * reference in changed, for example slot == slotDO_in. Static initializers run in textual order,
 * so the StrRef constants exist before the static block calls initReflect and then initTests.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Kit, type, slot and string constants of the easyioFT kit.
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
  /**
   * initTests sets this to an empty array, so the kit lists no tests.
   */
  public static String[] tests;

////////////////////////////////////////////////////////////////
// String Consts
////////////////////////////////////////////////////////////////

  public static StrRef str1 = VmUtil.strConst("");
  public static StrRef str3 = VmUtil.strConst("Unknown Host");
  public static StrRef str4 = VmUtil.strConst("Timeout");
  public static StrRef str0 = VmUtil.strConst("checkSox needed : ");
  public static StrRef str2 = VmUtil.strConst("In Progress");

////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

  static
  {
    // initReflect has an empty body, so loading the class assigns no type or slot field here.
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    tests = new String[]{
    };
  }

}
