/*
 * Base for BACnet client points that sit under a device component, which in turn sits under a
 * network component, and drive a native BACnet client through BACnetClient's static calls. On its
 * first execute passes the point finds its network and device ancestors, registers itself in the
 * device's shared memory and enables the native point. Afterwards execute calls updateStatus every
 * checkStateTimeout seconds and, while the status is 0, calls updatePoint every updateTimeout
 * seconds to run pending writes and read the value. Slot changes reach changed(), which re-sends
 * the enable configuration or puts writes for priority levels 1 to 16 on queue through writeIn.
 * The status is 2 with a fault text from setFaultStr, 3 for a disabled point, 1 after repeated
 * device status 1, and 0 otherwise.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Concrete points must supply getPropDataType and override the hooks that return 0 or -1 here,
 * such as isWritable, getBacPointType, updatePresentValue and the write opt-in flags; with only
 * the base hooks a point is never writable, and each read that gets that far ends with fault code
 * -9.
 */
public abstract class BACnetClientPoint  extends FwPoint
{
	public static int OBJECT_TYPE_AI;
	public static int OBJECT_TYPE_AO;
	public static int OBJECT_TYPE_AV;
	public static int OBJECT_TYPE_BI;
	public static int OBJECT_TYPE_BO;
	public static int OBJECT_TYPE_BV;
	public static int OBJECT_TYPE_DEVICE;
	public static int OBJECT_TYPE_LOOP;
	public static int OBJECT_TYPE_MSI;
	public static int OBJECT_TYPE_MSO;
	public static int OBJECT_TYPE_MSV;
	public static int OBJECT_TYPE_IV;

	public static int BACCL_REQWR;

	// OBJECT_ID slot
	public int objectId;
	/**
	 * Holds the name read back by updatePointName; _iInit gives it 64 bytes and starts it from
	 * KitConst.str5.
	 */
	public Buf pointName = new Buf();

	/**
	 * Set to 1 by execute once more than 30 seconds of ticks have passed since writeDly, which
	 * start() stamps. execute never clears it, and the check is skipped on passes that return
	 * early.
	 */
	public byte writeDlyDone; // For 30seconds delay

	public static int writeDlyTime;

	/**
	 * Walks up the parent chain, masking each parent reference to its low 16 bits for
	 * Sys.app.lookup, and returns the first ancestor of the network type. It returns null when the
	 * chain ends without one, which execute and updateStatus report as fault -3.
	 */
	public  BACnetClientNETwork getNetwork()
	{
		// Get the user componenet's ancestor
		Component temp;
		temp = Sys.app.lookup(parent & 0xffff);

		while(temp != null)
		{
			if (temp.type.is(KitConst.typeBACnetClientNETwork) != 0)
			{
				 BACnetClientNETwork theNetwork = (BACnetClientNETwork)temp;
				 return theNetwork;
			}
			else
				{
				temp = Sys.app.lookup(temp.parent & 0xffff);
			}
		}
		return null;
	}

	/**
	 * Cached network ancestor, filled lazily by isParentOk and updateStatus and reassigned on
	 * every start pass of execute.
	 */
	public BACnetClientNETwork net;

	/*
	* Obtain the parent device network that it is connected to
	*/
	public  BACnetClientDevices getDevice()
	{
		// Get the user componenet's ancestor
		Component temp = Sys.app.lookup(parent & 0xffff);
		// Same ancestor walk as getNetwork, but it stops at the first ancestor of the device type.
		while(temp != null)
		{
			if (temp.type.is(KitConst.typeBACnetClientDevices) != 0)
			{
				 BACnetClientDevices theDevice = (BACnetClientDevices)temp;
				 return theDevice;
			}
			else
			{
					temp = Sys.app.lookup(temp.parent & 0xffff);
			}
		}
		return null;
	}

