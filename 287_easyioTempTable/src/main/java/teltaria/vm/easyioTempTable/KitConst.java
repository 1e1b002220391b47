/*
 * Holds the kit-wide handles that the component classes read: a Kit reference, Type handles for
 * the temperature-table component, for its abstract preset subclass and for fourteen preset
 * variants, Slot handles for every table property and action, and two interned string constants.
 * The static initializer runs initReflect and then initTests once, when the class is first used.
 * TemperatureTable and presetTableAbstract set their component type from these Type fields. They
 * use str0 and str1 as name prefixes when they look up entry slots.
 */
package teltaria.vm.easyioTempTable;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

  static void initReflect() {
  }

  /**
   * Leaves tests as a zero-length array, so any loop over it finds no test names.
   */
  static void initTests() 
  { 
    tests = new String[0];
  }

  /**
   * Static initializers run in textual order, so this block runs before str1 and str0 are assigned
   * and must not read them. tests has no initializer of its own, so the value set here is kept;
   * giving it one would overwrite it.
   */
  static 
  { 
    initReflect(); 
    initTests(); 
  }

  public static String[] tests;

  public static Kit kit;

  /**
   * TemperatureTable._iInit and presetTableAbstract._iInit assign these two as each instance's
   * type, and findProp scans the slots array of that type.
   */
  public static Type typeTemperatureTable;
  public static Type typepresetTableAbstract;
  /**
   * Preset table types come in pairs per sensor, one for degC and one for degF.
   */
  public static Type typeHoneywell_20K_thermistor_degC;
  public static Type typeHoneywell_20K_thermistor_degF;
  public static Type typeHoneywell_Johnson_100Platinum_degC;
  public static Type typeHoneywell_Johnson_100Platinum_degF;
  public static Type typeInvensys_10K_with_11K_Shunt_degC;
  public static Type typeInvensys_10K_with_11K_Shunt_degF;
  public static Type typeInvensys_Andover_10K_TypeIII_degC;
  public static Type typeInvensys_Andover_10K_TypeIII_degF;
  public static Type typeInvensys_Johnson_1K_Platinum_degC;
  public static Type typeInvensys_Johnson_1K_Platinum_degF;
  public static Type typeInvensys_TAC_10K_TypeII_degC;
  public static Type typeInvensys_TAC_10K_TypeII_degF;
  public static Type typeJohnson_1K_Nikel_degC;
  public static Type typeJohnson_1K_Nikel_degF;

  /**
   * Entry slots are numbered 1 to 22 and match the Temperature and Resistance fields of
   * TemperatureTable one for one.
   */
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
  /**
   * Action slots whose names match the Reload, Update, LoadFromTable and SaveToTable methods.
   */
  public static Slot slotTemperatureTable_Reload;
  public static Slot slotTemperatureTable_Update;
  public static Slot slotTemperatureTable_LoadFromTable;
  public static Slot slotTemperatureTable_SaveToTable;
  /**
   * presetTableAbstract.execute writes 0 through this slot after the first preset load.
   */
  public static Slot slotpresetTableAbstract_firstStart;
  public static Slot slotpresetTableAbstract_restoreDefault;

  /**
   * findProp appends an entry number to these prefixes, so entry 7 gives "Resistance7" or
   * "Temperature7".
   */
  public static StrRef str1 = VmUtil.strConst("Resistance");
  public static StrRef str0 = VmUtil.strConst("Temperature");
}
