/*
 * Binds an int component to a Modbus holding register of type code 8 through the record coilPoint.
 * register(), stop() and changed() add, remove and re-add it in the parent device's native table.
 * Each execute() copies native data to the out slot and bit 0x4000 of type to the down state. It
 * then pushes a changed in value into coilPoint.in, sets bit 0x8000 and calls NotifyWriteHolding.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingLong extends ModbusPoint
{
	public int out;
	public int in;
	public SDModbusPoint coilPoint = new SDModbusPoint();

	public int lastIn;

	/**
	 * Forces one push after _iInit or a successful register even when in equals lastIn, so a
	 * startup value of 0 is still sent.
	 */
	public byte bIsFirstTime;

    public void set(int val)
    {
		setInt(KitConst.slotModbusPointHoldingLong_in, val);
    }

    public void register()
    {
        coilPoint.addr = super.address;
        coilPoint.type = 8;
        lastIn = this.in;

        ModbusSlaveDevice d = getDevice();
        if (d==null) { setFault((byte)1); return; }

        if (address<0) { setFault((byte)1); return; }

		if (Point_n.addPointHoldingReg(d.devIndex, coilPoint, Sys.context)==0)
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

		Point_n.removePointHoldingReg(d.devIndex ,coilPoint, Sys.context);
    }

	public void changed(Slot slot)
    {

		super.changed(slot);

		
		if (slot.name == KitConst.str0)
        {
            ModbusSlaveDevice d = getDevice();
            if (d==null) return;
			Point_n.removePointHoldingReg(d.devIndex, coilPoint, Sys.context);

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

		setInt(KitConst.slotModbusPointHoldingLong_out, coilPoint.data);

		////in
		if ( (bIsFirstTime != 0) || (lastIn != this.in))
		{
			coilPoint.in = this.in;
			lastIn = this.in;

			coilPoint.type |= 0x8000;
			// Cleared before the device lookup, so with no device the fault is set and the same
			// value is not retried until in changes.
			bIsFirstTime = 0;

			ModbusSlaveDevice d = getDevice();
            if (d==null) { setFault((byte)1); return;}

			Device_n.NotifyWriteHolding(d.devIndex, Sys.context);
		}
    }

    public void _iInit()
    {
        super._iInit();

		type = KitConst.typeModbusPointHoldingLong;
        out = 0;
        in = 0;   

        coilPoint._iInit();

        bIsFirstTime = 1;
    }



}
