/*
 * Holds the kit's static reflection handles (the kit, the PresetTempTable type and one Slot per
 * accessor-backed field), the interned slot names that PresetTempTable.changed compares against,
 * and an empty test list. The static block runs when the class is first initialised and fills
 * tests. initReflect is empty, so no handle is assigned in this class.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

////////////////////////////////////////////////////////////////
// Kit
////////////////////////////////////////////////////////////////

  public static Kit kit;

////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////

  public static Type typePresetTempTable;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public static Slot slotPresetTempTable_in;
  public static Slot slotPresetTempTable_tableType;
  public static Slot slotPresetTempTable_out;
  public static Slot slotPresetTempTable_offset;
  public static Slot slotPresetTempTable_unit;

////////////////////////////////////////////////////////////////
// Str Const
////////////////////////////////////////////////////////////////

  public static StrRef str0 = VmUtil.strConst("in");
  /**
   * changed() in PresetTempTable matches str0 and str1 exactly and str2 and str3 by prefix. If a
   * slot is renamed without updating these strings, changes to that slot stop refreshing out.
   */
  public static StrRef str1 = VmUtil.strConst("offset");
  public static StrRef str2 = VmUtil.strConst("tableType");
  public static StrRef str3 = VmUtil.strConst("unit");

////////////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // An empty array rather than null, so callers can read tests.length without a null check.
    tests = new String[0];
  }
  
  // test declarations
  public static String[] tests;

//////////////////////////////////////////////////////////////////////////
// Static Initializer
//////////////////////////////////////////////////////////////////////////

  static
  {
    // Runs once, when the class is first initialised, before any of these fields are read through
    // the class.
    initReflect();
    
    initTests();
    
  }
  

}
