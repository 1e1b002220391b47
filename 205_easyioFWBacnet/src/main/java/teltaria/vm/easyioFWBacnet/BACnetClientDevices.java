/*
 * Models one BACnet client device that finds its enclosing network component, registers with the
 * native BACnet client and keeps its status and fault-cause slots up to date. execute runs a
 * one-time startup once that network has started, then calls updateStatus every checkStateTimeout
 * seconds, timed by checkStateCounter. updateStatus turns the client's status bits into a status
 * value and a fault text through setFaultStr and setDevFault. stop disables the device and then
 * unregisters it, reversing the startup.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientDevices extends FwDevice {
	public static StrRef datalinkRange;

	public int datalink;
	public int deviceId;
	public Buf deviceName = new Buf();
	public Buf MacAddr = new Buf();
	public int minWriteTime;
	public int maxWriteTime;
	public int forceWriteDelay;
	public BACnetIpAddress ipAddr = new BACnetIpAddress();
	public byte shareMemLoaded;

	public static int FAULT_OK;
	public static int FAULT_SHARE_MEM;
	public static int FAULT_SVC_NOT_FOUND;
	public static int FAULT_NETWORK_NOT_FOUND;
	public static int FAULT_INVALID_DEVID;
	public static int FAULT_NETWORK_SHARE_MEM;
	public static int FAULT_UPDATE_FAILED;
	public long checkStateCounter;
	public long checkStateTimeout;
	public int lastStatus;
	public byte startComplete;
	public byte deviceStarted;

	public static int BACCL_DEVICE_ERROR;
	public static int BAC_ERR_DATALINKDOWN;
	public static int BAC_ERR_DEVICEOFFLINE;

	// Internal properties:
	public BACnetClientNETwork net;
	public int downCount;
	public int maxDownCount;
	public static int MINWRITE_MIN;

	/**
	 * Walks up the parent chain, using the low 16 bits of each parent field as the component id,
	 * and returns the first ancestor of the network type; the loop ends with null when a lookup
	 * finds no component.
	 */
	public BACnetClientNETwork getNetwork() {
		App app = Sys.app;
		Component com = app.lookup(parent & 0xffff);
		while (com != null) {
			if (com.type.is(KitConst.typeBACnetClientNETwork) != 0) {
				return (BACnetClientNETwork) com;
			} else {
				com = app.lookup(com.parent & 0xffff);
			}
		}
		return null;
	}

	public void start() {
		super.start();
		// Seeds the poll timer so the first interval is measured from start.
		checkStateCounter = Sys_n.ticks(Sys.context);
	}

	public void stop() {
		// Runs only for a registered device; the device is disabled before its index is released.
		if ((super.index != -1)) {
			if ((deviceId != -1)) {
				BACnetClient.enableDevice(0, super.index, deviceId, datalink);
			}
			BACnetClient.unregisterDevice(super.index);
		}
		super.stop();
	}

	public void changed(Slot slot) {
		super.changed(slot);
		if ((slot.name == KitConst.str25)) {
			// While status is 2 the enable state is not sent, so a device whose registration or
			// setup failed is left alone.
			if ((super.status != 2)
					&& (deviceId != -1)
					&& (super.index != -1)) {
				BACnetClient.enableDevice(super.enable != 0 ? 1 : 0, super.index, deviceId,
						datalink);
				updateStatus();
			}
		} else if ((slot.name == KitConst.str64)
				|| (slot.name == KitConst.str65)) {
			// Unlike the branch above, this one sends the enable state even when status is 2.
			if ((deviceId != -1)
					&& (super.index != -1)) {
				BACnetClient.enableDevice(super.enable != 0 ? 1 : 0, super.index, deviceId,
						datalink);
				updateStatus();
			}
		} else if ((slot.name == KitConst.str66)) {
			// Negative disables the limit; otherwise at least 5
			if ((maxWriteTime < 0)) {
				BACnetClient.setMaxWriteTime(super.index, 0);
			} else {
				// For example, 3 sends 5, 12 sends 12 and -1 sends 0.
				if ((maxWriteTime < 5)) {
					BACnetClient.setMaxWriteTime(super.index, 5);
				} else {
					BACnetClient.setMaxWriteTime(super.index, maxWriteTime);
				}
			}
		}
	}

	public void execute() {
		super.execute();
		// Stays 0 until a started network is found, so startup is retried on every execute.
		if ((deviceStarted == 0)) {
			net = (BACnetClientNETwork) getNetwork();
			// deviceStarted is left at 0 here, so the lookup runs again on the next cycle.
			if ((net == null)) {
				((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
				setFaultStr(-3);
			} else {
				if ((net.networkStarted!=0)) {
					// Without shared memory the device is marked started without registering, and
					// later polls keep reporting fault -5.
					if ((net.shareMemLoaded==0)) {
						((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, -1);
						((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
						setFaultStr(-5);
						deviceStarted = 1;
						checkStateCounter = Sys_n.ticks(Sys.context);
						return;
					}
					((Component)this)
							.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, BACnetClient.registerDevice());
					if ((super.index == -1)) {
						((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
						setFaultStr(-1);
					} else {
						if ((deviceId == -1)) {
							((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
							setFaultStr(-4);
						} else {
							if ((super.enable!=0)) {
								BACnetClient.enableDevice(super.enable != 0 ? 1 : 0, super.index,
										deviceId, datalink);
								((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
								setFaultStr(0);
							} else {
								((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
								setFaultStr(0);
							}
						}
					}
					// Set even after a failed registration, so the periodic poll keeps reporting
					// fault -1 instead of retrying.
					deviceStarted = 1;
					checkStateCounter = Sys_n.ticks(Sys.context);
				}
			}
		} else {
			// checkStateTimeout is multiplied by 1,000,000,000 to match tick units; the default of
			// 5 waits 5,000,000,000 ticks between polls.
			if ((Sys_n.ticks(Sys.context) - checkStateCounter < checkStateTimeout * 1000000000L))
				return;
			updateStatus();
			checkStateCounter = Sys_n.ticks(Sys.context);
		}
	}

	public void updateStatus() // Let's see what the status of the device is and
								// set accordingly
	{
		BACnetService svc;
		int statusLK;

		// Without the BACnet service no client call is attempted.
		svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
		if (svc  == null) {
			((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
			setFaultStr(-2);
			return;
		}
		// Resolves the network here too, in case execute never set it.
		if ((net==null)) {
			net = (BACnetClientNETwork) getNetwork();
		}

		if ((net != null)) {
			if ((net.shareMemLoaded == 0)) {
				((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, -1);
				((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
				setFaultStr(-5);
				return;
			}
		} else {
			((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
			setFaultStr(-3);
			return;
		}

		if ((super.index == -1)) {
			((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
			setFaultStr(-1);
			return;
		}
		if ((super.enable!=0)) {
			if ((deviceId > -1)) {
				statusLK = BACnetClient.getDeviceStatus(super.index);

				// Only the fault text changes here; status keeps its previous value.
				if ((statusLK == -1)) // no status available
				{
					setFaultStr(-6);
					downCount = 0;
				} else if ((statusLK & 8) == 8) // device fault, details in params_client.i0
				{
					((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
					setDevFault(BACnetClient.params_client.i0);
				} else if ((statusLK & 1) == 1) // The device is online
				{
					((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
					setFaultStr(0);
					// The name and MAC are copied only when the client supplies them, so the
					// defaults from _iInit stay otherwise.
					if ((BACnetClient.params_client.s0 != null)) {
						deviceName.copyFromStr(BACnetClient.params_client.s0);
						changed(KitConst.slotBACnetClientDevices_deviceName);
					}
					if ((BACnetClient.params_client.s1 != null)) {
						MacAddr.copyFromStr(BACnetClient.params_client.s1);
						changed(KitConst.slotBACnetClientDevices_MacAddr);
					}
					downCount = 0;
				} else // so this device is offline
				{
					// Debounces offline reports: with maxDownCount 3, the first two offline polls
					// return with status unchanged and the third sets status 1. The counter keeps
					// rising, so later polls also set status 1.
					downCount++;
					if ((downCount < maxDownCount))
						return;
					((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
					setFaultStr(0);
				}
			} else {
				((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
				setFaultStr(-4);
			}
		} else {
			((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
			setFaultStr(0);
		}

	}

	// Fault codes run from -6 to 0; anything else is shown as a number
	public void setFaultStr(int errStatus) {
		// Subtracting -6 maps codes -6..0 onto cases 0..6; for example -4 becomes case 2 and 0
		// becomes case 6, while 7 becomes 13 and falls to the default.
		switch (errStatus - -6) {
			case 0: {
				super.faultCause.copyFromStr(KitConst.str50);
				break;
			}
			case 1: {
				super.faultCause.copyFromStr(KitConst.str45);
				break;
			}
			case 2: {
				super.faultCause.copyFromStr(KitConst.str67);
				break;
			}
			case 3: {
				super.faultCause.copyFromStr(KitConst.str44);
				break;
			}
			case 4: {
				super.faultCause.copyFromStr(KitConst.str1);
				break;
			}
			case 5: {
				super.faultCause.copyFromStr(KitConst.str47);
				break;
			}
			case 6: {
				super.faultCause.copyFromStr(KitConst.str5);
				break;
			}
			default: {
				super.faultCause.concat(KitConst.str34);
				super.faultCause.concat(Sys_n.intStr(errStatus,
						Sys.context));
				break;
			}
		}
		changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
	}

	public void setDevFault(int devError) {
		// Error 31 sets status 1 at once. Error 32 shares downCount with updateStatus, so it only
		// sets status 1 once the count reaches maxDownCount. Other codes show str34 followed by
		// the number.
		switch (devError - 31) {
			case 0: {
				((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
				super.faultCause.clear();
				super.faultCause.concat(KitConst.str68);
				break;
			}
			case 1: {
				downCount++;
				if ((downCount >= maxDownCount)) {
					((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
					setFaultStr(0);
				}
				break;
			}
			default: {
				super.faultCause.clear();
				super.faultCause.concat(KitConst.str34);
				super.faultCause.concat(Sys_n.intStr(devError, Sys.context));
				break;
			}
		}
		changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
	}

	public void _iInit() {
		super._iInit();
		((Component)this).type = KitConst.typeBACnetClientDevices;
		datalink = 0;
		// -1 marks the device id as unset; enabling and status polling are skipped until it
		// changes.
		deviceId = -1;
		// Capacity 64 for the name and 32 for the MAC address.
		deviceName._iInit(64);
		deviceName.copyFromStr(KitConst.str5);
		MacAddr._iInit(32);
		MacAddr.copyFromStr(KitConst.str5);

		minWriteTime = 0;
		maxWriteTime = 0;
		forceWriteDelay = 3;

		ipAddr._iInit();
		shareMemLoaded = 0;

		checkStateCounter = 0;
		// Poll interval in seconds, scaled to ticks in execute.
		checkStateTimeout = 5;

		startComplete = 0;
		deviceStarted = 0;
		// Internal properties:
		downCount = 0;
		// Number of consecutive offline reports needed before status is set to 1.
		maxDownCount = 3;
	}

}
