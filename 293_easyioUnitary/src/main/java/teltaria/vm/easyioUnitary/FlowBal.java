package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//////////////////////////////////////////////////////////////////////////
// FlowBal - flow balancing
//////////////////////////////////////////////////////////////////////////

public class FlowBal
  extends Component
{

  public void start()
  {
    // Slopes are computed from the configured values so the first execute already has them.
    updateRatio();
  }

  /**
   * The branches form one chain: the first match sets CfmOut, so the two clamps hold.
   */
  public void execute()
  {
    // if the x value is <= the lowest x value output the zero flow
    if (DpIn <= ZroDp) 
    {
      super.setFloat(KitConst.slotFlowBal_CfmOut, ZroCfm);
    }
    // if the x value is not below the highest x value output the max
    else if (!(DpIn < DpMax)) 
    {
      super.setFloat(KitConst.slotFlowBal_CfmOut, Kfact);
    }
    // Between the clamps, when MaxFlw and MinFlw are both zero, the line through (ZroDp, ZroCfm)
    // gives the output. E.g. Kfact 1200, ZroCfm 0, DpMax 1.0 and ZroDp 0 give slope 1200, and
    // DpIn 0.5 gives 600.
    else if (VmUtil.floatEQ(MaxFlw, 0) && VmUtil.floatEQ(MinFlw, 0))
    {
      super.setFloat(KitConst.slotFlowBal_CfmOut, outInRatio*(DpIn-ZroDp)+ZroCfm);
    } 
    // if x equals MinX, y = MinFlw
    else if (!(MaxFlw <= 0 && MinFlw <= 0) && VmUtil.floatEQ(DpIn, DpMinF))
    {
      // This and the later branches apply only when MaxFlw or MinFlw is above zero.
      super.setFloat(KitConst.slotFlowBal_CfmOut, MinFlw); 
    }
    // if x is < MinX, y = MinFlw-(MinX-x)*outRatioL
    else if (!(MaxFlw <= 0 && MinFlw <= 0) && DpIn < DpMinF)
    {
      // E.g. MinFlw 200, ZroCfm 0, DpMinF 0.2 and ZroDp 0 give outInRatioL 1000, so DpIn 0.1 gives
      // 100.
      super.setFloat(KitConst.slotFlowBal_CfmOut, MinFlw-outInRatioL*(DpMinF-DpIn));
    } 
    // if x is > MinX, and < MaxX, y = MinFlw+(x-minX)*outRatio
    else if (!(MaxFlw <= 0 && MinFlw <= 0) && !(DpIn <= DpMinF) && DpIn < DpMaxF)
    {
      // Uses the slope between (DpMinF, MinFlw) and (DpMaxF, MaxFlw).
      super.setFloat(KitConst.slotFlowBal_CfmOut, MinFlw + (MaxFlw-MinFlw)/(DpMaxF-DpMinF)*(DpIn-DpMinF));
    }
    else if (!(MaxFlw <= 0 && MinFlw <= 0) && VmUtil.floatEQ(DpIn, DpMaxF))
    {
      super.setFloat(KitConst.slotFlowBal_CfmOut, MaxFlw);
    }
    // if x is > maxX, y = MaxFlw+(x-MaxX)*outRatioH
    else if (!(MaxFlw <= 0 && MinFlw <= 0) && !(DpIn <= DpMaxF))
    {
      super.setFloat(KitConst.slotFlowBal_CfmOut, MaxFlw + outInRatioH*(DpIn-DpMaxF));
    }
  }

  public void changed(Slot slot)
    {
      super.changed(slot);
      if (slot.name == KitConst.maxFlwName)
      {
        // Entering MaxFlw records the current DpIn as DpMaxF before the slopes are recomputed.
        super.setFloat(KitConst.slotFlowBal_DpMaxF, DpIn);       
        this.updateRatio();
      }
      else if (slot.name == KitConst.minFlwName)
      {
        // Entering MinFlw records the current DpIn as DpMinF in the same way.
        super.setFloat(KitConst.slotFlowBal_DpMinF, DpIn);  
        this.updateRatio();
      }
      else if (slot.name == KitConst.zroDpName) { this.updateRatio(); }
      else if (slot == KitConst.slotFlowBal_ZroCfm || slot == KitConst.slotFlowBal_DpMax
            || slot == KitConst.slotFlowBal_DpMinF || slot == KitConst.slotFlowBal_DpMaxF) { this.updateRatio(); }
      else if (slot.name == KitConst.kfactName) { this.updateRatio(); }
      else if (slot.name == KitConst.dpMaxUnitName)
      {
        // Any other unit value leaves DpMax unchanged.
        if (DpMaxUnit==0) super.setFloat(KitConst.slotFlowBal_DpMax, 1.0f);
        else if (DpMaxUnit == 1) super.setFloat(KitConst.slotFlowBal_DpMax, 250);
        this.updateRatio();
      }
    }

  /**
   * Float division never throws. A zero span, such as DpMax equal to DpMaxF, yields an infinite or
   * NaN slope, and only outInRatio is forced to 0.
   */
  public void updateRatio()
  {
    // Slopes above MaxF, below MinF and over the whole range.
    outInRatioH = (Kfact-MaxFlw)/(DpMax-DpMaxF);
    Sys.out.print(KitConst.outInRatioHLabel); Sys.out.printFloat(outInRatioH);
    outInRatioL = (MinFlw - ZroCfm)/(DpMinF-ZroDp);
    Sys.out.print(KitConst.outInRatioLLabel); Sys.out.printFloat(outInRatioL);
    if (VmUtil.floatEQ(DpMax, ZroDp)) outInRatio = 0.0f;
    else outInRatio = (Kfact-ZroCfm)/(DpMax-ZroDp);
    Sys.out.print(KitConst.outInRatioLabel); Sys.out.printFloat(outInRatio);

  }


  public float    CfmOut;

  public float    DpIn;
  public float    ZroDp;
  public float    DpMinF;
  public float    ZroCfm;
  public float    MinFlw;
  public static StrRef dpMaxRange;
  public int      DpMaxUnit;    // selects DpMax: 0 = 1.0, 1 = 250
  public float    DpMax;
  public float    DpMaxF;
  public float    MaxFlw;
  public float    Kfact;

  // ratios for the three slope values for the three conditions, zero/max, min to max and zeroCFM to MinCFM.
  public float outInRatio;
  public float outInRatioH;
  public float outInRatioL;

  public void _iInit()
  {
    super._iInit();

    super.type = KitConst.typeFlowBal;

    ZroCfm = 0.0f;
    DpMaxUnit = 0;
    // Matches the value DpMaxUnit 0 selects.
    DpMax = 1.0f;
    Kfact = 1200;
  }
}