	/**
	 * Cached device ancestor; dev.index is the device's shared-memory index, and -1 is treated as
	 * having none (fault -1).
	 */
	public BACnetClientDevices dev;
	public byte bIsFirstTime;
	public byte fault;
	/**
	 * Switches execute from the start pass to the periodic checks. It stays 0 while the network or
	 * device is missing or not yet started, so the start pass is retried on the next execute.
	 */
	public byte pointStarted;
	public byte pointStartComplete;
	public long checkStateCounter; // last time the status was update
	public long checkStateTimeout; // in seconds
	public long updateCounter; // last time the value was update
	public long updateTimeout; // in seconds
	
	/**
	 * Returns 1 only when both ancestors resolve, the network's shared memory is loaded and the
	 * device has an index. It also fills the net and dev caches, which stop() and the enablePoint
	 * calls in changed() then read.
	 */
	public byte isParentOk()
	{
		if (net == null)
		{
			net = getNetwork();
		}
		if (dev == null)
		{
			dev = getDevice();
		}

		if ((net == null) || (dev == null) || (net.shareMemLoaded == 0) || (dev.index == -1))
		{
			return 0;
		}

		return 1;
	}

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

	public byte isForceWrite; // to check whether a force write required
	public int lastStatus; // to check whether status changed

	public void start()
	{
		super.start();
		// All three timers start from the same tick, so the 30 second write delay and the first
		// status check are counted from start.
		checkStateCounter = Sys_n.ticks(Sys.context);
		lastWriteTime = Sys_n.ticks(Sys.context);
		writeDly = Sys_n.ticks(Sys.context);
	}

    public void stop()
    {
        // Only a registered point is torn down. The native point is disabled first, with a zero
        // object id and type, and then its shared-memory slot is released. This reads dev.index,
        // so dev must already be resolved, as it is when execute registered the point.
        if (this.index != -1)
        {
            BACnetClient.enablePoint(
                                          0,
                                          dev.index,
                                          this.index,
                                          0,
                                          0,
                                          (byte)0,
                                          this.getPropTypeID(),
							              this.getPropDataType());
			BACnetClient.unregisterPoint(this.dev.index, this.index);
        }
        super.stop();
    }

