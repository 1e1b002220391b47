/*
 * Holds kit-wide static handles: the kit, one Type per component class, one Slot per component
 * property, and StrRef string constants. FlowBal uses the slot handles to write its values,
 * compares incoming slot names against the Name constants, and prints the Text constants as labels
 * when it recomputes its ratios.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  /**
   * FlowBal._iInit assigns typeFlowBal as its own type.
   */
  public static Type typeBalCmnd;
  public static Type typeFlowBal;
  public static Type typeLP;
  public static Type typeNumLatch;
  public static Type typeTimeAvg;
  /**
   * Slot handles are prefixed by their owning type; FlowBal passes its slotFlowBal_ handles to
   * setFloat and setInt.
   */
  public static Slot slotBalCmnd_CfmSpOut;
  public static Slot slotBalCmnd_PosOut;
  public static Slot slotBalCmnd_CfmSpIn;
  public static Slot slotBalCmnd_PosIn;
  public static Slot slotBalCmnd_BalOvrd;
  public static Slot slotBalCmnd_MaxFSp;
  public static Slot slotBalCmnd_MinFSp;
  public static Slot slotBalCmnd_SaveReq;
  public static Slot slotFlowBal_CfmOut;
  public static Slot slotFlowBal_DpIn;
  public static Slot slotFlowBal_DpMax;
  public static Slot slotFlowBal_DpMaxUnit;
  public static Slot slotFlowBal_balMode;
  public static Slot slotFlowBal_balModeStatus;
  public static Slot slotFlowBal_ZroDp;
  public static Slot slotFlowBal_ZroCfm;
  public static Slot slotFlowBal_MinFlw;
  public static Slot slotFlowBal_DpMinF;
  public static Slot slotFlowBal_MaxFlw;
  public static Slot slotFlowBal_DpMaxF;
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
  /**
   * initTests sets this to an empty array.
   */
  public static String[] tests;


   /**
    * Java runs static initializers in textual order, so this block executes before the StrRef
    * fields below are assigned; code added to initReflect or initTests sees them as null.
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
    tests = new String[] { };
  }

  /**
   * Printed as labels ahead of each ratio value that FlowBal.updateRatio writes to Sys.out.
   */
  public static StrRef      outInRatioText= VmUtil.strConst( "outInRatio = " );
  /**
   * FlowBal.changed compares slot.name to these Name constants with ==, so a match needs this
   * exact StrRef object, not just equal text.
   */
  public static StrRef      balModeName= VmUtil.strConst( "balMode" );
  public static StrRef      dpMinFName= VmUtil.strConst( "DpMinF" );
  public static StrRef      maxFlwName= VmUtil.strConst( "MaxFlw" );
  public static StrRef      kfactName= VmUtil.strConst( "Kfact" );
  public static StrRef      dpMaxUnitName= VmUtil.strConst( "DpMaxUnit" );
  public static StrRef      zroDpName= VmUtil.strConst( "ZroDp" );
  public static StrRef      minFlwName= VmUtil.strConst( "MinFlw" );
  public static StrRef      dpMaxName= VmUtil.strConst( "DpMax" );
  public static StrRef      outInRatioLText= VmUtil.strConst( "outInRatioL = " );
  public static StrRef      dpMaxFName= VmUtil.strConst( "DpMaxF" );
  public static StrRef      zroCfmName= VmUtil.strConst( "ZroCfm" );
  public static StrRef      outInRatioHText= VmUtil.strConst( "outInRatioH = " );
  public static StrRef      outInMaxRatioText= VmUtil.strConst( "outInMaxRatio = " );

}
