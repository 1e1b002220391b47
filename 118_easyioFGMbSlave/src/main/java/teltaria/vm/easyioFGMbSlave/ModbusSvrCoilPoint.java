/*
 * Mirrors one Modbus coil at the inherited address with this point's slots. A change to the slot
 * named KitConst.str21 pushes in to the coil. Each execute copies the coil into out and, when the
 * network restores last values on start, first seeds the coil from lastValue and then keeps
 * lastValue following out.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.sys.Slot;

public class ModbusSvrCoilPoint extends ModbusSlavePoint
{

	public byte out;
	public byte lastValue;
	public byte in;

	public void setTrue()
	{
		this.setBool(KitConst.slotModbusSvrCoilPoint_in, (byte)1);
	}

	public void setFalse()
	{
		this.setBool(KitConst.slotModbusSvrCoilPoint_in, (byte)0);
	}

	public void changed(Slot slot)
	{
		super.changed(slot);

		if(this.isConfigOk() != 0 && slot.name == KitConst.str21)
		{
			MbSlave.setCoilStatus(super.address, this.in != 0 ? 1 : 0);
		}
	}

	public void execute()
	{
		super.execute();		
		if(this.isConfigOk() != 0)
		{
			this.setOk();
			this.setBool(KitConst.slotModbusSvrCoilPoint_out, MbSlave.getCoilStatus(super.address));

			if(getNetwork().useLastValueOnStart != 0)
			{
				// on start, restore the coil from the saved last value once
				if(super.writeStart != 0)
				{
					super.writeStart = 0;
					MbSlave.setCoilStatus(super.address, lastValue != 0 ? 1 : 0);
					super.writeDone = 1;	
				}
				else if(super.writeDone != 0)
				{
					// Reached only after the one-time restore, so out cannot overwrite the saved
					// value before it has been written to the coil.
					this.setBool(KitConst.slotModbusSvrCoilPoint_lastValue, out);
				}
			}
		}
		else
		{				
			this.setOk();
			this.generateFault();
		}
	}

	public void _iInit()
	{
		super._iInit();
		this.type = KitConst.typeModbusSvrCoilPoint;
	}
}
