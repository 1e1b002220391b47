/*
 * Holds the kit's shared handles: the Kit, the two component Types and one Slot per component
 * property. FR02_Float and FR02_Stager pass these Slots to setFloat, setLong, setBool and setInt.
 * FR02_Float compares a changed slot's name with floatSyncName. The static initializer runs on
 * first use of the class. It builds floatSyncName, then hands the class to VmUtil.initReflect,
 * then sets an empty test list.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {

  public static Kit kit;
  public static Type typeFR02_Float;
  public static Type typeFR02_Stager;
  public static Slot slotFR02_Float_status;
  public static Slot slotFR02_Float_Input;
  public static Slot slotFR02_Float_Output;
  public static Slot slotFR02_Float_DriveTime;
  public static Slot slotFR02_Float_DriveTimeOffset;
  public static Slot slotFR02_Float_DrivePositionDiff;
  public static Slot slotFR02_Float_CalculatedPosition;
  public static Slot slotFR02_Float_ActuatorPosition;
  public static Slot slotFR02_Float_CalcNs;
  public static Slot slotFR02_Float_CalculatedRuntime;
  public static Slot slotFR02_Float_FloatSync;
  public static Slot slotFR02_Float_ManualSync;
  public static Slot slotFR02_Float_FloatSyncStatus;
  public static Slot slotFR02_Float_VirtualOpenStatus;
  public static Slot slotFR02_Float_VirtualCloseStatus;
  public static Slot slotFR02_Float_virtOpnAcc;
  public static Slot slotFR02_Float_virtOpnTotl;
  public static Slot slotFR02_Float_virtOpnSnpS;
  public static Slot slotFR02_Float_virtOpnOnT;
  public static Slot slotFR02_Float_virtClsAcc;
  public static Slot slotFR02_Float_virtClsTotl;
  public static Slot slotFR02_Float_virtClsSnpS;
  public static Slot slotFR02_Float_virtClsOnT;
  public static Slot slotFR02_Stager_controlMode;
  public static Slot slotFR02_Stager_PercentageIn;
  public static Slot slotFR02_Stager_Staging1SP;
  public static Slot slotFR02_Stager_Staging2SP;
  public static Slot slotFR02_Stager_StagingOffDiff;
  public static Slot slotFR02_Stager_Output;
  public static Slot slotFR02_Stager_Relay1Command;
  public static Slot slotFR02_Stager_Relay2Command;
  public static Slot slotFR02_Stager_Relay1Status;
  public static Slot slotFR02_Stager_Relay2Status;
  public static String[] tests;
  /**
   * FR02_Float.changed compares this with a slot's name to spot FloatSync changes.
   */
  public static StrRef floatSyncName;
  
  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}
  
  static void initTests() {
    // Zero tests are registered.
    tests  = new String[0];
  }

  static {
    // This is built before initReflect runs, so it already exists when reflection setup starts.
    floatSyncName  = VmUtil.strConst("FloatSync");
    initReflect();
    initTests();
  }

}
