/*
 * Binds one boolean property of a remote BACnet object, chosen freely through propID, and
 * exchanges its value via BACnetClientExt native calls. The remote value lands in out and the
 * local in is written back, on top of the polling and timing fields inherited from
 * BACnetClientPoint. A change to the slot named KitConst.str0, or a forceWrite call, sets
 * isWriteNow when the point is bound and writable. execute then moves writeMachine from the
 * minimum-write wait (0) through a one-cycle step (1) to the send (2), which waits for writeReady,
 * while updateWriteStatus fills writeFaultCause from the native result.
 */
package teltaria.vm.easyioFWBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWBacnet.BACnetClientPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * This class models a custom BACnet property of type Bool.
 */
public class BACnetClientCusBoolProp extends BACnetClientPoint
{
	////////////////////////////////////////////////////////////////
	// Point Meta-Data
	////////////////////////////////////////////////////////////////

	public int pointType;
	public static StrRef pointTypeRange;

	/**
	 * getPropTypeID returns this unchanged, so any identifier can be configured, and no range is
	 * applied to it.
	 */
	public int propID; // BACnet property identifier

	public Buf writeFaultCause = new Buf();  // the latest write operation fault cause for the fault cause property
	public byte out;   // value read from the remote property
	public byte in;    // value to write; 0: inactive, 1: active, 2: null
	/**
	 * isWritable returns this directly, and every isEnable* getter also requires it to be nonzero.
	 */
	public byte readWrite; // indicated to whether write value

	public static StrRef writeStatusRange;
	public int writeStatus;  // 0: idle, 1: minimum write time not elapsed, 2: waiting for the remote property
	public byte enableMaxWrite; // property max write request
	public byte enableWriteOnUp;
	public byte enableWriteOnStart;
	public byte isWriteNow;   // a write is pending
	/**
	 * Set to 1 initially and after each send. While it is set, a pending request restarts
	 * lastWriteTime at the current tick and clears the flag.
	 */
	public byte minWriteRdy;
	public byte isFirmwareSupported;

	public void start()
	{
		super.start();
	}

	public void changed(Slot slot)
	{
		super.changed(slot);
		// A write is requested only if the parent is ok, index and objectId are not -1, status is
		// 0 and readWrite is set. This is the same test as in forceWrite.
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
		// Nothing below runs until the inherited writeDlyDone flag is nonzero.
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
					// The tick difference is compared against minWriteTime seconds times
					// 1,000,000,000, computed as a long. For example, a device value of 3 is
					// raised to 5 above, giving 5,000,000,000.
					if (Sys_n.ticks(Sys.context) - lastWriteTime >= minWriteTime * 1000000000L)
					{
						if (isWriteNow != 0)
						{
							writeMachine = 1;
							setInt(KitConst.slotBACnetClientCusBoolProp_writeStatus, 0);
						}
						else if (writeStatus != 0)
						{
							// Once the window has passed with nothing pending, a stale status 1 or
							// 2 is reset to 0.
							setInt(KitConst.slotBACnetClientCusBoolProp_writeStatus, 0);
						}
					}
					else
					{
						setInt(KitConst.slotBACnetClientCusBoolProp_writeStatus, 1);
					}
					break;
				// This state does nothing but advance, which delays the send by one execute call.
				case 1:
					writeMachine = 2;
					break;
				case 2:
					if (writeReady() != 0)
					{
						// The send uses immediate 0, so a null in (2) is still sent. isWriteNow
						// stays set until this branch runs, so a busy remote side only delays the
						// write.
						writeInNative(0, (byte)0);
						writeDly = Sys_n.ticks(Sys.context);
						isWriteNow = 0;
						minWriteRdy = 1;
						writeMachine = 0;
						setInt(KitConst.slotBACnetClientCusBoolProp_writeStatus, 0);
					}
					else
					{
						setInt(KitConst.slotBACnetClientCusBoolProp_writeStatus, 2);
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
		// Only the combination of in equal to 2 and immediate equal to 1 skips the send and
		// returns 0. writeType plays no part.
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
		// A set mask-2 bit in i3 marks a failed write, and the cause is the second byte of i4. For
		// example, 0x0205 gives 2. Otherwise the cause is set with 0. Both branches then call
		// changed.
		if ((BACnetClientExt.getParamClient().i3 & 2) == 2) {
			int  result = (BACnetClientExt.getParamClient().i4 >> 8) & 0xFF;
			
			setWriteFault(writeFaultCause, result);
			changed(KitConst.slotBACnetClientCusBoolProp_writeFaultCause);
		}
		else {
			setWriteFault(writeFaultCause, 0);
			changed(KitConst.slotBACnetClientCusBoolProp_writeFaultCause);
		}
	}  

	public byte writeReady() //1 == ready, 0 == not ready
	{
		// The getBoolProp result must not be -1, and bit 0x800 of i3 must be clear, for this to
		// return 1.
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
		// Unlisted pointType values fall back to 2, like index 2. Indexes 6 to 9 map to 13, 14, 19
		// and 8.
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
		// 2 is the null value used for both in and out.
		setBool(KitConst.slotBACnetClientCusBoolProp_out, (byte)2);
		setBool(KitConst.slotBACnetClientCusBoolProp_in, (byte)2);
	}
	
	public int updatePresentValue()   // return value: -1 -> [PROPERY] get error
	{
		int r = BACnetClientExt.getBoolProp(dev.index, index);
		if (r != -1)
		{
			// res is collapsed to 0 or 1, with any nonzero value becoming 1. out is not touched
			// when the read returns -1.
			setBool(KitConst.slotBACnetClientCusBoolProp_out, BACnetClientExt.getParamClient().res == 0?(byte)0:(byte)1);
		}
		return r;
	}

	public int getPropTypeID()
	{
		return propID;
	}

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeBACnetClientCusBoolProp;
		writeFaultCause._iInit(64);
		writeFaultCause.copyFromStr(KitConst.str1);
		out = 2;
		in = 2;
		readWrite = 0;
		writeStatus = 0;
		enableMaxWrite = 0;
		enableWriteOnUp = 0;
		enableWriteOnStart = 0;
		isWriteNow = 0;
		// Starting at 1 lets the first request start the minimum-write window.
		minWriteRdy = 1;
		isFirmwareSupported = 0;
	}
}
