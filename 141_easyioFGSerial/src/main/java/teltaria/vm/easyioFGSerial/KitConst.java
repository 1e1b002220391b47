/*
 * Holds the kit's shared constants. The type and slot handles let SerialTest find the serial
 * service and write its own status slot. The string constants serve as slot names and log text.
 * The static block runs initReflect, which does nothing, and then initTests, which leaves the test
 * list empty.
 */
package teltaria.vm.easyioFGSerial;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static
  {
    initReflect();  
    initTests();
  }
  
  static void initReflect() {}
  
  static void initTests()
  {
    tests = new String[0];
  }
  
  /**
   * Names of the kit's tests; this is an empty array once the class is initialised.
   */
  public static String[] tests;
  public static Type typeSerialService;
  public static Type typeSerialTest;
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
  public static Slot slotSerialTest_requestTimeout;
  public static Slot slotSerialTest_setRequest;
  public static Slot slotSerialTest_getResponse;
  public static Slot slotSerialTest_setPooled;
  public static Kit kit;
  public static StrRef emptyStr = VmUtil.strConst("");
  /**
   * parityStr, stopbitsStr, enableStr, databitsStr and baudrateStr are matched by reference
   * against slot names in SerialTest.changed; the remaining constants are text for console
   * logging.
   */
  public static StrRef parityStr = VmUtil.strConst("parity");
  public static StrRef parameterOpenCommStr = VmUtil.strConst("Parameter open comm : ");
  public static StrRef startOpenCommStr = VmUtil.strConst("Start open comm : ");
  public static StrRef stopbitsStr = VmUtil.strConst("stopbits");
  public static StrRef titleStr = VmUtil.strConst("FG Series serial communication");
  public static StrRef enableStr = VmUtil.strConst("enable");
  public static StrRef separatorStr = VmUtil.strConst(" : ");
  public static StrRef timeoutStr = VmUtil.strConst("\n----> timeout");
  public static StrRef changeOpenCommStr = VmUtil.strConst("Change open comm ");
  public static StrRef databitsStr = VmUtil.strConst("databits");
  public static StrRef stopCloseCommStr = VmUtil.strConst("Stop close comm : ");
  public static StrRef baudrateStr = VmUtil.strConst("baudrate");
}
