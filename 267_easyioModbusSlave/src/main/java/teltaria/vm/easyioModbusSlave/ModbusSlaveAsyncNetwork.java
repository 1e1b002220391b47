/*
 * Opens and closes a serial port for a Modbus slave network through NetSerial_n, driven by slot
 * str1. Turning enable on opens the port with the stored line settings, and turning it off or
 * stopping the component closes it. bConnected records whether this object holds an open port. The
 * status slot shows 1 when open, 0 when closed or unconfigured, and the negative handle when
 * opening fails.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusSlaveAsyncNetwork extends ModbusSlaveNetwork
{
	public static int PORTNOTCONNECTED;
	public static int PORTOK;
	public static int PORTERROR;

	public static StrRef parityRange;

	public int status;
	public byte port;
	public int baudrate;
	public byte databit;
	public byte stopbit;
	public byte parity;
	public short turnAround;
	public short timeOut;
	public byte enable;

	public byte bConnected;


	public void closePort()
	{
		if (bConnected == 1)
		{
			if (portHandler > 0)
			{
				NetSerial_n.doClose(portHandler, Sys.context);
			}

			bConnected = 0;

			setInt(KitConst.slotModbusSlaveAsyncNetwork_status, 0);

		}
	}

	public void changed(Slot slot)
	{

		super.changed(slot);

		// enable/disable np
		if (slot.name == KitConst.str1)
		{
			if (enable == 1)
			{
				// Skips opening when a port is already held, so setting enable again does not open
				// a second handle.
				if (bConnected == 0)
				{
					// The byte is read unsigned: port 0 is refused with status 0, while a stored
					// byte of -1 is tried as port 255.
					if ((port & 0xFF) < 1)
					{
						setInt(KitConst.slotModbusSlaveAsyncNetwork_status, 0);
						return;
					}

					portHandler =  NetSerial_n.doOpen(port & 0xFF, baudrate, databit & 0xFF, stopbit & 0xFF, parity & 0xFF, turnAround & 0xFFFF, timeOut & 0xFFFF, Sys.context);

					if (portHandler < 0)
					{
						setInt(KitConst.slotModbusSlaveAsyncNetwork_status, portHandler );
					}
					else
					{
						setInt(KitConst.slotModbusSlaveAsyncNetwork_status, 1);
						bConnected = 1;

					}
				}
			} 
			else
			{
				closePort();

			}
		}
	}


	public void stop()
	{
		closePort();
	}


	public void _iInit()
	{
		super._iInit();

		type = KitConst.typeModbusSlaveAsyncNetwork;

		status =  0;
		port = 0;
		baudrate = 19200;
		databit = 8;
		stopbit = 1 ;
		parity = 2;
		turnAround = 5;
		timeOut = 500;
		enable = 0;

		bConnected = 0;


	}
}
