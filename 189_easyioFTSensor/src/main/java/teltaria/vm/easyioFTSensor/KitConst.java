/*
 * Holds static handles for one kit's types, slots and string constants, and sets them up once at
 * class load by running reflection setup and then test setup.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//
// Teltaria kit constants for easyioFTSensor
//

public class KitConst
{
  static { initReflect(); initTests(); }

  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}

  static void initTests()
  {
    // An empty array rather than null, so a loop over tests runs zero times.
    tests = new String[0];
  }

  public static Kit kit;
  public static Type typePresetTempTable;
  public static Type typesteinhart;
  public static Slot slotPresetTempTable_unit;
  public static Slot slotPresetTempTable_tableType;
  public static Slot slotPresetTempTable_out;
  public static Slot slotPresetTempTable_in;
  public static Slot slotPresetTempTable_offset;
  public static Slot slotsteinhart_out;
  public static Slot slotsteinhart_nominalTemp;
  public static Slot slotsteinhart_nominalRes;
  public static Slot slotsteinhart_BValue;
  public static Slot slotsteinhart_inRes;
  /**
   * Java runs static initializers in textual order, so these strings are set after the static
   * block and are still null while initReflect runs.
   */
  public static StrRef str2 = VmUtil.strConst("tableType");
  public static StrRef str3 = VmUtil.strConst("unit");
  public static StrRef str1 = VmUtil.strConst("offset");
  public static StrRef str0 = VmUtil.strConst("in");
  public static String[] tests;
}
