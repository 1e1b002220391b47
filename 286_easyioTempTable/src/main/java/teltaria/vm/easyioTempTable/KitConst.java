/*
 * Holds the kit-wide constants for the temperature table component: the kit and type handles, one
 * slot handle per TemperatureTable property, the name prefixes that TemperatureTable.findProp
 * joins to an entry number, and the Log that TemperatureTable uses. Static setup runs in textual
 * order. The constants declared before the static block exist when it runs, and loading this class
 * is what gives TemperatureTable its log.
 */
package teltaria.vm.easyioTempTable;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;

  /**
   * Slot handles follow the TemperatureTable properties: channel, 22 Temperature/Resistance pairs,
   * then the four action slots; this class never assigns them.
   */
  public static Type typeTemperatureTable;
  public static Slot slotTemperatureTable_channel;
  public static Slot slotTemperatureTable_Temperature1;
  public static Slot slotTemperatureTable_Resistance1;
  public static Slot slotTemperatureTable_Temperature2;
  public static Slot slotTemperatureTable_Resistance2;
  public static Slot slotTemperatureTable_Temperature3;
  public static Slot slotTemperatureTable_Resistance3;
  public static Slot slotTemperatureTable_Temperature4;
  public static Slot slotTemperatureTable_Resistance4;
  public static Slot slotTemperatureTable_Temperature5;
  public static Slot slotTemperatureTable_Resistance5;
  public static Slot slotTemperatureTable_Temperature6;
  public static Slot slotTemperatureTable_Resistance6;
  public static Slot slotTemperatureTable_Temperature7;
  public static Slot slotTemperatureTable_Resistance7;
  public static Slot slotTemperatureTable_Temperature8;
  public static Slot slotTemperatureTable_Resistance8;
  public static Slot slotTemperatureTable_Temperature9;
  public static Slot slotTemperatureTable_Resistance9;
  public static Slot slotTemperatureTable_Temperature10;
  public static Slot slotTemperatureTable_Resistance10;
  public static Slot slotTemperatureTable_Temperature11;
  public static Slot slotTemperatureTable_Resistance11;
  public static Slot slotTemperatureTable_Temperature12;
  public static Slot slotTemperatureTable_Resistance12;
  public static Slot slotTemperatureTable_Temperature13;
  public static Slot slotTemperatureTable_Resistance13;
  public static Slot slotTemperatureTable_Temperature14;
  public static Slot slotTemperatureTable_Resistance14;
  public static Slot slotTemperatureTable_Temperature15;
  public static Slot slotTemperatureTable_Resistance15;
  public static Slot slotTemperatureTable_Temperature16;
  public static Slot slotTemperatureTable_Resistance16;
  public static Slot slotTemperatureTable_Temperature17;
  public static Slot slotTemperatureTable_Resistance17;
  public static Slot slotTemperatureTable_Temperature18;
  public static Slot slotTemperatureTable_Resistance18;
  public static Slot slotTemperatureTable_Temperature19;
  public static Slot slotTemperatureTable_Resistance19;
  public static Slot slotTemperatureTable_Temperature20;
  public static Slot slotTemperatureTable_Resistance20;
  public static Slot slotTemperatureTable_Temperature21;
  public static Slot slotTemperatureTable_Resistance21;
  public static Slot slotTemperatureTable_Temperature22;
  public static Slot slotTemperatureTable_Resistance22;
  public static Slot slotTemperatureTable_Reload;
  public static Slot slotTemperatureTable_Update;
  public static Slot slotTemperatureTable_LoadFromTable;
  public static Slot slotTemperatureTable_SaveToTable;

  /**
   * Prefix findProp uses to build the names Resistance1 to Resistance22.
   */
  public static StrRef str2 = VmUtil.strConst("Resistance");
  /**
   * Logged by findProp when no slot matches the built name.
   */
  public static StrRef str0 = VmUtil.strConst("Slot not found");

  static
  {
    initReflect();
    initTests();
  }

  static void initReflect(){}
  
  static void initTests()
  {
    // Runs from the static block, before the declaration of tests below; that declaration has no
    // initializer, so it keeps this empty array.
    tests = new String[0];
  }
  
  public static String[] tests;
  /**
   * Prefix for the names Temperature1 to Temperature22; it is set after the static block, which
   * does not read it.
   */
  public static StrRef str1 = VmUtil.strConst("Temperature");
  
  /**
   * One Log goes into both fields; TemperatureTable.log has no initializer, so findProp's log
   * checks need this class loaded first.
   */
  public static Log log_TemperatureTable_log = TemperatureTable.log = new Log();
}
