/*
 * Holds the kit, type and slot handles and the string constants used by SerialTest, set up once by
 * a static initializer. The initializer runs the empty initReflect and then initTests, which
 * leaves the test name list empty. SerialTest matches changed slots by comparing slot names
 * against some of these constants with reference equality, so which StrRef object each name is
 * affects that matching.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  // Kit
  public static Kit kit;

  // Types
  public static Type typeSerialService;
  public static Type typeSerialTest;

  // Slots
  public static Slot slotSerialService_description;
  public static Slot slotSerialService_status;
  public static Slot slotSerialService_owner;
  public static Slot slotSerialTest_status;
  public static Slot slotSerialTest_enable;
  public static Slot slotSerialTest_port;
  public static Slot slotSerialTest_baudrate;
  public static Slot slotSerialTest_databits;
  public static Slot slotSerialTest_stopbits;
  public static Slot slotSerialTest_parity;
  public static Slot slotSerialTest_setEnable;
  public static Slot slotSerialTest_ping;
  /**
   * The constants are not in numeric order, so find one by its name rather than by its position.
   */
  public static StrRef str0 = VmUtil.strConst("");
  public static StrRef str10 = VmUtil.strConst("parity");
  public static StrRef str11 = VmUtil.strConst("Parameter open comm : ");
  public static StrRef str2 = VmUtil.strConst("Start open comm : ");
  public static StrRef str9 = VmUtil.strConst("stopbits");
  public static StrRef str1 = VmUtil.strConst("FG Series serial communication");
  /**
   * SerialTest.changed compares slot.name to this constant with == to detect changes to the enable
   * slot.
   */
  public static StrRef str4 = VmUtil.strConst("enable");
  public static StrRef str6 = VmUtil.strConst(" : ");
  public static StrRef str12 = VmUtil.strConst("\n----> TX:Write error!!!");
  public static StrRef str5 = VmUtil.strConst("Change open comm ");
  public static StrRef str8 = VmUtil.strConst("databits");
  public static StrRef str3 = VmUtil.strConst("Stop close comm : ");
  public static StrRef str13 = VmUtil.strConst("<---- Comm not open");
  /**
   * str7 to str10 are the parameter slot names whose change makes SerialTest reopen the port.
   */
  public static StrRef str7 = VmUtil.strConst("baudrate");

  // Tests
  public static String[] tests;

  /**
   * Runs when the class is first initialized, before any field is read through it.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    // An empty array, so no test names are reported.
    tests = new String[0];
  }

}
