/*
 * Binds one int holding register at addr. When in differs from bLastState, in is copied into the
 * reused reg and written; on other cycles the register is read into reg and copied to out. The
 * write and the read-back happen on separate cycles. set writes the in slot through setInt. A
 * change to addr refreshes status, and stop sets status to 0.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * LongWritable.
 */
public class LongWritable extends Component
{
    public int   out;
	public byte  status;
	public int addr;
	public              RegLong reg = new RegLong();
	public int   in;
	public              int   bLastState;
	public void set(int v) { this.setInt(KitConst.slotLongWritable_in, v); }

	//////////////////////////////////////////////////////////////////////////
	// Execute
	//////////////////////////////////////////////////////////////////////////

    public void execute()
	{
		if( in != bLastState )
		{
			// Updated before the write so that the next cycle reads back instead of writing again.
			bLastState = in;
			reg.data = in;
			Regs_n.setHoldingRegisterLong(addr, reg, Sys.context);
		}
		else
		{
			// Overwrites reg.data, so out shows the register's value and not the last written in.
			Regs_n.getHoldingRegisterLong(addr, reg, Sys.context);
			this.setInt(KitConst.slotLongWritable_out, reg.data);
		}
	}

	public void changed(Slot slot)  
	{
		super.changed(slot);
		if(slot.name == KitConst.str0) this.setBool(KitConst.slotLongWritable_status, Regs_n.checkHoldingRegisterLong(addr, Sys.context));
	}

	public void stop()
	{
		this.setBool(KitConst.slotLongWritable_status, (byte)0);
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typeLongWritable;
		addr = -1;
		reg._iInit();
		// With bLastState at 0, an in of 5 on the first execute is written, while 0 is only read.
		bLastState = 0;
	}

} // LongWritable
