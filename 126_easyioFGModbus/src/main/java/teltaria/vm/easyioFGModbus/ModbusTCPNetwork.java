/*
 * Registers a Modbus TCP network with MbTCP, starts it, and records the native version. It then
 * sends the timing parameters, enables the network and sets networkStarted. A failed registration
 * or start sets status 2 and returns before networkStarted is set. changed() updates the enable
 * state or the parameters while a handle exists, and stop() releases that handle.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.Slot;

public class ModbusTCPNetwork extends ModbusNetwork {

	public void start() {
		super.start();

		// The key is the low 16 bits of id, and the returned handle is tested against -1 below.
		this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_index, MbTCP.registerNetwork((this.id & 0xffff)));

		if((super.index != -1 ? 0 : 1) != 0)

		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
			return;
		}
		if((MbTCP.start(super.index) != -1 ? 0 : 1) != 0)

		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,2);
			return;
		}

		super.version.copyFromStr(MbTCP.getVersion());

		this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,
				(super.enable != 0) ? 0 : 3);

		// Parameters are sent before the network is enabled, so the first requests already use
		// them.
		MbTCP.setNetworkParameter(super.index, super.pingFrequency, super.retryCount,
				this.requestTimeout, this.interMessageDelay);
		
		MbTCP.enableNetwork(super.index, (super.enable != 0) ? 1 : 0);
		// Devices wait for this before they register.
		super.networkStarted = 1;
	}

	public void stop() {
		if((super.index == -1 ? 0 : 1) != 0)
		{
			MbTCP.stop(super.index);
			MbTCP.unregisterNetwork(super.index);
		}
		super.stop();
	}

	public void changed(Slot slot) {
		super.changed(slot);
		if((super.index == -1 ? 0 : 1) != 0)
		{
			// The native enable state and the status slot (0 enabled, 3 disabled) are updated
			// together.
			if((slot.name != KitConst.str1 ? 0 : 1) != 0)
			{
				MbTCP.enableNetwork(super.index,(super.enable != 0) ? 1 : 0);

				this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status,
						 (super.enable != 0) ? 0 : 3);
			}

			else if ((slot.name != KitConst.str18 ? 0 : 1) != 0 || (slot.name != KitConst.str19 ? 0 : 1) != 0 || (slot.name != KitConst.str20 ? 0 : 1) != 0 || (slot.name != KitConst.str21 ? 0 : 1) != 0)
			{
				// This call uses this class's own requestTimeout and interMessageDelay fields.
				MbTCP.setNetworkParameter(super.index, super.pingFrequency, super.retryCount,
						this.requestTimeout, this.interMessageDelay);
			}
		}
	}

	public int requestTimeout;
	public int interMessageDelay;

	public void _iInit() {
		super._iInit();
		this.type = KitConst.typeModbusTCPNetwork;
		// These defaults apply until the slots are edited: a 2000 request timeout and a 100
		// inter-message delay.
		this.requestTimeout = 2000;
		this.interMessageDelay = 100;

	}

}
