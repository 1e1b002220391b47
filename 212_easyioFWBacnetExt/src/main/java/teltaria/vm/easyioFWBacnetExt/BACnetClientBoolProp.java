/*
 * Models one boolean property of a remote BACnet object, reading it into out and writing in back
 * through BACnetClientExt native calls, on top of the polling and timing fields inherited from
 * BACnetClientPoint. A write is requested when the slot named KitConst.str0 changes or forceWrite
 * is called, and only if the point is bound and writable. The request sets isWriteNow, and execute
 * then drives writeMachine through three states: wait out the minimum write time, pause one cycle,
 * then send once writeReady allows it. updateWriteStatus and updatePresentValue turn native
 * results into the writeFaultCause and out slots.
 */
package teltaria.vm.easyioFWBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWBacnet.BACnetClientPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientBoolProp extends BACnetClientPoint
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
	public byte out;   // value read from the remote property
	public byte in;    // value to write; 0: inactive, 1: active, 2: null
	/**
	 * Every write path depends on this flag: isWritable returns it directly, and each isEnable*
	 * getter is also masked by it.
	 */
	public byte readWrite; // indicated to whether write value

	public static StrRef writeStatusRange;
	public int writeStatus;  // 0: idle, 1: minimum write time not elapsed, 2: waiting for the remote property
	public byte enableMaxWrite; // property max write request
	public byte enableWriteOnUp;
	public byte enableWriteOnStart;
	public byte isWriteNow;   // a write is pending
	/**
	 * Set to 1 by _iInit and after each completed send. While it is set, the next pending request
	 * stamps lastWriteTime with the current tick and clears the flag, so the minimum-write window
	 * is measured from that request.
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
		// A write is requested only when all of these hold: the parent is ok, index and objectId
		// are both other than -1, status is 0 and readWrite is set. forceWrite applies the same
		// test.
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
		// The write machine does not advance at all until the inherited writeDlyDone flag is
		// nonzero.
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
					// minWriteTime is in seconds and is scaled by 1,000,000,000 to compare with
					// the tick difference. The long literal keeps the product in long arithmetic,
					// so 5 becomes 5,000,000,000. When minWriteTime is 0, the test passes at once.
					if (Sys_n.ticks(Sys.context) - lastWriteTime >= minWriteTime * 1000000000L)
					{
						if (isWriteNow != 0)
						{
							writeMachine = 1;
							setInt(KitConst.slotBACnetClientBoolProp_writeStatus, 0);
						}
						else if (writeStatus != 0)
						{
							// Clears a leftover status 1 or 2 once the window has passed and no
							// write is pending.
							setInt(KitConst.slotBACnetClientBoolProp_writeStatus, 0);
						}
					}
					else
					{
						// Status 1 is shown for as long as the window runs, even when no write is
						// pending.
						setInt(KitConst.slotBACnetClientBoolProp_writeStatus, 1);
					}
					break;
				// State 1 only steps to state 2, so a send happens on the following execute call
				// at the earliest.
				case 1:
					writeMachine = 2;
					break;
				case 2:
					if (writeReady() != 0)
					{
						// Passing immediate 0 makes writeInNative send even the null value 2, and
						// its return value is not checked. isWriteNow is cleared only here, so a
						// request stays pending while writeReady returns 0.
						writeInNative(0, (byte)0);
						writeDly = Sys_n.ticks(Sys.context);
						isWriteNow = 0;
						minWriteRdy = 1;
						writeMachine = 0;
						setInt(KitConst.slotBACnetClientBoolProp_writeStatus, 0);
					}
					else
					{
						setInt(KitConst.slotBACnetClientBoolProp_writeStatus, 2);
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
		// Returns 0 without sending only when in is 2 and immediate is 1. Every other combination
		// sends in, the null value included, tagged with getPropDataType. writeType is not read.
		if (in != 2)  // 0: inactive; 1: active; 2: null
		{
			BACnetClientExt.setBoolProp(dev.index, index, in, getPropDataType());
		}
		else if (immediate != 1)
		{
			BACnetClientExt.setBoolProp(dev.index, index, in, getPropDataType());
		}
		else
		{
			return 0;
		}
		return 1;
	}

	/**
	 * Update the fault cause of the latest write operation.
	 */
	public void updateWriteStatus()
	{
		// Mask 2 of i3 marks a failed write, and the fault code comes from bits 8 to 15 of i4. For
		// example, i4 = 0x1F05 gives (0x1F05 >> 8) & 0xFF = 0x1F. Otherwise the cause is set with
		// code 0. Both branches report the slot through changed, which also runs this class's
		// override.
		if ((BACnetClientExt.getParamClient().i3 & 2) == 2) {
			int  result = (BACnetClientExt.getParamClient().i4 >> 8) & 0xFF;
			
			setWriteFault(writeFaultCause, result);
			changed(KitConst.slotBACnetClientBoolProp_writeFaultCause);
		}
		else {
			setWriteFault(writeFaultCause, 0);
			changed(KitConst.slotBACnetClientBoolProp_writeFaultCause);
		}
	}  

	public byte writeReady() //1 == ready, 0 == not ready
	{
		// Returns 1 only when getBoolProp does not return -1 and bit 0x800 of getParamClient().i3
		// is clear. A -1 result always means not ready.
		int write = BACnetClientExt.getBoolProp(dev.index, index);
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
		return 1; // BACnet application tag: boolean
	}

	// maps the pointType index to a BACnet object type
	public int getBacPointType()
	{
		// Indexes 0 to 5 map to themselves, and 6 to 9 map to 13, 14, 19 and 8. Any other
		// pointType falls back to 2, the same as index 2.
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
		// Both slots go back to the null value 2 that _iInit also uses.
		setBool(KitConst.slotBACnetClientBoolProp_out, (byte)2);
		setBool(KitConst.slotBACnetClientBoolProp_in, (byte)2);
	}
	
	public int updatePresentValue()   // return value: -1 -> [PROPERY] get error
	{
		int r = BACnetClientExt.getBoolProp(dev.index, index);
		if (r != -1)
		{
			// Any nonzero res is stored as 1, so out holds only 0 or 1 after a read. On -1, out is
			// left unchanged.
			setBool(KitConst.slotBACnetClientBoolProp_out, BACnetClientExt.getParamClient().res == 0?(byte)0:(byte)1);
		}
		return r;
	}

	public int getPropTypeID()
	{
		// The switch has only a default branch, so every propType value yields 81.
		switch(propType)
		{
			default: // BACnet out-of-service property
				return 81;
		}
	}

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeBACnetClientBoolProp;
		writeFaultCause._iInit(64);
		writeFaultCause.copyFromStr(KitConst.str1);
		// 2 is the null value for both out and in.
		out = 2;
		in = 2;
		readWrite = 0;
		writeStatus = 0;
		enableMaxWrite = 0;
		enableWriteOnUp = 0;
		enableWriteOnStart = 0;
		isWriteNow = 0;
		// Starting at 1 lets the first write request start the minimum-write timer.
		minWriteRdy = 1;
		isFirmwareSupported = 0;
	}
}
