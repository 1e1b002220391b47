/*
 * Publishes an int Modbus input register of type code 5. register() adds coilPoint to the parent
 * device under the component address. changed() removes and re-adds it when slot str0 changes, and
 * stop() removes it. execute() copies the native data into the out slot, and nothing is written
 * back.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointInputLong extends ModbusPoint
{
	public int out;
	public SDModbusPoint coilPoint = new SDModbusPoint();

    public void register()
    {
        coilPoint.addr = super.address;
        coilPoint.type = 5;

        ModbusSlaveDevice d = getDevice();
        if (d==null) { setFault((byte)1); return; }

        if (address<0) { setFault((byte)1); return; }

		// Uses the same native add call as the word variant; only the type code set above, 5 here
		// and 4 there, differs in the record passed.
		if (Point_n.addPointInputReg(d.devIndex, coilPoint, Sys.context)==0)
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

		Point_n.removePointInputReg(d.devIndex ,coilPoint, Sys.context);
    }

    public void changed(Slot slot)
    {
		super.changed(slot);

		if (slot.name == KitConst.str0)
        {
			ModbusSlaveDevice d = getDevice();
			if (d==null) return;

			Point_n.removePointInputReg(d.devIndex ,coilPoint, Sys.context);

			register();
        }
    }

    public void execute()
    {
		super.execute();

		// out
		setInt(KitConst.slotModbusPointInputLong_out, coilPoint.data);
    }


    public void _iInit()
    {
        super._iInit();

        type = KitConst.typeModbusPointInputLong;     
        out = 0;
        coilPoint._iInit();
    }

}
