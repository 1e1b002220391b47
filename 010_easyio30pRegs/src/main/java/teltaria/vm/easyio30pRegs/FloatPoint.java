/*
 * Mirrors one float input register. Each execute has Regs_n fill reg, which is allocated once and
 * reused, then copies reg.data into out. A change to addr refreshes status from
 * checkInputRegisterFloat, and stop sets status to 0.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * FloatPoint.
 */
public class FloatPoint extends Component
{
    public float out;
	public byte  status;
	public int addr;
	public              RegFloat reg = new RegFloat();

	//////////////////////////////////////////////////////////////////////////
	// Execute
	//////////////////////////////////////////////////////////////////////////
	
	public void execute()
	{
		// Fills reg in place, so out takes whatever reg.data holds after this call.
		Regs_n.getInputRegisterFloat(addr, reg, Sys.context);
		this.setFloat(KitConst.slotFloatPoint_out, reg.data);
	}
	
	public void changed(Slot slot)  
	{
		super.changed(slot);
		if(slot.name == KitConst.str0) this.setBool(KitConst.slotFloatPoint_status, Regs_n.checkInputRegisterFloat(addr, Sys.context));
	}
	
	public void stop()
	{
		this.setBool(KitConst.slotFloatPoint_status, (byte)0);
	}
	
	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typeFloatPoint;
		addr = -1;
		// Called after super._iInit, and sets addr to -1 until configured.
		reg._iInit();
	}

} // FloatPoint
