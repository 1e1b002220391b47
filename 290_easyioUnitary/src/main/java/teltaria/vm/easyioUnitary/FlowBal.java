/*
 * Maps the pressure input DpIn to CfmOut along a piecewise-linear curve. updateRatio turns the
 * curve points into three slopes, and execute reads them on each pass. start and changed keep the
 * slopes current.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class FlowBal
  extends Component
{

  public void start()
  {
    // Without this, the slopes would stay at 0 until some slot changed.
    updateRatio();
  }
  

  /**
   * With MinFlw and MaxFlw both 0, one line joins (ZroDp, ZroCfm) to (DpMax, Kfact), so the
   * defaults and DpIn 0.25 give 300. Otherwise the line bends at DpMinF and DpMaxF. For example,
   * with inner points 0.2/200 and 0.8/1000, DpIn 0.5 gives 800/0.6*0.3+200 = 600. If neither flow
   * is positive and they are not both 0, CfmOut keeps its value.
   */
  public void execute()
  {
	// Checks run in order and the first match wins, so the two clamps hold.
	if(DpIn <= ZroDp)
		this.setFloat(KitConst.slotFlowBal_CfmOut, this.ZroCfm);
	
	else if(DpIn >= DpMax)
		this.setFloat(KitConst.slotFlowBal_CfmOut, this.Kfact);
	
	else if (VmUtil.floatEQ(MaxFlw, 0) && VmUtil.floatEQ(MinFlw, 0))
		this.setFloat(KitConst.slotFlowBal_CfmOut, outInRatio * (this.DpIn - ZroDp) + this.ZroCfm);
	
	else if((MaxFlw > 0 || MinFlw > 0) && VmUtil.floatEQ(DpIn, DpMinF))
		this.setFloat(KitConst.slotFlowBal_CfmOut, MinFlw);
	
	else if((MaxFlw > 0 || MinFlw > 0) && (DpIn < DpMinF ? 1 : 0)!= 0)
		this.setFloat(KitConst.slotFlowBal_CfmOut, MinFlw - outInRatioL * (DpMinF - DpIn));
	
	else if((MaxFlw > 0 || MinFlw > 0) && (DpIn > DpMinF ? 1 : 0)!= 0 && (DpIn < DpMaxF ? 1 : 0)!= 0)
		this.setFloat(KitConst.slotFlowBal_CfmOut, (MaxFlw - MinFlw) / (DpMaxF - DpMinF) * (DpIn - DpMinF) + MinFlw);
	
	else if((MaxFlw > 0 || MinFlw > 0) && VmUtil.floatEQ(DpIn, DpMaxF))
		this.setFloat(KitConst.slotFlowBal_CfmOut, MaxFlw);
	
	else if((MaxFlw > 0 || MinFlw > 0) && (DpIn > DpMaxF ? 1 : 0) != 0)
		this.setFloat(KitConst.slotFlowBal_CfmOut, outInRatioH * (DpIn - DpMaxF) + MaxFlw);

  }
  
  

  
  

  public void changed(Slot slot)
  {
	super.changed(slot);

	// Takes the present DpIn as the upper inner point, then recomputes the slopes.
	if (slot.name == KitConst.str0)
	{
		this.setFloat(KitConst.slotFlowBal_DpMaxF, DpIn);
		updateRatio();
	}
	
	if (slot.name == KitConst.str1)
	{
		// Takes the present DpIn as the lower inner point.
		this.setFloat(KitConst.slotFlowBal_DpMinF, DpIn);
		updateRatio();
	}
	
	if (slot.name == KitConst.str2 || slot == KitConst.slotFlowBal_ZroCfm || slot == KitConst.slotFlowBal_DpMax
	 || slot == KitConst.slotFlowBal_DpMinF || slot == KitConst.slotFlowBal_DpMaxF)
	{
		updateRatio();
	}
	
	if (slot.name == KitConst.str3)
	{
		updateRatio();
	}

  }
  
  public void updateRatio()
  {
	  // Top segment, from (DpMaxF, MaxFlw) to (DpMax, Kfact); for example (1200-1000)/(1-0.8) =
	  // 1000.
	  outInRatioH = ((Kfact - MaxFlw) / (DpMax - DpMaxF));
	  Sys.out.print(KitConst.str4).printFloat(outInRatioH);
	  
	  // Bottom segment, from (ZroDp, ZroCfm) to (DpMinF, MinFlw).
	  outInRatioL = ((MinFlw - ZroCfm) / (DpMinF - ZroDp));
	  Sys.out.print(KitConst.str5).printFloat(outInRatioL);
	  
	  // Only this slope is guarded: equal DpMax and ZroDp give 0 instead of a division by zero.
	  if(VmUtil.floatEQ(DpMax, ZroDp))
		  outInRatio = 0;
	  else
		  outInRatio = ((Kfact - ZroCfm) / (DpMax - ZroDp));
	  
	  Sys.out.print(KitConst.str6).printFloat(outInRatio);

  }

  public void _iInit(){ super._iInit(); this.type = KitConst.typeFlowBal; ZroCfm = 0.0f; DpMax = 1.0f; Kfact = 1200; }

  public float CfmOut;
  public float DpIn;
  public float ZroDp;
  public float DpMinF;
  public float ZroCfm;
  public float MinFlw;
  public float DpMax;
  public float DpMaxF;
  public float MaxFlw;
  public float Kfact;
  public float outInRatio;
  public float outInRatioH;
  public float outInRatioL;
}
