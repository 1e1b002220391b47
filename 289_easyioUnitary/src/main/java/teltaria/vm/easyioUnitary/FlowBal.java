package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Maps DpIn to CfmOut with a piecewise-linear curve from (ZroDp, ZroCfm) through (DpMinF, MinFlw)
 * and (DpMaxF, MaxFlw) to (DpMax, Kfact). DpIn outside ZroDp..DpMax is clamped to the end flows.
 */
public class FlowBal extends Component
  
{
  
  public float              DpIn,
                            DpMinF,
                            DpMaxF,
                            DpMax,
                            ZroCfm,
                            ZroDp,
                            MinFlw,
                            Kfact,
                            MaxFlw,
                            CfmOut,
                            outInMaxRatio,
                            outInRatio,
                            outInRatioH,
                            outInRatioL;
  public static StrRef      dpMaxRange;
  public int                DpMaxUnit;
  public byte               startup;
  public long               startupDelay,
                            startupDelayTimer;

  public void start() 
  {
    updateRatio();
    startupDelayTimer = Sys_n.ticks(Sys.context);
  }
  
  public void execute() 
  {
    // While startup is set, CfmOut is not written. Once startupDelay ticks have passed, the slopes
    // are recomputed once and normal mapping begins.
    if (startup != 0)
    {
      if (Sys_n.ticks(Sys.context) - startupDelayTimer >= startupDelay)
      {
        updateRatio();
        startup = 0;
      }
    }
    else
    {
      if (DpIn <= ZroDp)
      {
        setFloat (KitConst.slotFlowBal_CfmOut, ZroCfm);
      }
      else if (DpIn >= DpMax)
      {
        setFloat (KitConst.slotFlowBal_CfmOut, Kfact);
      }
      // no min/max flow points: interpolate over the whole range
      else if (VmUtil.floatEQ (MaxFlw, 0) && VmUtil.floatEQ (MinFlw, 0))
      {
        // With the defaults ZroDp 0, ZroCfm 0, DpMax 1 and Kfact 1200, DpIn 0.5 gives 600.
        setFloat (KitConst.slotFlowBal_CfmOut, (ZroCfm + (outInMaxRatio * (DpIn - ZroDp))));
      }
      // compute interpolation for segment 1, all cases
      else if (DpIn <= DpMinF)
      {
        setFloat (KitConst.slotFlowBal_CfmOut, MinFlw - (outInRatioL * (DpMinF - DpIn)));
      }
      // compute interpolation for segment 2
      else if (DpIn < DpMaxF)
      {
        setFloat (KitConst.slotFlowBal_CfmOut, MinFlw + (outInRatio * (DpIn - DpMinF)));
      }
      // compute interpolation for segment 3
      else if (DpIn >= DpMaxF)
      {
        // without a DpMaxFlw point, segment 3 starts at the MinFlw point like its slope
        if (VmUtil.floatEQ (DpMaxF, 0))
        {
          setFloat (KitConst.slotFlowBal_CfmOut, MinFlw + (outInRatioH * (DpIn - DpMinF)));
        }
        else
        {
          setFloat (KitConst.slotFlowBal_CfmOut, MaxFlw + (outInRatioH * (DpIn - DpMaxF)));
        }
      }
      
    }
  }
  
  public void changed(Slot slot) 
  {
    super.changed(slot);
    
    if (slot.name == KitConst.nameMaxFlw)
    {
      // Outside startup, entering a flow point records the live DpIn as its pressure point. MaxFlw
      // should therefore be set while the measured Dp matches that flow. During startup the stored
      // DpMaxF is kept.
      if (startup != 1)
      {
        setFloat (KitConst.slotFlowBal_DpMaxF, DpIn);
      }
      updateRatio();
    }
    else if (slot.name == KitConst.nameMinFlw)
    {
      if (startup != 1)
      {
        setFloat (KitConst.slotFlowBal_DpMinF, DpIn);
      }
      updateRatio();
    }
    else if ( slot.name == KitConst.nameZroDp
           || slot.name == KitConst.nameKfact
           || slot.name == KitConst.nameDpMinF
           || slot.name == KitConst.nameDpMaxF
           || slot.name == KitConst.nameZroCfm)
    {
      updateRatio();
    }
    else if (slot.name == KitConst.nameDpMaxUnit)
    {
      // Unit 0 presets DpMax to 1.0 and unit 1 presets it to 250.0. Other unit values leave DpMax
      // unchanged.
      if (DpMaxUnit == 0)
      {
        setFloat (KitConst.slotFlowBal_DpMax, 1.0f);
      }
      else if (DpMaxUnit == 1)
      {
        setFloat (KitConst.slotFlowBal_DpMax, 250.0f);
      }
    }
    else if (slot.name == KitConst.nameDpMax)
    {
      updateRatio();
    }
    
  }
  
  /**
   * Recomputes all four slopes and prints each one. It runs at start, at the end of the startup
   * delay, and whenever a curve point changes.
   */
  public void updateRatio()
  {
    // this method calculates the out/in ratio for DpMaxFlw to Max segment
    if (VmUtil.floatEQ (DpMaxF, 0))
    {
      // if DpMaxFlw slot is equal to 0, use DpMinFlw slot for calculation
      outInRatioH = (Kfact - MinFlw) / (DpMax - DpMinF);
    }
    else
    {
      // DpMaxFlw slot has a valid value
      outInRatioH = (Kfact - MaxFlw) / (DpMax - DpMaxF);
    }
    Sys.out.print(KitConst.msgOutInRatioH).printFloat (outInRatioH).nl();

    // this method calculates the out/in ratio for Min to DpMinFlw segment
    outInRatioL = (MinFlw - ZroCfm) / (DpMinF - ZroDp);
    Sys.out.print(KitConst.msgOutInRatioL).printFloat (outInRatioL).nl();
    
		// avoid division by zero when DpMax equals ZroDp
		if (VmUtil.floatEQ (DpMax, ZroDp))
		{
      outInMaxRatio = 0;
		}
		else
		{
		  // calculate the out/in ratio for Min to Max segment
			outInMaxRatio = ((Kfact - ZroCfm) / (DpMax - ZroDp));							
		}
    Sys.out.print(KitConst.msgOutInMaxRatio).printFloat (outInMaxRatio).nl();

    // Equal breakpoints, including both left at 0, set the middle slope to 0. Segment 2 then
    // covers no DpIn anyway.
    if (VmUtil.floatEQ (DpMaxF, DpMinF))
    {
      outInRatio = 0;
    }
    else
    {
      // this method calculates the out/in ratio for MinFlw to DpMaxFlw segment
      outInRatio = (MaxFlw - MinFlw) / (DpMaxF - DpMinF);
    }
    Sys.out.print(KitConst.msgOutInRatio).printFloat (outInRatio).nl();
  }
  
  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeFlowBal;
    ZroCfm = 0;
    DpMaxUnit = 0;
    DpMax = 1;
    Kfact = 1200;
    startup = 1;
    startupDelay = 3000000000L;
    startupDelayTimer = 0;
  }

}
