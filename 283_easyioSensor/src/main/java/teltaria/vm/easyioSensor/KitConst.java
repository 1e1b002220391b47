/*
 * Holds static handles for this kit: a Kit, a Type for each of the two table classes, and a Slot
 * for each field and method of TempTable and VoltCurrentTable, plus four string constants and a
 * list of unit test names. Class initialization runs three steps in textual order. First,
 * initReflect hands the class to VmUtil.initReflect. Next, the StrRef fields are built through
 * VmUtil.strConst. Last, initTests fills tests. The Kit, Type and Slot fields have no initializer
 * in this file and hold null until they are assigned.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

  static { initReflect(); }
  //////////////////////////////////////////////////////////////////////////
// type/slot references
//////////////////////////////////////////////////////////////////////////
  public static Kit kit;
  /**
   * Type handles for the two table classes, shared as public statics by any code that needs to
   * refer to those types.
   */
  public static Type typeTempTable;
  public static Type typeVoltCurrentTable;
  /**
   * TempTable slots follow a fixed layout: tableType, in and out, then Temperature and Resistance
   * pairs numbered 1 to 32, then the two method slots.
   */
  public static Slot slotTempTable_tableType;
  public static Slot slotTempTable_in;
  public static Slot slotTempTable_out;
  public static Slot slotTempTable_Temperature1;
  public static Slot slotTempTable_Resistance1;
  public static Slot slotTempTable_Temperature2;
  public static Slot slotTempTable_Resistance2;
  public static Slot slotTempTable_Temperature3;
  public static Slot slotTempTable_Resistance3;
  public static Slot slotTempTable_Temperature4;
  public static Slot slotTempTable_Resistance4;
  public static Slot slotTempTable_Temperature5;
  public static Slot slotTempTable_Resistance5;
  public static Slot slotTempTable_Temperature6;
  public static Slot slotTempTable_Resistance6;
  public static Slot slotTempTable_Temperature7;
  public static Slot slotTempTable_Resistance7;
  public static Slot slotTempTable_Temperature8;
  public static Slot slotTempTable_Resistance8;
  public static Slot slotTempTable_Temperature9;
  public static Slot slotTempTable_Resistance9;
  public static Slot slotTempTable_Temperature10;
  public static Slot slotTempTable_Resistance10;
  public static Slot slotTempTable_Temperature11;
  public static Slot slotTempTable_Resistance11;
  public static Slot slotTempTable_Temperature12;
  public static Slot slotTempTable_Resistance12;
  public static Slot slotTempTable_Temperature13;
  public static Slot slotTempTable_Resistance13;
  public static Slot slotTempTable_Temperature14;
  public static Slot slotTempTable_Resistance14;
  public static Slot slotTempTable_Temperature15;
  public static Slot slotTempTable_Resistance15;
  public static Slot slotTempTable_Temperature16;
  public static Slot slotTempTable_Resistance16;
  public static Slot slotTempTable_Temperature17;
  public static Slot slotTempTable_Resistance17;
  public static Slot slotTempTable_Temperature18;
  public static Slot slotTempTable_Resistance18;
  public static Slot slotTempTable_Temperature19;
  public static Slot slotTempTable_Resistance19;
  public static Slot slotTempTable_Temperature20;
  public static Slot slotTempTable_Resistance20;
  public static Slot slotTempTable_Temperature21;
  public static Slot slotTempTable_Resistance21;
  public static Slot slotTempTable_Temperature22;
  public static Slot slotTempTable_Resistance22;
  public static Slot slotTempTable_Temperature23;
  public static Slot slotTempTable_Resistance23;
  public static Slot slotTempTable_Temperature24;
  public static Slot slotTempTable_Resistance24;
  public static Slot slotTempTable_Temperature25;
  public static Slot slotTempTable_Resistance25;
  public static Slot slotTempTable_Temperature26;
  public static Slot slotTempTable_Resistance26;
  public static Slot slotTempTable_Temperature27;
  public static Slot slotTempTable_Resistance27;
  public static Slot slotTempTable_Temperature28;
  public static Slot slotTempTable_Resistance28;
  public static Slot slotTempTable_Temperature29;
  public static Slot slotTempTable_Resistance29;
  public static Slot slotTempTable_Temperature30;
  public static Slot slotTempTable_Resistance30;
  public static Slot slotTempTable_Temperature31;
  public static Slot slotTempTable_Resistance31;
  public static Slot slotTempTable_Temperature32;
  public static Slot slotTempTable_Resistance32;
  /**
   * These method slots share their names with the Acc_TempTable_getTable and
   * Acc_TempTable_restoreDefault accessors, which call those methods on a cast target.
   */
  public static Slot slotTempTable_getTable;
  public static Slot slotTempTable_restoreDefault;
  /**
   * VoltCurrentTable slots use a similar layout: tableType, in and out, then in and out pairs
   * numbered 1 to 11, then getTable and restoreDefault. Each slot name has a matching
   * Acc_VoltCurrentTable accessor in this package.
   */
  public static Slot slotVoltCurrentTable_tableType;
  public static Slot slotVoltCurrentTable_in;
  public static Slot slotVoltCurrentTable_out;
  public static Slot slotVoltCurrentTable_in1;
  public static Slot slotVoltCurrentTable_out1;
  public static Slot slotVoltCurrentTable_in2;
  public static Slot slotVoltCurrentTable_out2;
  public static Slot slotVoltCurrentTable_in3;
  public static Slot slotVoltCurrentTable_out3;
  public static Slot slotVoltCurrentTable_in4;
  public static Slot slotVoltCurrentTable_out4;
  public static Slot slotVoltCurrentTable_in5;
  public static Slot slotVoltCurrentTable_out5;
  public static Slot slotVoltCurrentTable_in6;
  public static Slot slotVoltCurrentTable_out6;
  public static Slot slotVoltCurrentTable_in7;
  public static Slot slotVoltCurrentTable_out7;
  public static Slot slotVoltCurrentTable_in8;
  public static Slot slotVoltCurrentTable_out8;
  public static Slot slotVoltCurrentTable_in9;
  public static Slot slotVoltCurrentTable_out9;
  public static Slot slotVoltCurrentTable_in10;
  public static Slot slotVoltCurrentTable_out10;
  public static Slot slotVoltCurrentTable_in11;
  public static Slot slotVoltCurrentTable_out11;
  public static Slot slotVoltCurrentTable_getTable;
  public static Slot slotVoltCurrentTable_restoreDefault;

  /**
   * Called from the first static block, before any string field below is assigned, so anything
   * VmUtil.initReflect reads from this class sees str0 to str3 and tests still null.
   */
  static void initReflect()
  {
  // The argument is KitConst.class, so this hands over the class while that class's own static
  // initialization is still in progress.
  VmUtil.initReflect(KitConst.class);
}

//////////////////////////////////////////////////////////////////////////
// string references
//////////////////////////////////////////////////////////////////////////
  public static StrRef str2 = VmUtil.strConst("Resistance");
  /**
   * The string constants are built by VmUtil.strConst in declaration order, not in the order of
   * their numbers: str2 first, then str1, str0 and str3. Each one is built after initReflect has
   * returned.
   */
  public static StrRef str1 = VmUtil.strConst("Temperature");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str3 = VmUtil.strConst("out");

//////////////////////////////////////////////////////////////////////////
// unit test references
//////////////////////////////////////////////////////////////////////////
  public static String[] tests;

  /**
   * Runs from the last static block, so tests is null during initReflect and while the strings are
   * built. After that it holds an array of length zero.
   */
  static void initTests()
  {
    // The array literal is empty, so code that loops over tests makes no passes.
    tests = new String[] {
    };
  }

  static { initTests(); }
}
