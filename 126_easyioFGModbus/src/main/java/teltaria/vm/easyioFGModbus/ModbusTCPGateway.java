/*
 * Runs a Modbus gateway network through the MbGateway native layer. start() registers the network
 * under the low 16 bits of its id and starts it. It then copies the native version string, sends
 * the timing parameters and address, and finally enables the network. Status 2 marks a failed
 * registration, a failed start or an address that will not parse. changed() re-sends settings for
 * the slot that changed, and execute() turns the native network status into the status slot.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusTCPGateway extends ModbusNetwork {
	public ModbusTCPGateway() {
		this.ipAddress = new Buf();
		this.ipAddr = new ModbusIpAddr();
	}

	public void start() {
		super.start();


		// The handle returned by registration is written to the index slot, and the check below
		// treats -1 as failure.
		this.setInt(KitConst.slotModbusNetwork_index, MbGateway.registerNetwork((int)((this.id & 0xffff))));

		if((super.index != -1 ? 0 : 1) != 0)

		{
			this.setInt(KitConst.slotModbusNetwork_status, 2);
			return;
		}
		
		// A start result of -1 aborts the method before the version, parameters or address are
		// set.
		if ((MbGateway.start(super.index) != -1 ? 0 : 1) != 0)

		{
			this.setInt(KitConst.slotModbusNetwork_status, 2);
			return;
		}

		super.version.copyFromStr(MbGateway.getVersion());

		this.setInt(KitConst.slotModbusNetwork_status,
				(super.enable != 0) ? 0 : 3);

		MbGateway.setNetworkParameter(super.index, super.pingFrequency, super.retryCount,
				this.requestTimeout, super.interMessageDelay);
		if(this.ipAddr.parse(Buf_n.toStr(this.ipAddress, Sys.context))
				!= 0)

		{
			MbGateway.setIpAddress(super.index, this.ipAddr, this.port);
			MbGateway.enableNetwork(super.index, (super.enable != 0) ? 1 : 0);
		}

		else

		{
			MbGateway.enableNetwork(super.index, 0);
			this.setInt(KitConst.slotModbusNetwork_status, 2);
		}

	}

	public void stop() {
		// The native stop and unregister run only when a handle exists, but the base stop always
		// runs.
		if((super.index == -1 ? 0 : 1) != 0)
		{
			MbGateway.stop(super.index);
			MbGateway.unregisterNetwork(super.index);
		}
		super.stop();
	}

	public void changed(Slot slot) {
		super.changed(slot);
		if((super.index == -1 ? 0 : 1) != 0)
		{
			if((slot.name != KitConst.str0 ? 0 : 1) != 0)
			{
				// A change to this slot re-parses the address, so the network is enabled only
				// while the address is valid.
				if(this.ipAddr.parse(Buf_n.toStr(this.ipAddress, Sys.context)) != 0)
				{
					MbGateway.enableNetwork(super.index,(super.enable != 0) ? 1 : 0);

					this.setInt(KitConst.slotModbusNetwork_status,
							 (super.enable != 0) ? 0 : 3);
				}
				else
				{
					MbGateway.enableNetwork(super.index, 0);
					this.setInt(KitConst.slotModbusNetwork_status, 2);
				}
			}

			else if ((slot.name != KitConst.str16 ? 0 : 1) != 0 || (slot.name != KitConst.str17 ? 0 : 1) != 0)
			{
				if(this.ipAddr.parse(Buf_n.toStr(this.ipAddress, Sys.context))
						!= 0)

				{
					MbGateway.setIpAddress(super.index, this.ipAddr, this.port);
					MbGateway.enableNetwork(super.index, (super.enable != 0) ? 1 : 0);
				}
			}

			else if ((slot.name != KitConst.str8 ? 0 : 1) != 0 || (slot.name != KitConst.str19 ? 0 : 1) != 0 || (slot.name != KitConst.str10 ? 0 : 1) != 0 || (slot.name != KitConst.str11 ? 0 : 1) != 0)
			{
				// The same parameter call serves all four slots, sending the full set each time.
				MbGateway.setNetworkParameter(super.index, super.pingFrequency, super.retryCount,
						this.requestTimeout, super.interMessageDelay);
			}
		}
	}

	public void ping() {
		if((super.index == -1 ? 0 : 1) != 0)
		{
			MbGateway.pingNetwork(super.index);
		}
	}

	public void execute() {
		super.execute();
		if((super.enable ^ 1) != 0)
		{
			return;
		}
		if((super.index != -1 ? false : true))
		{
			return;
		}
		// When the address does not parse, the method returns before polling, which keeps status 2
		// instead of overwriting it.
		if((this.ipAddr.parse(Buf_n.toStr(this.ipAddress, Sys.context))
			      ^ 1) != 0)

			return;
		
		// Native status 1 maps to slot status 0, and anything else maps to 1.
		if((MbGateway.getNetworkStatus(super.index) != 1 ? false : true))
		{
			this.setInt(KitConst.slotModbusNetwork_status, 0);
		}
		else
		{
			this.setInt(KitConst.slotModbusNetwork_status, 1);
		}
	}

	public Buf ipAddress;

	public int port;

	public ModbusIpAddr ipAddr;

	public int requestTimeout;

	public void _iInit() {
		super._iInit();
		this.type = KitConst.typeModbusTCPGateway;
		// This default is the fourth argument to setNetworkParameter.
		this.requestTimeout = 2000;
		this.ipAddress._iInit(16);
		this.ipAddress.copyFromStr(KitConst.str18);
		this.port = 502;
		this.ipAddr._iInit();
	}

}
