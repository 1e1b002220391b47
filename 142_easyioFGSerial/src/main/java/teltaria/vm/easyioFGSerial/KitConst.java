/*
 * Holds the kit's string constants, its type and slot handles, and its test list as static fields.
 * The string fields are initialized in textual order, before the static block, which then runs
 * initReflect (empty) and initTests (empty array). Nothing in this class assigns kit, the types or
 * the slots, so they start as null.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static void initReflect()
  {
  }

  static void initTests()
  {
    // Empty array, so no tests are registered.
    tests = new String[]
    {

    };
  }

//////////////////////////////////////////////////////////////////
// Simple Strings
//////////////////////////////////////////////////////////////////

  public static StrRef str0 = VmUtil.strConst("");
  /**
   * SerialTest.changed compares slot names by reference against str4 and str7 through str10. Slot
   * names must therefore be these same StrRef objects, not equal copies.
   */
  public static StrRef str10 = VmUtil.strConst("parity");
  /**
   * Printed by SerialTest.changed after a line setting changes, followed by commOpen.
   */
  public static StrRef str11 = VmUtil.strConst("Parameter open comm : ");
  /**
   * Printed by SerialTest.start, followed by commOpen.
   */
  public static StrRef str2 = VmUtil.strConst("Start open comm : ");
  public static StrRef str9 = VmUtil.strConst("stopbits");
  /**
   * Initial text copied into SerialService.description, whose buffer _iInit sizes to 32.
   */
  public static StrRef str1 = VmUtil.strConst("FG Series serial communication");
  public static StrRef str4 = VmUtil.strConst("enable");
  public static StrRef str15 = VmUtil.strConst("\n");
  public static StrRef str6 = VmUtil.strConst(" : ");
  /**
   * Prefix for the hex dump of received bytes in SerialTest.ping.
   */
  public static StrRef str16 = VmUtil.strConst("<---- RX:");
  /**
   * Printed when writeBytes returns nonzero; ping then returns without reading.
   */
  public static StrRef str12 = VmUtil.strConst("\n----> TX:Write error!!!");
  public static StrRef str13 = VmUtil.strConst("\n----> TX:");
  public static StrRef str5 = VmUtil.strConst("Change open comm ");
  public static StrRef str8 = VmUtil.strConst("databits");
  /**
   * Separator printed between hex bytes, never before the first one.
   */
  public static StrRef str14 = VmUtil.strConst(":");
  /**
   * Printed by SerialTest.stop, followed by commOpen.
   */
  public static StrRef str3 = VmUtil.strConst("Stop close comm : ");
  public static StrRef str17 = VmUtil.strConst("<---- RX:Read error!!!");
  public static StrRef str7 = VmUtil.strConst("baudrate");

//////////////////////////////////////////////////////////////////
// Types
//////////////////////////////////////////////////////////////////

  public static Kit kit;
  public static Type typeSerialService;
  public static Type typeSerialTest;

//////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////

  public static Slot slotSerialService_description;
  /**
   * SerialService changes status through this slot with setInt.
   */
  public static Slot slotSerialService_status;
  public static Slot slotSerialService_owner;
  /**
   * SerialTest sets status values 2 and 3 through this slot.
   */
  public static Slot slotSerialTest_status;
  public static Slot slotSerialTest_enable;
  public static Slot slotSerialTest_port;
  public static Slot slotSerialTest_baudrate;
  public static Slot slotSerialTest_databits;
  public static Slot slotSerialTest_stopbits;
  public static Slot slotSerialTest_parity;
  public static Slot slotSerialTest_ping;

//////////////////////////////////////////////////////////////////
// Tests
//////////////////////////////////////////////////////////////////

  public static String[] tests;

//////////////////////////////////////////////////////////////////
// Initialization
//////////////////////////////////////////////////////////////////

  static
  {
    // Runs once, when the class is initialized.
    initReflect();
    initTests();
  }
}
