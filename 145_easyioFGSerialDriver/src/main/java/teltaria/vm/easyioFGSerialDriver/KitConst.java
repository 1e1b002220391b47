package teltaria.vm.easyioFGSerialDriver;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Holds the slot-name strings that FgSerialNetwork.changed compares against, plus kit, type and
 * slot handles that VmUtil.initReflect fills for this class in the static initializer. The test
 * list is set to an empty array.
 */
public class KitConst
{
  /**
   * changed() matches slot names with ==, so these must be the same StrRef objects used as the
   * slots' names.
   */
  public static StrRef str0 = VmUtil.strConst("enable");
  public static StrRef str1 = VmUtil.strConst("baudrate");
  public static StrRef str2 = VmUtil.strConst("databits");
  public static StrRef str3 = VmUtil.strConst("stopbits");
  public static StrRef str4 = VmUtil.strConst("parity");

  public static Kit kit;
////////////////////////////////////////////////////////////////////
// Init Reflect
////////////////////////////////////////////////////////////////////
  static
  {
    // Static blocks run in textual order after the str fields above are initialized, so
    // initReflect runs before initTests.
    initReflect();
  }

  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }
////////////////////////////////////////////////////////////////////
// Init Tests
////////////////////////////////////////////////////////////////////
  static
  {
    initTests();
  }

  static void initTests()
  {
    // The tests field declared below has no initializer, so the empty array assigned here is kept.
    tests = new String[0];
  }
////////////////////////////////////////////////////////////////////
// Kit Definition
////////////////////////////////////////////////////////////////////
  public static Type typeFgSerialNetwork;
  public static Slot slotFgSerialNetwork_port;
  public static Slot slotFgSerialNetwork_baudrate;
  public static Slot slotFgSerialNetwork_databits;
  public static Slot slotFgSerialNetwork_stopbits;
  public static Slot slotFgSerialNetwork_parity;
  public static String[] tests;
}
