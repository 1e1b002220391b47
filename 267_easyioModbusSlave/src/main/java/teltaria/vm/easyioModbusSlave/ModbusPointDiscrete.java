/*
 * Exposes a Modbus discrete input as a read-only boolean. register() adds coilPoint to the parent
 * device with the component address and type code 2. changed() removes and re-adds it when slot
 * str0 changes, and stop() removes it. execute() only reads native data into the out slot and
 * never writes back.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointDiscrete extends ModbusPoint
{
	public byte out;
	public SDModbusPoint coilPoint = new SDModbusPoint();

    public void register()
    {
        coilPoint.addr = super.address;
        coilPoint.type = 2;

        ModbusSlaveDevice d = getDevice();
        if (d==null) { setFault((byte)1); return; }

        if (address<0) { setFault((byte)1); return; }

		if (Point_n.addPointDiscrete(d.devIndex, coilPoint, Sys.context)==0)
		{
			setFault((byte)1);
		} 
		else
		{
			setFault((byte)0);
		}
    }

	public void stop()
    {
		ModbusSlaveDevice d = getDevice();
        if (d==null) return;

		Point_n.removePointDiscrete(d.devIndex ,coilPoint, Sys.context);
    }

    public void changed(Slot slot)
    {
		super.changed(slot);

		if (slot.name == KitConst.str0)
        {
			ModbusSlaveDevice d = getDevice();
			if (d==null) return;

			Point_n.removePointDiscrete(d.devIndex ,coilPoint, Sys.context);

			register();
        }
    }

    public void execute()
    {
		super.execute();

		// Any nonzero native value, for example 5, maps to true.
		if (coilPoint.data==0)
			setBool(KitConst.slotModbusPointDiscrete_out, (byte)0);
		else
			setBool(KitConst.slotModbusPointDiscrete_out, (byte)1);
    }


    public void _iInit()
    {
        super._iInit();

        type = KitConst.typeModbusPointDiscrete;     
        out = 0;
        coilPoint._iInit();
    }


}
