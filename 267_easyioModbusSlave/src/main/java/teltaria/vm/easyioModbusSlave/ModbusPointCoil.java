/*
 * Bridges a boolean component to a Modbus coil kept in the shared record coilPoint. register()
 * sets its address and type code 1 and adds it to the parent device's native table. changed()
 * removes and re-adds it when slot str0 changes, and stop() removes it. Each execute() copies
 * native data to the out slot and bit 0x4000 of type to the down state. It then pushes a changed
 * in value into coilPoint.in, sets bit 0x8000 and calls NotifyWriteCoil.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointCoil extends ModbusPoint
{
	public byte out;
	public byte in;
	public SDModbusPoint coilPoint = new SDModbusPoint();

	/**
	 * Copy of in as last pushed to coilPoint; execute compares against it so that only changes are
	 * sent.
	 */
	public byte lastIn;

	/**
	 * While nonzero, execute pushes in once even if it equals lastIn. It is set by _iInit and by
	 * each successful register, and cleared only after a notify goes out.
	 */
	public byte bIsFirstTime;

    public void setTrue()
    {
		setBool(KitConst.slotModbusPointCoil_in, (byte)1);
    }

    public void setFalse()
    {
		setBool(KitConst.slotModbusPointCoil_in, (byte)0);
    }

    public void register()
    {
        coilPoint.addr = super.address;
        coilPoint.type = 1;
        lastIn = this.in;

        ModbusSlaveDevice d = getDevice();
        if (d==null) { setFault((byte)1); return; }

        if (address<0) { setFault((byte)1); return; }

		if (Point_n.addPointCoil(d.devIndex, coilPoint, Sys.context)==0)
        {
            setFault((byte)1);
        } 
        else
        {
         bIsFirstTime = 1;
         setFault((byte)0);

		 checkDevice();
        }
    }

    public void stop()
    {

        ModbusSlaveDevice d = getDevice();
        if (d==null) return;

		Point_n.removePointCoil(d.devIndex ,coilPoint, Sys.context);
    }

    public void changed(Slot slot)
    {

		super.changed(slot);

        
		if (slot.name == KitConst.str0)
        {
            ModbusSlaveDevice d = getDevice();
            if (d==null) { setFault((byte)1);return; }
			Point_n.removePointCoil(d.devIndex, coilPoint, Sys.context);

			register();
        }
    }

    public void execute()
    {
		super.execute();

		//out
		if ((coilPoint.type & 0x4000) == 0x4000)
			setDown((byte)1);
		else 
			setDown((byte)0);

		if (coilPoint.data==0)
			setBool(KitConst.slotModbusPointCoil_out, (byte)0);
		else
			setBool(KitConst.slotModbusPointCoil_out, (byte)1);

		//in
		if ((bIsFirstTime != 0) || (lastIn != this.in))
		{
			// Any value other than 1 is sent as 0; for example, in = 2 gives coilPoint.in = 0.
			if (this.in == 1)
				coilPoint.in = 1;
			else 
				coilPoint.in = 0;

			lastIn = this.in;
			coilPoint.type |= 0x8000;

			ModbusSlaveDevice d = getDevice();
			// Returning here leaves bIsFirstTime set, so the push is retried on the next cycle.
			if (d==null) { setFault((byte)1); return; }

			Device_n.NotifyWriteCoil(d.devIndex, Sys.context);
			bIsFirstTime = 0;
		}

    }

    public void _iInit()
    {
        super._iInit();

        type = KitConst.typeModbusPointCoil;     
        out = 0;
        in = 0;   

        coilPoint._iInit();

        bIsFirstTime = 1;
    }
}
