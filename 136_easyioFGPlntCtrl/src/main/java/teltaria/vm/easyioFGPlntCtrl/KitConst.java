/*
 * Holds the kit-wide handles: the Kit, one Type per component class, one Slot per component
 * property, and the texts printed to Sys.out. Components refer to these fields instead of looking
 * types and slots up by name. HourlyRunControl, for example, passes its slot fields to setInt and
 * setBool and compares incoming slots against them in changed. The static initialiser runs when
 * KitConst is first used, so it runs before any of these fields can be read. Each text is built
 * once with VmUtil.strConst and shared by every caller.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Single Kit reference shared by the package's components.
   */
  public static Kit kit;
  /**
   * One Type per component class; HourlyRunControl._iInit copies typeHourlyRunControl into its
   * type field, so the component gets whatever this field holds at that moment.
   */
  public static Type typeStgEquip;
  public static Type typeActStage;
  public static Type typeEquip;
  public static Type typeFlexStage;
  public static Type typeHourlyRunControl;
  public static Type typeInactStage;
  public static Type typePlSeq;
  public static Type typeRWStaging;
  public static Type typeStage;
  public static Type typeStandbyStage;
  public static Type typekWRWStaging;
  /**
   * Slot fields are grouped by component and named slot, then the type name, an underscore and the
   * property.
   */
  public static Slot slotStgEquip_equipNo;
  public static Slot slotEquip_enable;
  public static Slot slotEquip_outOfService;
  public static Slot slotEquip_rnTime;
  public static Slot slotEquip_eff;
  public static Slot slotEquip_pos;
  public static Slot slotEquip_equipNo;
  public static Slot slotEquip_out;
  public static Slot slotEquip_exTime;
  public static Slot slotFlexStage_pos;
  public static Slot slotFlexStage_rnTime;
  public static Slot slotFlexStage_eff;
  /**
   * Compared by reference in HourlyRunControl.changed, so it must be the same Slot object that is
   * passed in when enable changes.
   */
  public static Slot slotHourlyRunControl_enable;
  /**
   * Also compared by reference in changed; a change to runTime recomputes offTime.
   */
  public static Slot slotHourlyRunControl_runTime;
  /**
   * Written by start, changed and initTimer, always as 60 - runTime, e.g. 45 for a runTime of 15.
   */
  public static Slot slotHourlyRunControl_offTime;
  /**
   * The controlled output; initTimer and the resume path of changed set it true, and every other
   * write sets it false.
   */
  public static Slot slotHourlyRunControl_out;
  /**
   * Reset to 0 by initTimer and updated by execute only while out is on.
   */
  public static Slot slotHourlyRunControl_minsRunLstHr;
  /**
   * Recomputed on every execute pass that gets past the enable check.
   */
  public static Slot slotHourlyRunControl_minsOffLstHr;
  public static Slot slotPlSeq_enable;
  public static Slot slotPlSeq_noOfStages;
  public static Slot slotPlSeq_noOfEquip;
  public static Slot slotPlSeq_totalStages;
  public static Slot slotPlSeq_totalEquip;
  public static Slot slotPlSeq_stagesReq;
  public static Slot slotPlSeq_numStagesOn;
  public static Slot slotPlSeq_numStagesReq;
  public static Slot slotPlSeq_numEquipOn;
  public static Slot slotPlSeq_numEquipReq;
  public static Slot slotPlSeq_nextEquipOn;
  public static Slot slotPlSeq_nextEquipOff;
  public static Slot slotPlSeq_runCalcPeriod;
  public static Slot slotPlSeq_updateStageConfig;
  public static Slot slotPlSeq_updateEquipConfig;
  public static Slot slotPlSeq_updateFlexStages;
  public static Slot slotPlSeq_debug;
  public static Slot slotPlSeq_exTime;
  public static Slot slotPlSeq_updateAppStages;
  public static Slot slotPlSeq_updateAppEquip;
  public static Slot slotPlSeq_updateFlexValues;
  public static Slot slotPlSeq_invokeSetStages;
  public static Slot slotPlSeq_plantStarted;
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
  public static Slot slotRWStaging_overrideActive;
  public static Slot slotRWStaging_exTime;
  public static Slot slotRWStaging_updateConstants;
  public static Slot slotRWStaging_overideUpWtrDly;
  public static Slot slotRWStaging_overideDownWtrDly;
  public static Slot slotRWStaging_overideStage;
  public static Slot slotRWStaging_overrideStagePermanent;
  public static Slot slotRWStaging_clearOverrideStagePermanent;
  public static Slot slotStage_stageNo;
  public static Slot slotStage_totActEquip;
  public static Slot slotStage_totFlexEquip;
  public static Slot slotStage_totStndbyEquip;
  public static Slot slotStage_totInactEquip;
  public static Slot slotStage_noOfActFlxEquip;
  public static Slot slotStage_rotRnTime;
  public static Slot slotStage_rotate;
  public static Slot slotStage_flexType;
  public static Slot slotStage_orderType;
  public static Slot slotStage_totEquipOn;
  public static Slot slotStage_noOfEquip;
  public static Slot slotStage_activeCnt;
  public static Slot slotStage_inactiveCnt;
  public static Slot slotStage_standbyCnt;
  public static Slot slotStage_flexCnt;
  public static Slot slotStage_out;
  public static Slot slotStage_debug;
  public static Slot slotStage_exTime;
  /**
   * Repeats each RWStaging setpoint, delay and remaining-time slot twice, once with the suffix In1
   * and once with In2.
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
  public static Slot slotkWRWStaging_overrideActive;
  public static Slot slotkWRWStaging_exTime;
  public static Slot slotkWRWStaging_updateConstants;
  public static Slot slotkWRWStaging_overideUpDlyIn1;
  public static Slot slotkWRWStaging_overideDownDlyIn1;
  public static Slot slotkWRWStaging_overideUpDlyIn2;
  public static Slot slotkWRWStaging_overideDownDlyIn2;
  public static Slot slotkWRWStaging_overideStage;
  public static Slot slotkWRWStaging_overrideStagePermanent;
  public static Slot slotkWRWStaging_clearOverrideStagePermanent;
  /**
   * The texts are not listed in index order. Leading and trailing spaces belong to the text, so a
   * value printed straight after stays separated from it.
   */
  public static StrRef str15 = VmUtil.strConst(" Total flex count: ");
  public static StrRef str49 = VmUtil.strConst(" EasyIOFGPIntCtrl: calcRnTmSeq: Position Taken ");
  /**
   * Printed by execute on each pass while enable is not 1, just before out is forced false.
   */
  public static StrRef str0 = VmUtil.strConst("   Hourly Run Control: disabled");
  public static StrRef str39 = VmUtil.strConst(" Adding: ");
  public static StrRef str27 = VmUtil.strConst("   Equip Runtime to stage failed for equipNo");
  public static StrRef str21 = VmUtil.strConst("  Flex Equip Command Failed, invalid equipNo for flex position ");
  public static StrRef str34 = VmUtil.strConst(" EquipNo: ");
  /**
   * Printed by execute on each pass while enable is 1.
   */
  public static StrRef str1 = VmUtil.strConst("   Hourly Run Control: enabled");
  public static StrRef str10 = VmUtil.strConst("  Active Equip Command, Equip in service, setting output true: Equip No: ");
  public static StrRef str31 = VmUtil.strConst("   add ");
  public static StrRef str8 = VmUtil.strConst("  Setting Stage: ");
  public static StrRef str29 = VmUtil.strConst("   disabling present value var for equipNo");
  public static StrRef str28 = VmUtil.strConst("   reseting active current stage var for equipNo");
  public static StrRef str50 = VmUtil.strConst(" ");
  public static StrRef str54 = VmUtil.strConst("  Stage, Getting Equip Id Flex Position doesn't exist: ");
  /**
   * Printed by changed when enable drops, after a pending run's remaining ticks have been stored.
   */
  public static StrRef str6 = VmUtil.strConst("  Changed: Hourly Run Control: disabled, timer stored");
  public static StrRef str24 = VmUtil.strConst("  Standby Equip Command, Equip out of service, output inactive");
  public static StrRef str40 = VmUtil.strConst("ActStage");
  public static StrRef str20 = VmUtil.strConst("  Flex Equip Command, Equip out of service cnt: ");
  public static StrRef str30 = VmUtil.strConst("Equip");
  public static StrRef str32 = VmUtil.strConst(" failed");
  /**
   * Printed by changed when enable returns after hourEndTime has passed, just before initTimer
   * opens a new window.
   */
  public static StrRef str4 = VmUtil.strConst("  Changed: Hourly Run Control: renabled, timer initiated");
  public static StrRef str51 = VmUtil.strConst(" EasyIOFGPIntCtrl: calcEffSeq: ");
  public static StrRef str23 = VmUtil.strConst("  Standby Equip Command, Equip in service, output active");
  public static StrRef str19 = VmUtil.strConst("  Flex Equip Command, Equip in service, output active");
  public static StrRef str42 = VmUtil.strConst("FlexStage");
  public static StrRef str35 = VmUtil.strConst("Stage");
  /**
   * Shared label: execute and initTimer both print it before the minutes left until hourEndTime.
   */
  public static StrRef str3 = VmUtil.strConst("  Hour end time: ");
  public static StrRef str37 = VmUtil.strConst("PlSeq updateStage: ");
  public static StrRef str44 = VmUtil.strConst("InactStage");
  public static StrRef str26 = VmUtil.strConst("  Exiting setStages....");
  /**
   * In execute this is followed by the whole minutes until runEndTime, which go negative once the
   * run has ended because runEndTime is not moved.
   */
  public static StrRef str2 = VmUtil.strConst("   Hourly Run Control: runEndTime = ");
  public static StrRef str45 = VmUtil.strConst("InASt");
  public static StrRef str25 = VmUtil.strConst("  Standby Equip Failed, invalid equipNo");
  public static StrRef str47 = VmUtil.strConst("StStg");
  public static StrRef str16 = VmUtil.strConst(" ActiveEquip: ");
  public static StrRef str43 = VmUtil.strConst("FlxSt");
  public static StrRef str41 = VmUtil.strConst("ActSt");
  public static StrRef str36 = VmUtil.strConst(" StageNo: ");
  public static StrRef str33 = VmUtil.strConst("PlSeq addStage: ");
  public static StrRef str22 = VmUtil.strConst(" Entering standby equip enable, Out of service cnt: ");
  /**
   * Followed by the minutes of the resumed run, taken from the new runEndTime minus a fresh tick
   * reading.
   */
  public static StrRef str5 = VmUtil.strConst("   Changed: Hourly Run Control: renabled, runEndTime updated: ");
  public static StrRef str9 = VmUtil.strConst(" active flex equipment: ");
  public static StrRef str12 = VmUtil.strConst("   Equip Enable Failed, invalid equipNo");
  public static StrRef str38 = VmUtil.strConst("PlSeq updateStage: Removing children ");
  public static StrRef str48 = VmUtil.strConst(" EasyIOFGPIntCtrl: calcRnTmSeq: ");
  public static StrRef str18 = VmUtil.strConst(" Out of service cnt: ");
  public static StrRef str13 = VmUtil.strConst("  Flex Equip Command, commanding flex equipment: ");
  public static StrRef str52 = VmUtil.strConst(" EasyIOFGPIntCtrl: calcEffSeq: Position Taken ");
  public static StrRef str17 = VmUtil.strConst(" SparFlexCap: ");
  public static StrRef str53 = VmUtil.strConst("  Stage, Getting Equip Id Flex Position: ");
  public static StrRef str46 = VmUtil.strConst("StandbyStage");
  public static StrRef str14 = VmUtil.strConst("  Flex Equip Command, Equip ");
  /**
   * Printed by initTimer, then the minutes to runEndTime and hourEndTime. The tick is read again
   * after both are set, so integer division can show 14 and 59 rather than 15 and 60 for a runTime
   * of 15.
   */
  public static StrRef str7 = VmUtil.strConst("  initTime: timers reset, ticket set to false, output enabled: runEndTime = ");
  public static StrRef str11 = VmUtil.strConst("  Active Equip Command, Equip out of service, setting output false: Equip No: ");
  /**
   * Test names for this kit.
   */
  public static String[] tests;
  
  /**
   * Runs initReflect before initTests.
   */
  static
  {
    initReflect();
    initTests();
  }
  
  /**
   * The body is empty, so this call assigns no Type or Slot field.
   */
  static void initReflect() {}
  
  static void initTests()
  {
    // A zero-length array, not null, so a loop over tests runs no iterations.
    tests = new String[0];
  }
}
