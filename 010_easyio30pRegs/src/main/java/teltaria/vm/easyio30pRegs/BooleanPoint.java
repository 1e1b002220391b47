/*
 * Mirrors one discrete input. Each execute copies the value that Regs_n reports for addr into out
 * through setBool. A change to the slot named addr refreshes status from
 * Regs_n.checkDiscreteInput, and stop sets status back to 0.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * BooleanPoint.
 */
public class BooleanPoint extends Component
{
    public byte  out;
	public byte  status;
	public int    addr;

	//////////////////////////////////////////////////////////////////////////
	// Execute
	//////////////////////////////////////////////////////////////////////////

	public void execute()
	{
		this.setBool(KitConst.slotBooleanPoint_out, Regs_n.getDicreteInputValue(addr, Sys.context));
	}

	public void changed(Slot slot)  
	{
		// Base handling runs before the addr-specific status check.
		super.changed(slot);
		// re-check the discrete input whenever the address changes
		if(slot.name == KitConst.str0) this.setBool(KitConst.slotBooleanPoint_status, Regs_n.checkDiscreteInput(addr, Sys.context));
	}

	public void stop()
	{
		this.setBool(KitConst.slotBooleanPoint_status, (byte)0);
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typeBooleanPoint;
		// addr starts at -1 until a value is configured.
		addr = -1;
	}

} // BooleanPoint
