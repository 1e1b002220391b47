/*
 * Turns a measured differential pressure DpIn into an airflow value CfmOut along a
 * piecewise-linear curve. start records a tick count, and execute writes nothing until
 * startupDelay ticks have passed; it then computes the slopes once and clears startup. After that,
 * each execute picks a curve segment from DpIn and writes CfmOut. changed recomputes the slopes
 * through updateRatio when a curve point is edited, and after startup a new MaxFlw or MinFlw also
 * takes the current DpIn as its pressure point.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FlowBal extends Component
{
  @Override public void start()
  {
    updateRatio();
    // The tick count taken here is the base that the startup wait in execute measures from.
    startupDelayTimer = Sys_n.ticks(Sys.context);
  }
  @Override public void execute()
  {
    if (startup != 0)
    {
       // Returns without writing CfmOut while the wait runs, and startup stays nonzero, so this
       // check repeats on each cycle.
       if((Sys_n.ticks(Sys.context)-startupDelayTimer) < startupDelay)return;

       updateRatio();
       startup = 0;
    }
    else
    {
      // Checked in order: DpIn at or below ZroDp gives ZroCfm, and at or above DpMax gives Kfact.
      // With MaxFlw and MinFlw both zero, one line runs from (ZroDp, ZroCfm) to (DpMax, Kfact);
      // with the defaults and DpIn 0.5 that gives 1200*0.5 = 600. Otherwise slope outInRatioL
      // applies below DpMinF, interpolation between (DpMinF, MinFlw) and (DpMaxF, MaxFlw) in
      // between, and slope outInRatioH above DpMaxF. For example, MinFlw 200 at 0.2, MaxFlw 800 at
      // 0.6 and DpIn 0.4 give 600/0.4*0.2+200 = 500.
      if(DpIn <= ZroDp)setFloat(KitConst.slotFlowBal_CfmOut, (float)(ZroCfm));
      else
      if (DpIn>=DpMax)setFloat(KitConst.slotFlowBal_CfmOut, (float)(Kfact));
        else
      if(VmUtil.floatEQ(MaxFlw,(float)(0)) && VmUtil.floatEQ(MinFlw,(float)(0)))setFloat(KitConst.slotFlowBal_CfmOut, (float)(outInRatio*(DpIn-ZroDp)+ZroCfm));
        else
      if(((MaxFlw>0.0f)||(MinFlw>0.0f))&& VmUtil.floatEQ(DpIn,DpMinF))setFloat(KitConst.slotFlowBal_CfmOut, (float)(MinFlw));
        else
      if(((MaxFlw>0.0f)||(MinFlw>0.0f))&& (DpIn<DpMinF))setFloat(KitConst.slotFlowBal_CfmOut, (float)(MinFlw - (outInRatioL*(DpMinF-DpIn))));
        else
      if(((MaxFlw>0.0f)||(MinFlw>0.0f))&& (DpIn>DpMinF) && (DpIn<DpMaxF))setFloat(KitConst.slotFlowBal_CfmOut, (float)(((MaxFlw-MinFlw)/(DpMaxF-DpMinF))*(DpIn-DpMinF)+ MinFlw));
        else
      if(((MaxFlw>0.0f)||(MinFlw>0.0f))&& VmUtil.floatEQ(DpIn,DpMaxF))setFloat(KitConst.slotFlowBal_CfmOut, (float)(MaxFlw));
        else
      if(((MaxFlw>0.0f)||(MinFlw>0.0f))&& (DpIn>DpMaxF))setFloat(KitConst.slotFlowBal_CfmOut, (float)(outInRatioH*(DpIn-DpMaxF)+MaxFlw));
    }
  }

  @Override public void changed(Slot slot)
  {
    super.changed(slot);

    if (slot.name == KitConst.nameMaxFlw)
    {
      // Once startup is cleared, a new MaxFlw stores the present DpIn as DpMaxF, pairing that flow
      // with the pressure measured now; during startup DpMaxF is left as it is.
      if(startup != 1)setFloat(KitConst.slotFlowBal_DpMaxF,(float)(DpIn));
      updateRatio();
    }
    else if (slot.name == KitConst.nameMinFlw)
    {
      if(startup != 1)setFloat(KitConst.slotFlowBal_DpMinF,(float)(DpIn));
      updateRatio();
      
    }
    else if (slot.name == KitConst.nameZroDp || slot == KitConst.slotFlowBal_ZroCfm
          || slot == KitConst.slotFlowBal_DpMinF || slot == KitConst.slotFlowBal_DpMaxF)
    {
      updateRatio();
    }
    else if (slot.name == KitConst.nameKfact)
    {
      updateRatio();
    }
       else if (slot.name == KitConst.nameDpMaxUnit)
    {
    // Unit code 0 sets DpMax to 1 and code 1 sets it to 250; any other code leaves DpMax
    // unchanged.
    if (DpMaxUnit==0)setFloat(KitConst.slotFlowBal_DpMax,(float)1);
    else if (DpMaxUnit==1)setFloat(KitConst.slotFlowBal_DpMax,(float)250);
    }
     else if (slot.name == KitConst.nameDpMax)
    {
      updateRatio();
    }

  }

  /**
   * Recomputes the three slopes that execute uses and prints each one: outInRatioH from (DpMaxF,
   * MaxFlw) to (DpMax, Kfact), outInRatioL from (ZroDp, ZroCfm) to (DpMinF, MinFlw), and
   * outInRatio from (ZroDp, ZroCfm) to (DpMax, Kfact).
   */
  public void updateRatio()
  {
    float denom;

 //outInRatioH
      denom = (Kfact-MaxFlw)/(DpMax-DpMaxF);
      outInRatioH=denom;
      Sys.out.print(KitConst.msgOutInRatioH).printFloat((float)outInRatioH);

// outInRatioL
    denom = (MinFlw-ZroCfm)/(DpMinF-ZroDp);
      outInRatioL=denom;

      Sys.out.print(KitConst.msgOutInRatioL).printFloat((float)outInRatioL);

    //outInRatio
      if(VmUtil.floatEQ(DpMax,ZroDp))outInRatio = (float)0;
          else   outInRatio = (Kfact-ZroCfm)/(DpMax-ZroDp);
       Sys.out.print(KitConst.msgOutInRatio).printFloat(outInRatio);
  }

  /**
   * Defaults map a 0 to 1 pressure span onto 0 to 1200 flow and leave startup pending for a
   * 3000000000-tick wait.
   */
  @Override public void _iInit()
  {
    super._iInit();
    type = KitConst.typeFlowBal;
    ZroCfm = 0.0f;
    DpMaxUnit =0;
    DpMax = 1.0f;
    Kfact = 1200;
    startup = 1;
    startupDelay = 3000000000L;
    startupDelayTimer = 0;


  }

  public float CfmOut;
  public float DpIn;
  public float ZroDp;
  public float DpMinF;
  public float ZroCfm;
  public float MinFlw;
  public static StrRef dpMaxRange;
  public int DpMaxUnit;
  public float DpMax;
  public float DpMaxF;
  public float MaxFlw;
  public float Kfact;
  public float outInRatio;
  public float outInRatioH;
  public float outInRatioL;
  /**
   * Stays at 1 until the startup wait in execute ends; while it is 1, changed does not overwrite
   * DpMinF or DpMaxF.
   */
  public byte startup;
  public long startupDelay;
  public long startupDelayTimer;

}
