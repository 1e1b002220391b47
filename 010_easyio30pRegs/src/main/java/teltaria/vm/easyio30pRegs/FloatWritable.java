/*
 * Binds one float holding register at addr. When VmUtil.floatNE finds that in differs from
 * bLastState, in is copied into the shared reg and written; otherwise the register is read into
 * reg and copied to out. The write and the read-back happen on separate cycles. A change to addr
 * refreshes status from checkHoldingRegisterFloat, and stop sets status to 0.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * FloatWritable.
 */
public class FloatWritable extends Component
{
    public float out;
	public byte  status;
	public int addr;
	public              RegFloat reg = new RegFloat();
	public float  in;
	public              float  bLastState;
	public void set(float v) { this.setFloat(KitConst.slotFloatWritable_in, v); }
	
	//////////////////////////////////////////////////////////////////////////
	// Execute
	//////////////////////////////////////////////////////////////////////////
	
	public void execute()
	{
		// write the holding register when the input changed, otherwise read it back
		if( VmUtil.floatNE(in, bLastState) )
		{
			// Set first so that the same in is not written again next cycle.
			bLastState = in;
			// reg is the only carrier of the value into the write call, so it must hold in before
			// the call.
			reg.data = in;
			Regs_n.setHoldingRegisterFloat(addr, reg, Sys.context);
		}
		else {
			// Overwrites reg.data, so reg no longer holds the last written value after a read.
			Regs_n.getHoldingRegisterFloat(addr, reg, Sys.context);
			this.setFloat(KitConst.slotFloatWritable_out, reg.data);
		}
	}
	
	public void changed(Slot slot)  
	{
		super.changed(slot);
		if(slot.name == KitConst.str0) this.setBool(KitConst.slotFloatWritable_status, Regs_n.checkHoldingRegisterFloat(addr, Sys.context));
	}
	
	public void stop()
	{
		this.setBool(KitConst.slotFloatWritable_status, (byte)0);
	}
	
	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typeFloatWritable;
		addr = -1;
		reg._iInit();
		// Starting at 0f means an in of 0 on the first cycle is read back rather than written.
		bLastState = 0f;
	}

} // FloatWritable
