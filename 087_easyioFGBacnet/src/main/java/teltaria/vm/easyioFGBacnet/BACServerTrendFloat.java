/*
 * Feeds a float input into a server trend log registered under instanceNumber in the shared
 * trendlog table. A change to either of two watched slots makes changed call regPoint, which
 * releases the previously held entry and claims the new one, setting status 0 or 2 and the
 * matching fault cause. On success, changed pushes enable to BACSvr and sets startupWrite. A third
 * watched slot sends in through setTrendWriteFloat.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.sys.Slot;

//
// Trend management object
//
public class BACServerTrendFloat extends BACSvrTrendLog
{
	public float in;

	public void changed(Slot slot)
	{
		super.changed(slot);

		// Returns early while the inherited configuration check fails, so no registration or write
		// happens.
		if ( isConfigOk() == 0 )
			return;

		if (slot.name == KitConst.str25 ||
	    	slot.name == KitConst.str26)
		{
			if (regPoint() != 0)
			{
				if (isValidInstNumber() != 0)
				{
					BACSvr.setTrendEnable(instanceNumber, enable);
				}
				startupWrite = 1;
			}
		}
		else if(slot.name == KitConst.str24)
		{
			writeLogging();
		}
	}
	public byte regPoint()
	{
		if (instanceNumber == -1)
		{
			lastInstanceNumber = -1;
			regPointFailed = 1;
			return 0;
		}
		else 
		{
			if (BACnetService.platformVersion <= 1)
			{
				setFaultCause( KitConst.str54 );
				return 0;
			}
			// Disables trending at the old number and clears that table cell before the new number
			// is checked.
			unregPoint();
			if (trendlog[instanceNumber] == null)
			{
				trendlog[instanceNumber] = this;
				setInt( KitConst.slotBACSvrTrendLog_status, 0 );
				setFaultCause( KitConst.str5 );
				changed( KitConst.slotBACSvrTrendLog_faultCause );
				lastInstanceNumber = instanceNumber;
				regPointFailed = 0;
				return 1;
			}
			else
			{
				setInt( KitConst.slotBACSvrTrendLog_status, 2 );
				setFaultCause( KitConst.str7 );
				changed( KitConst.slotBACSvrTrendLog_faultCause );
				// On conflict lastInstanceNumber becomes -1, so a later unregPoint leaves the
				// owner's entry alone.
				lastInstanceNumber = -1;
				regPointFailed = 1;
				return 0;
			}
		}
	}

	public void unregPoint()
	{
		if (lastInstanceNumber != -1)
		{
			BACSvr.setTrendEnable(lastInstanceNumber, (byte)0);
			trendlog[lastInstanceNumber] = null;
			lastInstanceNumber = -1;
		}
	}

	public int getTrendLogType()
	{
		return 4;
	}

	public byte isValidInstNumber()
	{
		return ((instanceNumber >= 0) && 
				(trendlog[instanceNumber] == this))? (byte)1: (byte)0;
	}

	public byte isValidMaxInstance(int maxInstance)
	{
		// The boolean result is a byte: 1 for maxInstance 0 to 31, 0 from 32 up.
		return (byte)((maxInstance >= 32)? 0: 1);
	}

	public void writeLogging()
	{
		BACSvr.setTrendWriteFloat(instanceNumber, in);
	}

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeBACServerTrendFloat;
	}
}
