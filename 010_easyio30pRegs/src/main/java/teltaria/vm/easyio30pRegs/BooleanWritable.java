/*
 * Binds one coil at addr. When in differs from bLastState, the new value is written to the coil;
 * on other cycles the coil is read back into out. bLastState records the last value written, so
 * each change is written once. setTrue and setFalse set the in slot through setBool. A change to
 * addr refreshes status from checkCoilOutput, and stop sets status to 0.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * BooleanWritable.
 */
public class BooleanWritable extends Component
{
    public byte  out;
	public byte  status;
	public int    addr;
	public byte   in;
	public              byte   bLastState;
	public void setTrue() { this.setBool(KitConst.slotBooleanWritable_in, (byte)1); }
	public void setFalse() { this.setBool(KitConst.slotBooleanWritable_in, (byte)0); }

	//////////////////////////////////////////////////////////////////////////
	// Execute
	//////////////////////////////////////////////////////////////////////////

    public void execute()
	{
		// write the coil when the input changed, otherwise read it back
		if( in != bLastState )
		{
			// Updated before the write so that the next cycle takes the read-back branch.
			bLastState = in;
			Regs_n.setCoilOutputValue(addr, in, Sys.context);
		}
		else {
			// Writing and reading never happen in the same execute, so out reflects a write one
			// cycle later.
			this.setBool(KitConst.slotBooleanWritable_out, Regs_n.getCoilOutputValue(addr, Sys.context));
		}
	}

	public void changed(Slot slot)  
	{
		super.changed(slot);
		if(slot.name == KitConst.str0) this.setBool(KitConst.slotBooleanWritable_status, Regs_n.checkCoilOutput(addr, Sys.context));
	}

	public void stop()
	{
		this.setBool(KitConst.slotBooleanWritable_status, (byte)0);
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typeBooleanWritable;
		out = 0;
		addr = -1;
		// With bLastState at 0, an in of 1 on the first execute is written, while an in of 0 is
		// only read.
		bLastState = 0;
	}

} // BooleanWritable
