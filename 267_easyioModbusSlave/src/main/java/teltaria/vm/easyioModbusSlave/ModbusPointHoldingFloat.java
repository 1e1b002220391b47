/*
 * Binds a float component to a Modbus holding register of type code 9, kept in the
 * SDModbusPointFloat record coilPoint. register(), stop() and changed() add, remove and re-add it
 * in the parent device's native table. Each execute() copies coilPoint.data to the out slot and
 * bit 0x4000 of type to the down state. It then pushes a changed in value into coilPoint.in, sets
 * bit 0x8000 and calls NotifyWriteHolding.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingFloat extends ModbusPoint
{
	public float out;
	public float in;
	public SDModbusPointFloat coilPoint = new SDModbusPointFloat();

	/**
	 * Compared with VmUtil.floatNE rather than !=, so the change test follows that helper's idea
	 * of inequality.
	 */
	public float lastIn;

	public byte bIsFirstTime;

    public void set(float val)
    {
		setFloat(KitConst.slotModbusPointHoldingFloat_in,val);
    }

    public void register()
    {
        coilPoint.addr = super.address;
        coilPoint.type = 9;
        lastIn = this.in;

        ModbusSlaveDevice d = getDevice();
        if (d==null) { setFault((byte)1); return; }

        if (address<0) { setFault((byte)1); return; }

		if (Point_n.addPointHoldingRegFloat(d.devIndex, coilPoint, Sys.context)==0)
        {
            setFault((byte)1);
        } 
        
		else
        {
         bIsFirstTime = 1;
         setFault((byte)0);
        }
    }

    public void stop()
    {

        ModbusSlaveDevice d = getDevice();
        if (d==null) return;

		Point_n.removePointHoldingRegFloat(d.devIndex ,coilPoint, Sys.context);
    }



	public void changed(Slot slot)
    {
		super.changed(slot);

		if (slot.name == KitConst.str0)
        {
			ModbusSlaveDevice d = getDevice();
            if (d==null) return;

			Point_n.removePointHoldingRegFloat(d.devIndex ,coilPoint, Sys.context);

			register();
        }
    }


	public void execute()
    {

		super.execute();

		////out
		if ((coilPoint.type & 0x4000) == 0x4000)
			setDown((byte)1);
		else 
			setDown((byte)0);

		setFloat(KitConst.slotModbusPointHoldingFloat_out, coilPoint.data);

		////in
		if ((bIsFirstTime != 0) || (VmUtil.floatNE(lastIn, this.in)))
		{
			coilPoint.in = this.in;

			lastIn = this.in;

			coilPoint.type |= 0x8000;
			// Cleared before the device lookup, so with no device found the value is not pushed
			// again until in changes.
			bIsFirstTime = 0;

			ModbusSlaveDevice d = getDevice();
            if (d==null) { 
                setFault((byte)1);
                return; 
            }

			Device_n.NotifyWriteHolding(d.devIndex, Sys.context);

		}
    }

    public void _iInit()
    {
        super._iInit();

		type = KitConst.typeModbusPointHoldingFloat;  
		coilPoint._iInit();

        bIsFirstTime = 1;
    }
}
