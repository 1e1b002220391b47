/*
 * Links one Modbus holding register to a float point, converting between raw register values and
 * engineering units with scale and offset. Each execute reads the register and publishes raw times
 * scale plus offset in out. When readWrite is nonzero, a change to the slot named KitConst.str21
 * writes in back as raw. On start with last values enabled, in is written once whatever readWrite
 * holds.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.sys.Slot;

public class ModbusSvrHoldingPoint extends ModbusSlavePoint
{

	public int dataType;
	public float scale;
	public float offset;
	public byte readWrite;
	public float out;
	public float in;

	/**
	 * Inverse of the scaling in execute: with offset 5 and scale 2, an in of 25 becomes (25 - 5) /
	 * 2 = 10.
	 */
	public float getRawData()
	{
		return ((in - offset) / scale);
		
	}


	public void changed(Slot slot)
	{
		super.changed(slot);

		if(this.isConfigOk() != 0 && slot.name == KitConst.str21)
		{
			if(readWrite != 0)			
				MbSlave.setHoldingRegister(super.address, dataType, getRawData());
		}
	}

	public void set(float value)
	{
		this.setFloat(KitConst.slotModbusSvrHoldingPoint_in, value);
	}

	public void execute()
	{
		super.execute();		
		if(this.isConfigOk() != 0)
		{
			this.setOk();
			float value = MbSlave.getHoldingRegister(super.address, dataType);
			value = value * scale + offset;//this is the value seen by Modbus Master
			this.setFloat(KitConst.slotModbusSvrHoldingPoint_out, value);		

			if(getNetwork().useLastValueOnStart != 0)
			{
				// on start, write the scaled input back to the register once
				if(super.writeStart != 0)
				{
					super.writeStart = 0;
					MbSlave.setHoldingRegister(super.address, dataType, getRawData());
					super.writeDone = 1;	
				}
				else if(super.writeDone != 0)
				{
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
		this.type = KitConst.typeModbusSvrHoldingPoint;

		// Scale 1 and offset 0 keep raw and engineering values equal until they are configured.
		dataType = 0;
		scale = 1.0f;
		offset = 0;

		out = 0f;
		readWrite = 0;
		in = Float.NaN;
	}
}
