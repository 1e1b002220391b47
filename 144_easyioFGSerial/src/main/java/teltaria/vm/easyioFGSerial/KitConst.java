/*
 * Holds the kit's reflected types and slots, plus the string constants that SerialService and
 * SerialTest print or compare. The first static block calls initReflect, which hands the class to
 * VmUtil.initReflect. Java runs static initialisers in source order, so this runs before any str
 * field is assigned. Both classes read the slot fields when they call setInt. SerialTest.changed
 * compares slot names against str4, str7 to str10 and str12 with ==, so a name matches only when
 * it is that same StrRef object.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static void initReflect() {
    VmUtil.initReflect(KitConst.class);
  }
  public static Kit kit;

  public static Type typeSerialService;
  public static Type typeSerialTest;

  public static Slot slotSerialService_description;
  public static Slot slotSerialService_status;
  public static Slot slotSerialService_owner;
  public static Slot slotSerialTest_status;
  public static Slot slotSerialTest_enable;
  public static Slot slotSerialTest_trace;

  public static Slot slotSerialTest_port;
  public static Slot slotSerialTest_baudrate;
  public static Slot slotSerialTest_databits;
  public static Slot slotSerialTest_stopbits;
  public static Slot slotSerialTest_parity;

  public static Slot slotSerialTest_requestTimeout;
  public static Slot slotSerialTest_pollInterval;

  public static Slot slotSerialTest_setRequest;
  public static Slot slotSerialTest_getResponse;
  public static Slot slotSerialTest_setPoll;

  static { initReflect(); }

  /**
   * str0 is the owner value SerialService starts with and resets to after a successful close.
   */
  public static StrRef str0 = VmUtil.strConst("");
  public static StrRef str1 = VmUtil.strConst("FG Series serial communication");
  public static StrRef str2 = VmUtil.strConst("Start open comm : ");
  public static StrRef str3 = VmUtil.strConst("Stop close comm : ");
  public static StrRef str4 = VmUtil.strConst("enable");
  public static StrRef str5 = VmUtil.strConst("Change open comm ");
  public static StrRef str6 = VmUtil.strConst(" : ");
  public static StrRef str7 = VmUtil.strConst("baudrate");
  public static StrRef str8 = VmUtil.strConst("databits");
  public static StrRef str9 = VmUtil.strConst("stopbits");
  public static StrRef str10 = VmUtil.strConst("parity");
  public static StrRef str11 = VmUtil.strConst("Parameter open comm : ");
  public static StrRef str12 = VmUtil.strConst("trace");
  public static StrRef str13 = VmUtil.strConst("SerialTest poll timeout.");
  public static StrRef str14 = VmUtil.strConst("No response available");
  public static StrRef str15 = VmUtil.strConst("-------> COM2TX: ");
  public static StrRef str16 = VmUtil.strConst("-------> COM2RX: ");
  public static StrRef str17 = VmUtil.strConst(" ");
  public static StrRef str18 = VmUtil.strConst("\n");
  public static StrRef str19 = VmUtil.strConst("-- ");
  public static StrRef str20 = VmUtil.strConst("0");

  public static String[] tests;

  static { initTests(); }
  /**
   * Runs from the second static block and leaves tests as an empty array.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }

}
