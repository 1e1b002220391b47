/*
 * Holds static handles for this kit: the kit itself, a Type for the temperature table, the preset
 * base and each preset sensor table in °C and °F, and Slot handles for the table's channel, its 22
 * temperature/resistance pairs and its actions. The static block runs once when the class is
 * initialized. It builds two string constants, passes this class to VmUtil.initReflect, then sets
 * an empty test list. No Kit, Type or Slot field has an initializer, so each stays null unless
 * initReflect or other code assigns it.
 */
package teltaria.vm.easyioTempTable;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;

  public static Type typeTemperatureTable;

  public static Type typepresetTableAbstract;

  /**
   * Each preset sensor table has a °C and a °F Type; the preset subclasses' _iInit stores their
   * own field here into type.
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

  public static Type typeSauter_1K_Nikel_degC;

  public static Type typeSauter_1K_Nikel_degF;

  public static Type typeSiemens_Landis_1K_Nikel_degC;

  public static Type typeSiemens_Landis_1K_Nikel_degF;

  /**
   * The slots from here to Resistance22 belong to the temperature table.
   */
  public static Slot slotTemperatureTable_channel;

  /**
   * Pairs run from 1 to 22, the same range as the index i that getPresetTable passes to setTemp
   * and setRes.
   */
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
   * Action slots of the temperature table, held like the value slots above.
   */
  public static Slot slotTemperatureTable_Reload;

  public static Slot slotTemperatureTable_Update;

  public static Slot slotTemperatureTable_LoadFromTable;

  public static Slot slotTemperatureTable_SaveToTable;

  /**
   * Slots of the shared preset base class rather than of the table itself.
   */
  public static Slot slotpresetTableAbstract_firstStart;

  public static Slot slotpresetTableAbstract_restoreDefault;

  /**
   * The numbering is reversed from declaration order: str1 holds "Resistance" and str0 holds
   * "Temperature".
   */
  public static StrRef str1;

  public static StrRef str0;

  public static String[] tests;

  static {
    // Field declarations come first in the text, so these assignments run after the fields exist
    // and before initReflect.
    str1 = VmUtil.strConst("Resistance");
    str0 = VmUtil.strConst("Temperature");
  
    // initReflect is called only after both strings are set.
    initReflect();
    initTests();
  }
  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}


  static void initTests() {
    // An empty array rather than null, so callers can loop over tests without a null check.
    tests = new String[0];
  }
}
