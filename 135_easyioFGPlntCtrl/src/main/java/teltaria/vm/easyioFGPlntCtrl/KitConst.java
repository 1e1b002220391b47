/*
 * Holds the kit's shared handles: one Type field per component class and Slot fields named
 * slot<Type>_<member>, plus log text constants and an empty test list. None of the Kit, Type or
 * Slot fields has an initializer, so they stay null until the static block runs initReflect as the
 * class loads. HourlyRunControl passes these Slot objects to setInt and setBool and compares them
 * with == in changed. That comparison only matches when the very same Slot instance is used on
 * both sides.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
  /**
   * Like every Type and Slot field below, it has no initializer here, so it keeps whatever the
   * static block assigns and is null if read before class loading finishes.
   */
  public static Kit kit;
  /**
   * HourlyRunControl._iInit copies typeHourlyRunControl into its type field. typeActStage,
   * typeInactStage and typeStandbyStage have no slot fields in this class.
   */
  public static Type typeStgEquip;
  public static Type typeActStage;
  public static Type typeEquip;
  public static Type typeFlexStage;
  public static Type typeHourlyRunControl;
  public static Type typeInactStage;
  public static Type typePlSeq;
  public static Type typeRWStaging;
  public static Type typeRWStagingSecs;
  public static Type typeStage;
  public static Type typeStandbyStage;
  public static Type typekWRWStaging;
  public static Type typekWRWStagingSecs;
  /**
   * The only slot field for StgEquip; Equip declares its own equipNo slot field just below.
   */
  public static Slot slotStgEquip_equipNo;
  /**
   * Equip slots run from enable through exTime; FlexStage repeats pos, rnTime and eff under its
   * own prefix.
   */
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
   * These six slots match HourlyRunControl's fields enable, runTime, offTime, out, minsRunLstHr
   * and minsOffLstHr. That class checks enable and runTime in changed and writes the other four
   * with setInt and setBool. Its timing fields, such as runTicket and runEndTime, have no slot
   * here and are used only as plain fields.
   */
  public static Slot slotHourlyRunControl_enable;
  public static Slot slotHourlyRunControl_runTime;
  public static Slot slotHourlyRunControl_offTime;
  public static Slot slotHourlyRunControl_out;
  public static Slot slotHourlyRunControl_minsRunLstHr;
  public static Slot slotHourlyRunControl_minsOffLstHr;
  /**
   * PlSeq slots, from enable and the stage and equipment counts through the update and
   * invokeSetStages members.
   */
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
  /**
   * RWStaging and RWStagingSecs declare the same 22 slot names in the same order, from enable
   * through clearOverrideStagePermanent, built around a single input, tempIn.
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
  public static Slot slotRWStaging_overrideActive;
  public static Slot slotRWStaging_exTime;
  public static Slot slotRWStaging_updateConstants;
  public static Slot slotRWStaging_overideUpWtrDly;
  public static Slot slotRWStaging_overideDownWtrDly;
  public static Slot slotRWStaging_overideStage;
  public static Slot slotRWStaging_overrideStagePermanent;
  public static Slot slotRWStaging_clearOverrideStagePermanent;
  /**
   * Apart from the type prefix, this list matches the RWStaging list one for one.
   */
  public static Slot slotRWStagingSecs_enable;
  public static Slot slotRWStagingSecs_holdCurrStg;
  public static Slot slotRWStagingSecs_stg1AlwaysOn;
  public static Slot slotRWStagingSecs_noOfStages;
  public static Slot slotRWStagingSecs_tempIn;
  public static Slot slotRWStagingSecs_stgUpSp;
  public static Slot slotRWStagingSecs_stgDnSp;
  public static Slot slotRWStagingSecs_stgUpDly;
  public static Slot slotRWStagingSecs_stgDnDly;
  public static Slot slotRWStagingSecs_stgUpTimeRem;
  public static Slot slotRWStagingSecs_stgDnTimeRem;
  public static Slot slotRWStagingSecs_stgUpTimeRemS;
  public static Slot slotRWStagingSecs_stgDnTimeRemS;
  public static Slot slotRWStagingSecs_stages;
  public static Slot slotRWStagingSecs_overrideActive;
  public static Slot slotRWStagingSecs_exTime;
  public static Slot slotRWStagingSecs_updateConstants;
  public static Slot slotRWStagingSecs_overideUpWtrDly;
  public static Slot slotRWStagingSecs_overideDownWtrDly;
  public static Slot slotRWStagingSecs_overideStage;
  public static Slot slotRWStagingSecs_overrideStagePermanent;
  public static Slot slotRWStagingSecs_clearOverrideStagePermanent;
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
   * kWRWStaging and kWRWStagingSecs declare the same 33 slot names in the same order. Where
   * RWStaging has one tempIn with single setpoints, delays and remaining-time slots, these carry
   * an In1 set and an In2 set, plus four override delay slots.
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
   * The Acc_kWRWStagingSecs_* classes access kWRWStagingSecs fields of the same names: stgUpDlyIn2
   * is an int, stgUpSpIn1 and stgUpSpIn2 are floats, the stgUpTimeRem and stgUpTimeRemS pairs are
   * longs, and updateConstants is a void action.
   */
  public static Slot slotkWRWStagingSecs_enable;
  public static Slot slotkWRWStagingSecs_holdCurrStg;
  public static Slot slotkWRWStagingSecs_stg1AlwaysOn;
  public static Slot slotkWRWStagingSecs_noOfStages;
  public static Slot slotkWRWStagingSecs_in1;
  public static Slot slotkWRWStagingSecs_stgUpSpIn1;
  public static Slot slotkWRWStagingSecs_stgDnSpIn1;
  public static Slot slotkWRWStagingSecs_stgUpDlyIn1;
  public static Slot slotkWRWStagingSecs_stgDnDlyIn1;
  public static Slot slotkWRWStagingSecs_stgUpTimeRemIn1;
  public static Slot slotkWRWStagingSecs_stgDnTimeRemIn1;
  public static Slot slotkWRWStagingSecs_stgUpTimeRemSIn1;
  public static Slot slotkWRWStagingSecs_stgDnTimeRemSIn1;
  public static Slot slotkWRWStagingSecs_in2;
  public static Slot slotkWRWStagingSecs_stgUpSpIn2;
  public static Slot slotkWRWStagingSecs_stgDnSpIn2;
  public static Slot slotkWRWStagingSecs_stgUpDlyIn2;
  public static Slot slotkWRWStagingSecs_stgDnDlyIn2;
  public static Slot slotkWRWStagingSecs_stgUpTimeRemIn2;
  public static Slot slotkWRWStagingSecs_stgDnTimeRemIn2;
  public static Slot slotkWRWStagingSecs_stgUpTimeRemSIn2;
  public static Slot slotkWRWStagingSecs_stgDnTimeRemSIn2;
  public static Slot slotkWRWStagingSecs_stages;
  public static Slot slotkWRWStagingSecs_overrideActive;
  public static Slot slotkWRWStagingSecs_exTime;
  public static Slot slotkWRWStagingSecs_updateConstants;
  public static Slot slotkWRWStagingSecs_overideUpDlyIn1;
  public static Slot slotkWRWStagingSecs_overideDownDlyIn1;
  public static Slot slotkWRWStagingSecs_overideUpDlyIn2;
  public static Slot slotkWRWStagingSecs_overideDownDlyIn2;
  public static Slot slotkWRWStagingSecs_overideStage;
  public static Slot slotkWRWStagingSecs_overrideStagePermanent;
  public static Slot slotkWRWStagingSecs_clearOverrideStagePermanent;

  static { initReflect(); initTests(); }
  
  /**
   * Log text constants made through VmUtil.strConst. Many end in a colon and space or in a plain
   * space, leaving the text ready for a value to follow when joined. str22 and str27 are bare
   * names.
   */
  public static StrRef str0 = VmUtil.strConst("  Setting Stage: ");
  public static StrRef str1 = VmUtil.strConst(" active flex equipment: ");
  public static StrRef str2 = VmUtil.strConst("  Active Equip Command, Equip in service, setting output true: Equip No: ");
  public static StrRef str3 = VmUtil.strConst("  Active Equip Command, Equip out of service, setting output false: Equip No: ");
  public static StrRef str4 = VmUtil.strConst("   Equip Enable Failed, invalid equipNo");
  public static StrRef str5 = VmUtil.strConst("  Flex Equip Command, commanding flex equipment: ");
  public static StrRef str6 = VmUtil.strConst("  Flex Equip Command, Equip ");
  public static StrRef str7 = VmUtil.strConst(" Total flex count: ");
  public static StrRef str8 = VmUtil.strConst(" ActiveEquip: ");
  public static StrRef str9 = VmUtil.strConst(" SparFlexCap: ");
  public static StrRef str10 = VmUtil.strConst(" Out of service cnt: ");
  public static StrRef str11 = VmUtil.strConst("  Flex Equip Command, Equip in service, output active");
  public static StrRef str12 = VmUtil.strConst("  Flex Equip Command, Equip out of service cnt: ");
  public static StrRef str13 = VmUtil.strConst("  Flex Equip Command Failed, invalid equipNo for flex position ");
  public static StrRef str14 = VmUtil.strConst(" Entering standby equip enable, Out of service cnt: ");
  public static StrRef str15 = VmUtil.strConst("  Standby Equip Command, Equip in service, output active");
  public static StrRef str16 = VmUtil.strConst("  Standby Equip Command, Equip out of service, output inactive");
  public static StrRef str17 = VmUtil.strConst("  Standby Equip Failed, invalid equipNo");
  public static StrRef str18 = VmUtil.strConst("  Exiting setStages....");
  public static StrRef str19 = VmUtil.strConst("   Equip Runtime to stage failed for equipNo");
  public static StrRef str20 = VmUtil.strConst("   reseting active current stage var for equipNo");
  public static StrRef str21 = VmUtil.strConst("   disabling present value var for equipNo");
  public static StrRef str22 = VmUtil.strConst("Equip");
  public static StrRef str23 = VmUtil.strConst("   add ");
  public static StrRef str24 = VmUtil.strConst(" failed");
  public static StrRef str25 = VmUtil.strConst("PlSeq addStage: ");
  public static StrRef str26 = VmUtil.strConst(" EquipNo: ");
  public static StrRef str27 = VmUtil.strConst("Stage");
  public static StrRef str28 = VmUtil.strConst(" StageNo: ");
  public static StrRef str29 = VmUtil.strConst("PlSeq updateStage: ");
  public static StrRef str30 = VmUtil.strConst("PlSeq updateStage: Removing children ");
  public static StrRef str31 = VmUtil.strConst(" Adding: ");
  /**
   * str32 through str39 pair a full stage type name with a short form: ActStage and ActSt,
   * FlexStage and FlxSt, InactStage and InASt, StandbyStage and StStg. The full names match the
   * typeActStage, typeFlexStage, typeInactStage and typeStandbyStage fields.
   */
  public static StrRef str32 = VmUtil.strConst("ActStage");
  public static StrRef str33 = VmUtil.strConst("ActSt");
  public static StrRef str34 = VmUtil.strConst("FlexStage");
  public static StrRef str35 = VmUtil.strConst("FlxSt");
  public static StrRef str36 = VmUtil.strConst("InactStage");
  public static StrRef str37 = VmUtil.strConst("InASt");
  public static StrRef str38 = VmUtil.strConst("StandbyStage");
  public static StrRef str39 = VmUtil.strConst("StStg");
  /**
   * str40, str41, str43 and str44 share the prefix " EasyIOFGPlntCtl: " followed by calcRnTmSeq or
   * calcEffSeq, and str42 is a single space.
   */
  public static StrRef str40 = VmUtil.strConst(" EasyIOFGPlntCtl: calcRnTmSeq: ");
  public static StrRef str41 = VmUtil.strConst(" EasyIOFGPlntCtl: calcRnTmSeq: Position Taken ");
  public static StrRef str42 = VmUtil.strConst(" ");
  public static StrRef str43 = VmUtil.strConst(" EasyIOFGPlntCtl: calcEffSeq: ");
  public static StrRef str44 = VmUtil.strConst(" EasyIOFGPlntCtl: calcEffSeq: Position Taken ");
  public static StrRef str45 = VmUtil.strConst("  Stage, Getting Equip Id Flex Position: ");
  public static StrRef str46 = VmUtil.strConst("  Stage, Getting Equip Id Flex Position doesn't exist: ");

  /**
   * Has no initializer; initTests gives it its value during the static block.
   */
  public static String[] tests;

  /**
   * Fills the type and slot fields from the runtime's reflection when the class loads.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  /**
   * Sets tests to a zero-length array, so tests.length is 0 and a loop over it runs no iterations.
   * Once the static block completes, the field is not null.
   */
  static void initTests()
  {
    tests = new String[0];
  }

}
