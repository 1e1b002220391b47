/*
 * Holds the kit, type and slot handles that the FR02 components pass to their setters and use as
 * their type. It also fills the test list when the class loads. initReflect is empty here, so it
 * assigns none of the handles.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Type typeFR02_Float;
  public static Type typeFR02_Stager;
  /**
   * Each slot handle is named for its component and the field it addresses, one per field of the
   * two components.
   */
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
   * initReflect runs before initTests, once, when the class is first used.
   */
  static
  {
    initReflect();
    initTests();
  }
  
  static void initReflect() {}
  
  static void initTests()
  {
    // An empty array, so there are no tests to run.
    tests = new String[0];
  }
}
