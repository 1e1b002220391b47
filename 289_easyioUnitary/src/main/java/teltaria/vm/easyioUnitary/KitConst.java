/*
 * Holds shared static handles for the kit, its component types, their slots and the string
 * constants that components compare against or print. The static initializer assigns every string
 * constant first and then runs the reflection and test setup. FlowBal.changed matches a changed
 * slot's name against the name constants with ==, so it compares references, and
 * FlowBal.updateRatio prints the msg constants ahead of each ratio it computes.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {

////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

  public static Kit kit;

////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////

  public static Type typeBalCmnd;
  /**
   * FlowBal's _iInit stores this in its type field.
   */
  public static Type typeFlowBal;
  /**
   * LP's _iInit stores this in its type field.
   */
  public static Type typeLP;
  public static Type typeNumLatch;
  public static Type typeTimeAvg;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public static Slot slotBalCmnd_CfmSpOut;
  /**
   * BalCmnd forces this and CfmSpOut to 0 when the setpoint works out as 0 under overrides 2 to 4.
   */
  public static Slot slotBalCmnd_PosOut;
  public static Slot slotBalCmnd_CfmSpIn;
  public static Slot slotBalCmnd_PosIn;
  public static Slot slotBalCmnd_BalOvrd;
  public static Slot slotBalCmnd_MaxFSp;
  public static Slot slotBalCmnd_MinFSp;
  /**
   * BalCmnd sets this to 1 while BalOvrd is not 1. It clears it only after Sys.app.save runs once
   * auto resumes.
   */
  public static Slot slotBalCmnd_SaveReq;
  /**
   * FlowBal rewrites this on each execute once its startup delay has passed.
   */
  public static Slot slotFlowBal_CfmOut;
  public static Slot slotFlowBal_DpIn;
  public static Slot slotFlowBal_ZroDp;
  /**
   * FlowBal overwrites this with the current DpIn when MinFlw changes after startup.
   */
  public static Slot slotFlowBal_DpMinF;
  public static Slot slotFlowBal_ZroCfm;
  public static Slot slotFlowBal_MinFlw;
  /**
   * Setting this to 0 makes DpMax 1.0 and setting it to 1 makes DpMax 250.0. Other values leave
   * DpMax unchanged.
   */
  public static Slot slotFlowBal_DpMaxUnit;
  public static Slot slotFlowBal_DpMax;
  /**
   * FlowBal overwrites this with the current DpIn when MaxFlw changes after startup.
   */
  public static Slot slotFlowBal_DpMaxF;
  public static Slot slotFlowBal_MaxFlw;
  public static Slot slotFlowBal_Kfact;
  /**
   * While this is not 1, LP writes startVal to out and clears its integral and derivative state.
   */
  public static Slot slotLP_enable;
  public static Slot slotLP_startVal;
  public static Slot slotLP_sp;
  public static Slot slotLP_cv;
  public static Slot slotLP_out;
  /**
   * Changes to kp, ki, kd, max, min or exTime make LP recompute its constants. Changes to kp or ki
   * also rescale errorSum.
   */
  public static Slot slotLP_kp;
  public static Slot slotLP_ki;
  public static Slot slotLP_kd;
  public static Slot slotLP_max;
  public static Slot slotLP_min;
  public static Slot slotLP_bias;
  /**
   * When nonzero, this caps each change of out. For example, out 50, a computed 80 and maxDelta 5
   * give 55.
   */
  public static Slot slotLP_maxDelta;
  /**
   * LP updates out only when cv is at or beyond sp minus or plus this value, so a value of 0 lets
   * every cv through.
   */
  public static Slot slotLP_deadBand;
  /**
   * A nonzero value negates the output and bounds the negated errorSum.
   */
  public static Slot slotLP_direct;
  /**
   * Given in milliseconds and multiplied by 1000000 into nanoseconds, so the default of 3000 gives
   * an interval of 3000000000.
   */
  public static Slot slotLP_exTime;
  public static Slot slotNumLatch_out;
  public static Slot slotNumLatch_in;
  public static Slot slotNumLatch_s;
  public static Slot slotTimeAvg_out;
  public static Slot slotTimeAvg_in;
  public static Slot slotTimeAvg_time;
  public static Slot slotTimeAvg_reset;

////////////////////////////////////////////////////////////////
// Test Objects
////////////////////////////////////////////////////////////////

  public static String[] tests;

////////////////////////////////////////////////////////////////
// Miscellaneous
////////////////////////////////////////////////////////////////

  public static StrRef msgOutInRatio;
  public static StrRef nameDpMinF;
  public static StrRef nameMaxFlw;
  public static StrRef nameKfact;
  public static StrRef nameDpMaxUnit;
  public static StrRef nameZroDp;
  public static StrRef nameMinFlw;
  public static StrRef nameDpMax;
  public static StrRef msgOutInRatioL;
  public static StrRef nameDpMaxF;
  public static StrRef nameZroCfm;
  public static StrRef msgOutInRatioH;
  public static StrRef msgOutInMaxRatio;

////////////////////////////////////////////////////////////////
// Static Init
////////////////////////////////////////////////////////////////

  static
  {
    msgOutInRatio = VmUtil.strConst("outInRatio = ");
    nameDpMinF = VmUtil.strConst("DpMinF");
    nameMaxFlw = VmUtil.strConst("MaxFlw");
    nameKfact = VmUtil.strConst("Kfact");
    nameDpMaxUnit = VmUtil.strConst("DpMaxUnit");
    nameZroDp = VmUtil.strConst("ZroDp");
    nameMinFlw = VmUtil.strConst("MinFlw");
    nameDpMax = VmUtil.strConst("DpMax");
    msgOutInRatioL = VmUtil.strConst("outInRatioL = ");
    nameDpMaxF = VmUtil.strConst("DpMaxF");
    nameZroCfm = VmUtil.strConst("ZroCfm");
    msgOutInRatioH = VmUtil.strConst("outInRatioH = ");
    msgOutInMaxRatio = VmUtil.strConst("outInMaxRatio = ");
    // Reflection and test setup run only after all the string constants above are assigned.
    initReflect();
    initTests();
  }

////////////////////////////////////////////////////////////////
// Reflection Init
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

////////////////////////////////////////////////////////////////
// Test Objects Init
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // Zero length, so any loop over tests finds no entries.
    tests = new String[0];
  }

}
