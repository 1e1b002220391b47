/*
 * Holds the kit's shared constants as public statics: the Kit, the Type and Slot handles that the
 * point classes pass to setBool, setFloat and setInt, and string constants for slot names and for
 * status and error messages. Loading the class runs initReflect, which hands the class to
 * VmUtil.initReflect, and then initTests.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
  // Kit
  static public Kit kit;

  // Types
  static public Type typepersistentPoint;
  static public Type typepersBool;
  static public Type typepersFloat;
  static public Type typepersInt;

  // Slots
  static public Slot slotpersistentPoint_enable;
  static public Slot slotpersistentPoint_status;
  static public Slot slotpersistentPoint_channel;
  static public Slot slotpersBool_out;
  static public Slot slotpersBool_in;
  static public Slot slotpersFloat_out;
  static public Slot slotpersFloat_in;
  static public Slot slotpersInt_out;
  static public Slot slotpersInt_in;

  // Strings
  static public StrRef str12 =
    VmUtil.strConst("Duplicate channel");
  static public StrRef str2 = VmUtil.strConst("enable");
  static public StrRef str14 = VmUtil.strConst("Unknown Error");
  static public StrRef str5 =
    VmUtil.strConst("FAIL TO LOAD SHARE MEM : SHMATFAIL");
  static public StrRef str10 =
    VmUtil.strConst("Unknown FORMAT ID : ");
  static public StrRef str0 = VmUtil.strConst("in");
  static public StrRef str13 =
    VmUtil.strConst("Invalid channel");
  static public StrRef str3 = VmUtil.strConst("Ok");
  static public StrRef str8 =
    VmUtil.strConst("ACCESS FILED: INVALID ACCESS TYPE");
  static public StrRef str7 =
    VmUtil.strConst("ACESS FAILED: NO SHARE MEM LOADED");
  static public StrRef str11 = VmUtil.strConst(" 0x");
  static public StrRef str6 =
    VmUtil.strConst("FAIL TO UNLOAD SHARE MEM : SHMDTFAIL");
  static public StrRef str4 =
    VmUtil.strConst("FAIL TO LOAD SHARE MEM : SHMGETFAIL");
  static public StrRef str1 = VmUtil.strConst("channel");
  static public StrRef str9 =
    VmUtil.strConst("NOTYETDONE");

  /**
   * Runs once when the class is first loaded, after the string fields declared above it have been
   * set.
   */
  static
    {
      initReflect();
      initTests();
    }

  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static void initTests()
  {

    tests = new String[0];
  }

  /**
   * Declared after the static block with no initializer, so the empty array from initTests is
   * kept; an initializer here would run after the block and replace it.
   */
  static public String[] tests;

}
