package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * FlowBal computes the output flow for the given input differential pressure.
 *
 *  1) if( DpIn <= ZroDp ) then CfmOut = ZroCfm
 *  2) if( DpIn >= DpMax ) then CfmOut = Kfact
 *  3) if( MaxFlw == 0 && MinFlw == 0 ) then
 *       DpIn range ZroDp to DpMax is one chunk
 *       CfmOut = ZroCfm + (DpIn - ZroDp)*outInMaxRatio
 *     else
 *       if( DpIn <= DpMinF ) CfmOut = MinFlw - (DpMinF - DpIn)*outInRatioL
 *       if( DpIn < DpMaxF ) CfmOut = MinFlw + (DpIn - DpMinF)*outInRatio
 *       if( DpIn >= DpMaxF ) CfmOut = MaxFlw + (DpIn - DpMaxF)*outInRatioH
 *
 * When MinFlw or MaxFlw is set after startup and balModeStatus allows it,
 * the current DpIn is stored as DpMinF or DpMaxF.
 */
public  class FlowBal
  extends Component
{
  public float  CfmOut;
  public float  DpIn;

  /**
   * DpMax is the dp scaled so that when this DpIn is read
   * the resulting CfmOut is equal to Kfact.
   */
  public float  DpMax;
  public static StrRef      dpMaxRange;
  public int  DpMaxUnit;
  public static StrRef      balModeRange;

  public float  balMode;
  public int  balModeStatus;

  /**
   * ZroDp is the dp scaled so that when this DpIn is read
   * the resulting CfmOut is equal to ZroCfm.
   */
  public float  ZroDp;

  /**
   * ZroCfm is the cfm scaled so that when ZroDp is read
   * the resulting CfmOut is equal to this ZroCfm.
   */
  public float  ZroCfm;
  public float  MinFlw;

  /**
   * DpMinF is the dp scaled such that when DpIn is read the resulting CfmOut is
   * equal to MinFlw.
   */
  public float  DpMinF;
  public float  MaxFlw;

  /**
   * DpMaxF is the dp scaled such that when DpIn is read the resulting CfmOut is
   * equal to MaxFlw.
   */
  public float  DpMaxF;

  /**
   * Constant factor to ratio DpIn to CfmOut.
   */
  public float  Kfact;
  public float  outInRatio;
  public float  outInRatioH;
  public float  outInRatioL;
  public byte  startup;
  public long  startupDelay;
  public long  startupDelayTimer;
  public float  outInMaxRatio;

 public void start()
{
  updateRatio();
  startupDelayTimer = Sys_n.ticks(Sys.context);
}

 public void execute()
{
  // wait startupDelay after start before computing the output
  if( startup != 0)
  {
    // The output is held until the elapsed ticks reach startupDelay, then the ratios are rebuilt
    // once from the values loaded by then.
    long diffTime = Sys_n.ticks(Sys.context) - startupDelayTimer;
    if( diffTime >= startupDelay )
    {
      updateRatio();
      startup = 0;
    }
    // CfmOut is never written during startup, including the tick on which startup ends.
    return;
  }

  if(  DpIn <= ZroDp )
  {
    this.setFloat(KitConst.slotFlowBal_CfmOut,ZroCfm);
  }
  else if ( !( DpIn < DpMax ) )
  {
    this.setFloat(KitConst.slotFlowBal_CfmOut,Kfact);
  }
  else
  {
    // Single line from (ZroDp, ZroCfm) to (DpMax, Kfact), e.g. with defaults 0, 0, 1, 1200, a DpIn
    // of 0.5 gives 600.
    if( VmUtil.floatEQ(MaxFlw, 0.0f) && VmUtil.floatEQ(MinFlw, 0.0f) )
    {
      this.setFloat(KitConst.slotFlowBal_CfmOut, outInMaxRatio*(DpIn - ZroDp) + ZroCfm);
    }
    else
    {
      // piecewise linear around the min and max flow points
      if ( DpIn <= DpMinF)
      {
        // Below DpMinF the slope outInRatioL runs back toward (ZroDp, ZroCfm).
        this.setFloat(KitConst.slotFlowBal_CfmOut,MinFlw - outInRatioL*(DpMinF - DpIn));
      }
      else if  ( DpIn < DpMaxF )
      {
        this.setFloat(KitConst.slotFlowBal_CfmOut, MinFlw + outInRatio*(DpIn - DpMinF));
      }
      else if ( !( DpIn < DpMaxF ) )
      {
        if( VmUtil.floatEQ(DpMaxF, 0.0f) )
          this.setFloat(KitConst.slotFlowBal_CfmOut, MinFlw + outInRatioH*(DpIn - DpMinF));
        else
          this.setFloat(KitConst.slotFlowBal_CfmOut, MaxFlw + outInRatioH*(DpIn - DpMaxF));
      }
    }
  }
}

  public void changed(Slot slot)
{
  super.changed(slot);

  // Slot names are compared by reference, so this matches only the same StrRef object as the
  // constant.
  if( slot.name == KitConst.maxFlwName )
  {
    // The current DpIn becomes the calibration point only after startup and when balModeStatus
    // permits, but the ratios are recomputed either way.
    if( startup == 0 && allowMaxFlow() == 1 )
    {
      this.setFloat(KitConst.slotFlowBal_DpMaxF,DpIn);
    }
    updateRatio();
  }
  else if ( slot.name == KitConst.minFlwName )
  {
    if( startup == 0 && allowMinFlow() == 1 )
    {
      this.setFloat(KitConst.slotFlowBal_DpMinF,DpIn);
    }
    updateRatio();
  }

  if( slot.name == KitConst.balModeName )
  {
     // The cast truncates toward zero, so 4.7 gives 4, -0.5 gives 0 and NaN gives 0, and anything
     // outside 0 to 5 stores 0.
     int i = (int)balMode;
     if( i < 0 || i > 5 )
       this.setInt(KitConst.slotFlowBal_balModeStatus,0);
     else
       this.setInt(KitConst.slotFlowBal_balModeStatus,i);
     // The status is read back after the set, so a save happens only for mode 1.
     if( balModeStatus == 1 )
       Sys.app.save();
  }
  else if ( slot.name == KitConst.zroDpName || slot.name == KitConst.kfactName
         || slot.name == KitConst.dpMinFName || slot.name == KitConst.dpMaxFName  || slot.name == KitConst.zroCfmName )
  {
     updateRatio();
  }
  if( slot.name == KitConst.dpMaxUnitName )
  {
    // Only units 0 and 1 reset DpMax, and other values leave it unchanged.
    if( DpMaxUnit == 0 )
      this.setFloat(KitConst.slotFlowBal_DpMax,1.0f);
    else if( DpMaxUnit == 1 )
      this.setFloat(KitConst.slotFlowBal_DpMax,250);
  }
  else if ( slot.name == KitConst.dpMaxName )
    updateRatio();
}

/**
 * Returns 1 for modes 2, 4 and 5, otherwise 0.
 */
public byte allowMinFlow()
{
  byte allowSet;
  if(balModeStatus == 2 || balModeStatus == 4 || balModeStatus == 5)
    allowSet = 1;
  else
    allowSet = 0;
  return allowSet;
}

/**
 * Returns 1 for modes 3, 4 and 5, otherwise 0.
 */
public byte allowMaxFlow()
{
  byte allowSet;
  if(balModeStatus == 3 || balModeStatus == 4 || balModeStatus == 5)
    allowSet = 1;
  else
    allowSet = 0;
  return allowSet;
}

public void updateRatio( )
{
    // With no max point set, the high slope runs from (DpMinF, MinFlw) to (DpMax, Kfact).
    if( VmUtil.floatEQ(DpMaxF, 0.0f) )
    {
      outInRatioH = (Kfact - MinFlw)/(DpMax - DpMinF);
    }
    else
    {
      outInRatioH = (Kfact - MaxFlw)/(DpMax - DpMaxF);
    }
    Sys.out.print( KitConst.outInRatioHText ).printFloat( outInRatioH ).nl();

    // For example, MinFlw 300, ZroCfm 0, DpMinF 0.25 and ZroDp 0 give 1200.
    outInRatioL = (MinFlw - ZroCfm)/(DpMinF - ZroDp);
    Sys.out.print( KitConst.outInRatioLText ).printFloat( outInRatioL ).nl();

    // y/x calculation with zero protection
    if ( VmUtil.floatEQ(DpMax, ZroDp) )  // If zero protection
      outInMaxRatio = 0.0f; // y/x := 0.0
    else
      outInMaxRatio = (Kfact - ZroCfm)/(DpMax - ZroDp);
    Sys.out.print( KitConst.outInMaxRatioText ).printFloat( outInMaxRatio ).nl();

    // y/x calculation with zero protection
    if ( VmUtil.floatEQ(DpMaxF, DpMinF) )  // If zero protection
      outInRatio = 0.0f; // y/x := 0.0
    else
      outInRatio = (MaxFlw - MinFlw)/(DpMaxF - DpMinF);
    Sys.out.print( KitConst.outInRatioText ).printFloat( outInRatio ).nl();

}

public void _iInit()
{
  super._iInit();
  super.type = KitConst.typeFlowBal;
  DpMax  = 1.0f;
  DpMaxUnit  = 0;
  balMode  = 1.0f;
  balModeStatus  = 1;
  ZroCfm  = 0.0f;
  // With DpMax 1 and ZroCfm 0, the default single-chunk slope is 1200 per unit of dp.
  Kfact  = 1200;
  // A nonzero startup makes execute wait startupDelay before its first output.
  startup  = 1;
  // This value exceeds the int range, so the long suffix is required.
  startupDelay  = 3000000000l;
  startupDelayTimer  = 0l;
}

}
