/*
 * Binds a 16-bit component to a Modbus holding register of type code 7, using the same native add
 * and remove calls as the int variant. register(), stop() and changed() manage the coilPoint
 * registration. Each execute() copies native data to the out slot and bit 0x4000 to the down
 * state. It then pushes a changed in value as an unsigned word, sets bit 0x8000 and calls
 * NotifyWriteHolding.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusPointHoldingWord extends ModbusPoint
{
	public short out;
	public short in;
	public SDModbusPoint coilPoint = new SDModbusPoint();

	public short lastIn;

	public byte bIsFirstTime;

    public void set(int val)
    {
		setInt(KitConst.slotModbusPointHoldingWord_in, val);
    }


    public void register()
    {
        coilPoint.addr = super.address;
        coilPoint.type = 7;
        lastIn = (short)(this.in& 0xFFFF);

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

		
		if ( slot.name == KitConst.str0 )
        {
            ModbusSlaveDevice d = getDevice();
            if (d==null) return;
			Point_n.removePointHoldingReg(d.devIndex ,coilPoint, Sys.context);

			register();

        }
    }


	public void execute()
    {
		super.execute();

		////out
		if ( (coilPoint.type & 0x4000) == 0x4000 )
			setDown((byte)1);
		else 
			setDown((byte)0);

		setInt(KitConst.slotModbusPointHoldingWord_out, coilPoint.data);

		////in
		if ( (bIsFirstTime != 0) || ((lastIn & 0xFFFF) != (this.in & 0xFFFF)) ) 
		{
			// The mask sends the value unsigned: in = -1 becomes coilPoint.in = 65535, while
			// lastIn keeps the short -1.
			coilPoint.in = this.in & 0xFFFF;

			lastIn = (short)(this.in & 0xFFFF);

			coilPoint.type |= 0x8000;
			// Cleared before the device lookup, so a missing device stops retries until in
			// changes.
			bIsFirstTime = 0;

			ModbusSlaveDevice d = getDevice();
            if (d==null) { setFault((byte)1); return; }

			Device_n.NotifyWriteHolding(d.devIndex, Sys.context);
		}

    }

    public void _iInit()
    {
        super._iInit();

		type = KitConst.typeModbusPointHoldingWord;  
        out = 0;
        in = 0;   

        coilPoint._iInit();

        bIsFirstTime = 1;
    }

}
