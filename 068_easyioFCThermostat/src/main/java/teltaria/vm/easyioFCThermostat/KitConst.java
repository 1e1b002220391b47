/*
 * Gathers the kit's shared static handles: the kit, three component types, slot handles for the
 * NTRC and SMT131 fields, slot-name string constants built by VmUtil.strConst, and one Log per
 * component class. Static initializers run in textual order. The strings and logs therefore exist
 * before the static block calls initReflect and then initTests. Other classes in the kit read
 * these fields directly and never copy them.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {

///////////////////////////////////////////////////////////////
// KitConst
///////////////////////////////////////////////////////////////

  public static Kit kit;

///////////////////////////////////////////////////////////////
// Types
///////////////////////////////////////////////////////////////

  public static Type typeLCDThermostatComponent;
  /**
   * LCDThermostatComponent._iInit and NTRC._iInit copy these types into type. NTRC passes
   * type.name to every fcAccess_n call, so these types must be set before components initialize.
   */
  public static Type typeNTRC;
  public static Type typeSMT131;

///////////////////////////////////////////////////////////////
// Slots
///////////////////////////////////////////////////////////////

  public static Slot slotNTRC_enable;
  /**
   * NTRC.execute hands slotNTRC_onlineSts and the six NTRC float slots to setBool and setFloat.
   * They must therefore be assigned before execute runs.
   */
  public static Slot slotNTRC_slaveId;
  public static Slot slotNTRC_onlineSts;
  public static Slot slotNTRC_baudRate;
  public static Slot slotNTRC_parity;
  public static Slot slotNTRC_stopBit;
  public static Slot slotNTRC_status;
  public static Slot slotNTRC_overrideSts;
  public static Slot slotNTRC_fanSpeed;
  public static Slot slotNTRC_humidValue;
  public static Slot slotNTRC_tempValue;
  public static Slot slotNTRC_setpoint;
  public static Slot slotSMT131_enable;
  public static Slot slotSMT131_slaveId;
  public static Slot slotSMT131_onlineSts;
  public static Slot slotSMT131_baudRate;
  public static Slot slotSMT131_parity;
  public static Slot slotSMT131_stopBit;
  public static Slot slotSMT131_unoccupiedFanMode;
  public static Slot slotSMT131_unoccupiedHeatSetpoint;
  public static Slot slotSMT131_unoccupiedColdSetpoint;
  public static Slot slotSMT131_occupancySts;
  public static Slot slotSMT131_hvacSts;
  public static Slot slotSMT131_fanSts;
  public static Slot slotSMT131_diSts;
  public static Slot slotSMT131_setpoint;
  public static Slot slotSMT131_tempValue;
  public static Slot slotSMT131_remoteSensorValue;



///////////////////////////////////////////////////////////////
// Strings
///////////////////////////////////////////////////////////////

  public static StrRef str2 = VmUtil.strConst( "baudRate" );
  /**
   * The numbers matter, not the order of declaration. NTRC.changed compares slot.name with ==
   * against str0 (enable) through str4 (stopBit). It matches only when the slot names are these
   * same StrRef objects, not merely equal text.
   */
  public static StrRef str5 = VmUtil.strConst( "occupancySts" );
  public static StrRef str10 = VmUtil.strConst( "unoccupiedColdSetpoint" );
  public static StrRef str8 = VmUtil.strConst( "setpoint" );
  public static StrRef str1 = VmUtil.strConst( "slaveId" );
  public static StrRef str9 = VmUtil.strConst( "unoccupiedHeatSetpoint" );
  public static StrRef str4 = VmUtil.strConst( "stopBit" );
  public static StrRef str0 = VmUtil.strConst( "enable" );
  public static StrRef str3 = VmUtil.strConst( "parity" );
  public static StrRef str7 = VmUtil.strConst( "fanSts" );
  public static StrRef str6 = VmUtil.strConst( "hvacSts" );
  public static StrRef str11 = VmUtil.strConst( "unoccupiedFanMode" );


///////////////////////////////////////////////////////////////
// Logs
///////////////////////////////////////////////////////////////

  public static Log log_NTRC_log = NTRC.log = new Log();
  /**
   * As on the line above, one new Log is stored both in SMT131.log and in this field, so both
   * names refer to the same object.
   */
  public static Log log_SMT131_log = SMT131.log = new Log();

///////////////////////////////////////////////////////////////
// Tests
///////////////////////////////////////////////////////////////

  public static String[] tests;

  /**
   * Runs after every field initializer above, because static initialization follows textual order.
   * Reflection setup comes before the tests array is filled.
   */
  static
  {
    initReflect();
    initTests();
  }

///////////////////////////////////////////////////////////////
// initReflect
///////////////////////////////////////////////////////////////

  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

///////////////////////////////////////////////////////////////
// initTests
///////////////////////////////////////////////////////////////

  static void initTests()
  {

    // The array literal is empty, so tests has length zero rather than being null once the class
    // is initialized.
    tests = new String[] {
    };
  }

}
