/*
 * Picks CfmSpOut and PosOut from the inputs according to the override code BalOvrd, and asks the
 * application to save after the override goes back to 1. The blocks in execute run top to bottom,
 * so a later matching block overwrites an earlier one. SaveReq carries the pending-save flag
 * between passes.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class BalCmnd
  extends Component
{

  public void start()
  {
    // Clearing SaveReq at start means no save happens until some value other than 1 has been seen.
    this.setBool(KitConst.slotBalCmnd_SaveReq, (byte)0);
  }

  public void execute()
  {
	// Covers 1 and any lower value, such as 0 or 1.5, passing both inputs straight through.
	if (BalOvrd < 2)
	{
		this.setFloat(KitConst.slotBalCmnd_CfmSpOut, this.CfmSpIn);
		this.setFloat(KitConst.slotBalCmnd_PosOut, this.PosIn);
	}
	
	if (VmUtil.floatEQ(BalOvrd, 2))
	{
		this.setFloat(KitConst.slotBalCmnd_CfmSpOut, this.MinFSp);
		this.setFloat(KitConst.slotBalCmnd_PosOut, this.PosIn);
	}
	
	if (VmUtil.floatEQ(BalOvrd, 3))
	{
		this.setFloat(KitConst.slotBalCmnd_CfmSpOut, this.MaxFSp);
		this.setFloat(KitConst.slotBalCmnd_PosOut, this.PosIn);
	}
	
	// Sits after the 2 and 3 blocks, so BalOvrd 2 with CfmSpIn 0 ends with both outputs 0.
	if (VmUtil.floatEQ(BalOvrd, 4) || VmUtil.floatEQ(CfmSpIn, 0))
	{
		this.setFloat(KitConst.slotBalCmnd_CfmSpOut, 0);
		this.setFloat(KitConst.slotBalCmnd_PosOut, 0);
	}
	
	// Runs last, so BalOvrd 5 with CfmSpIn 0 gives CfmSpOut 0 and PosOut 100. Values such as 2.5
	// or 6 match no block and leave the outputs as they were, unless CfmSpIn is 0.
	if (VmUtil.floatEQ(BalOvrd, 5))
	{
		this.setFloat(KitConst.slotBalCmnd_CfmSpOut, this.CfmSpIn);
		this.setFloat(KitConst.slotBalCmnd_PosOut, 100);
	}
	
	// Save send enabler with other overrides
	if(VmUtil.floatNE(BalOvrd, 1))
		this.setBool(KitConst.slotBalCmnd_SaveReq, (byte)1);
	
	// Saves once for each return to 1, because every other value re-arms SaveReq and this step
	// disarms it.
	if(VmUtil.floatEQ(BalOvrd, 1) && this.SaveReq != 0)
	{
		Sys.app.save();
		this.setBool(KitConst.slotBalCmnd_SaveReq, (byte)0);		
	}

  }

  /**
   * BalOvrd starts at 1, the pass-through value, which does not arm a save.
   */
  public void _iInit(){ super._iInit(); this.type = KitConst.typeBalCmnd; CfmSpOut = 0.0f; PosOut = 0.0f; CfmSpIn = 0.0f; PosIn = 0.0f; BalOvrd = 1.0f; MaxFSp = 0.0f; MinFSp = 0.0f; }

  public float CfmSpOut;
  public float PosOut;
  public float CfmSpIn;
  public float PosIn;
  public float BalOvrd;
  public float MaxFSp;
  public float MinFSp;
  public byte SaveReq;
}