	public void execute()
	{
		// Start pass. Each missing prerequisite sets status 2 and a fault code. The returns for no
		// network and no device leave pointStarted at 0 and retry. A network without shared
		// memory, or a device without an index, still sets pointStarted so updateStatus keeps
		// reporting them.
		if (pointStarted == 0)
		{
			net = (BACnetClientNETwork)this.getNetwork();


			if (net == null)
			{
				this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
				setFaultStr(-3);
				return;
			}
			else if (net.networkStarted != 0)
			{
				// Reached only once the network reports started. Until then execute does nothing
				// here and the start pass repeats.
				if (net.shareMemLoaded == 0)
				{
					this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
					setFaultStr(-4);
					pointStarted = 1;
					this.checkStateCounter = Sys_n.ticks(Sys.context);
					this.updateCounter = Sys_n.ticks(Sys.context);
					return;
				}
				else
				{
					dev = (BACnetClientDevices)this.getDevice();
					if (!(dev != null))
					{
						this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
						setFaultStr(-5);
						return;
					}

					// In order to start the point, the parent device must be started
					// and it must have a valid share memory index.
					else if (dev.deviceStarted != 0)
					{
						if (!(dev.index != -1))
						{
							this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
							setFaultStr(-1);
							pointStarted = 1;
							this.checkStateCounter = Sys_n.ticks(Sys.context);
							this.updateCounter = Sys_n.ticks(Sys.context);
							return;
						}
						else
						{
							// registerPoint asks the native client for a point slot in this
							// device's shared memory. The result goes through the index slot, and
							// a result of -1 is reported below as fault -7.
							this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, BACnetClient.registerPoint(dev.index));
						}

						if (this.index != -1)
						{
							// An objectId of -1 is the unconfigured value from _iInit. Such a
							// point stays registered but is reported as fault -6 and is not
							// enabled.
							if (objectId != -1)
							{
								if (enable != 0)
								{
								  // The enable flag is normalised to 1 or 0 and sent with the
								  // object id, object type, max-priority flag, property id and
								  // data type. changed() re-sends the same set when a slot that
								  // may affect them changes.
								  BACnetClient.enablePoint(
								      enable != 0 ? 1 : 0,
								      dev.index,
								      this.index, // the point index in share memory
								      this.objectId,
								      getBacPointType(),
								      isEnableMaxWrite(), // write value at maximum BACnet priority when changed
								      getPropTypeID(),
								      this.getPropDataType());

									this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
									setFaultStr(0);
								}
								else // point is disabled
								{
									this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
									setFaultStr(0);
								}
							}
							else
							{
								this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
								setFaultStr(-6);
							}

							// Arms a forced write when the network and the point both opt into
							// write on start, or whenever the device has a positive maxWriteTime.
							// Only writable points arm it, and updatePoint carries it out on its
							// next run at status 0.
							if ((net.writeOnStart != 0 && isEnableWriteOnStart() != 0) || dev.maxWriteTime > 0)
							{
								if (isWritable() != 0)
								{
									isForceWrite = 1;
									forceWriteDelay = Sys_n.ticks(Sys.context);
								}
							}
						}
						else
						{
							this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
							setFaultStr(-7);
						}

						// The timers restart here, so the first status check comes a full
						// checkStateTimeout after start.
						this.checkStateCounter = Sys_n.ticks(Sys.context);
						this.updateCounter = Sys_n.ticks(Sys.context);
						pointStarted = 1;
					}
				}
			}
		}
		// Runtime check the point state (in seconds)
		else
		{
			// Ticks are compared against seconds scaled by 1000000000. With the default
			// checkStateTimeout of 5, updateStatus runs once ticks have advanced by at least
			// 5000000000 since the last check.
			if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L)
			{
				// Update runtime point status
				updateStatus();
				checkStateCounter = Sys_n.ticks(Sys.context);
			}

