/*
 * Reads and writes one enumerated property of a remote BACnet object as a plain int, using the
 * integer BACnetClientExt calls. There is no null value: in and out start at 0 and are reset to 0.
 * Write requests come from a change of the slot named KitConst.str0 or from forceWrite, and are
 * accepted only when the point is bound and writable. execute then steps writeMachine from the
 * minimum-write wait through one idle cycle to the send, which waits for writeReady, and
 * writeStatus reports where it is waiting.
 */
package teltaria.vm.easyioFWBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWBacnet.BACnetClientPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientEnumProp extends BACnetClientPoint
{
	////////////////////////////////////////////////////////////////
	// Point Meta-Data
	////////////////////////////////////////////////////////////////

	public int pointType;
	public static StrRef pointTypeRange;

	/**
	 * PropId configuration.
	 */
	public int propType;
	/**
	 * The range of propType values shown in the UI.
	 */
	public static StrRef propTypeRange;
	
	public Buf writeFaultCause = new Buf();  // the latest write operation fault cause for the fault cause property
	/**
	 * After a successful getIntProp, this holds getParamClient().res as is, with no mapping.
	 * _iInit does not set it, so it starts at the int default 0.
	 */
	public int out;   // value read from the remote property
	public int in;    // value to write
	/**
	 * Must be nonzero for isWritable and for every isEnable* getter to report 1.
	 */
	public byte readWrite; // indicated to whether write value

	public static StrRef writeStatusRange;
	public int writeStatus;  // 0: idle, 1: minimum write time not elapsed, 2: waiting for the remote property
	public byte enableMaxWrite; // property max write request
	public byte enableWriteOnUp;
	public byte enableWriteOnStart;
	public byte isWriteNow;   // a write is pending
	/**
	 * Set to 1 after each send and by _iInit. A pending request then restarts lastWriteTime at the
	 * current tick and clears the flag.
	 */
	public byte minWriteRdy;
	public byte isFirmwareSupported;

	public void start()
	{
		super.start();
	}

//////////////////////////////////////////////////////////////////////////
// Transitions
//////////////////////////////////////////////////////////////////////////
	  
	public void changed(Slot slot)
	{
		super.changed(slot);
		// Raises isWriteNow only for a bound point, meaning index and objectId not -1, status 0, a
		// parent that is ok and readWrite set. forceWrite applies the same test.
		if (slot.name == KitConst.str0) 
		{
			if (isParentOk() != 0)
			{
				if (index != -1 && objectId != -1 && status == 0)
				{
					if (isWritable() != 0)
					{
						isWriteNow = 1;
					}
				}
			}
		}			
	}

	public void execute()
	{
		super.execute();
		if (dev != null)
		{
			// minimum write time in seconds: disabled when not positive, otherwise at least 5
			if (dev.minWriteTime <= 0)
				minWriteTime = 0;
			else if (dev.minWriteTime < 5)
				minWriteTime = 5;
			else
				minWriteTime = dev.minWriteTime;
		}
		// All write states wait for the inherited writeDlyDone flag.
		if (writeDlyDone != 0)
		{
			if (minWriteRdy != 0 && isWriteNow != 0)
			{
				lastWriteTime = Sys_n.ticks(Sys.context);
				minWriteRdy = 0;
			}
			switch (writeMachine)
			{
				case 0:
					// Seconds are scaled by 1,000,000,000 to tick units in long arithmetic. For
					// example, a device value of 10 gives 10,000,000,000. A minWriteTime of 0
					// passes at once.
					if (Sys_n.ticks(Sys.context) - lastWriteTime >= minWriteTime * 1000000000L)
					{
						if (isWriteNow != 0)
						{
							writeMachine = 1;
							setInt(KitConst.slotBACnetClientEnumProp_writeStatus, 0);
						}
						else if (writeStatus != 0)
						{
							// Clears status 1 or 2 once the window is over and nothing is pending.
							setInt(KitConst.slotBACnetClientEnumProp_writeStatus, 0);
						}
					}
					else
					{
						setInt(KitConst.slotBACnetClientEnumProp_writeStatus, 1);
					}
					break;
				// Only advances to state 2, so the send comes one execute call later.
				case 1:
					writeMachine = 2;
					break;
				case 2:
					if (writeReady() != 0)
					{
						// The return value is ignored. isWriteNow is cleared only after this send,
						// so a request survives any number of not-ready cycles.
						writeInNative(0, (byte)0);
						writeDly = Sys_n.ticks(Sys.context);
						isWriteNow = 0;
						minWriteRdy = 1;
						writeMachine = 0;
						setInt(KitConst.slotBACnetClientEnumProp_writeStatus, 0);
					}
					else
					{
						setInt(KitConst.slotBACnetClientEnumProp_writeStatus, 2);
					}
					break;
			}
		}
	}

	public void forceWrite()
	{
		if (isParentOk() != 0)
		{
			if (index != -1 && objectId != -1 && status == 0)
			{
				if (isWritable() != 0)
				{
					isWriteNow = 1;
				}
			}
		}
	}

	public byte writeInNative(int writeType, byte immediate)
	{
		// Always sends in with tag 9 and returns 1. Neither writeType nor immediate is read, since
		// an int has no null case here.
		BACnetClientExt.setIntProp(dev.index, index, in, getPropDataType());
		return 1;
	}

	/**
	 * Update the fault cause of the latest write operation.
	 */
	public void updateWriteStatus()
	{
		// Bit mask 2 of i3 signals a failed write, and the cause is bits 8 to 15 of i4. For
		// example, i4 = 0x1F05 yields 0x1F. Without the bit, the cause is set with 0, and both
		// paths call changed.
		if ((BACnetClientExt.getParamClient().i3 & 2) == 2) {
			int  result = (BACnetClientExt.getParamClient().i4 >> 8) & 0xFF;
			
			setWriteFault(writeFaultCause, result);
			changed(KitConst.slotBACnetClientEnumProp_writeFaultCause);
		}
		else {
			setWriteFault(writeFaultCause, 0);
			changed(KitConst.slotBACnetClientEnumProp_writeFaultCause);
		}
	}  

	public byte writeReady() //1 == ready, 0 == not ready
	{
		// Ready means getIntProp did not return -1 and bit 0x800 of i3 is clear.
		int write = BACnetClientExt.getIntProp(dev.index, index);
		if (write != -1)
		{
			return (BACnetClientExt.getParamClient().i3 & 0x800) == 0 ? (byte)1 : (byte)0;
		}
		return 0;
	}

	public byte isWritable()
	{
		return readWrite;
	}

	public byte isEnableMaxWrite()
	{
		return readWrite != 0 && enableMaxWrite != 0 ? (byte)1 : (byte)0;
	}

	public byte isEnableWriteOnUp()
	{
		return readWrite != 0 && enableWriteOnUp != 0 ? (byte)1 : (byte)0;
	}

	public byte isEnableWriteOnStart()
	{
		return readWrite != 0 && enableWriteOnStart != 0 ? (byte)1 : (byte)0;
	}

	public int getPropDataType()
	{
		return 9; // BACnet application tag: enumerated
	}

	// maps the pointType index to a BACnet object type
	public int getBacPointType()
	{
		// Values 0 to 5 pass through, 6 to 9 map to 13, 14, 19 and 8, and anything else returns 2.
		switch(pointType)
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 13;
			case 7:
				return 14;
			case 8:
				return 19;
			case 9:
				return 8;
		}
		return 2;
	}

	public void resetInOut()
	{
		// Resets both slots to 0, since enumerated values have no null marker here.
		setInt(KitConst.slotBACnetClientEnumProp_out, 0);
		setInt(KitConst.slotBACnetClientEnumProp_in, 0);
	}
	
	public int updatePresentValue()   // return value: -1 -> [PROPERY] get error
	{
		int r = BACnetClientExt.getIntProp(dev.index, index);
		if (r != -1)
		{
			// res is stored unchanged. A -1 result leaves out as it was and is passed back to the
			// caller.
			setInt(KitConst.slotBACnetClientEnumProp_out, BACnetClientExt.getParamClient().res);
		}
		return r;
	}

	public int getPropTypeID()
	{
		// With only a default branch, every propType value yields 117.
		switch(propType)
		{
			default: // BACnet units property
				return 117;
		}
	}

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeBACnetClientEnumProp;
		writeFaultCause._iInit(64);
		writeFaultCause.copyFromStr(KitConst.str1);
		readWrite = 0;
		writeStatus = 0;
		enableMaxWrite = 0;
		enableWriteOnUp = 0;
		enableWriteOnStart = 0;
		isWriteNow = 0;
		minWriteRdy = 1;
		isFirmwareSupported = 0;
	}
}
