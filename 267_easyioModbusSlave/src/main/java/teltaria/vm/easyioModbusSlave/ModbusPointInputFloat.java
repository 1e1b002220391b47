/*
 * Publishes a float Modbus input register of type code 6 that is read from the native layer.
 * register() adds coilPoint to the parent device under the component address. changed() removes
 * and re-adds it when slot str0 changes, and stop() removes it. execute() copies coilPoint.data to
 * the out slot, and nothing flows back.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointInputFloat extends ModbusPoint
{
	public float out;
	public SDModbusPointFloat coilPoint = new SDModbusPointFloat();

    public void register()
    {
        coilPoint.addr = super.address;
        coilPoint.type = 6;

        ModbusSlaveDevice d = getDevice();
        if (d==null) { setFault((byte)1); return; }

        // A negative address, like a missing device, sets the fault and skips native registration.
        if (address<0) { setFault((byte)1); return; }

		if (Point_n.addPointInputRegFloat(d.devIndex, coilPoint, Sys.context)==0)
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

		Point_n.removePointInputRegFloat(d.devIndex ,coilPoint, Sys.context);
    }

    public void changed(Slot slot)
    {
		super.changed(slot);

		if (slot.name == KitConst.str0)
        {
			ModbusSlaveDevice d = getDevice();
			if (d==null) return;

			Point_n.removePointInputRegFloat(d.devIndex ,coilPoint, Sys.context);

			register();
        }
    }

    public void execute()
    {
		super.execute();

		// out
		setFloat(KitConst.slotModbusPointInputFloat_out, coilPoint.data);
    }

    public void _iInit()
    {
        super._iInit();

		type = KitConst.typeModbusPointInputFloat;     
        out = 0;
        coilPoint._iInit();
    }

}