			if (Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout * 1000000000L)
			{
				// Reads are skipped while the status is not 0. The timer still restarts, so a
				// recovered point reads again within one updateTimeout.
				if (this.status == 0)
				{
					updatePoint();
				}
				updateCounter = Sys_n.ticks(Sys.context);
			}
		}

		// Check 30 seconds delay since writeDly was set
		if ((Sys_n.ticks(Sys.context) - writeDly) > (30 * 1000000000L))
		{
			// Allow sending write command
			writeDlyDone = 1;
		}
	}

	public void changed(Slot slot)
	{
		// The superclass is notified first. The branches below compare slot.name by reference
		// against the KitConst name constants.
		super.changed(slot);

		if (slot.name == KitConst.str61)
		{
			// Arms a forced write only on a change into status 0 from another value. The point
			// must also be configured, its parents ready, and both the network and the point must
			// opt into write on up.
			if ((lastStatus != this.status) && (this.status == 0) && isConfigFault() == 0 && isParentOk() != 0)
			{
				if (net.writeOnUp != 0 && isEnableWriteOnUp() != 0)
				{
					if (isWritable() != 0)
					{
						isForceWrite = 1;
						forceWriteDelay = Sys_n.ticks(Sys.context);
					}
				}
			}
			// Updated on every change of this slot, so the next change is compared against it.
			lastStatus = this.status;
		}
		else if (slot.name == KitConst.str115)
		{
			// Re-sends the full enable configuration, so a change to this slot takes effect
			// without registering again. It is skipped until the point is registered and has an
			// object id.
			if (isParentOk() != 0 && (this.index != -1) && (this.objectId != -1))
			{
				BACnetClient.enablePoint(
				                              enable != 0 ? 1 : 0,
				                              dev.index,
				                              this.index, // the point index in share memory
				                              this.objectId,
				                              getBacPointType(),
				                              isEnableMaxWrite(), // write value at maximum BACnet priority when changed
				                              this.getPropTypeID(),
								              this.getPropDataType());
			}
		}
		else if ((slot.name == KitConst.str26)
		|| (slot.name == KitConst.str37))
		{
			if (isParentOk() != 0 && (this.index != -1) && (this.objectId != -1))
			{
				BACnetClient.enablePoint(
				                              enable != 0 ? 1 : 0,
				                              dev.index,
				                              this.index, // the point index in share memory
				                              this.objectId,
				                              getBacPointType(),
				                              isEnableMaxWrite(), // write value at maximum BACnet priority when changed
				                              this.getPropTypeID(),
								              this.getPropDataType());
			}

			// A change to KitConst.str37 also calls resetInOut, which does nothing in this class.
			if ((slot.name == KitConst.str37))
			{
				resetInOut();
			}
		}
		// Write the changed slot value
		else if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0 && (slot.name != KitConst.str116) )
		{
			// Slots whose name starts with the KitConst.str8 prefix, except KitConst.str116, are
			// queued as writes with force 0. This happens only while the point is registered,
			// configured, writable and at status 0, so changes made while it is down are not
			// queued.
			if (isParentOk() != 0 && (this.index != -1) && (this.objectId != -1) && (this.status == 0))
			{
				if (isWritable() != 0)
				{
					writeIn(slot.name, (byte)0);
				}
			}
		}
		// Force the re-write of the default value
		else if (slot.name == KitConst.str117)
		{
			// Only sets the flag; the default write happens on the next updatePoint that passes
			// its checks.
			isForceWriteDefault = 1;
		}
	}

	/**
	 * Base hook returning 0, which blocks every queued and forced write for a point that does not
	 * override it.
	 */
	public byte isWritable()
	{
		return 0;
   	 }

	public void updateStatus()
	{
		// Checks run from the outermost dependency inward, and the first failure wins with status
		// 2: no BACnet service gives -2, no network -3, shared memory not loaded -4, no device -5,
		// device without an index -1, point without an index -7, and object id below 0 gives -6.
		if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultStr(-2);
			return;
		}

		// check whether if the parent exist
		if (!(net != null))
		{
			net = (BACnetClientNETwork)this.getNetwork();
		}

		if (!(net != null))
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultStr(-3);
			return;
		}

		if (net.shareMemLoaded == 0)
		{
			// The point's index is cleared to -1, so changed(), isConfigFault and updatePoint then
			// treat the point as unregistered.
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, -1);
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultStr(-4);
			return;
		}

		if (!(dev != null))
		{
			dev = (BACnetClientDevices)this.getDevice();
		}

		if (!(dev != null))
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultStr(-5);
			return;
		}

		if (!(dev.index != -1))
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultStr(-1);
			return;
		}

		if (!(this.index != -1))
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultStr(-7);
			return;
		}

		// A disabled point reports status 3 with the code 0 text before its object id is checked.
		if (enable == 0)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
			setFaultStr(0);
			return;
		}

		// check for invalid object id value
		if (!(objectId > -1))
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultStr(-6);
			return;
		}

		// the point status follows the parent device status
		if (dev.status == 1)
		{
			// Device status 1 is debounced: downCount grows on each check, and the point goes to
			// status 1 only on the check where it equals maxDownCount. With the defaults of 3 and
			// 5 seconds, the third check in a row, about 10 seconds after the first, marks it
			// down; later checks leave the status as it is.
			downCount++;
			if (downCount == maxDownCount)
			{
				this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
			}
			setFaultStr(0);
			return;
		}
		else if (dev.status == 2)
		{
			// A device at status 2 gives this point fault -8 and restarts the down count.
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultStr(-8);
			downCount = 0;
			return;
		}
		else
		{
			// Any other device status gives status 0 and restarts the down count. The fault text
			// is left for updateReadStatus to reset on the next good read.
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
			downCount = 0;
		}
	}

	public byte isEnableMaxWrite()
	{
		return 0;
	}

	public byte isEnableWriteOnUp()
	{
		return 0;
	}

	public byte isEnableWriteOnStart()
	{
		return 0;
	}

	/**
	 * Within one pass the order is default write, forced write, read of the present value, then
	 * the read and write status. forceWriteDefault is called on every pass while
	 * isForceWriteDefault is set, and this method does not clear it.
	 */
	public void updatePoint()
	{
		// check whether parent device are ok?
		if (isConfigFault() == 0 && isParentOk() != 0 && (this.status == 0))
		{
			if (isForceWriteDefault != 0)
			{
				forceWriteDefault();
			}

			if (isForceWrite != 0)
			{
				// isForceWrite is cleared whether or not the write ran, so a point that is not
				// writable drops the request.
				if ((this.status == 0) && isWritable() != 0)
				{
					forceWrite();
					isForceWrite = 0;
				}
				else
				{
					isForceWrite = 0;
				}
			}
			// A result of -1, which is all this class returns, gives fault -9 and skips the status
			// updates.
			int status = this.updatePresentValue();
			if (status == -1)
			{
				setFaultStr(-9);
			}
			else
			{
				// The point name is refreshed only after a read without an error reply.
				if (updateReadStatus() != 0)
				{
					updatePointName();
				}
				updateWriteStatus();
			}
		}
	}

	public void forceWriteDefault()
	{
	}

	public byte updateReadStatus()
	{
		// Bit 0 of params_client.i3 marks an error reply, and the low byte of i4 holds its code.
		// For example, an i4 of 0x121 gives 33 and the text KitConst.str126. A good reply resets
		// the fault text to code 0 and returns 1.
		if ((BACnetClient.params_client.i3 & 0x01) == 1) // Reply error
		{
			setReadFault(BACnetClient.params_client.i4 & 0xff);
			return 0;
		}
		else
		{
			setFaultStr(0);
			return 1;
		}
	}

	public void updatePointName()
	{
		// Copies the name left in params_client.s0 and reports the change of the pointName slot.
		pointName.copyFromStr(BACnetClient.params_client.s0);
		this.changed(KitConst.slotBACnetClientPoint_pointName);
	}

	public void updateWriteStatus()
	{
	}

	public int getBacPointType()
	{
		return -1;
	}

	public int updatePresentValue()
	{
		return -1;
	}

	/**
	 * Queues all 16 priority levels with force 1, from level 1 to 16, through the same name
	 * mapping that writeIn uses for user writes.
	 */
	public void forceWrite()
	{
		// sending the command to write the value again
		writeIn(KitConst.str9, (byte)1);
		writeIn(KitConst.str10, (byte)1);
		writeIn(KitConst.str11, (byte)1);
		writeIn(KitConst.str12, (byte)1);
		writeIn(KitConst.str13, (byte)1);
		writeIn(KitConst.str14, (byte)1);
		writeIn(KitConst.str15, (byte)1);
		writeIn(KitConst.str16, (byte)1);
		writeIn(KitConst.str17, (byte)1);
		writeIn(KitConst.str18, (byte)1);
		writeIn(KitConst.str19, (byte)1);
		writeIn(KitConst.str20, (byte)1);
		writeIn(KitConst.str21, (byte)1);
		writeIn(KitConst.str22, (byte)1);
		writeIn(KitConst.str23, (byte)1);
		writeIn(KitConst.str24, (byte)1);
	}

	/**
	 * Maps fault codes 0 to -9 to their KitConst texts. Any other code gets the KitConst.str51
	 * text followed by the number, so -12 gives that text followed by -12. Each call ends by
	 * reporting the faultCause slot as changed.
	 */
	public void setFaultStr(int faultType)
	{
		switch (faultType)
		{
			case 0:
				this.faultCause.copyFromStr(KitConst.str5);
				break;
			case -1:
				this.faultCause.copyFromStr(KitConst.str118);
				break;
			case -2:
				this.faultCause.copyFromStr(KitConst.str1);
				break;
			case -3:
				this.faultCause.copyFromStr(KitConst.str119);
				break;
			case -4:
				this.faultCause.copyFromStr(KitConst.str120);
				break;
			case -5:
				this.faultCause.copyFromStr(KitConst.str121);
				break;
			case -6:
				this.faultCause.copyFromStr(KitConst.str123);
				break;
			case -7:
				this.faultCause.copyFromStr(KitConst.str122);
				break;
			case -8:
				this.faultCause.copyFromStr(KitConst.str124);
				break;
			case -9:
				this.faultCause.copyFromStr(KitConst.str125);
				break;
			default:
				this.faultCause.copyFromStr(KitConst.str51);
				this.faultCause.concat(Sys_n.intStr(faultType, Sys.context));
				break;
		}
		this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
	}

	/**
	 * Turns an error reply code into faultCause text. Codes 33 to 38 have their own texts; any
	 * other code falls back to KitConst.str51 plus the number, so 44 gives that text followed by
	 * 44, although setWriteFault has its own text for 44.
	 */
	public void setReadFault(int faultType)
	{
		switch (faultType)
		{
			case 33:
				this.faultCause.copyFromStr(KitConst.str126);
				break;
			case 34:
				this.faultCause.copyFromStr(KitConst.str127);
				break;
			case 35:
				this.faultCause.copyFromStr(KitConst.str128);
				break;
			case 36:
				this.faultCause.copyFromStr(KitConst.str129);
				break;
			case 37:
				this.faultCause.copyFromStr(KitConst.str130);
				break;
			case 38:
				this.faultCause.copyFromStr(KitConst.str131);
				break;
			default:
				this.faultCause.copyFromStr(KitConst.str51);
				this.faultCause.concat(Sys_n.intStr(faultType, Sys.context));
				break;
		}
		this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
	}

	/**
	 * Uses the same mapping extended with codes 0 and 39 to 45. It writes into the Buf the caller
	 * passes and reports no slot change, so the caller must do that for whichever slot owns the
	 * Buf.
	 */
	public void setWriteFault(Buf faultCause, int faultType)
	{
		switch (faultType)
		{
			case 0:
				faultCause.copyFromStr(KitConst.str5);
				break;
			case 33:
				faultCause.copyFromStr(KitConst.str126);
				break;
			case 34:
				faultCause.copyFromStr(KitConst.str127);
				break;
			case 35:
				faultCause.copyFromStr(KitConst.str128);
				break;
			case 36:
				faultCause.copyFromStr(KitConst.str129);
				break;
			case 37:
				faultCause.copyFromStr(KitConst.str130);
				break;
			case 38:
				faultCause.copyFromStr(KitConst.str131);
				break;
			case 39:
				faultCause.copyFromStr(KitConst.str132);
				break;
			case 40:
				faultCause.copyFromStr(KitConst.str133);
				break;
			case 41:
				faultCause.copyFromStr(KitConst.str134);
				break;
			case 42:
				faultCause.copyFromStr(KitConst.str135);
				break;
			case 43:
				faultCause.copyFromStr(KitConst.str136);
				break;
			case 44:
				faultCause.copyFromStr(KitConst.str137);
				break;
			case 45:
				faultCause.copyFromStr(KitConst.str138);
				break;
			default:
				faultCause.copyFromStr(KitConst.str51);
				faultCause.concat(Sys_n.intStr(faultType, Sys.context));
				break;
		}
	}

	/**
	 * Returns 1 on the first failing check, in this order: disabled, object id unset, point index
	 * unset, status other than 0. updatePoint and the write-on-up check in changed() both require
	 * a result of 0.
	 */
	public byte isConfigFault()
	{
		if (enable == 0)
		{
			return 1;
		}
		else if (!(objectId != -1))
		{
			return 1;
		}
		else if (!(this.index != -1))
		{
			return 1;
		}
		else if (!(this.status == 0))
		{
			return 1;
		}
		return 0;
	}

	public static int BACCL_RPERROR; // Read property error
	public static int BACCL_WPERROR; // Write property error
	public static int BACCL_WRREPLY; // Write reply OK
	public static int BACCL_RDREPLY; // Data available (new)

	// FOR WRITE REPLY
	public static int BAC_ERR_POINTNOTSM; // Writable point not assigned with share mem
	public static int BAC_ERR_POINTNOREPLY; // No reply
	public static int BAC_ERR_UNKNOWNOBJ; // Unknown Object Type
	public static int BAC_ERR_UNKNOWNPROPERTY; // Unknown Object property ID
	public static int BAC_ERR_NOTARRAY; // Not an array object
	public static int BAC_ERR_ARRAYINDEX; // Array index out of range or internal error
	public static int BAC_ERR_WRITEDENIED; // Write access denied
	public static int BAC_ERR_DATATYPE; // Value type different than expected
	public static int BAC_ERR_DUPLICATENAME; // Object name already in use
	public static int BAC_ERR_DUPLICATEOBJID; // Object instance number already in use
	public static int BAC_ERR_RANGEOUT; // Object instance no. out of range
	public static int BAC_ERR_NOSPACE; // Buffer not enough for the variable length memory
	public static int BAC_ERR_DTYPEUNSUPPORTED; // Data type is not supported by the variable property
	public static int BAC_ERR_UNKNOWNREPLYERR; // UNKNOWN REPLY ERROR

	public int downCount;
	public int maxDownCount;

	public StrRef lastNullLvl = StrRef.make(10);
	// This is a queue to contain any outstanding request
	public queueStack queue = new queueStack();

	public long lastWriteTime;
	public int minWriteTime; // minimum write time in between writes

	public static int WR_STATE_OK;
	public static int WR_STATE_MINWRTIME;
	public static int WR_STATE_NATIVEWR;

	public queueStack writeQueue = new queueStack();
	public long writeDly;

	public int writeMachine;
	public static int WR_MACHINE_IDLE;
	public static int WR_MACHINE_CHKQUEUE;
	public static int WR_MACHINE_WRITEQUEUE;

	public int chkqueueHighPrio;
	public int lastHighPrio;
	public byte isForceWriteDefault;
	public long forceWriteDelay;

	public void writeIn(StrRef slotName, byte force)
	{
		// Maps each priority slot name to a level by reference comparison, from KitConst.str9 as 1
		// through KitConst.str24 as 16, so KitConst.str13 gives 5. It pushes that level with the
		// force flag onto queue; a name outside the sixteen pushes nothing.
		if (slotName == KitConst.str9 ) { queue.push(1, force); }
		else if (slotName == KitConst.str10) { queue.push(2, force); }
		else if (slotName == KitConst.str11) { queue.push(3, force); }
		else if (slotName == KitConst.str12) { queue.push(4, force); }
		else if (slotName == KitConst.str13) { queue.push(5, force); }
		else if (slotName == KitConst.str14) { queue.push(6, force); }
		else if (slotName == KitConst.str15) { queue.push(7, force); }
		else if (slotName == KitConst.str16) { queue.push(8, force); }
		else if (slotName == KitConst.str17) { queue.push(9, force); }
		else if (slotName == KitConst.str18) { queue.push(10, force); }
		else if (slotName == KitConst.str19) { queue.push(11, force); }
		else if (slotName == KitConst.str20) { queue.push(12, force); }
		else if (slotName == KitConst.str21) { queue.push(13, force); }
		else if (slotName == KitConst.str22) { queue.push(14, force); }
		else if (slotName == KitConst.str23) { queue.push(15, force); }
		else if (slotName == KitConst.str24) { queue.push(16, force); }
	}

	public byte writeInNative(int index, byte force)
	{
		return 0;
	}

	public int getHighestPriority()
	{
		return 0;
	}

	public void writeInNativeNull(int index)
	{
	}

	/**
	 * Its result is passed as the property id in every enablePoint call here, including the
	 * disable call in stop().
	 */
	public int getPropTypeID()
	{
		// BACnet Present_Value property
		return 85;
	}

	/**
	 * Supplies the data type sent with every enablePoint call; each concrete point must define it.
	 */
	public abstract int getPropDataType();

	public void writeHighPriority(StrRef value)
	{
	}

	public void resetInOut()
	{
		return;
	}

	/**
	 * Sets status 2 when off is non-zero, otherwise 0, without touching the fault text.
	 */
	public void setFaultState(byte off)
	{
		if (off != 0)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
		}
		else
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
		}
		return;
	}

	/**
	 * A non-zero off sets status 1. A zero off sets status 0 and, when the parents are ready and
	 * both network and point opt into write on up, sets bIsFirstTime. The network is looked up
	 * again through getNetwork rather than read from net.
	 */
	public void setDown(byte off)
	{
		if (off != 0)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
		}
		else
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
			if (isParentOk() != 0)
			{
				if (getNetwork().writeOnUp != 0 && isEnableWriteOnUp() != 0)
				{
					bIsFirstTime = 1;
				}
			}
		}
	}

	public void setDisabled(byte off)
	{
		if (off != 0)
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
		}
		else
		{
			this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
		}
	}

	public void setToDefault(Slot slot)
	{
		// Only the low byte of the slot type id is used. Input slots, named with the KitConst.str8
		// prefix, default to the Teltaria null values: 2 for bool and NaN for float. Other slots
		// default to zero.
		switch (slot.type.id & 0xff)
		{
			case 1: // bool
			{
				if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
				{
					this.setBool(slot, (byte)2);
				}
				else
				{
					this.setBool(slot, (byte)0);
				}
				break;
			}
			case 2: // byte
			case 3: // short
			case 4: // int
			{
				this.setInt(slot, 0);
				break;
			}
			case 5: // long
			{
				this.setLong(slot, 0L);
				break;
			}
			case 6: // float
			{
				if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
				{
					this.setFloat(slot, Float.NaN);
				}
				else
				{
					this.setFloat(slot, 0.0f);
				}
				break;
			}
			case 7: // double
			{
				this.setDouble(slot, 0.0);
				break;
			}
			// The buffer is fetched through Component_n.getBuf and emptied in place.
			case 8: // buf
			{
				((Buf)Component_n.getBuf(this, slot, Sys.context)).clear();
				break;
			}
			default:
			{
				break;
			}
		}
	}

	/**
	 * Sets the defaults the rest of the class relies on: objectId -1 as unconfigured, status
	 * checks every 5 seconds, reads every second, and 3 down checks before status 1. pointName
	 * gets 64 bytes, lastNullLvl gets 10, and both queues are initialised.
	 */
	public void _iInit()
	{
		super._iInit();

		this.type = KitConst.typeBACnetClientPoint;
		this.objectId = -1;
		this.pointName._iInit(64);
		this.pointName.copyFromStr(KitConst.str5);
		this.writeDlyDone = 0;
		this.bIsFirstTime = 1;
		this.fault = 0;
		this.pointStarted = 0;
		this.pointStartComplete = 0;
		this.checkStateCounter = 0;
		this.checkStateTimeout = 5;
		this.updateCounter = 0;
		this.updateTimeout = 1;
		this.isForceWrite = 0;
		this.lastStatus = 0;
		this.downCount = 0;
		this.maxDownCount = 3;
		Str_n._iInit(lastNullLvl, 10, Sys.context);
		Str_n.copyFromStr(lastNullLvl, KitConst.str5, 10, Sys.context);
		this.queue._iInit();
		this.lastWriteTime = 0;
		this.minWriteTime = 0;
		this.writeQueue._iInit();
		this.writeDly = 0;
		this.writeMachine = 0;
		this.chkqueueHighPrio = 0;
		this.lastHighPrio = 0;
		this.isForceWriteDefault = 0;
		this.forceWriteDelay = 0;
	}

}
