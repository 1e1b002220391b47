/*
 * Holds the static handles for the kit, its component types and their slots, plus the string
 * constants that FlowBal uses to recognise slot names and to label its debug prints. A static
 * block fills in the remaining state when the class loads: `initReflect` does nothing and
 * `initTests` sets `tests`.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//////////////////////////////////////////////////////////////////////////
// KitConst - kit constants
//////////////////////////////////////////////////////////////////////////

public class KitConst
{

  public static Kit kit;

  public static Type typeBalCmnd;
  public static Type typeFlowBal;
  public static Type typeLP;
  public static Type typeNumLatch;
  public static Type typeTimeAvg;

  public static Slot slotBalCmnd_CfmSpOut;
  public static Slot slotBalCmnd_PosOut;
  public static Slot slotBalCmnd_CfmSpIn;
  public static Slot slotBalCmnd_PosIn;
  public static Slot slotBalCmnd_BalOvrd;
  public static Slot slotBalCmnd_MaxFSp;
  public static Slot slotBalCmnd_MinFSp;
  public static Slot slotBalCmnd_SaveReq;

  /**
   * FlowBal writes its result through `slotFlowBal_CfmOut`. Its `changed()` compares the incoming
   * slot with `ZroCfm`, `DpMax`, `DpMinF` and `DpMaxF` by identity, so these handles must be the
   * same Slot objects the runtime passes in.
   */
  public static Slot slotFlowBal_CfmOut;
  public static Slot slotFlowBal_DpIn;
  public static Slot slotFlowBal_ZroDp;
  public static Slot slotFlowBal_DpMinF;
  public static Slot slotFlowBal_ZroCfm;
  public static Slot slotFlowBal_MinFlw;
  public static Slot slotFlowBal_DpMaxUnit;
  public static Slot slotFlowBal_DpMax;
  public static Slot slotFlowBal_DpMaxF;
  public static Slot slotFlowBal_MaxFlw;
  public static Slot slotFlowBal_Kfact;

  public static Slot slotLP_enable;
  public static Slot slotLP_startVal;
  public static Slot slotLP_sp;
  public static Slot slotLP_cv;
  public static Slot slotLP_out;
  public static Slot slotLP_kp;
  public static Slot slotLP_ki;
  public static Slot slotLP_kd;
  public static Slot slotLP_max;
  public static Slot slotLP_min;
  public static Slot slotLP_bias;
  public static Slot slotLP_maxDelta;
  public static Slot slotLP_deadBand;
  public static Slot slotLP_direct;
  public static Slot slotLP_exTime;

  public static Slot slotNumLatch_out;
  public static Slot slotNumLatch_in;
  public static Slot slotNumLatch_s;

  public static Slot slotTimeAvg_out;
  public static Slot slotTimeAvg_in;
  public static Slot slotTimeAvg_time;
  public static Slot slotTimeAvg_reset;

  public static String[] tests;

  // FlowBal
  public static StrRef outInRatioLabel = VmUtil.strConst("outInRatio = ");
  /**
   * FlowBal.changed tests `slot.name ==` against these, which compares references to these StrRef
   * objects rather than their text.
   */
  public static StrRef minFlwName = VmUtil.strConst("MinFlw");
  public static StrRef maxFlwName = VmUtil.strConst("MaxFlw");
  /**
   * Prefixes printed before each slope value in FlowBal.updateRatio.
   */
  public static StrRef outInRatioLLabel = VmUtil.strConst("outInRatioL = ");
  public static StrRef dpMaxUnitName = VmUtil.strConst("DpMaxUnit");
  public static StrRef kfactName = VmUtil.strConst("Kfact");
  public static StrRef outInRatioHLabel = VmUtil.strConst("outInRatioH = ");
  public static StrRef zroDpName = VmUtil.strConst("ZroDp");

  /**
   * Runs after the field initializers above, because Java applies static initializers in textual
   * order.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    // A zero-length array, so any loop over `tests` does no iterations.
    tests = new String[0];
  }
}
