/*
 * Holds the kit's shared handles: a Kit reference, one Type per component class, one Slot per
 * exposed property or action grouped by owning type, some string constants and the test-name list.
 * Components pass these Slot handles to calls such as setBool, as Equip does with slotEquip_out
 * and slotEquip_presentValue, instead of assigning fields. The static block runs initReflect and
 * initTests once, when the class is first initialized.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  //////////////////////////////////////////////
  // Generated code begins here
  //////////////////////////////////////////////

  static void initReflect() {}
  /**
   * Gives tests a zero-length array, so any loop over tests runs no iterations.
   */
  static void initTests()
  { 
    tests = new String[0]; // no tests in this kit
  }

  public static Kit kit;
  /**
   * Type handles, one per component class; subclasses store theirs in the type field during
   * _iInit, as ActStage stores typeActStage.
   */
  public static Type typeStgEquip;
  public static Type typeActStage;
  public static Type typeEquip;
  public static Type typeFlexStage;
  public static Type typeInactStage;
  public static Type typePlSeq;
  public static Type typeRWStaging;
  public static Type typeStage;
  public static Type typeStandbyStage;
  public static Type typekWRWStaging;

  /**
   * Slot of StgEquip for its equipNo.
   */
  public static Slot slotStgEquip_equipNo;

  /**
   * Equip slots; execute and setDisabled write out and presentValue through these handles.
   */
  public static Slot slotEquip_enable;
  public static Slot slotEquip_outOfService;
  public static Slot slotEquip_equipNo;
  public static Slot slotEquip_out;
  public static Slot slotEquip_exTime;
  public static Slot slotEquip_presentValue;

  /**
   * FlexStage slots matching its rnTime and eff fields.
   */
  public static Slot slotFlexStage_rnTime;
  public static Slot slotFlexStage_eff;

  /**
   * Slots of the PlSeq type.
   */
  public static Slot slotPlSeq_enable;
  public static Slot slotPlSeq_totalStages;
  public static Slot slotPlSeq_stagesReq;
  public static Slot slotPlSeq_numStagesOn;
  public static Slot slotPlSeq_numStagesReq;
  public static Slot slotPlSeq_numEquipOn;
  public static Slot slotPlSeq_numEquipReq;
  public static Slot slotPlSeq_runCalcPeriod;
  public static Slot slotPlSeq_fltExecTime;
  public static Slot slotPlSeq_testInt0;
  public static Slot slotPlSeq_testInt1;
  public static Slot slotPlSeq_exTime;
  public static Slot slotPlSeq_plantStarted;
  
  /**
   * Single-input RWStaging slots; the kWRWStaging group below repeats input, setpoint, delay and
   * remaining-time slots with In1 and In2 suffixes, one set per input.
   */
  public static Slot slotRWStaging_enable;
  public static Slot slotRWStaging_holdCurrStg;
  public static Slot slotRWStaging_stg1AlwaysOn;
  public static Slot slotRWStaging_noOfStages;
  public static Slot slotRWStaging_tempIn;
  public static Slot slotRWStaging_stgUpSp;
  public static Slot slotRWStaging_stgDnSp;
  public static Slot slotRWStaging_stgUpDly;
  public static Slot slotRWStaging_stgDnDly;
  public static Slot slotRWStaging_stgUpTimeRem;
  public static Slot slotRWStaging_stgDnTimeRem;
  public static Slot slotRWStaging_stgUpTimeRemS;
  public static Slot slotRWStaging_stgDnTimeRemS;
  public static Slot slotRWStaging_stages;
  public static Slot slotRWStaging_exTime;
  public static Slot slotRWStaging_updateConstants;
  public static Slot slotRWStaging_overideUpWtrDly;
  public static Slot slotRWStaging_overideDownWtrDly;
  public static Slot slotRWStaging_overideStage;
  
  public static Slot slotStage_stageNo;
  public static Slot slotStage_noOfEquip;
  public static Slot slotStage_noOfActFlxEquip;
  public static Slot slotStage_activeCnt;
  public static Slot slotStage_inactiveCnt;
  public static Slot slotStage_standbyCnt;
  public static Slot slotStage_flexCnt;
  public static Slot slotStage_out;
  public static Slot slotStage_exTime;
  
  /**
   * Every kWRWStaging slot except enable and exTime has a matching Acc_kWRWStaging accessor class
   * giving get, set or invoke access to the same-named field or method.
   */
  public static Slot slotkWRWStaging_enable;
  public static Slot slotkWRWStaging_holdCurrStg;
  public static Slot slotkWRWStaging_stg1AlwaysOn;
  public static Slot slotkWRWStaging_noOfStages;
  public static Slot slotkWRWStaging_in1;
  public static Slot slotkWRWStaging_stgUpSpIn1;
  public static Slot slotkWRWStaging_stgDnSpIn1;
  public static Slot slotkWRWStaging_stgUpDlyIn1;
  public static Slot slotkWRWStaging_stgDnDlyIn1;
  public static Slot slotkWRWStaging_stgUpTimeRemIn1;
  public static Slot slotkWRWStaging_stgDnTimeRemIn1;
  public static Slot slotkWRWStaging_stgUpTimeRemSIn1;
  public static Slot slotkWRWStaging_stgDnTimeRemSIn1;
  public static Slot slotkWRWStaging_in2;
  public static Slot slotkWRWStaging_stgUpSpIn2;
  public static Slot slotkWRWStaging_stgDnSpIn2;
  public static Slot slotkWRWStaging_stgUpDlyIn2;
  public static Slot slotkWRWStaging_stgDnDlyIn2;
  public static Slot slotkWRWStaging_stgUpTimeRemIn2;
  public static Slot slotkWRWStaging_stgDnTimeRemIn2;
  public static Slot slotkWRWStaging_stgUpTimeRemSIn2;
  public static Slot slotkWRWStaging_stgDnTimeRemSIn2;
  public static Slot slotkWRWStaging_stages;
  public static Slot slotkWRWStaging_exTime;
  public static Slot slotkWRWStaging_updateConstants;
  public static Slot slotkWRWStaging_overideUpDlyIn1;
  public static Slot slotkWRWStaging_overideDownDlyIn1;
  public static Slot slotkWRWStaging_overideUpDlyIn2;
  public static Slot slotkWRWStaging_overideDownDlyIn2;
  public static Slot slotkWRWStaging_overideStage;

  public static String[] tests;  // init all these in clinit below

  /**
   * String constants built with VmUtil.strConst; Java runs static initializers in source order, so
   * these exist before the static block below runs.
   */
  public static StrRef str4 = VmUtil.strConst(" failed");
  public static StrRef str2 = VmUtil.strConst("   Equip Enable Failed");
  public static StrRef str3 = VmUtil.strConst("   add ");
  public static StrRef str1 = VmUtil.strConst("ManStg");
  public static StrRef str0 = VmUtil.strConst("Stage1");
  /**
   * Runs once at class initialization; since initReflect is empty, the only effect is assigning
   * tests.
   */
  static
  {
    initReflect();
    initTests();
  } 
 

  //////////////////////////////////////////////
  // Generated code ends here
  //////////////////////////////////////////////  

}
