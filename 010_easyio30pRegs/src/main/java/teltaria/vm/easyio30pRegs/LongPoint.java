/*
 * Mirrors one input register holding an int. Each execute has Regs_n fill the reused reg, then
 * copies reg.data into out through setInt. A change to addr refreshes status from
 * checkInputRegisterLong, and stop sets status to 0.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * LongPoint.
 */
public class LongPoint extends Component
{
    public int   out;
	public byte  status;
	public int addr;
	public              RegLong reg = new RegLong();

	//////////////////////////////////////////////////////////////////////////
	// Execute
	//////////////////////////////////////////////////////////////////////////

	public void execute()
	{
		// Fills reg in place, so out takes whatever reg.data holds after this call.
		Regs_n.getInputRegisterLong(addr, reg, Sys.context);
		this.setInt(KitConst.slotLongPoint_out, reg.data);
	}

	public void changed(Slot slot)  
	{
		super.changed(slot);
		if(slot.name == KitConst.str0) this.setBool(KitConst.slotLongPoint_status, Regs_n.checkInputRegisterLong(addr, Sys.context));
	}

	public void stop()
	{
		this.setBool(KitConst.slotLongPoint_status, (byte)0);
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typeLongPoint;
		addr = -1;
		// Called after super._iInit, and sets addr to -1 until configured.
		reg._iInit();
	}

} // LongPoint
