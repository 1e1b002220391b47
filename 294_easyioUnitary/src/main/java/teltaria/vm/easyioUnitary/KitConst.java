/*
 * Holds static handles for the kit: one Type per component, one Slot per exposed property, a tests
 * array and StrRef name constants. This class's own code gives no value to the kit, type or slot
 * fields. Its static block passes KitConst.class to VmUtil.initReflect and sets tests. FlowBalv2
 * reads typeFlowBalv2, writes its properties through the slotFlowBalv2 handles, and matches
 * changed slots against several strN fields.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

//////////////////////////////////////////////////////////////////////////
// Kit and Types
//////////////////////////////////////////////////////////////////////////

public static Kit kit;

public static Type typeBalCmnd;
public static Type typeFlowBal;
/**
 * FlowBalv2._iInit copies this handle into super.type for each new instance.
 */
public static Type typeFlowBalv2;
public static Type typeLP;
public static Type typeNumLatch;
public static Type typeTimeAvg;

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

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

/**
 * FlowBalv2 writes CfmOut, ZroDp, DpMinF, DpMaxF, DpMax and balModeStatus through these handles
 * with setFloat or setInt instead of assigning the fields directly.
 */
public static Slot slotFlowBalv2_CfmOut;
public static Slot slotFlowBalv2_DpIn;
public static Slot slotFlowBalv2_DpMax;
public static Slot slotFlowBalv2_DpMaxUnit;
public static Slot slotFlowBalv2_balMode;
public static Slot slotFlowBalv2_balModeStatus;
public static Slot slotFlowBalv2_ZroDp;
public static Slot slotFlowBalv2_ZroCfm;
public static Slot slotFlowBalv2_MinFlw;
public static Slot slotFlowBalv2_DpMinF;
public static Slot slotFlowBalv2_MaxFlw;
public static Slot slotFlowBalv2_DpMaxF;
public static Slot slotFlowBalv2_Kfact;
public static Slot slotFlowBalv2_MinFSp;
public static Slot slotFlowBalv2_MaxFSp;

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

//////////////////////////////////////////////////////////////////////////
// Function Tests
//////////////////////////////////////////////////////////////////////////

  public static String[] tests;

//////////////////////////////////////////////////////////////////////////
// String Constants
//////////////////////////////////////////////////////////////////////////

  public static StrRef str1 = VmUtil.strConst("MinFlw");
  public static StrRef str11 = VmUtil.strConst("outInRatioL = ");
  /**
   * When the DpMaxUnit slot changes while the app runs, FlowBalv2 rescales ZroDp, DpMinF and
   * DpMaxF. For example, ZroDp 0.5 becomes 124.544 when the unit changes to 1. It then resets
   * DpMax to 1.0 for unit 0 or to 250 for unit 1.
   */
  public static StrRef str8 = VmUtil.strConst("DpMaxUnit");
  public static StrRef str4 = VmUtil.strConst("Kfact");
  public static StrRef str13 = VmUtil.strConst("outInRatio = ");
  public static StrRef str3 = VmUtil.strConst("ZroDp");
  /**
   * A change to the slot with this name only recomputes FlowBalv2's flow ratios.
   */
  public static StrRef str9 = VmUtil.strConst("DpMax");
  /**
   * Paired with str0, a change to MaxFSp or MaxFlw recomputes outInRatioH as MaxFlw / MaxFSp.
   * After startup in modes 3 to 5, it first copies DpIn into DpMaxF.
   */
  public static StrRef str14 = VmUtil.strConst("MaxFSp");
  /**
   * Paired with str1, a change to MinFSp or MinFlw recomputes outInRatio as MinFlw / MinFSp, so
   * 400 / 500 gives 0.8. After startup in modes 2, 4 or 5, it first copies DpIn into DpMinF.
   */
  public static StrRef str15 = VmUtil.strConst("MinFSp");
  /**
   * A change to balMode is truncated to an int and stored in balModeStatus, so 2.7 gives 2. Values
   * outside 0..5 fall back to 0, and status 1 calls Sys.app.save().
   */
  public static StrRef str2 = VmUtil.strConst("balMode");
  public static StrRef str6 = VmUtil.strConst("DpMaxF");
  public static StrRef str5 = VmUtil.strConst("DpMinF");
  public static StrRef str10 = VmUtil.strConst("outInRatioH = ");
  public static StrRef str12 = VmUtil.strConst("outInMaxRatio = ");
  public static StrRef str7 = VmUtil.strConst("ZroCfm");
  /**
   * FlowBalv2.changed compares slot names with these fields using ==, which tests object identity.
   * A name therefore matches only when it is this exact StrRef object.
   */
  public static StrRef str0 = VmUtil.strConst("MaxFlw");

//////////////////////////////////////////////////////////////////////////
// Main Initialization Routine
//////////////////////////////////////////////////////////////////////////

  // Names FlowBal uses (text from KitConst@292)
  public static StrRef      outInRatioText= VmUtil.strConst( "outInRatio = " );
  /**
   * FlowBalv2.changed tests slot names against the strN fields, not against these, even where the
   * text is the same.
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

/**
 * Java runs static initializers in source order, so with this block placed last, every StrRef
 * constant exists before initReflect and initTests run.
 */
static
{
  initReflect();
  initTests();
}

static void initReflect()
{
  // Passes the class object rather than an instance, since every field of KitConst is static.
  VmUtil.initReflect(KitConst.class);
}

static void initTests()
{
  // An empty array rather than null, so a loop over tests runs zero times instead of throwing
  // NullPointerException.
  tests = new String[0];
}

}
