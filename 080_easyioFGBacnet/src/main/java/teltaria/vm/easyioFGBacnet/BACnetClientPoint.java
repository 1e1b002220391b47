/*
 * Maintains a BACnet client point that attaches to its enclosing network and device components,
 * registers a slot with the native BACnetClient, and keeps its status and fault text current.
 * execute() runs a start-up phase until pointStarted is set: it resolves the network, then the
 * device, then registers and enables the point. After that it polls on two tick timers, calling
 * updateStatus every checkStateTimeout period and updatePoint every updateTimeout period while
 * status is 0. Subclasses supply getBacPointType, updatePresentValue and writeIn, and forceWrite
 * pushes a fixed set of slots through writeIn whenever isForceWrite is raised.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientPoint extends FgPoint {

	public static int OBJECT_TYPE_AI;
	public static int OBJECT_TYPE_AO;
	public static int OBJECT_TYPE_AV;
	public static int OBJECT_TYPE_BI;
	public static int OBJECT_TYPE_BO;
	public static int OBJECT_TYPE_BV;
	public int objectId;
	public Buf pointName = new Buf();

	public BACnetClientNETwork net;
	public BACnetClientDevices dev;

	public byte bIsFirstTime;
	public byte fault;
	public byte pointStarted;
	public byte pointStartComplete;
	/**
	 * Tick stamp of the last updateStatus run; execute compares the tick difference against
	 * checkStateTimeout scaled by 1,000,000,000.
	 */
	public long checkStateCounter;
	public long checkStateTimeout;
	/**
	 * Tick stamp of the last updatePoint attempt, scaled against updateTimeout in the same way.
	 */
	public long updateCounter;
	public long updateTimeout;

	public static int FAULT_OK;
	public static int FAULT_DEV_SHARE_MEM;
	public static int FAULT_SVC_NOT_FOUND;
	public static int FAULT_NETWORK_NOT_FOUND;
	public static int FAULT_NETWORK_SHARE_MEM;
	public static int FAULT_DEV_NOT_FOUND;
	public static int FAULT_INVALID_OBJID;
	public static int FAULT_SHARE_MEM;
	public static int FAULT_DEV_FAULT;
	public static int FAULT_UPDATE_FAILED;

	/**
	 * Nonzero asks the next updatePoint to call forceWrite before reading; it is set from
	 * writeOnStart at start-up and from writeOnUp when status returns to 0.
	 */
	public byte isForceWrite;
	public int lastStatus;

	public static int BACCL_RPERROR;
	public static int BACCL_WPERROR;

	public static int BAC_ERR_POINTNOTSM;
	public static int BAC_ERR_POINTNOREPLY;
	public static int BAC_ERR_UNKNOWNOBJ;
	public static int BAC_ERR_UNKNOWNPROPERTY;
	public static int BAC_ERR_NOTARRAY;
	public static int BAC_ERR_ARRAYINDEX;
	public static int BAC_ERR_WRITEDENIED;
	public static int BAC_ERR_DATATYPE;
	public static int BAC_ERR_DUPLICATENAME;
	public static int BAC_ERR_DUPLICATEOBJID;
	public static int BAC_ERR_RANGEOUT;
	public static int BAC_ERR_NOSPACE;
	public static int BAC_ERR_DTYPEUNSUPPORTED;
	public static int BAC_ERR_UNKNOWNREPLYERR;

	/**
	 * Consecutive status checks that saw dev.status 1; status is set to 1 only once this reaches
	 * maxDownCount, and any other device status resets it.
	 */
	public int downCount;
	public int maxDownCount;

	public BACnetClientNETwork getNetwork() {
		Component n;
		// Walks up the parent chain, using the low 16 bits of each parent as a component id, and
		// returns the first ancestor of network type, or null at the root.
		for (n = Sys.app.lookup(parent & 0xffff); n != null; n = Sys.app.lookup(n.parent & 0xffff)) {
			if (n.type.is(KitConst.typeBACnetClientNETwork) != 0)
				return (BACnetClientNETwork) n;
		}
		return null;
	}

	public BACnetClientDevices getDevice() {
		Component n;
		// Same walk as getNetwork, but stops at the first ancestor of device type.
		for (n = Sys.app.lookup(parent & 0xffff); n != null; n = Sys.app.lookup(n.parent & 0xffff)) {
			if (n.type.is(KitConst.typeBACnetClientDevices) != 0)
				return (BACnetClientDevices) n;
		}
		return null;
	}

	public byte isParentOk() {
		// Lazily caches net and dev; the result is 1 only if both exist, the network's shared
		// memory is loaded and the device holds a valid index.
		if (net == null)
			net = getNetwork();
		if (dev == null)
			dev = getDevice();

		if (net == null || dev == null || net.shareMemLoaded==0 || dev.index==-1)
			return 0;
		return 1;
	}

	public void start() {
		super.start();
		// Seeding the counter makes the first updateStatus wait a full check period after start.
		checkStateCounter = Sys_n.ticks(Sys.context);
	}

	public void stop() {
		// A registered point is disabled in the client before its slot is released from the
		// device's table.
		if (super.index != -1) {
			BACnetClient.enablePoint(0, dev.index, super.index, 0, 0);
			BACnetClient.unregisterPoint(dev.index, super.index);
		}
		super.stop();
	}

	public void execute() {
		// Start-up phase, repeated on every execute until pointStarted becomes 1.
		if (pointStarted == 0) {
			net = (BACnetClientNETwork) getNetwork();
			if (net == null) {
				setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
				setFaultStr(-3);
				// pointStarted stays 0 here, so the lookup is retried on the next execute.
				return;
			} else if (net.networkStarted != 0) {
				if (net.shareMemLoaded==0) {
					setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
					setFaultStr(-4);
					// Marked as started despite the fault, so from now on updateStatus owns the
					// retries.
					pointStarted = 1;
					checkStateCounter = Sys_n.ticks(Sys.context);
					updateCounter = Sys_n.ticks(Sys.context);
					return;
				}
				dev = (BACnetClientDevices) getDevice();
				if (dev == null) {
					setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
					setFaultStr(-5);
					// Without a device the start-up phase is attempted again on the next execute.
					return;
				} else if (dev.deviceStarted != 0) {
					if (dev.index==-1) {
						setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
						setFaultStr(-1);
						pointStarted = 1;
						checkStateCounter = Sys_n.ticks(Sys.context);
						updateCounter = Sys_n.ticks(Sys.context);
						return;
					} else {
						// The registration result is written into the index slot; the following
						// checks read it back through super.index.
						setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, BACnetClient.registerPoint(dev.index));
						if (super.index == -1) {
							setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
							setFaultStr(-7);
						} else if (objectId != -1) {
							if (super.enable != 0) {
								// Enabling passes the object id and the subclass point type to the
								// client table entry.
								BACnetClient.enablePoint((byte) (super.enable != 0 ? 1 : 0), dev.index, super.index, objectId, getBacPointType());
								setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
								setFaultStr(0);
							} else {
								setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
								setFaultStr(0);
							}
						} else {
							setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
							setFaultStr(-6);
						}

						// When the network asks for it, values are pushed out on the first
						// updatePoint after start-up.
						if (net.writeOnStart != 0) {
							isForceWrite = 1;
						}

						checkStateCounter = Sys_n.ticks(Sys.context);
						updateCounter = Sys_n.ticks(Sys.context);
						pointStarted = 1;
					}
				}
			}
		} else {
			// With checkStateTimeout 5, the check runs once the tick difference reaches
			// 5,000,000,000.
			if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L) {
				updateStatus();
				checkStateCounter = Sys_n.ticks(Sys.context);
			}
			if (Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout * 1000000000L) {
				// Values are only read while status is 0, but the timer is restarted either way.
				if (super.status == 0) {
					updatePoint();
				}
				updateCounter = Sys_n.ticks(Sys.context);
			}
		}

	}

	public void changed(Slot slot) {
		super.changed(slot);
		if (slot.name == KitConst.str36) {
			// For the str36 slot, only a transition into status 0 from a different value requests
			// a force write; lastStatus records the value for the next comparison.
			if (lastStatus != super.status && super.status == 0) {
				if (isConfigFault() == 0 && this.isParentOk() != 0 && net.writeOnUp != 0) {
					isForceWrite = 1;
				}
			}
			lastStatus = super.status;
		} else if (slot.name == KitConst.str25 || slot.name == KitConst.str29) {
			// Changes to the str25 or str29 slots re-send the current enable state to the client,
			// but only for a registered point with an object id.
			if (this.isParentOk() != 0 && (super.index != -1) && (objectId != -1)) {
				BACnetClient.enablePoint((byte) (super.enable != 0 ? 1 : 0), dev.index, super.index, objectId, getBacPointType());
			}
		} else if (Str_n.startsWith(slot.name, KitConst.str26, Sys.context) != 0 && slot.name != KitConst.str37) {
			// Slots whose names start with str26, apart from str37, are pushed to the device
			// immediately through writeIn.
			if (this.isParentOk() != 0 && (super.index != -1) && (objectId != -1)) {
				writeIn(slot.name);
			}
		}
	}

	// this function gets the point status that the point has, like down, up, fault,
	// disabled
	public void updateStatus() {
		// The checks run in dependency order (service, network, shared memory, device,
		// registration), and the first failure sets status 2 with its fault code and stops.
		BACnetService svc = (BACnetService) Sys.app.lookupService(KitConst.typeBACnetService);

		if (svc == null) {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultStr(-2);
			return;
		} else if (net == null) {
			net = (BACnetClientNETwork) getNetwork();
		}

		if (net == null) {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultStr(-3);
			return;
		} else if (net.shareMemLoaded==0) {
			// The index is cleared so that registration runs again once the shared memory is
			// loaded.
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, -1);

			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultStr(-4);
			return;
		} else if (dev == null) {
			dev = (BACnetClientDevices) getDevice();
		}

		if (dev == null) {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultStr(-5);
			return;
		} else if (dev.index==-1) {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultStr(-1);
			return;
		} else if (super.index == -1) {
			// A point that lost or never got its registration registers again here and re-enables
			// itself if it can.
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, BACnetClient.registerPoint(dev.index));
			if (super.index == -1) {
				setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
				setFaultStr(-7);
				return;
			}
			if (super.enable != 0 && objectId != -1) {
				BACnetClient.enablePoint((byte) 1, dev.index, super.index, objectId, getBacPointType());
			}
		}

		if (super.enable==0) {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
			setFaultStr(0);
			return;
		} else if (objectId <= -1) {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultStr(-6);
			return;
		}

		// Example: with maxDownCount 3 and dev.status 1 on three checks in a row, status becomes 1
		// only on the third check.
		if (dev.status == 1) {
			downCount++;
			if (downCount >= maxDownCount) {
				setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
			}
			setFaultStr(0);
		} else if (dev.status == 2) {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
			setFaultStr(-8);
			downCount = 0;
		} else {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
			setFaultStr(0);
			downCount = 0;
		}
	}

	public void updatePoint() {
		// isConfigFault already requires status 0; the check is repeated here alongside the parent
		// checks.
		if (isConfigFault() == 0 && this.isParentOk() != 0 && super.status==0) {
			if (isForceWrite != 0) {
				// Running the force write before the read means the read reflects the written
				// values.
				forceWrite();
				isForceWrite = 0;
			}

			// The base updatePresentValue always returns -1, so the fault-free branch needs a
			// subclass override.
			if (updatePresentValue() == -1) {
				setFaultStr(-9);
			} else {
				setFaultStr(0);
				updateReadStatus();
				updateWriteStatus();
				updatePointName();
			}
		}
	}

	public void updateReadStatus() {
		// Bit 0 of i3 flags a read error, and the low byte of i4 holds its reply code.
		if ((BACnetClient.params_client.i3 & 0x01) == 1) {
			setReadFault((int) (BACnetClient.params_client.i4 & 0xFF));
		}
	}

	public void updatePointName() {
		// The name is taken from the shared client parameter block filled by the preceding read.
		pointName.copyFromStr(BACnetClient.params_client.s0);
		changed(KitConst.slotBACnetClientPoint_pointName);
	}

	public void updateWriteStatus() {

	}

	/**
	 * Subclasses return their BACnet object type here; -1 is the base default.
	 */
	public int getBacPointType() {
		return -1;
	}

	public int updatePresentValue() {
		return -1;
	}

	public void forceWrite() {

		// Sends the sixteen slots from str8 through str23 to writeIn one after another.
		writeIn(KitConst.str8);
		writeIn(KitConst.str9);
		writeIn(KitConst.str10);
		writeIn(KitConst.str11);
		writeIn(KitConst.str12);
		writeIn(KitConst.str13);
		writeIn(KitConst.str14);
		writeIn(KitConst.str15);
		writeIn(KitConst.str16);
		writeIn(KitConst.str17);
		writeIn(KitConst.str18);
		writeIn(KitConst.str19);
		writeIn(KitConst.str20);
		writeIn(KitConst.str21);
		writeIn(KitConst.str22);
		writeIn(KitConst.str23);
	}

	public void writeIn(StrRef slotName){
		
	}
	
	public void setFaultStr(int cause) {
		// Known negative codes map to fixed texts, and 0 maps to str5. Any other code becomes
		// str31 followed by its decimal value, so cause 12 gives str31 then "12".
		switch (cause) {
		case -1:
			super.faultCause.copyFromStr(KitConst.str38);
			break;
		case -2:
			super.faultCause.copyFromStr(KitConst.str1);
			break;
		case -3:
			super.faultCause.copyFromStr(KitConst.str39);
			break;
		case -4:
			super.faultCause.copyFromStr(KitConst.str40);
			break;
		case -5:
			super.faultCause.copyFromStr(KitConst.str41);
			break;
		case -6:
			super.faultCause.copyFromStr(KitConst.str43);
			break;
		case -7:
			super.faultCause.copyFromStr(KitConst.str42);
			break;
		case -8:
			super.faultCause.copyFromStr(KitConst.str44);
			break;
		case -9:
			super.faultCause.copyFromStr(KitConst.str45);
			break;
		case 0:
			super.faultCause.copyFromStr(KitConst.str5);
			break;
		default:
			super.faultCause.copyFromStr(KitConst.str31);
			super.faultCause.concat(Sys_n.intStr(cause, Sys.context));
		}
		// Listeners are told about the new fault cause on every call, including cause 0.
		changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
	}

	// reply error codes start at 33
	public void setReadFault(int cause) {
		// Only reply codes 33 to 38 have their own texts; other codes, for example 40, fall
		// through to str31 followed by the number.
		switch (cause) {
		case 33:
			super.faultCause.copyFromStr(KitConst.str46);
			break;
		case 34:
			super.faultCause.copyFromStr(KitConst.str47);
			break;
		case 35:
			super.faultCause.copyFromStr(KitConst.str48);
			break;
		case 36:
			super.faultCause.copyFromStr(KitConst.str49);
			break;
		case 37:
			super.faultCause.copyFromStr(KitConst.str50);
			break;
		case 38:
			super.faultCause.copyFromStr(KitConst.str51);
			break;
		default:
			super.faultCause.copyFromStr(KitConst.str31);
			super.faultCause.concat(Sys_n.intStr(cause, Sys.context));
		}
		changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
	}

	public void setWriteFault(Buf faultcause, int cause) {
		// Fills the caller's buffer instead of faultCause and sends no change notification, so the
		// caller must publish the result; it covers codes 33 to 45 and 0.
		switch (cause) {
		case 33:
			faultcause.copyFromStr(KitConst.str46);
			break;
		case 34:
			faultcause.copyFromStr(KitConst.str47);
			break;
		case 35:
			faultcause.copyFromStr(KitConst.str48);
			break;
		case 36:
			faultcause.copyFromStr(KitConst.str49);
			break;
		case 37:
			faultcause.copyFromStr(KitConst.str50);
			break;
		case 38:
			faultcause.copyFromStr(KitConst.str51);
			break;
		case 39:
			faultcause.copyFromStr(KitConst.str52);
			break;
		case 40:
			faultcause.copyFromStr(KitConst.str53);
			break;
		case 41:
			faultcause.copyFromStr(KitConst.str54);
			break;
		case 42:
			faultcause.copyFromStr(KitConst.str55);
			break;
		case 43:
			faultcause.copyFromStr(KitConst.str56);
			break;
		case 44:
			faultcause.copyFromStr(KitConst.str57);
			break;
		case 45:
			faultcause.copyFromStr(KitConst.str58);
			break;
		case 0:
			faultcause.copyFromStr(KitConst.str5);
			break;
		default:
			faultcause.copyFromStr(KitConst.str31);
			faultcause.concat(Sys_n.intStr(cause, Sys.context));
		}
	}

	public byte isConfigFault() {
		// Returns 1 for a disabled point, a missing object id, a missing registration or any
		// nonzero status.
		if(super.enable==0)
			return 1;
		if (this.objectId == -1) {
			return 1;
		}
		if (super.index == -1) {
			return 1;
		}
		if (super.status != 0) {
			return 1;
		}

		return 0;
	}
	
	public void setFaultState(byte fault){
		// Status 2 is the faulted state used throughout this class.
		if(fault!=0){
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
		}else{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
		}
	}
	
	public void setDisabled(byte isDisabled){
		// Status 3 is the disabled state also set by execute and updateStatus.
		if (isDisabled != 0) {
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
		}else{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
		}
	}
	
	public void setDown(byte isDown){
		if(isDown!=0)
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
		else{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
			// On recovery it raises bIsFirstTime only when the parents are valid and the network
			// has writeOnUp set.
			if(isParentOk() != 0 && this.getNetwork().writeOnUp!=0)
				bIsFirstTime=1;
		}
	}

	public void _iInit() {
		super._iInit();
		type = KitConst.typeBACnetClientPoint;

		// An objectId of -1 means no object is configured, and execute, changed and isConfigFault
		// all test for it.
		objectId = -1;

		// The name buffer holds 64 bytes and starts out as str5.
		pointName._iInit(64);
		pointName.copyFromStr(KitConst.str5);

		bIsFirstTime = 1;

		fault = 0;
		pointStarted = 0;
		pointStartComplete = 0;
		checkStateCounter = 0;
		// Defaults are a status check every 5 units and a value update every 1, both scaled by
		// 1,000,000,000 against ticks.
		checkStateTimeout = 5;

		updateCounter = 0;
		updateTimeout = 1;

		isForceWrite = 0;
		lastStatus = 0;

		downCount = 0;
		// Three consecutive down readings are needed before status is set to 1.
		maxDownCount = 3;
	}

}
